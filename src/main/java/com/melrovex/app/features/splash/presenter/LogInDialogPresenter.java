/*
 * Each public call first checks its input and reports empty fields to the view. It then posts a
 * small JSON body through send, which resolves the URL, tags the request and adds it to the shared
 * Volley queue. Both endpoints answer with LoginManager.LoginResponse, where s == 1 with a
 * non-null d marks success. The outcome goes back through the LogInViewInterface given to the
 * constructor, which is the only state this presenter keeps.
 */
package com.melrovex.app.features.splash.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.splash.ui.GoogleSignInManager;
import com.melrovex.app.features.splash.ui.LogInViewInterface;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The e-mail login dialog's presenter: asks whether an e-mail has an account, logs in with e-mail
 * and password, and opens Google's sign-in.
 */
public class LogInDialogPresenter {

    /**
     * Serves both as the log tag and as the Volley request tag, so all requests from this
     * presenter share one tag.
     */
    private static final String TAG = "LogInDialogPresenter";
    private final LogInViewInterface view;

    public LogInDialogPresenter(Activity activity, LogInViewInterface view) {
        this.view = view;
    }

    /** Opens Google's sign-in; a fragment gets the result itself, with request code 555. */
    public void googleLogin(Activity activity, GoogleSignInManager.OnGoogleSignInListener listener) {
        // The listener only decides which component starts the sign-in; none of its callbacks are
        // invoked here.
        if (listener instanceof Fragment) {
            GoogleSignInManager.getGoogleSignInInstance(activity).signIn((Fragment) listener);
        } else {
            GoogleSignInManager.getGoogleSignInInstance(activity).signIn(activity);
        }
    }

    public void getIsCustomer(Activity activity, String email) {
        // An empty or null e-mail shows a message and sends no request.
        if (TextUtils.isEmpty(email)) {
            view.showEmailEmptyMsg(activity.getString(R.string.enter_email_addresss));
            return;
        }
        send(activity, URLConstants.IS_CUSTOMER, body("email", email, null, null), response -> {
            if (response != null && response.s == 1 && response.d != null) {
                // The server reports isNewUser, so the flag is inverted: isNewUser true gives
                // isCustomerExistSuccess(false).
                view.isCustomerExistSuccess(!response.d.isNewUser);
            } else {
                // A null response passes a null message; otherwise the server's m text is passed
                // on.
                view.isCustomerExistFail(response == null ? null : response.m);
            }
        }, error -> view.isCustomerExistFail(String.valueOf(error)));
    }

    /** Logs in with e-mail and password; the session is stored before the view is told. */
    public void getNormalLoginResponse(Activity activity, String email, String password) {
        // The e-mail is checked first, so when both fields are empty only the e-mail message
        // appears.
        if (TextUtils.isEmpty(email)) {
            view.showEmailEmptyMsg(activity.getString(R.string.enter_email_addresss));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showPassworEmptyMsg(activity.getString(R.string.enter_password));
            return;
        }
        send(activity, URLConstants.EMAIL_LOGIN, body("email", email, "password", password), response -> {
            // A reply with s == 1 but an empty token still counts as a failed login.
            if (response != null && response.s == 1 && response.d != null && !TextUtils.isEmpty(response.d.token)) {
                // Credentials are stored before onLoginSuccess, so whatever the view does on
                // success finds the customer already signed in.
                LoginManager.getInstance(activity).setUserCredentials(activity, response.d.token, response.d.customerId);
                view.onLoginSuccess();
            } else {
                view.onLoginFail();
            }
        }, error -> {
            LogUtils.logE(TAG, "getNormalLoginResponse: " + error);
            view.onLoginFail();
        });
    }

    /**
     * The second pair is added only when key2 is non-null. A JSONException is logged, and the body
     * built so far is returned.
     */
    private static JSONObject body(String key, String value, String key2, String value2) {
        JSONObject body = new JSONObject();
        try {
            body.put(key, value);
            if (key2 != null) {
                body.put(key2, value2);
            }
        } catch (JSONException e) {
            LogUtils.logE(TAG, "body: " + e.getMessage());
        }
        return body;
    }

    /**
     * Every request is a POST whose response is parsed into LoginResponse; both listeners come
     * from the caller.
     */
    private static void send(Activity activity, String path, JSONObject body,
                             com.android.volley.Response.Listener<LoginManager.LoginResponse> listener,
                             com.android.volley.Response.ErrorListener errorListener) {
        APIRequest.Builder<LoginManager.LoginResponse> builder = new APIRequest.Builder<>(activity, Request.Method.POST,
                LoginManager.LoginResponse.class, URLConstants.getDorvanexResolvedUrl(path), listener, errorListener);
        builder.setRequestBody(body);
        APIRequest<LoginManager.LoginResponse> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(activity).addToRequestQueue(request);
    }
}
