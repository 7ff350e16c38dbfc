/*
 * Validates the address form, turns its fields into a JSON body and posts it to add or update an
 * address; it also loads the country list, looks up a pincode and marks an address as default.
 * Each call builds an APIRequest, and send attaches the body, tags the request and queues it on
 * VolleyUtil. Every reply is judged the same way: s equal to 1 is success; otherwise the server's
 * m, or a server_issue string when nothing was parsed, goes to the view. A transport error gives a
 * network_error string. Save and update wrap their request in a progress dialog.
 */
package com.melrovex.app.features.purchase.address.addnewaddress;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.address.addresspojo.AddressFromPinCode;
import com.melrovex.app.features.purchase.address.addresspojo.CountryResponseModel;
import com.melrovex.app.features.purchase.address.addresspojo.SaveAddressData;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the address form and saves, updates or makes default an address; also fetches the
 * country list and the places a pincode names.
 */
public class AddNewAddressPresenter {

    /**
     * Paths on the same server as the other endpoints; each becomes a full URL through
     * getDorvanexResolvedUrl at the time of the call.
     */
    private static final String ADD_ADDRESS = "/api/v1/address/add";
    private static final String UPDATE_ADDRESS = "/api/v1/address/update";
    private static final String DEFAULT_ADDRESS = "/api/v1/address/setDefault";

    /**
     * The constructor's context is used by updateDefaultAddress, and by send to reach the
     * VolleyUtil queue; the other public methods take a context of their own for strings and for
     * building requests.
     */
    private final Context context;
    private final AddNewAddressInterface view;

    public AddNewAddressPresenter(Context context, AddNewAddressInterface view) {
        this.context = context;
        this.view = view;
    }

