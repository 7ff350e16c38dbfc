/*
 * Sends address requests for a LocationView and reports each outcome back to it. Each request body
 * starts from network(), gets its own ids added, and is queued on the shared Volley queue under
 * TAG; the outcome arrives on the listener lambdas. fetchAddress shows a progress dialog, stores
 * the address count in preferences and passes the list on. removeAddress fetches the list again
 * after a successful delete, and updateDefaultAddress reports success through
 * updateAddressSuccessDefault. Errors with a JSON body surface its m string; other failures show
 * the generic message.
 */
package com.melrovex.app.features.discovery.home.location;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.addressBook.model.AddressDeleteParentDataV1;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.addresspojo.AddressParentData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The saved addresses of the address sheets: lists them, deletes one and makes one the default,
 * reporting to the sheet. The requests are those of the home screen's presenter.
 */
public class LocationPresentrator {

    /**
     * The same tag is set on all three requests, so a queue-wide cancel by tag reaches each of
     * them.
     */
    private static final String TAG = "LocationPresentrator";
    /**
     * Resolved through getDorvanexResolvedUrl, like the delete path; the fetch path goes through
     * getResolvedUrl instead.
     */
    private static final String UPDATE_DEFAULT_ADDRESS = "/api/v1/address/setDefault";

    private final LocationView view;

    public LocationPresentrator(LocationView view) {
        this.view = view;
    }

    public void fetchAddress(Context context) {
        try {
            JSONObject body = network(context);
            // The customer id is added only when preferences hold a non-empty one; the request is
            // still sent without it.
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(context).getCustomerId())) {
                body.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            }
            view.showProgressDialog(context.getString(R.string.loading), false, true);
            APIRequest.Builder<AddressParentData> builder = new APIRequest.Builder<>(context, Request.Method.POST, AddressParentData.class,
                    URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS), (Response.Listener<AddressParentData>) response -> {
                view.hideProgressDialog();
                // A null response, a success other than 1, or missing data all end in the generic
                // failure message, and the dialog is hidden first in every case.
                if (response == null || response.success != 1 || response.mAddressParentData == null) {
                    view.onFailure(context.getString(R.string.something_went_wrong));
                    return;
                }
                // A null address list becomes an empty one, so the count saved below is 0 and the
                // add-address sheet opens.
                ArrayList<Address> addresses = response.mAddressParentData.mAddressListList == null
                        ? new ArrayList<>() : new ArrayList<>(response.mAddressParentData.mAddressListList);
                PreferenceManager.getInstance(context).setAddressCount(addresses.size());
                view.onSuccessFetAddress(addresses);
                if (addresses.isEmpty()) {
                    // With no saved address, the add-address sheet opens right after the empty
                    // list is reported, with screen 2, a new address, no address given and
                    // from-list set.
                    view.openNewAddressDialogFragment(2, true, null, true);
                }
            }, error -> {
                view.hideProgressDialog();
                view.onFailure(message(context, error));
            });
            builder.setRequestBody(body.toString());
            APIRequest<AddressParentData> request = builder.build();
            // The header is set on the built request, and in this class only the fetch call sends
            // this Accept value.
            request.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (JSONException e) {
            view.onFailure(context.getString(R.string.something_went_wrong));
        }
    }

    public void removeAddress(Context context, String addressId) {
        try {
            JSONObject body = network(context);
            body.put("addressId", addressId);
            APIRequest.Builder<AddressDeleteParentDataV1> builder = new APIRequest.Builder<>(context, Request.Method.POST,
                    AddressDeleteParentDataV1.class, URLConstants.getDorvanexResolvedUrl(URLConstants.DELETE_ADDRESS_v1),
                    (Response.Listener<AddressDeleteParentDataV1>) response -> {
                        // A successful delete reloads the whole list instead of editing it
                        // locally, so the view receives the list the server now holds, together
                        // with the fetch's own progress dialog.
                        if (response != null && response.success == 1) {
                            fetchAddress(context);
                        } else {
                            view.onFailure(context.getString(R.string.something_went_wrong));
                        }
                    }, error -> view.onFailure(message(context, error)));
            builder.setRequestBody(body.toString());
            APIRequest<AddressDeleteParentDataV1> request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (JSONException e) {
            view.onFailure(context.getString(R.string.something_went_wrong));
        }
    }

    /** Makes the address the customer's default (isDefault 1) or not (0). */
    public void updateDefaultAddress(Context context, String customerId, String addressId, int isDefault) {
        try {
            JSONObject body = network(context);
            body.put("customerId", customerId);
            body.put("addressId", addressId);
            // isDefault is sent as given, so the caller chooses 1 or 0.
            body.put("defaultAddress", isDefault);
            view.showProgressDialog(context.getString(R.string.loading), false, true);
            APIRequest.Builder<AddressDeleteParentDataV1> builder = new APIRequest.Builder<>(context, Request.Method.POST,
                    AddressDeleteParentDataV1.class, URLConstants.getDorvanexResolvedUrl(UPDATE_DEFAULT_ADDRESS),
                    (Response.Listener<AddressDeleteParentDataV1>) response -> {
                        view.hideProgressDialog();
                        if (response != null && response.success == 1) {
                            view.updateAddressSuccessDefault();
                        } else {
                            view.onFailure(context.getString(R.string.something_went_wrong));
                        }
                    }, error -> {
                view.hideProgressDialog();
                view.onFailure(message(context, error));
            });
            builder.setRequestBody(body.toString());
            APIRequest<AddressDeleteParentDataV1> request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (JSONException e) {
            view.onFailure(context.getString(R.string.something_went_wrong));
        }
    }

    /** 0 on a mobile connection, 1 otherwise, with the connection's speed. */
    private static JSONObject network(Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("networkType", Connectivity.isConnectedMobile(context) ? 0 : 1);
        body.put("networkSpeed", Connectivity.networkSpeed(context));
        return body;
    }

    private static String message(Context context, VolleyError error) {
        // The HTTP error body is read only when there is one: it is decoded as UTF-8 and its m
        // string returned. An unparsable body or a missing m falls through to the generic message,
        // as does an error with no response at all.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                return new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
            } catch (JSONException ignored) {
            }
        }
        return context.getString(R.string.something_went_wrong);
    }
}
