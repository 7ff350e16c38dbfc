package com.melrovex.app.features.oba.ui.otp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.addresspojo.AddressDetails;
import com.melrovex.app.features.purchase.address.addresspojo.AddressParentData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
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
 * Presenter for the OTP login screen: it requests an OTP, verifies it, and loads the customer's
 * saved addresses. Every request is tagged with TAG.
 */
public class OtpPresenter extends BasePresenter<OtpContract.View> implements OtpContract.Presenter {

    private static final String TAG = "OtpPresenter";

    /**
     * Sends the login request without an OTP. getJsonObject gets otp 0 and a null type, so the
     * body has neither "otp" nor "user_type".
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void requestOtp(final Context mContext, final String mMobileNumber) {
        try {
            LogUtils.logE("run: INSIDE API");
            String hostName = URLConstants.getDorvanexResolvedUrl(URLConstants.CUSTOMER_LOGIN);
            APIRequest.Builder<LoginResponseData> requestBuilder = new APIRequest.Builder<>(mContext, Request.Method.POST, LoginResponseData.class
                    , hostName, (Response.Listener<LoginResponseData>) response -> {
                // Volley can deliver after the screen is gone, so nothing touches the view unless
                // it is still attached.
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                // Only s == 1 starts the resend timer and moves on. Any other status shows the
                // server's "m" text.
                if (response.s == 1) {
                    if (isViewAttached()) {
                        getView().startTimer();
                    }
                    getView().launchRegistrationActivity(response);
                    getView().toggleProgress(false);
                    getView().hideLoadingIndicator();
                } else {
                    getView().showMessage(response.m);
                    getView().toggleProgress(false);
                }
                // Runs on both branches, so the resend view is reset and the spinner hidden
                // whether or not the OTP was sent.
                getView().toggleResendView(false);
                getView().hideLoadingIndicator();
            }, error -> {
                String errorMessage = mContext.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    // Hidden first, because the lines below can throw. A timeout has no
                    // networkResponse, and a body without "m" throws JSONException; both show the
                    // generic message in the catch.
                    getView().hideLoadingIndicator();
                    String resultResponse = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: " + "\n" + resultResponse);
                    JSONObject jsonObject = new JSONObject(resultResponse);
                    String serverMessage = jsonObject.getString("m");
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + serverMessage);
                    // Show Message To Screen
                    getView().handleError(serverMessage);
                    getView().showMessage(serverMessage);
                } catch (Exception ex) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + ex.getMessage());
                    if (isViewAttached()) {
                        getView().showMessage(errorMessage);
                    }
                }
            });

            // Serialize and push json string as body request.
            JSONObject jsonObject = getJsonObject(mContext, mMobileNumber, 0, null, null);
            requestBuilder.setRequestBody(jsonObject.toString());

            APIRequest loginRequest = requestBuilder.build();
            loginRequest.setTag(TAG);


            // The request is queued only for a non-null number. A null number is just logged and
            // no callback runs.
            if (mMobileNumber != null) {
                VolleyUtil.getInstance(mContext).addToRequestQueue(loginRequest);
            } else {
                LogUtils.logE("onResponse: INSIDE m RESPONSE : FCM NOT FOUND");
            }
        } catch (Exception e) {
            // Building or queueing failed, so the user gets a generic error and the exception goes
            // to Crashlytics.
            getView().showMessage(mContext.getResources().getString(R.string.txt_some_error_occured));
            LogUtils.logE("updateFCM: " + "Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Request-response for Verify the Otp entered by User.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void verifyOtp(final Context mContext, final String mMobileNumber, final int mOtp, String type, String tempId) {
        // Checks the entered OTP. type becomes "user_type" and tempId becomes "temp_id", and each
        // is sent only when present.
        try {
            getView().showLoadingIndicator();
            LogUtils.logE("run: INSIDE API");
            String hostName = URLConstants.getDorvanexResolvedUrl(URLConstants.CUSTOMER_LOGIN);
            APIRequest.Builder<OtpResponseData> requestBuilder = new APIRequest.Builder<>(mContext, Request.Method.POST, OtpResponseData.class
                    , hostName, response -> {
                if (getView() == null) {
                    return;
                }
                // A missing d is checked before s, so a reply without d shows the generic OTP
                // error even if it carries an "m".
                if (response.d != null) {
                    if (response.s == 1) {
                        // Credentials are stored only with both a token and a positive customer
                        // id. They are saved before the next screen opens, which can then read
                        // them from preferences.
                        if (response.d != null && response.d.getToken() != null && response.d.getCustomerId() > 0) {
                            PreferenceManager.getInstance(mContext).setObaMobile(mMobileNumber);
                            PreferenceManager.getInstance(mContext).setToken(response.d.getToken());
                            PreferenceManager.getInstance(mContext).setCustomerId(String.valueOf(response.d.getCustomerId()));
                            getView().launchRegistrationActivity(response.d);
                        } else {
                            ToastUtils.showToast(mContext, R.string.otp_error_otp_invalid);
                            getView().hideLoadingIndicator();
                        }
                    } else {
                        // Server text is preferred. Without it the invalid-OTP error is shown.
                        getView().hideLoadingIndicator();
                        if (response.m != null) {
                            getView().handleError(response.m);
                        } else {
                            getView().toggleError(false, R.string.otp_error_otp_invalid);
                        }
                    }
                } else {
                    getView().toggleError(false, R.string.otp_error_otp_error);
                    getView().hideLoadingIndicator();
                }
            }, error -> {
                String errorMessage = mContext.getString(R.string.something_went_wrong);

                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    getView().hideLoadingIndicator();
                    // The server's "m" is parsed but only logged. The user always sees the
                    // invalid-OTP message here.
                    String resultResponse = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: " + "\n" + resultResponse);
                    JSONObject jsonObject = new JSONObject(resultResponse);
                    String serverMessage = jsonObject.getString("m");
                    // Show Message To Screen
                    getView().showMessage(R.string.otp_error_otp_invalid);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + serverMessage);

                } catch (Exception ex) {
                    // Fallback when the error body is missing or unparsable. It shows the same
                    // message, but only to an attached view.
                    try {
                        if (isViewAttached()) {
                            getView().showMessage(mContext.getString(R.string.otp_error_otp_invalid));
                        }
                        LogUtils.logE("onErrorResponse: EXCEPTION" + ex.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            JSONObject jsonObject = getJsonObject(mContext, mMobileNumber, mOtp, type, tempId);
            requestBuilder.setRequestBody(jsonObject.toString());
            LogUtils.logE("jsonObject: setRequestBody" + "\n" + jsonObject.toString());
            APIRequest loginRequest = requestBuilder.build();
            loginRequest.setTag(TAG);

            if (mMobileNumber != null) {
                VolleyUtil.getInstance(mContext).addToRequestQueue(loginRequest);
            } else {
                LogUtils.logE("onResponse: INSIDE m RESPONSE : FCM NOT FOUND");
            }

        } catch (Exception e) {
            LogUtils.logE("updateFCM: " + "Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Loads saved addresses for the stored customer. The result goes to showAddresses or
     * onFailureAddress.
     */
    @Override
    public void fetchAddress(final Context context) {
        try {
            LogUtils.logI(TAG, "getAddressListResponse: " + "Called");
            JSONObject mJsonObject = new JSONObject();
            String hostName = URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS);
            Class<AddressParentData> responseClass = AddressParentData.class;
            TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);
            APIRequest.Builder<AddressParentData> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST, responseClass
                    , hostName, new Response.Listener<AddressParentData>() {
                @Override
                public void onResponse(AddressParentData response) {
                    LogUtils.logI(TAG, "onResponse:" + "Policy Api Success" + "\n" + (response != null ? String.valueOf(response.success) : "null"));
                    ArrayList<Address> mAddressListData = new ArrayList<>();
                    // The receive time is logged for GET_ADDRESS on both the success and the error
                    // path.
                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS,
                            System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                    if (response != null) {
                        if (response.mAddressParentData != null) {
                            // success == 1 always reaches the view, with an empty list when the
                            // server sent none. success == 0 is only reported to Crashlytics, and
                            // other values are ignored.
                            if (response.success == 1) {
                                if (getView() == null) {
                                    return;
                                }
                                AddressDetails mAddressParentData1 = response.mAddressParentData;
                                LogUtils.logI("AddressParentData==>", "onResponse: 1" + mAddressParentData1);
                                if (mAddressParentData1 != null && mAddressParentData1.mAddressListList != null && mAddressParentData1.mAddressListList.size() > 0) {
                                    LogUtils.logI(TAG, "onResponse: 1");
                                    mAddressListData = (ArrayList<Address>) mAddressParentData1.mAddressListList;
                                    getView().showAddresses(mAddressListData);
                                } else {
                                    LogUtils.logI(TAG, "onResponse: 2");
                                    getView().showAddresses(new ArrayList<>());
                                }
                            } else if (response.success == 0) {
                                FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list success 0"));
                            }
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().setCustomKey("source", "address list response null");
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                    FirebaseCrashlytics.getInstance().recordException(error);
                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS,
                            System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    try {
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode > 0) {

                                // A 401 gets no server message on screen. Other positive status
                                // codes pass the body's "m" to onFailureAddress.
                                if (error.networkResponse.statusCode != 401) {
                                    if (error.networkResponse.data != null) {
                                        try {
                                            String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                            JSONObject errorObject = new JSONObject(responseBody);
                                            String mErrorMessageFromServer = errorObject.getString("m");
                                            getView().onFailureAddress(mErrorMessageFromServer);
                                        } catch (Exception e) {
                                            LogUtils.logE(TAG, "onErrorResponse: " + e.toString());
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        LogUtils.logI(TAG, "onErrorResponse: " + "Error=" + e.getMessage());
                    }
                }
            });

            JSONObject jsonObject = null;
            // customerId is sent only when one is stored. Before login the body holds just the
            // network fields.
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(context).getCustomerId())) {
                mJsonObject.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            }
            // networkType is 0 on mobile data and 1 on any other connection. Speed is sent in both
            // cases.
            if (Connectivity.isConnectedMobile(context)) {
                mJsonObject.put("networkType", 0);
                mJsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            } else {
                mJsonObject.put("networkType", 1);
                mJsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            }
            jsonObject = mJsonObject;
            LogUtils.logI("getAddressListResponse===>", "getAddressListResponse:" + "Input jsonObject" + "\n" + jsonObject);


            requestBuilder.setRequestBody(jsonObject.toString());


            APIRequest policyRequest = requestBuilder.build();

            // Asks for version 1 of the vendor media type. It is added to the built request before
            // it is queued.
            policyRequest.getHeaders().put("Accept",
                    "application/vnd.melrovex.api+json;version=1");

            VolleyUtil.getInstance(context).addToRequestQueue(policyRequest);
        } catch (Exception e) {
            LogUtils.logI(TAG, "getAddressListResponse: " + "Error" + "\n" + e.getMessage());
        }

    }

    /**
     * Builds the shared body for requestOtp and verifyOtp. Referral and attribution values from
     * preferences are always included.
     */
    private JSONObject getJsonObject(Context mContext, String mMobileNumber, int mOtp, String type, String tempId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mMobileNumber);
            if (tempId != null) {
                jsonObject.put("temp_id", tempId);
            }
            jsonObject.put("dorvanex_referral", PreferenceManager.getInstance(mContext).getReferrals());
            jsonObject.put("dorvanex_referral_key", PreferenceManager.getInstance(mContext).getCustomFixed());
            jsonObject.put("attribution_instance_id", PreferenceManager.getInstance(mContext).getAttributionInstanceId());
            PreferenceManager.getInstance(mContext).getCustomerId();
            // An OTP of 0 is treated as "no OTP", so requestOtp's body leaves the key out.
            if (!TextUtils.isEmpty(String.valueOf(mOtp)) && (mOtp != 0)) {
                jsonObject.put("otp", mOtp);
            }

            if (!TextUtils.isEmpty(type)) {
                jsonObject.put("user_type", type);
            }
            LogUtils.logE("JSon: " + "jsonObject" + "\n" + jsonObject);
        } catch (JSONException e) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }

}
