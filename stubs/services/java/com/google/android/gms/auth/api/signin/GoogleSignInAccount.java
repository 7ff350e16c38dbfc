// Stand-in for Google Play services (auth): a signed-in Google account (never made here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private String idToken;
    private String email;

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
