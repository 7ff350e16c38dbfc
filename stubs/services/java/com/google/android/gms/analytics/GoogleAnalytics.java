// Stand-in for Google Analytics (Play services): hands out trackers and follows which activity
// is in front. No hit leaves the device here; trackers log what they would send.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker configured by an XML resource, named after that resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker(context.getResources().getResourceEntryName(configResId));
    }

    /** Sends a screen view for the activity to every tracker with automatic activity tracking. */
    public void reportActivityStart(Activity activity) {
        Tracker.reportScreen(activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
    }
}
