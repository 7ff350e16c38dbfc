package com.melrovex.app.helper.subcription.intractor;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.purchase.address.addresspojo.AddressParentData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddNewSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddSubscriptionRequestModel;
import com.melrovex.app.helper.subcription.model.updateCoustomerSubcription.UpdateSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.presentrator.AddAndConfirmSubscriptionPresentratorInterface;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the subscription and address requests through Volley and reports every outcome to the
 * presenter, never through return values. Failure codes passed on: 101 when offline before any
 * request, 201 for a server message with a non-success flag, 202 when no message is usable, the
 * HTTP status for error statuses (with a generic text when the body is not JSON), and 500 when the
 * error carries no response body.
 */
public class AddAndConfirmSubscriptionIntractor implements AddAndConfirmSubscriptionIntractorInterface{

    private AddAndConfirmSubscriptionPresentratorInterface presentrator;
    private Context context;
    private String TAG = "AddAndConfirmSubscriptionIntractor";

    public AddAndConfirmSubscriptionIntractor(Context context, AddAndConfirmSubscriptionPresentratorInterface presentrator) {
        this.context = context;
        this.presentrator = presentrator;
    }

    @Override
    public void addNewSubscriptionPlan(AddSubscriptionRequestModel addSubscriptionRequestModel) {

        // Offline calls send nothing and report 101 at once.
        if (NetworkUtil.isConnected(context)) {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_SUBSCRIPTION_END_POINT);
            APIRequest.Builder<AddNewSubscriptionPlanResponse> addSubscriptionRequest = null;

            addSubscriptionRequest = new APIRequest.Builder<>(context, Request.Method.POST,
                    AddNewSubscriptionPlanResponse.class, url, new Response.Listener<AddNewSubscriptionPlanResponse>() {
                @Override
                public void onResponse(AddNewSubscriptionPlanResponse response) {


                    // Success needs both s == 1 and a non-null d. With s == 1 and d null, the
                    // response falls through to the message branches.
                    if (response != null && response.s == 1 && response.d != null) {
                        presentrator.onSuccessAddNewSubscriptionPlan(response);
                    } else if (response != null && response.m != null && response.m.length() > 0) {
                        presentrator.onFailureAddNewSubscriptionPlan(201, response.m);
                    } else {
                        presentrator.onFailureAddNewSubscriptionPlan(202, context.getResources().getString(R.string.something_went_wrong));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                        // The error body is decoded as UTF-8 so the server's "m" text can be shown
                        // to the user.
                        String err = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        try {

                            String errorMessage = null;
                            JSONObject jobjErr = new JSONObject(err);

                            String ERROR_EXCEPTION_MESSAGE = context.getResources().getString(R.string.something_went_wrong);
                            // The server's "m" is passed on for 400, 402, 403 and unlisted statuses.
                            // 404 and the 5xx cases below replace it with local strings.
                            if (jobjErr.has("m") && jobjErr.getString("m") != null && jobjErr.getString("m").length() > 0) {
                                errorMessage = jobjErr.getString("m");
                            } else {

                                errorMessage = context.getResources().getString(R.string.something_went_wrong);
                            }
                            int errorStatusCode = error.networkResponse.statusCode;

                            // The listed statuses get their own text. Any other status, for
                            // example 401, passes on the server's message.
                            switch (errorStatusCode) {

                                case 400:
                                    presentrator.onFailureAddNewSubscriptionPlan(400, errorMessage);
                                    break;

                                case 403:
                                    presentrator.onFailureAddNewSubscriptionPlan(403, errorMessage);
                                    break;
                                case 402:
                                    presentrator.onFailureAddNewSubscriptionPlan(402, errorMessage);
                                    break;

                                case 404:
                                    presentrator.onFailureAddNewSubscriptionPlan(404, context.getResources().getString(R.string.pagenotfound));
                                    break;
                                case 500:
                                    presentrator.onFailureAddNewSubscriptionPlan(500, context.getResources().getString(R.string.something_went_wrong));
                                    break;
                                case 503:
                                    presentrator.onFailureAddNewSubscriptionPlan(503, context.getResources().getString(R.string.network_timeout));
                                    break;
                                case 502:
                                    presentrator.onFailureAddNewSubscriptionPlan(502, context.getResources().getString(R.string.network_timeout));
                                    break;

                                default:
                                    presentrator.onFailureAddNewSubscriptionPlan(errorStatusCode, errorMessage);
                                    break;
                            }
                        }
                        catch (JSONException e) {

                            e.printStackTrace();
                            presentrator.onFailureAddNewSubscriptionPlan(error.networkResponse.statusCode, context.getResources().getString(R.string.something_went_wrong));
                        }
                    } else {
                        // No network response, as with a timeout or a dropped connection, is
                        // reported as 500.
                        presentrator.onFailureAddNewSubscriptionPlan(500, context.getResources().getString(R.string.something_went_wrong));

                    }
                }
            });

            LogUtils.logD("addSubscriptionRequestModel_api_request", addSubscriptionRequestModel.toAddSubscriptionJObject().toString());
            // The body is attached only when the serialized model is non-empty. The model is
            // serialized again on each call here.
            if (addSubscriptionRequestModel.toAddSubscriptionJObject().toString() != null && addSubscriptionRequestModel.toAddSubscriptionJObject().toString().length() > 0) {
                addSubscriptionRequest.setRequestBody(addSubscriptionRequestModel.toAddSubscriptionJObject().toString());
            }
            APIRequest request = addSubscriptionRequest.build();
            // All requests from this class share TAG, so Volley can cancel them together by tag.
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } else {

            presentrator.onFailureAddNewSubscriptionPlan(101, context.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void getAddressListResponse(String cusId) {
        try {
            LogUtils.logI(TAG, "getAddressListResponse: Called");
            final JSONObject jsonObject = new JSONObject();
            // The same tracker records the received time in both the success and the error
            // listener.
            final TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);
            APIRequest.Builder<AddressParentData> addressListAPIRequest = new APIRequest.Builder<>
                    (context, Request.Method.POST, AddressParentData.class, URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS),
                            new Response.Listener<AddressParentData>() {
                                @Override
                                public void onResponse(AddressParentData response) {
                                    LogUtils.logI(TAG, "onResponse:Policy Api Success\n" + response.success);

                                    new ArrayList<>();
                                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS, System.currentTimeMillis(),
                                            java.text.DateFormat.getDateTimeInstance().format(new Date()));

                                    // Success needs success == 1, non-null parent data and at
                                    // least one address. An empty list goes to the message or 202
                                    // path.
                                    if (response != null && response.success == 1 &&
                                            response.mAddressParentData != null&& response.mAddressParentData.mAddressListList.size() > 0
                                            ) {
                                        // The stored address count is updated only on a non-empty
                                        // success. On any other outcome the previous count stays
                                        // in preferences.
                                        PreferenceManager.getInstance(context).setAddressCount(response.mAddressParentData.mAddressListList.size());
                                        presentrator.onSuccessAddressList(response.mAddressParentData.mAddressListList);
                                    } else if (response != null && response.message != null && response.message.length() > 0) {
                                        presentrator.onFailureAddressList(201, response.message);
                                    } else {
                                        presentrator.onFailureAddressList(202, context.getResources().getString(R.string.something_went_wrong));
                                    }

                                }

                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // The custom key is set before recordException so that it is attached
                            // to this report.
                            FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                            FirebaseCrashlytics.getInstance().recordException(error);
                            trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS, System.currentTimeMillis(),
                                    DateFormat.getDateTimeInstance().format(new Date()));
                            OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());

                            // After tracking and reporting, error handling follows the same status
                            // mapping as the subscription calls, using the address-list callbacks.
                            if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                                String err = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                try {

                                    String errorMessage = null;
                                    JSONObject jobjErr = new JSONObject(err);

                                    String ERROR_EXCEPTION_MESSAGE = context.getResources().getString(R.string.something_went_wrong);
                                    if (jobjErr.has("m") && jobjErr.getString("m") != null && jobjErr.getString("m").length() > 0) {
                                        errorMessage = jobjErr.getString("m");
                                    } else {

                                        errorMessage = context.getResources().getString(R.string.something_went_wrong);
                                    }
                                    int errorStatusCode = error.networkResponse.statusCode;

                                    switch (errorStatusCode) {

                                        case 400:
                                            presentrator.onFailureAddressList(400, errorMessage);
                                            break;

                                        case 403:
                                            presentrator.onFailureAddressList(403, errorMessage);
                                            break;
                                        case 402:
                                            presentrator.onFailureAddressList(402, errorMessage);
                                            break;

                                        case 404:
                                            presentrator.onFailureAddressList(404, context.getResources().getString(R.string.pagenotfound));
                                            break;
                                        case 500:
                                            presentrator.onFailureAddressList(500, context.getResources().getString(R.string.something_went_wrong));
                                            break;
                                        case 503:
                                            presentrator.onFailureAddressList(503, context.getResources().getString(R.string.network_timeout));
                                            break;
                                        case 502:
                                            presentrator.onFailureAddressList(502, context.getResources().getString(R.string.network_timeout));
                                            break;

                                        default:
                                            presentrator.onFailureAddressList(errorStatusCode, errorMessage);
                                            break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    presentrator.onFailureAddressList(error.networkResponse.statusCode, context.getResources().getString(R.string.something_went_wrong));
                                }

                            }
                            else {
                                presentrator.onFailureAddressList(500, context.getResources().getString(R.string.something_went_wrong));
                            }
                        }
                    });

            jsonObject.put("customerId", cusId);

            // networkType: 0 for mobile data, 1 otherwise
            if (Connectivity.isConnectedMobile(context)) {
                jsonObject.put("networkType", 0);
                jsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            } else {
                jsonObject.put("networkType", 1);
                jsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            }
            LogUtils.logD(TAG, "getAddressListResponse:Input jsonObject\n" + jsonObject);
            addressListAPIRequest.setRequestBody(jsonObject.toString());
            APIRequest request = addressListAPIRequest.build();
            // The Accept header asks for version 1 of the vendor media type. It is set on the
            // built request just before queuing.
            request.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            // Also reached when jsonObject.put throws JSONException.
            presentrator.onFailureAddressList(500, context.getResources().getString(R.string.something_went_wrong));

            LogUtils.logI(TAG, "getAddressListResponse: Error\n" + e.getMessage());
        }
    }

    @Override
    public void updateCustomerSubscription(AddSubscriptionRequestModel addSubscriptionRequestModel) {


        if (NetworkUtil.isConnected(context)) {
            // Like the add call, this URL is built with getDorvanexResolvedUrl. The address list
            // uses getResolvedUrl instead.
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.UPDATE_CUSTOMER_SUBSCRIPTION_END_POINT);
            APIRequest.Builder<UpdateSubscriptionPlanResponse> updateCustomerSubscriptionRequest = null;

            updateCustomerSubscriptionRequest = new APIRequest.Builder<>(context, Request.Method.POST,
                    UpdateSubscriptionPlanResponse.class, url, new Response.Listener<UpdateSubscriptionPlanResponse>() {
                @Override
                public void onResponse(UpdateSubscriptionPlanResponse response) {


                    // Success needs s == 1 and non-null d. Otherwise the server's m is used if
                    // non-empty, else the generic 202 text.
                    if (response != null && response.s == 1 && response.d != null) {
                        presentrator.onSuccessUpdateCustomerSubscription(response);
                    } else if (response != null && response.m != null && response.m.length() > 0) {
                        presentrator.onFailureUpdateCustomerSubscription(201, response.m);
                    } else {
                        presentrator.onFailureUpdateCustomerSubscription(202, context.getResources().getString(R.string.something_went_wrong));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                        String err = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        try {

                            String errorMessage = null;
                            JSONObject jobjErr = new JSONObject(err);

                            String ERROR_EXCEPTION_MESSAGE = context.getResources().getString(R.string.something_went_wrong);
                            if (jobjErr.has("m") && jobjErr.getString("m") != null && jobjErr.getString("m").length() > 0) {
                                errorMessage = jobjErr.getString("m");
                            } else {

                                errorMessage = context.getResources().getString(R.string.something_went_wrong);
                            }
                            int errorStatusCode = error.networkResponse.statusCode;

                            // As in the add call, any status not listed passes on the server's
                            // message.
                            switch (errorStatusCode) {

                                case 400:
                                    presentrator.onFailureUpdateCustomerSubscription(400, errorMessage);
                                    break;

                                case 403:
                                    presentrator.onFailureUpdateCustomerSubscription(403, errorMessage);
                                    break;
                                case 402:
                                    presentrator.onFailureUpdateCustomerSubscription(402, errorMessage);
                                    break;

                                case 404:
                                    presentrator.onFailureUpdateCustomerSubscription(404, context.getResources().getString(R.string.pagenotfound));
                                    break;
                                case 500:
                                    presentrator.onFailureUpdateCustomerSubscription(500, context.getResources().getString(R.string.something_went_wrong));
                                    break;
                                case 503:
                                    presentrator.onFailureUpdateCustomerSubscription(503, context.getResources().getString(R.string.network_timeout));
                                    break;
                                case 502:
                                    presentrator.onFailureUpdateCustomerSubscription(502, context.getResources().getString(R.string.network_timeout));
                                    break;

                                default:
                                    presentrator.onFailureUpdateCustomerSubscription(errorStatusCode, errorMessage);
                                    break;
                            }
                        }
                        catch (JSONException e) {

                            e.printStackTrace();
                            presentrator.onFailureUpdateCustomerSubscription(error.networkResponse.statusCode, context.getResources().getString(R.string.something_went_wrong));
                        }
                    } else {
                        // An error with no response body is reported as 500.
                        presentrator.onFailureUpdateCustomerSubscription(500, context.getResources().getString(R.string.something_went_wrong));

                    }
                }
            });

            LogUtils.logD("addSubscriptionRequestModel_api_request", addSubscriptionRequestModel.toAddSubscriptionJObject().toString());
            // Uses toAddSubscriptionJObject, the same serialization as the add request.
            if (addSubscriptionRequestModel.toAddSubscriptionJObject().toString() != null && addSubscriptionRequestModel.toAddSubscriptionJObject().toString().length() > 0) {
                updateCustomerSubscriptionRequest.setRequestBody(addSubscriptionRequestModel.toAddSubscriptionJObject().toString());
            }
            APIRequest request = updateCustomerSubscriptionRequest.build();
            // Shares TAG with the other requests, so cancelling by tag also cancels a pending
            // update.
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } else {

            presentrator.onFailureUpdateCustomerSubscription(101, context.getResources().getString(R.string.no_internet));
        }    }
}
