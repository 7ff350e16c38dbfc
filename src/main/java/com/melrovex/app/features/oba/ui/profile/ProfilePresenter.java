package com.melrovex.app.features.oba.ui.profile;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.profile.model.ProfileRequestData;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends profile and OTP requests through Volley and forwards results and server messages to the
 * view.
 */
public class ProfilePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {

    /**
     * Every request from this presenter carries this tag, so they can be cancelled together by
     * tag.
     */
    public static final String TAG = "ProfilePresenter";

    private JSONObject getJsonObject(Context ctx, String section_name, String media_id) {
        JSONObject jsonObject = new JSONObject();
        String customer_id = "";
        try {

            jsonObject.put("perPage", 20);

            customer_id = PreferenceManager.getInstance(ctx).getCustomerId();

            if (!TextUtils.isEmpty(section_name)) {
                jsonObject.put("pageId", section_name);
            }
            if (!TextUtils.isEmpty(media_id)) {
                jsonObject.put("viewType", media_id);
            }
            if (!TextUtils.isEmpty(customer_id)) {
                jsonObject.put("customerId", customer_id);
            }

            LogUtils.logE("JSon: jsonObject\n" + jsonObject);

        } catch (JSONException e) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }


    @Override
    public void getProfileData(Context ctx, String customer_id) {
        try {
            // The indicator is shown before queueing. Both the success path (when a view is
            // attached) and the error path hide it.
            getView().showLoadingIndicator("Fetching Profile data....");
            LogUtils.logE("run: INSIDE API");
            // GET request with the customer id sent as a query parameter.
            APIRequest apiRequest = new APIRequest.Builder<>(
                    ctx, Request.Method.GET,
                    ProfileResponseData.class,
                    URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_USER_PROFILE)
                            .appendQueryParameter("customerId", customer_id).toString(),
                    response -> {
                        // The view may have detached before the response arrives. In that case the
                        // result is dropped.
                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().setProfileResponse(response);
                        }
                    }, error -> {
                String errorMessage = ctx.getString(R.string.something_went_wrong);

                // The error is tracked first, so it is recorded even when the body below can't be
                // read.
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    // The indicator is hidden before parsing, so it is cleared even if parsing
                    // throws.
                    getView().hideLoadingIndicator();


                    // networkResponse is null when no response was received. The resulting
                    // exception lands in the catch below, which shows the fallback message.
                    String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: " + "\n" + responseBody);

                    // The error body must be JSON with a string "m". Anything else throws and the
                    // fallback message is shown.
                    JSONObject jsonObject = new JSONObject(responseBody);

                    String mResponse = jsonObject.getString("m");

                    getView().showMessage(mResponse);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);


                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                    if (getView() != null) {
                        getView().showMessage(errorMessage);
                    }
                }
            }).build();
            apiRequest.setTag(TAG);
            VolleyUtil.getInstance(ctx).addToRequestQueue(apiRequest);
        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void updateProfile(Context ctx, ProfileRequestData profileRequestData) {
        try {
            // Same flow as getProfileData, but it POSTs the request data as the body.
            getView().showLoadingIndicator("Updating Profile data....");
            LogUtils.logE("run: INSIDE API");
            APIRequest.Builder apiRequest = new APIRequest.Builder<>(
                    ctx, Request.Method.POST,
                    ProfileResponseData.class,
                    URLConstants.getDorvanexResolvedUrl(URLConstants.UPDATE_USER_PROFILE),
                    response -> {

                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().setUpfateProfileResponse(response);
                        }
                    }, error -> {
                String errorMessage = ctx.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    getView().hideLoadingIndicator();


                    String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: " + "\n" + responseBody);

                    JSONObject jsonObject = new JSONObject(responseBody);

                    String mResponse = jsonObject.getString("m");

                    getView().showMessage(mResponse);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);


                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                    if (getView() != null) {
                        getView().showMessage(errorMessage);
                    }
                }
            });
            // The body has to be set on the builder before build().
            apiRequest.setRequestBody(profileRequestData);
            APIRequest apiRequestMain = apiRequest.build();
            apiRequestMain.setTag(TAG);
            VolleyUtil.getInstance(ctx).addToRequestQueue(apiRequestMain);
        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void requestOtp(Context ctx, String number, String customer_id) {
        try {
            // POSTs the mobile number and customer id. The reply goes to setresponseOfOtpRequest.
            getView().showLoadingIndicator("Verifying Your number....");
            LogUtils.logE("run: INSIDE API");
            APIRequest.Builder apiRequest = new APIRequest.Builder<>(
                    ctx, Request.Method.POST,
                    ResponseOtpData.class,
                    URLConstants.getResolvedUrl(URLConstants.VERIFY_MOBILE_PROFILE),
                    response -> {

                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().setresponseOfOtpRequest(response);
                        }
                    }, error -> {
                String errorMessage = ctx.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    getView().hideLoadingIndicator();


                    String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: " + "\n" + responseBody);

                    JSONObject jsonObject = new JSONObject(responseBody);

                    String mResponse = jsonObject.getString("m");

                    getView().showMessage(mResponse);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);


                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                    if (getView() != null) {
                        getView().showMessage(errorMessage);
                    }
                }
            });

            // Request body fields: mobile and customerId.
            RequestOtpData requestOtpData = new RequestOtpData();
            requestOtpData.setMobile(number);
            requestOtpData.setCustomerId(customer_id);
            apiRequest.setRequestBody(requestOtpData);
            APIRequest apiRequestMain = apiRequest.build();
            apiRequestMain.setTag(TAG);
            VolleyUtil.getInstance(ctx).addToRequestQueue(apiRequestMain);
        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void verifyOtp(Context ctx, String number, String otp, String customer_id) {
        try {
            getView().showLoadingIndicator("Verifying Your otp....");
            LogUtils.logE("run: INSIDE API");
            // Posts to the same URL as requestOtp. The body adds the otp, and the reply goes to
            // setresponseOfRequestOtp.
            APIRequest.Builder apiRequest = new APIRequest.Builder<>(
                    ctx, Request.Method.POST,
                    ResponseOtpRequestData.class,
                    URLConstants.getResolvedUrl(URLConstants.VERIFY_MOBILE_PROFILE),
                    response -> {

                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().setresponseOfRequestOtp(response);
                        }
                    }, error -> {
                String errorMessage = ctx.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    getView().hideLoadingIndicator();


                    String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: " + "\n" + responseBody);

                    JSONObject jsonObject = new JSONObject(responseBody);

                    String mResponse = jsonObject.getString("m");

                    getView().showMessage(mResponse);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);


                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                    if (getView() != null) {
                        getView().showMessage(errorMessage);
                    }
                }
            });

            // Request body fields: mobile, otp and customerId.
            RequestOtpRequestData requestOtpData = new RequestOtpRequestData();
            requestOtpData.setMobile(number);
            requestOtpData.setOtp(otp);
            requestOtpData.setCustomerId(customer_id);
            apiRequest.setRequestBody(requestOtpData);
            APIRequest apiRequestMain = apiRequest.build();
            apiRequestMain.setTag(TAG);
            VolleyUtil.getInstance(ctx).addToRequestQueue(apiRequestMain);
        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