    /** Reply of the address calls. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AddressReply {
        /**
         * 1 marks success in every callback below; any other value sends m to the view.
         */
        @JsonProperty("s")
        public int s;
        @JsonProperty("m")
        public String m;
        /**
         * Read only by addNewAddress, which needs it for the new address id; update and
         * set-default never look at it.
         */
        @JsonProperty("d")
        public SaveAddressData d;
    }

    /**
     * With no connection it returns without telling the view, unlike the pincode look-up. The GET
     * has no body, so send is given null.
     */
    public void fetchCountry(Context context) {
        if (!Connectivity.isConnected(context)) {
            return;
        }
        send(new APIRequest.Builder<CountryResponseModel>(context, Request.Method.GET, CountryResponseModel.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.GET_COUNTRY_LIST_END_POINT),
                response -> {
                    if (response != null && response.s == 1) {
                        // d is passed on as read, so it is null if the reply had no d.
                        view.onSuccessCountries(response.d);
                    } else {
                        view.showToast(response != null ? response.m : context.getString(R.string.server_issue));
                    }
                }, error -> {
            view.showToast(context.getString(R.string.network_error));
        }), null);
    }

    /**
     * A missing connection is reported through getAddressFromPinCodeFailure straight away, and no
     * request is made.
     */
    public void getPinCodeData(Context context, String pincode) {
        if (!Connectivity.isConnected(context)) {
            view.getAddressFromPinCodeFailure(context.getString(R.string.network_error));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("pincode", pincode);
        } catch (JSONException ignored) {
        }
        send(new APIRequest.Builder<AddressFromPinCode>(context, Request.Method.POST, AddressFromPinCode.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.PINCODE_ADDRESS_CHECK),
                response -> {
                    // A reply with s equal to 1 but no d counts as failure, so the view never gets
                    // a null PinCodeAddress on success.
                    if (response != null && response.s == 1 && response.d != null) {
                        view.getAddressFromPinCodeSuccess(response.d);
                    } else {
                        view.getAddressFromPinCodeFailure(response != null ? response.m : context.getString(R.string.server_issue));
                    }
                }, error -> view.getAddressFromPinCodeFailure(context.getString(R.string.network_error))), body);
    }

    /**
     * Validation comes first; a failed check only names the field through showErrorField, with no
     * dialog and no request.
     */
    public void addNewAddress(int fromScreen, Context context, String email, String firstName, String lastName, String address,
                              String pincode, String district, String state, String mobile, String countryName, String unused,
                              String countryInput, String countryCode, String building, String locality, String addressType, String landmark) {
        if (!isValid(email, firstName, lastName, address, pincode, district, state, mobile)) {
            return;
        }
        // Android's JSONObject drops a key whose value is null, so any null argument, such as a
        // missing landmark, is left out of the body instead of being sent as JSON null.
        JSONObject body = addressBody(email, firstName, lastName, address, pincode, district, state, mobile, countryName,
                countryCode, building, locality, addressType, landmark);
        // Both callbacks cancel this before anything else, so the dialog closes whether or not the
        // server answers.
        view.showProgressDialog(context.getString(R.string.loading), true, false);
        send(new APIRequest.Builder<AddressReply>(context, Request.Method.POST, AddressReply.class,
                URLConstants.getDorvanexResolvedUrl(ADD_ADDRESS),
                response -> {
                    view.cancelProgressDialog();
                    // Success needs d as well, since saveAddressSuccess hands on the new address
                    // id.
                    if (response != null && response.s == 1 && response.d != null) {
                        view.saveAddressSuccess(response.d);
                    } else {
                        view.saveAddressFailure(response != null ? response.m : context.getString(R.string.server_issue));
                    }
                }, error -> {
            view.cancelProgressDialog();
            view.saveAddressFailure(context.getString(R.string.network_error));
        }), body);
    }

    /**
     * Runs the same checks as addNewAddress, but the arguments map differently:
     * selectedCountryCode is sent as countryCode, and countryCode is sent as countryPhoneCode.
     */
    public void updateAddressV1(Context context, String email, String firstName, String lastName, String address, String pincode,
                                String district, String state, String mobile, String unused1, String unused2, String countryCode,
                                String selectedCountryCode, String addressId, String building, String locality, String addressType,
                                String landmark) {
        if (!isValid(email, firstName, lastName, address, pincode, district, state, mobile)) {
            return;
        }
        // Passing null as the country name leaves the country key out of the update body.
        JSONObject body = addressBody(email, firstName, lastName, address, pincode, district, state, mobile, null,
                selectedCountryCode, building, locality, addressType, landmark);
        try {
            body.put("addressId", addressId);
            body.put("countryPhoneCode", countryCode);
        } catch (JSONException ignored) {
        }
        view.showProgressDialog(context.getString(R.string.loading), true, false);
        send(new APIRequest.Builder<AddressReply>(context, Request.Method.POST, AddressReply.class,
                URLConstants.getDorvanexResolvedUrl(UPDATE_ADDRESS),
                response -> {
                    view.cancelProgressDialog();
                    if (response != null && response.s == 1) {
                        // Success needs only s equal to 1; the view is handed the addressId that
                        // was sent.
                        view.updateAddressSuccess(addressId);
                    } else {
                        view.updateAddressFailure(response != null ? response.m : context.getString(R.string.server_issue));
                    }
                }, error -> {
            view.cancelProgressDialog();
            view.updateAddressFailure(context.getString(R.string.network_error));
        }), body);
    }

    /**
     * Unlike the other calls, it checks no connection, shows no dialog and uses the constructor's
     * context. isDefault is sent as given under defaultAddress, the key Address reads, where 1
     * marks the default.
     */
    public void updateDefaultAddress(String customerId, String addressId, int isDefault) {
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", customerId);
            body.put("addressId", addressId);
            body.put("defaultAddress", isDefault);
        } catch (JSONException ignored) {
        }
        send(new APIRequest.Builder<AddressReply>(context, Request.Method.POST, AddressReply.class,
                URLConstants.getDorvanexResolvedUrl(DEFAULT_ADDRESS),
                response -> {
                    if (response != null && response.s == 1) {
                        view.updateAddressSuccessDefault();
                    } else {
                        view.showToast(response != null ? response.m : context.getString(R.string.server_issue));
                    }
                }, error -> view.showToast(context.getString(R.string.network_error))), body);
    }

    /** Tells the form the first field that is missing or malformed. */
    private boolean isValid(String email, String firstName, String lastName, String address, String pincode,
                            String district, String state, String mobile) {
        // Checks run in form order and stop at the first failure, so only one field is reported.
        // For example, an empty last name with a 5-character mobile reports LastName; once the
        // last name is filled, the same form reports MobileInValid.
        String error = null;
        if (TextUtils.isEmpty(firstName)) error = "FirstName";
        else if (TextUtils.isEmpty(lastName)) error = "LastName";
        else if (TextUtils.isEmpty(mobile)) error = "Mobile";
        else if (mobile.length() < 10) error = "MobileInValid";
        else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) error = "EmailInvalid";
        else if (TextUtils.isEmpty(address)) error = "Address";
        else if (TextUtils.isEmpty(pincode)) error = "PinCode";
        else if (TextUtils.isEmpty(district)) error = "City";
        else if (TextUtils.isEmpty(state)) error = "State";
        if (error != null) {
            view.showErrorField(error);
            return false;
        }
        return true;
    }

    /**
     * Builds the fields that add and update share, with the form's names changed for the server:
     * district becomes city, mobile becomes phoneNo and addressType becomes label, the keys
     * Address reads back.
     */
    private JSONObject addressBody(String email, String firstName, String lastName, String address, String pincode, String district,
                                   String state, String mobile, String countryName, String countryCode, String building,
                                   String locality, String addressType, String landmark) {
        JSONObject body = new JSONObject();
        // The keys are literals, so put is not expected to throw; if it did, the keys already put
        // would still be sent.
        try {
            body.put("email", email);
            body.put("firstName", firstName);
            body.put("lastName", lastName);
            body.put("address", address);
            body.put("pincode", pincode);
            body.put("city", district);
            body.put("state", state);
            body.put("phoneNo", mobile);
            body.put("country", countryName);
            body.put("countryCode", countryCode);
            body.put("building", building);
            body.put("locality", locality);
            body.put("label", addressType);
            body.put("landmark", landmark);
        } catch (JSONException ignored) {
        }
        return body;
    }

    /**
     * A null body, as for the country GET, leaves the builder without a request body; otherwise
     * the JSON goes as its string form.
     */
    private <T> void send(APIRequest.Builder<T> builder, JSONObject body) {
        if (body != null) {
            builder.setRequestBody(body.toString());
        }
        APIRequest<T> request = builder.build();
        // All of this presenter's requests share one tag, so they can be cancelled together
        // through the Volley queue.
        request.setTag("AddNewAddressPresenter");
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }
}
