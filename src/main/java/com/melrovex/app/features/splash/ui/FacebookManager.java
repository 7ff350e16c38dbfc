/*
 * One process-wide instance owns a single CallbackManager. Each login call first registers a
 * callback bound to the given listener, then starts the login with the public_profile and email
 * read permissions. Results forwarded through onActivityResult reach that callback. On success,
 * cancel or error, the callback unregisters itself before telling the listener, so each started
 * login reports at most once.
 */
package com.melrovex.app.features.splash.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

/**
 * Facebook login for the login screens. The screen that starts it passes every result it does not
 * handle itself to onActivityResult, which tells the listener of the login's outcome.
 */
public class FacebookManager {

    private static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email");
    private static FacebookManager instance;
    /**
     * Kept for the instance's lifetime, so results forwarded later reach the callback registered
     * by the most recent login call.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public interface OnFacebookLoginSuccessListener {
        void onFacebookLoginSuccess(String token);

        void onFacebookFailed();

        void onFacebookLoginFail(String message);
    }

    private FacebookManager() {
    }

    public static synchronized FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return instance;
    }

    public void login(Fragment fragment, OnFacebookLoginSuccessListener listener) {
        // Registered before the login starts, so the result, which arrives later through
        // onActivityResult, has a callback to reach.
        registerCallback(listener);
        LoginManager.getInstance().logInWithReadPermissions(fragment, PERMISSIONS);
    }

    public void login(Activity activity, OnFacebookLoginSuccessListener listener) {
        registerCallback(listener);
        LoginManager.getInstance().logInWithReadPermissions(activity, PERMISSIONS);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is passed on; the Facebook callback manager decides whether the result
        // belongs to the login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void registerCallback(OnFacebookLoginSuccessListener listener) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Unregistering first leaves no stale listener; the next login registers its own.
                LoginManager.getInstance().unregisterCallback(callbackManager);
                listener.onFacebookLoginSuccess(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                LoginManager.getInstance().unregisterCallback(callbackManager);
                // A cancel reports onFacebookFailed, which carries no message.
                listener.onFacebookFailed();
            }

            @Override
            public void onError(FacebookException error) {
                LoginManager.getInstance().unregisterCallback(callbackManager);
                listener.onFacebookLoginFail(error.getMessage());
            }
        });
    }
}
