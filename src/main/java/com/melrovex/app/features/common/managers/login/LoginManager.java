package com.melrovex.app.features.common.managers.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer's session. A customer is logged in while a token and a customer id are stored;
 * the e-mail and social login calls of the platform API store them.
 */
public class LoginManager {

    private static final String TAG = "LoginManager";
    private static LoginManager instance;

    private Context context;

    private LoginManager() {
    }

    /** The manager works with the application context of the latest caller. */
    public static synchronized LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isUserLoggedIn() {
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        return !TextUtils.isEmpty(preferences.getToken()) && !TextUtils.isEmpty(preferences.getCustomerId());
    }

    public String getCustomerId() {
        return PreferenceManager.getInstance(context).getCustomerId();
    }

    /** Stores the session of a customer who has just logged in and loads that customer's cart. */
    public void setUserCredentials(Activity activity, String token, String customerId) {
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        preferences.setToken(token);
        preferences.setCustomerId(customerId);
        CartManager.getInstance().getCartDetailsResponse(activity, null, "login");
    }

    /**
     * Asks whether the e-mail has an account ("guest" check). A new e-mail is signed in as a guest
     * (true); one with an account needs its password (false), or its mobile number when the
     * server says so.
     */
    public void checkGuestUserApiV3(Context context, String email, String type, LoginManagerListener listener) {
        checkGuestUser(context, email, type, true, listener);
    }

    /** Signs the e-mail in as a guest ("guest_login"). */
    public void checkGuestUserApi(Context context, String email, String type, LoginManagerListener listener) {
        checkGuestUser(context, email, type, false, listener);
    }

    private void checkGuestUser(Context context, String email, String type, boolean mobileLoginAllowed, LoginManagerListener listener) {
        if (TextUtils.isEmpty(email)) {
            listener.onEmptyEmailId(context.getString(R.string.enter_email_addresss));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("type", type);
        } catch (JSONException e) {
            LogUtils.logE(TAG, "checkGuestUser: " + e.getMessage());
        }
        APIRequest.Builder<LoginResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST, LoginResponse.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.CHECK_GUEST_USER),
                response -> {
                    if (response == null || response.s != 1 || response.d == null) {
                        listener.onCheckGuestUserApiFailure();
                    } else if (mobileLoginAllowed && response.d.loginWithMobile) {
                        listener.askToLoginWithMobile(true);
                    } else {
                        if (!TextUtils.isEmpty(response.d.token)) {
                            storeSession(response.d, "guest");
                        }
                        listener.onCheckGuestUserApiSuccess(response.d.isNewUser);
                    }
                }, error -> {
                    LogUtils.logE(TAG, "checkGuestUser: " + error);
                    listener.onCheckGuestUserApiFailure();
                });
        builder.setRequestBody(body);
        send(context, builder);
    }

    /** Logs in with the token of a Google or Facebook sign-in ("google" / "facebook"). */
    public void getSocialLoginResponse(Context context, String email, String provider, String token, LoginManagerListener listener) {
        if (TextUtils.isEmpty(email)) {
            listener.onEmptyEmailId(context.getString(R.string.enter_email_addresss));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("provider", provider);
            body.put("token", token);
        } catch (JSONException e) {
            LogUtils.logE(TAG, "getSocialLoginResponse: " + e.getMessage());
        }
        APIRequest.Builder<LoginResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST, LoginResponse.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.SOCIAL_LOGIN),
                response -> {
                    if (response != null && response.s == 1 && response.d != null && !TextUtils.isEmpty(response.d.token)) {
                        storeSession(response.d, provider);
                        listener.onSocialLoginSuccess();
                    } else {
                        listener.onSocialLoginFailure();
                    }
                }, error -> {
                    LogUtils.logE(TAG, "getSocialLoginResponse: " + error);
                    listener.onSocialLoginFailure();
                });
        builder.setRequestBody(body);
        send(context, builder);
    }

    /** Asks the server to mail a new password; a failure reports the HTTP status (0 without one). */
    public void getForgotPasswordResponse(String email, LoginManagerListener.ForgotPasswordListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
        } catch (JSONException e) {
            LogUtils.logE(TAG, "getForgotPasswordResponse: " + e.getMessage());
        }
        APIRequest.Builder<LoginResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST, LoginResponse.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.FORGOT_PASSWORD),
                response -> {
                    if (response != null && response.s == 1) {
                        listener.onForgetPasswordApiSuccess(response.m);
                    } else {
                        listener.onForgetPasswordApiFailure(0);
                    }
                }, error -> listener.onForgetPasswordApiFailure(error.networkResponse == null ? 0 : error.networkResponse.statusCode));
        builder.setRequestBody(body);
        send(context, builder);
    }

    private void storeSession(LoginData data, String loginType) {
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        preferences.setToken(data.token);
        preferences.setCustomerId(data.customerId);
        preferences.setLoginType(loginType);
    }

    private void send(Context context, APIRequest.Builder<LoginResponse> builder) {
        APIRequest<LoginResponse> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LoginResponse {
        @JsonProperty("s")
        public int s;
        @JsonProperty("m")
        public String m;
        @JsonProperty("d")
        public LoginData d;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LoginData {
        @JsonProperty("token")
        public String token;
        @JsonProperty("customerId")
        public String customerId;
        // true when the e-mail had no account and a guest session was opened for it.
        @JsonProperty("isNewUser")
        public boolean isNewUser;
        // true when the account of the e-mail signs in with its mobile number.
        @JsonProperty("loginWithMobile")
        public boolean loginWithMobile;
    }
}
