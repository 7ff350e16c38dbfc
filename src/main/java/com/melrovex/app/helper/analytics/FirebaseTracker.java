package com.melrovex.app.helper.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;

/**
 * Sends the app's login and search events to Firebase Analytics, with the signed-in customer as
 * the analytics user.
 */
public class FirebaseTracker {
    private static FirebaseTracker instance;

    private final Context context;

    private FirebaseTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseTracker getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseTracker(context);
        }
        return instance;
    }

    /** Makes the stored customer the analytics user and logs the login. */
    public void login() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserId(PreferenceManager.getInstance(context).getCustomerId());
        analytics.logEvent("login", new Bundle());
    }

    public void searchProductEventTrack(String searchTerm) {
        Bundle params = new Bundle();
        params.putString("search_term", searchTerm);
        FirebaseAnalytics.getInstance(context).logEvent("search", params);
    }
}
