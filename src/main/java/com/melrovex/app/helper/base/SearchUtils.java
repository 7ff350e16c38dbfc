package com.melrovex.app.helper.base;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.melrovex.app.features.discovery.search.model.RecentSearch;
import com.melrovex.app.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The search screens' recent searches, kept in the preferences, and the suggestions shown under
 * an empty search bar.
 */
public class SearchUtils {

    private static final String TAG = "SearchUtils";
    private static final String RECENT_SEARCHES = "recent_searches";
    private static final int MAX_RECENT_SEARCHES = 5;

    /**
     * Keeps a searched text as the newest recent search: trimmed, only when not empty, once
     * whatever its case, and the newest five only.
     */
    public static void checkValidationsForRecentSearch(Context context, String query) {
        String name = query == null ? "" : query.trim();
        if (name.isEmpty()) {
            return;
        }
        ArrayList<RecentSearch> recentSearches = getRecentSearches(context);
        for (Iterator<RecentSearch> iterator = recentSearches.iterator(); iterator.hasNext(); ) {
            if (name.equalsIgnoreCase(iterator.next().getName())) {
                iterator.remove();
            }
        }
        recentSearches.add(0, new RecentSearch(name));
        while (recentSearches.size() > MAX_RECENT_SEARCHES) {
            recentSearches.remove(recentSearches.size() - 1);
        }
        PreferenceManager.getSharedPreferencesInstance().edit()
                .putString(RECENT_SEARCHES, CommonUtils.convertPojoToString(recentSearches)).apply();
    }

    /**
     * The recent searches, newest first.
     */
    public static ArrayList<RecentSearch> getRecentSearches(Context context) {
        PreferenceManager.getInstance(context);
        ArrayList<RecentSearch> recentSearches = CommonUtils.fromJSON(new TypeReference<ArrayList<RecentSearch>>() {
        }, PreferenceManager.getSharedPreferencesInstance().getString(RECENT_SEARCHES, "[]"));
        return recentSearches != null ? recentSearches : new ArrayList<>();
    }

    /**
     * The suggestions under an empty search bar: the recent searches, then the texts of the cached
     * trending-search response.
     */
    public static List<Object> getSearchResponse(Context context) {
        List<Object> suggestions = new ArrayList<>(getRecentSearches(context));
        String trendSearch = PreferenceManager.getInstance(context).getTrendSearch();
        if (!TextUtils.isEmpty(trendSearch)) {
            try {
                JSONArray trendingFeeds = new JSONObject(trendSearch).getJSONObject("d").getJSONArray("trendingFeeds");
                for (int i = 0; i < trendingFeeds.length(); i++) {
                    suggestions.add(trendingFeeds.getString(i));
                }
            } catch (JSONException e) {
                LogUtils.logE(TAG, "cached trending searches", e);
            }
        }
        return suggestions;
    }

    /**
     * The recent searches, for the chips of the hyperlocal search.
     */
    public static List<RecentSearch> getSearchResponses(Context context) {
        return getRecentSearches(context);
    }
}
