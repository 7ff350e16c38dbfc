/*
 * Fetches the category menu with one GET call through the shared Volley queue and keeps the last
 * complete list in the eagerly built singleton, so getMenuList can serve later screens without
 * another call. A reply whose s is not 1 or whose d is missing is reported as failure code 0, as
 * is an error that has no HTTP response.
 */
package com.melrovex.app.features.common.managers.menu;

import android.content.Context;

import com.android.volley.Request;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's category menu, fetched once from the platform API and kept for the process.
 */
public class MenuManager {

    private static final String TAG = "MenuManager";
    private static final MenuManager instance = new MenuManager();

    private ArrayList<Menu> menuList;

    private MenuManager() {
    }

    public static MenuManager getInstance() {
        return instance;
    }

    /** The menu fetched last, or null before a fetch has succeeded. */
    public List<Menu> getMenuList() {
        return menuList;
    }

    public void getCategoryMenuResponse(Context context, MenuListener listener) {
        APIRequest<MenuResponse> request = new APIRequest.Builder<>(context, Request.Method.GET, MenuResponse.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.GET_CATEGORY_MENU),
                response -> {
                    if (response != null && response.s == 1 && response.d != null) {
                        // Copying into a new ArrayList fixes the stored type whatever list the
                        // decoder built; a failed call leaves the previous menu in place.
                        menuList = new ArrayList<>(response.d);
                        listener.onMenuSuccess(menuList);
                    } else {
                        listener.onMenuFailure(0);
                    }
                }, error -> listener.onMenuFailure(error.networkResponse == null ? 0 : error.networkResponse.statusCode)).build();
        // The tag groups every queued menu call, so Volley can cancel them together.
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /**
     * s is the status (1 for success), m the message and d the entries; extra fields in the reply
     * are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MenuResponse {
        @JsonProperty("s")
        public int s;
        @JsonProperty("m")
        public String m;
        @JsonProperty("d")
        public List<Menu> d;
    }
}
