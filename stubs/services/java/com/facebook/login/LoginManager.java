// Stand-in for the Facebook SDK (login): opens Facebook's login screen, which is not on this
// machine. Whatever comes back for it is "not signed in": the callback is told the login failed.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    /** Request code of Facebook's login screen. */
    static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((Results) callbackManager).callback = callback;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((Results) callbackManager).callback = null;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(), LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(), LOGIN_REQUEST_CODE);
    }

    private static Intent loginIntent() {
        return new Intent("com.facebook.LOGIN");
    }

    /** The CallbackManager that CallbackManager.Factory makes. */
    public static class Results implements CallbackManager {
        private FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE || callback == null) {
                return false;
            }
            callback.onError(new FacebookException("not signed in"));
            return true;
        }
    }
}
