package com.melrovex.app.features.oba.ui.otp;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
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
 * Calls the login and address APIs and reports every result through OtpPresenterIntractor. The
 * context given here is used for preferences, resources and the request queue.
 */
public class OtpNewPresenter {

    private OtpPresenterIntractor intractor;
    private static final String TAG = "OtpNewPresenter";
    private Context mContext;

    public OtpNewPresenter(Context context, OtpPresenterIntractor intractor) {
        this.mContext = context;
        this.intractor = intractor;
    }

    /**
     * Sends only the mobile number, with no otp, temp_id or user_type, so the server issues an
     * OTP. Registration is launched only when s == 1 and d is non-null. Any other successful body
     * gets no callback.
     */
    public void requestOtp(String mobile) {

        // When offline, nothing is sent and the no-internet message is shown at once.
        if (Connectivity.isConnected(mContext)) {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.CUSTOMER_LOGIN);
            APIRequest.Builder<LoginResponseData> accountLogin = new APIRequest.Builder<>(mContext, APIRequest.Method.POST, LoginResponseData.class, url, new Response.Listener<LoginResponseData>() {
                @Override
                public void onResponse(LoginResponseData object) {
                    if (object != null) {
                        if (object.s == 1) {
                            if (object.d != null) {
                                intractor.hideLoadingIndicator();
                                intractor.launchRegistrationActivity(object);
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    intractor.hideLoadingIndicator();
                    if(error != null) {
                        // An error with no response body, such as a timeout, only hides the
                        // loading indicator and shows no message.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String body = null;
                            body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            int statusCode = error.networkResponse.statusCode;
                            switch (statusCode) {
                                // 400 and 401 bodies carry the server message in "m". A body that
                                // is not JSON or lacks "m" is only logged.
                                case 400:
                                    LogUtils.logE("onErrorResponse: \n" + body);
                                    try {
                                        JSONObject errorObject = new JSONObject(body);
                                        String message = errorObject.getString("m");
                                        intractor.handleError(message);
                                    } catch (JSONException e) {
                                        LogUtils.logE("onErrorResponse: " + e.getMessage());
                                    }
                                    break;
                                case 401:
                                    try {
                                        JSONObject errorObject = new JSONObject(body);
                                        String message = errorObject.getString("m");
                                        intractor.handleError(message);
                                    } catch (JSONException e) {
                                        LogUtils.logE("onErrorResponse: " + e.getMessage());
                                    }
                                    break;
                                case 404:
                                    intractor.handleError(mContext.getResources().getString(R.string.pagenotfound));
                                    break;
                                case 500:
                                    intractor.handleError(mContext.getResources().getString(R.string.servererror));
                                    break;
                                // 501 and 502 both show the timeout text. Any other status code
                                // only hides the indicator.
                                case 501:
                                    intractor.handleError(mContext.getResources().getString(R.string.network_timeout));
                                    break;
                                case 502:
                                    intractor.handleError(mContext.getResources().getString(R.string.network_timeout));
                                    break;
                            }
                        }
                    }
                }
            });
            JSONObject jsonObject = getJsonObject(mContext, mobile, 0, null, null);
            accountLogin.setRequestBody(jsonObject.toString());
            APIRequest apiRequest = accountLogin.build();
            apiRequest.setTag(TAG);
            // With a null mobile the request is built but never queued.
            if (mobile != null) {
                VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);
            } else {
                LogUtils.logE("onResponse: INSIDE m RESPONSE : FCM NOT FOUND");
            }
        } else {
            intractor.handleError(mContext.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Shows loading first. Success needs s == 1, a non-null Authorization and customerId > 0. The
     * mobile, token and customer id are stored before registration is launched, so they are in
     * preferences when it starts.
     */
    public void verifyOtp(String mobile, int otp, String userType, String temp_password) {
        try {
            intractor.showLoadingIndicator("");
            LogUtils.logE("run: INSIDE API");
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.CUSTOMER_LOGIN);
            APIRequest.Builder<OtpResponseData> accountLogin = new APIRequest.Builder<>(mContext, APIRequest.Method.POST, OtpResponseData.class, url, data -> {
                if (data.d != null || data.s != 1) {
                    if (data.s == 1) {
                        if (data.d != null) {
                            if (data.d.Authorization != null && data.d.customerId > 0) {
                                PreferenceManager.getInstance(mContext).setObaMobile(mobile);
                                PreferenceManager.getInstance(mContext).setToken(data.d.Authorization);
                                PreferenceManager.getInstance(mContext).setCustomerId(String.valueOf(data.d.customerId));
                                intractor.launchRegistrationActivity(data.d);
                            } else {
                                ToastUtils.showToast(mContext, R.string.otp_error_otp_invalid);
                                intractor.hideLoadingIndicator();
                            }
                        }
                    } else {
                        intractor.hideLoadingIndicator();
                        // The server's own message is preferred when present.
                        if (data.m != null) {
                            intractor.handleError(data.m);
                        } else {
                            intractor.handleError(mContext.getResources().getString(R.string.otp_error_otp_invalid));
                        }
                    }
                } else {
                    intractor.hideLoadingIndicator();
                    intractor.handleError(mContext.getResources().getString(R.string.otp_error_otp_error));
                }
            }, error -> {
                mContext.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                // Every error path ends with the generic invalid-OTP message. The server's "m" is
                // only logged. A missing networkResponse throws here and is caught below with the
                // same result.
                try {
                    intractor.hideLoadingIndicator();
                    String body;
                    body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: \n" + body);
                    JSONObject errorObject = new JSONObject(body);
                    String message = errorObject.getString("m");
                    intractor.handleError((mContext.getResources().getString(R.string.otp_error_otp_invalid)));
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + message);
                } catch (Exception e) {
                    intractor.handleError((mContext.getResources().getString(R.string.otp_error_otp_invalid)));
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                }
            });
            JSONObject jsonObject = getJsonObject(mContext, mobile, otp, userType, temp_password);
            accountLogin.setRequestBody(jsonObject.toString());
            LogUtils.logE("jsonObject: setRequestBody");
            APIRequest apiRequest = accountLogin.build();
            apiRequest.setTag(TAG);
            if (mobile != null) {
                VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);
            } else {
                LogUtils.logE("onResponse: INSIDE m RESPONSE : FCM NOT FOUND");
            }

        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the login body. An otp of 0 means none and omits the "otp" key. String.valueOf(int)
     * is never empty, so only the != 0 test decides. For example, otp 1234 with a null
     * temp_password and an empty userType gives mobile, the referral fields and "otp":1234, with
     * no temp_id and no user_type. On JSONException the partly filled object is returned.
     */
    private JSONObject getJsonObject(Context mContext, String mobile, int otp, String userType, String temp_password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            if (temp_password != null) {
                jsonObject.put("temp_id", temp_password);
            }
            // org.json's put with a null value removes the key, so a missing preference leaves
            // that field out.
            jsonObject.put("dorvanex_referral", PreferenceManager.getInstance(mContext).getReferrals());
            jsonObject.put("dorvanex_referral_key", PreferenceManager.getInstance(mContext).getCustomFixed());
            jsonObject.put("attribution_instance_id", PreferenceManager.getInstance(mContext).getAttributionInstanceId());
            PreferenceManager.getInstance(mContext).getCustomerId();
            if (!TextUtils.isEmpty(String.valueOf(otp)) && otp != 0) {
                jsonObject.put("otp", otp);
            }
            if (!TextUtils.isEmpty(userType)) {
                jsonObject.put("user_type", userType);
            }
            LogUtils.logE("JSon: jsonObject");
        } catch (JSONException je) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }
    /**
     * Posts the stored customer id, if any, plus network info. The view receives the address list,
     * or an empty list when the data holds none.
     */
    public void fetchAddress(Context mContext) {

        try {
            LogUtils.logI(TAG, "getAddressListResponse: Called");
            // Input
            JSONObject jsonObject = new JSONObject();
            Class<AddressParentData> type = AddressParentData.class;
            TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(mContext);

            final APIRequest.Builder<AddressParentData> request = new APIRequest.Builder<>(mContext, APIRequest.Method.POST, type, URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS), new Response.Listener<AddressParentData>() {
                @Override
                public void onResponse(AddressParentData addressParentData) {
                    LogUtils.logI(TAG, "onResponse:Policy Api Success\n" + (addressParentData != null ? addressParentData.success : null));
                    ArrayList<Address> addresses = new ArrayList<>();
                    // insert api details received time to DB
                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS, System.currentTimeMillis()
                            , DateFormat.getDateTimeInstance().format(new Date()));
                    if (addressParentData != null) {
                        if (addressParentData.mAddressParentData != null) {
                            if (addressParentData.success == 1) {
                                AddressDetails mAddressParentData = addressParentData.mAddressParentData;
                                LogUtils.logI("AddressParentData==>", "onResponse: 1" + mAddressParentData);
                                if (mAddressParentData != null &&
                                        mAddressParentData.mAddressListList != null && mAddressParentData.mAddressListList.size() > 0) {
                                    LogUtils.logI(TAG, "onResponse: 1");
                                    addresses = (ArrayList) mAddressParentData.mAddressListList;
                                    intractor.showAddresses(addresses);
                                } else {
                                    LogUtils.logI(TAG, "onResponse: 2");
                                    intractor.showAddresses(new ArrayList<>());
                                }
                                // This stores 0 when the list was missing or empty, since
                                // addresses keeps its initial empty list. The count is saved only
                                // on success == 1.
                                PreferenceManager.getInstance(mContext).setAddressCount(addresses.size());
                            } else if (addressParentData.success == 0) {
                                FirebaseCrashlytics.getInstance().setCustomKey("source","address list");
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list success 0"));
                            }
                        }
                    }else {
                        FirebaseCrashlytics.getInstance().setCustomKey("source","address list response null");
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    FirebaseCrashlytics.getInstance().setCustomKey("source","address list");
                    FirebaseCrashlytics.getInstance().recordException(error);
                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    try {
                        if (error.networkResponse != null && error.networkResponse.statusCode>0) {
                            // A 401 is dropped with no view callback.
                            if (error.networkResponse.statusCode == 401) {
                                return;
                            }

                            // Only a JSON body containing "m" reaches onFailureAddress. Every
                            // other error is just logged.
                            if (error.networkResponse.data != null) {
                                try {
                                    // Convert byte[] to String
                                    String body;
                                    body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                    // Parse String to JSON object
                                    JSONObject errorObject = new JSONObject(body);
                                    String mError = errorObject.getString("m");
                                    intractor.onFailureAddress(mError);
                                } catch (Exception e) {
                                    LogUtils.logE(TAG, "onErrorResponse: " + e.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.logI(TAG, "onErrorResponse: Error=" + e.getMessage());
                    }
                }
            });

            if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
                jsonObject.put("customerId",PreferenceManager.getInstance(mContext).getCustomerId());
            }

            // networkType is 0 on mobile data and 1 otherwise. networkSpeed is sent in both cases.
            if (Connectivity.isConnectedMobile(mContext)) {
                jsonObject.put("networkType", 0);
                jsonObject.put("networkSpeed",Connectivity.networkSpeed(mContext));
            } else {
                jsonObject.put("networkType", 1);
                jsonObject.put("networkSpeed",Connectivity.networkSpeed(mContext));
            }

            LogUtils.logI("getAddressListResponse===>", "getAddressListResponse:Input jsonObject\n" + jsonObject);
            request.setRequestBody(jsonObject.toString());
            final APIRequest apiRequest = request.build();
            // Added to the built request's headers, asking for version 1 of this API.
            apiRequest.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");
            VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);
        } catch (Exception e) {
            LogUtils.logI(TAG, "getAddressListResponse: Error\n" + e.getMessage());
        }
    }
}
