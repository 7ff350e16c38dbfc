package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.PauseResumeDeleteResponseBody;
import com.melrovex.app.features.account.myaccount.models.subscription.SubscriptionListResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.MySubscriptionPresentrator;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscription calls that list a customer's subscriptions page by page and change one
 * subscription's status. Results go back to MySubscriptionPresentrator.
 */
public class MySubscriptionIntractor implements MySubscriptionIntractorInterface {

    private Context mContext;
    private String TAG = "MySubscriptionIntractor";
    private MySubscriptionPresentrator presentrator;

    public MySubscriptionIntractor(Context mContext, MySubscriptionPresentrator presentrator) {
        this.mContext = mContext;
        this.presentrator = presentrator;
    }

    /**
     * @param applicationContext This is context of application
     * @param customerId not used; the stored customer id is sent instead
     * @param pageId this line is used to set pageId
     */
    @Override
    public void fetchAllSubscriptionList(Context applicationContext, String customerId, String pageId) {
        // When offline, code 101 with the no-internet text is reported and nothing is sent.
        if (NetworkUtil.isConnected(mContext)) {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.LIST_CUSTOMER_SUBSCRIPTION_END_POINT);
            APIRequest.Builder builder = new APIRequest.Builder<>(mContext, Request.Method.POST, SubscriptionListResponseBody.class, url, new Response.Listener<SubscriptionListResponseBody>() {
                @Override
                public void onResponse(SubscriptionListResponseBody response) {
                    // A reply counts as success only when s is 1 and d is present. Otherwise code
                    // 201 carries the server's "m", and code 202 is used when "m" is empty.
                    if (response != null && response.s == 1 && response.d != null) {
                        presentrator.onSuccessSubscription(response);
                    } else if (response != null && response.m != null && response.m.length() > 0) {
                        presentrator.onFailuresSubscription(201, response.m);
                    } else {
                        presentrator.onFailuresSubscription(202, mContext.getResources().getString(R.string.something_went_wrong));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorJson = null;
                    String message;
                    // With no response body, as on a timeout, the failure is reported as 500
                    // before any parsing.
                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                        errorJson = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    } else {
                        presentrator.onFailuresSubscription(500, mContext.getResources().getString(R.string.something_went_wrong));
                        return;
                    }
                    JSONObject errorObject;
                    try {
                        errorObject = new JSONObject(errorJson);
                        // The message starts as the generic text and is replaced only by a
                        // non-empty "m" from the body.
                        message = mContext.getResources().getString(R.string.something_went_wrong);
                        if (errorObject != null && errorObject.has("m") && errorObject.getString("m") != null && errorObject.getString("m").length() > 0) {
                            message = errorObject.getString("m");
                        }

                        // Only 400, 402 and 403 show the server's message; 404, 500, 502 and 503
                        // use fixed strings. Any other status, for example 401, reaches default
                        // and is reported with its own code and the message.
                        switch (error.networkResponse.statusCode) {
                            case 400:
                                presentrator.onFailuresSubscription(400, message);
                                break;
                            case 402:
                                presentrator.onFailuresSubscription(402, message);
                                break;
                            case 403:
                                presentrator.onFailuresSubscription(403, message);
                                break;
                            case 404:
                                presentrator.onFailuresSubscription(404, mContext.getResources().getString(R.string.pagenotfound));
                                break;
                            case 500:
                                presentrator.onFailuresSubscription(500, mContext.getResources().getString(R.string.something_went_wrong));
                                break;
                            case 502:
                                presentrator.onFailuresSubscription(502, mContext.getResources().getString(R.string.network_timeout));
                                break;
                            case 503:
                                presentrator.onFailuresSubscription(503, mContext.getResources().getString(R.string.network_timeout));
                                break;
                            default:
                                presentrator.onFailuresSubscription(error.networkResponse.statusCode, message);
                        }
                    } catch (JSONException error1) {
                        error1.printStackTrace();
                        presentrator.onFailuresSubscription(error.networkResponse.statusCode, mContext.getResources().getString(R.string.something_went_wrong));
                    }
                }
            });
            JSONObject postBody = new JSONObject();
            try {
                postBody.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
                // Page size is fixed at 10 items per request.
                postBody.put("perPage", 10);
                // pageId must be a numeric string. Otherwise parseInt throws
                // NumberFormatException, which the JSONException catch does not handle.
                postBody.put("pageId",Integer.parseInt( pageId));

            } catch (JSONException error1) {
                error1.printStackTrace();
            }

            builder.setRequestBody(postBody.toString());
            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {
            presentrator.onFailuresSubscription(101, mContext.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * @param mContext context
     * @param entityId this is id
     * @param starTime start time, sent only when status is 0
     * @param endTime end time, sent only when status is 0
     * @param status new subscription status
     */
    @Override
    public void planPauseResumeDelete(Context mContext, int entityId, String starTime, String endTime, int status) {
        // Inside this method, mContext is the parameter, which hides the field. The check, the
        // request and its callbacks all use the passed context.
        if (NetworkUtil.isConnected(mContext)) {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.UPDATE_SUBSCRIPTION_STATUS_END_POINT);
            APIRequest.Builder builder = new APIRequest.Builder<>(mContext, Request.Method.POST, PauseResumeDeleteResponseBody.class, url, new Response.Listener<PauseResumeDeleteResponseBody>() {
                @Override
                public void onResponse(PauseResumeDeleteResponseBody response) {
                    // Same success rule as the list call: s must be 1 and d must be present.
                    if (response != null && response.s == 1 && response.d != null) {
                        presentrator.onSuccessPlanPauseResumeDelete(response);
                    } else if (response != null && response.m != null && response.m.length() > 0) {
                        presentrator.onFailuresPlanPauseResumeDelete(201, response.m);
                    } else {
                        presentrator.onFailuresPlanPauseResumeDelete(202, mContext.getResources().getString(R.string.something_went_wrong));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorJson = null;
                    String message;
                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                        errorJson = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    } else {
                        presentrator.onFailuresPlanPauseResumeDelete(500, mContext.getResources().getString(R.string.something_went_wrong));
                        return;
                    }
                    JSONObject errorObject;
                    try {
                        errorObject = new JSONObject(errorJson);
                        message = mContext.getResources().getString(R.string.something_went_wrong);
                        if (errorObject != null && errorObject.has("m") && errorObject.getString("m") != null && errorObject.getString("m").length() > 0) {
                            message = errorObject.getString("m");
                        }

                        switch (error.networkResponse.statusCode) {
                            case 400:
                                presentrator.onFailuresPlanPauseResumeDelete(400, message);
                                break;
                            case 402:
                                presentrator.onFailuresPlanPauseResumeDelete(402, message);
                                break;
                            case 403:
                                presentrator.onFailuresPlanPauseResumeDelete(403, message);
                                break;
                            case 404:
                                presentrator.onFailuresPlanPauseResumeDelete(404, mContext.getResources().getString(R.string.pagenotfound));
                                break;
                            case 500:
                                presentrator.onFailuresPlanPauseResumeDelete(500, mContext.getResources().getString(R.string.something_went_wrong));
                                break;
                            case 502:
                                presentrator.onFailuresPlanPauseResumeDelete(502, mContext.getResources().getString(R.string.network_timeout));
                                break;
                            case 503:
                                presentrator.onFailuresPlanPauseResumeDelete(503, mContext.getResources().getString(R.string.network_timeout));
                                break;
                            default:
                                presentrator.onFailuresPlanPauseResumeDelete(error.networkResponse.statusCode, message);
                        }
                    } catch (JSONException error1) {
                        error1.printStackTrace();
                        presentrator.onFailuresPlanPauseResumeDelete(error.networkResponse.statusCode, mContext.getResources().getString(R.string.something_went_wrong));
                    }
                }
            });
            JSONObject postBody = new JSONObject();
            try {
                postBody.put("entityId", entityId);
                postBody.put("status", status);
                // Any status other than 0 sends only entityId and status.
                if(status==0){
                    postBody.put("startTime", starTime);
                    postBody.put("endTime", endTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.setRequestBody(postBody.toString());
            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {
            // When offline, this is reported through onFailuresPlanPauseResumeDelete
            // with code 101.
            presentrator.onFailuresPlanPauseResumeDelete(101, mContext.getResources().getString(R.string.no_internet));
        }
    }
}
