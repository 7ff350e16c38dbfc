/*
 * Posts limit, page and filters to the store-list endpoint through the shared Volley queue and
 * reports back to StoreView only: viewAllStore with the page on success, handleError otherwise.
 * Each call is one independent request, and the class keeps no paging state.
 */
package com.melrovex.app.features.discovery.store;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.store.model.StoreDataModel;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Loads the store front page by page, with the filters chosen, for the stores screen. */
public class StoreInteractorPresentrator {

    private static final String TAG = "StoreInteractorPresentrator";
    private static final String STORE_LIST = "/public/2/catalog/storeList";

    private final FragmentActivity activity;
    private final StoreView view;

    /** Envelope of a page of stores. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreListResponse {
        @JsonProperty("s")
        public int s;
        @JsonProperty("m")
        public String m;
        @JsonProperty("d")
        public ArrayList<StoreDataModel> d;
    }

    public StoreInteractorPresentrator(FragmentActivity activity, StoreView view) {
        this.activity = activity;
        this.view = view;
    }

    public void fetchStoreList(int limit, int page, JSONArray filters) {
        // When offline, no request is made and the error arrives synchronously with status 0.
        if (!Connectivity.isConnected(activity)) {
            view.handleError(0, activity.getString(R.string.something_s_not_right));
            return;
        }
        APIRequest.Builder<StoreListResponse> builder = new APIRequest.Builder<>(activity, Request.Method.POST, StoreListResponse.class,
                URLConstants.getResolvedUrl(STORE_LIST), (Response.Listener<StoreListResponse>) response -> {
            // Success needs s equal to 1 and a non-null store list; otherwise the reply's m, which
            // may be null, is passed as the error text.
            if (response != null && response.s == 1 && response.d != null) {
                view.viewAllStore(response.d);
            } else {
                view.handleError(0, response == null ? activity.getString(R.string.something_s_not_right) : response.m);
            }
        }, error -> {
            String message = activity.getString(R.string.something_s_not_right);
            // Tries to read the m field of an error body; a body that is not JSON or lacks m keeps
            // the generic message.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                try {
                    message = new JSONObject(new String(error.networkResponse.data)).getString("m");
                } catch (JSONException ignored) {
                }
            }
            // Status 0 stands for an error without any HTTP response.
            view.handleError(error.networkResponse == null ? 0 : error.networkResponse.statusCode, message);
        });
        try {
            // Body example: limit 20, page 2 and an empty filter array give
            // {"limit":20,"page":2,"filters":[]}; a null filters argument leaves the key out.
            builder.setRequestBody(new JSONObject().put("limit", limit).put("page", page).put("filters", filters).toString());
        } catch (JSONException e) {
            view.handleError(0, e.getMessage());
            return;
        }
        APIRequest<StoreListResponse> request = builder.build();
        // Tagging lets pending store-list requests be cancelled together through the queue's
        // cancelAll with this tag.
        request.setTag(TAG);
        VolleyUtil.getInstance(activity).addToRequestQueue(request);
    }
}
