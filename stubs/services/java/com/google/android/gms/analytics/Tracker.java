// Stand-in for Google Analytics (Play services): a tracker that logs each hit it would send.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static final String TAG = "GoogleAnalytics";
    private static final List<Tracker> AUTO_TRACKERS = new ArrayList<>();

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    static synchronized void reportScreen(String screenName) {
        for (Tracker tracker : AUTO_TRACKERS) {
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public void enableAutoActivityTracking(boolean enabled) {
        synchronized (Tracker.class) {
            AUTO_TRACKERS.remove(this);
            if (enabled) {
                AUTO_TRACKERS.add(this);
            }
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Logs the hit with the tracker's id and current screen name. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        // The library sends the tracking id as &tid and the screen name as &cd; this stub logs
        // them as trackingId and screenName instead.
        hit.put("trackingId", trackingId);
        if (screenName != null) {
            hit.put("screenName", screenName);
        }
        Log.d(TAG, hit.toString());
    }
}
