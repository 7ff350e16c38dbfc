/*
 * Turns a typed place name into a list of matching places through one GET to the configured search
 * service, and parses the answer with Gson into PlacePickerOSMs. At most one search waits at a
 * time, because each call cancels the previous request before doing anything else. Results and
 * failures go to the listener given at construction, through onSelectOSMAddress and oError.
 */
package com.melrovex.app.helper.osm;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.osm.model.PlacePickerOSMListener;
import com.melrovex.app.helper.osm.model.PlacePickerOSMs;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks places up by name on an OSM (Nominatim-style) search service, whose base URL is the
 * setting "osm_search_base_url" (no trailing slash). Answers reach the listener on the main
 * thread; a new search drops the one still waiting.
 */
public class PlacePickerOSM {

    private static final String KEY_SEARCH_BASE_URL = "osm_search_base_url";

    private final Context context;
    private final PlacePickerOSMListener listener;
    /**
     * The request in flight, or null; it is cleared when that request answers or fails.
     */
    private Request<String> pending;

    public PlacePickerOSM(Context context, PlacePickerOSMListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void searchPlace(String query) {
        if (pending != null) {
            // Volley does not deliver a cancelled request's answer, so an older, slower result
            // cannot overwrite a newer one.
            pending.cancel();
            pending = null;
        }
        // Blank input answers with an empty list rather than an error, e.g. after the user clears
        // the field.
        if (TextUtils.isEmpty(query) || query.trim().isEmpty()) {
            listener.onSelectOSMAddress(new ArrayList<>());
            return;
        }
        String baseUrl = PreferenceManager.getSharedPreferencesInstance().getString(KEY_SEARCH_BASE_URL, "");
        if (TextUtils.isEmpty(baseUrl)) {
            listener.oError("No place search service is set");
            return;
        }
        // Uri encodes the trimmed query and the fixed parameters, e.g. "tea shop" is sent as
        // q=tea%20shop.
        String url = Uri.parse(baseUrl + "/search").buildUpon()
                .appendQueryParameter("q", query.trim())
                .appendQueryParameter("format", "jsonv2")
                .appendQueryParameter("addressdetails", "1")
                .build().toString();
        pending = new StringRequest(Request.Method.GET, url, response -> {
            pending = null;
            List<PlacePickerOSMs> places;
            try {
                places = new Gson().fromJson(response, new TypeToken<List<PlacePickerOSMs>>() {
                }.getType());
            } catch (JsonParseException e) {
                listener.oError("Unreadable answer: " + e.getMessage());
                return;
            }
            // Gson gives null for an empty body, so the listener gets an empty list in that case.
            listener.onSelectOSMAddress(places != null ? places : new ArrayList<>());
        }, error -> {
            pending = null;
            // networkResponse is null when no HTTP answer came back, e.g. on a timeout or a lost
            // connection.
            listener.oError(error.networkResponse != null
                    ? "Search failed (HTTP " + error.networkResponse.statusCode + ")"
                    : "Search failed: " + error);
        });
        VolleyUtil.getInstance(context).addToRequestQueue(pending);
    }
}
