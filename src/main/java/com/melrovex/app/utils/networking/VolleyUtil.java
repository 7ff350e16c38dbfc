/*
 * Lazily creates one process-wide Volley RequestQueue on the first getInstance call and sends
 * every added request to it.
 */
package com.melrovex.app.utils.networking;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class VolleyUtil {

    private static VolleyUtil instance;
    private final RequestQueue requestQueue;

    private VolleyUtil(Context context) {
        // The application context keeps the queue from holding an activity; contexts passed by
        // later callers are ignored.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronised so that concurrent first calls cannot build two queues.
     */
    public static synchronized VolleyUtil getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyUtil(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
