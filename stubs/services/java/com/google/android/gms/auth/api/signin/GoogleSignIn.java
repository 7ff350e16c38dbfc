// Stand-in for Google Play services (auth): Google sign-in. No Google account can sign in here:
// every sign-in comes back as "not signed in".
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account that the sign-in screen returned: none, so the task fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Task.forException(new IllegalStateException("not signed in"));
    }
}
