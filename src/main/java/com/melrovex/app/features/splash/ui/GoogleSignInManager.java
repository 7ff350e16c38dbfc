package com.melrovex.app.features.splash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Google sign-in for the login screens. The sign-in screen is opened with request code 555; the
 * screen hands its result back through onActivityResult, which reports the account's id token and
 * e-mail, or a failure.
 */
public class GoogleSignInManager {

    public static final int RC_SIGN_IN = 555;
    private static GoogleSignInManager instance;
    private final GoogleSignInClient googleSignInClient;

    public interface OnGoogleSignInListener {
        void onGoogleTokenReceived(String token, String email);

        void onGoogleFailed();
    }

    private GoogleSignInManager(Context context) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(ConfigManager.getInstance().isGoogleSignInKey())
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(context.getApplicationContext(), options);
    }

    public static synchronized GoogleSignInManager getGoogleSignInInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignInManager(context);
        }
        return instance;
    }

    /** Opens the sign-in screen; its result comes back to the fragment. */
    public void signIn(Fragment fragment) {
        fragment.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signIn(Activity activity) {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnGoogleSignInListener listener) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(account -> listener.onGoogleTokenReceived(account.getIdToken(), account.getEmail()))
                .addOnFailureListener(e -> listener.onGoogleFailed());
    }
}
