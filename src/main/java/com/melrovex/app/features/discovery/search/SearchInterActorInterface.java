/*
 * Declares the requests a search presenter sends for product and store searches, trending
 * searches, suggestions, similar products, provider lists and cart removal. Every method returns
 * void, so any result has to reach the caller some other way. SearchPresenter calls
 * setTrendingSearch and setAutoSuggestion just before each fresh product or store search.
 */
package com.melrovex.app.features.discovery.search;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;

import org.json.JSONArray;
import org.json.JSONObject;

/** The search requests. */
public interface SearchInterActorInterface {

    /**
     * SearchPresenter passes its paging and filter arguments through unchanged, both for a fresh
     * query and for onLoadMoreItems.
     */
    void getSearchProductResponse(boolean isPaginating, JSONObject sort, JSONArray filters, boolean firstTime, String query,
                                  int pageId, int perPage, AppiedFilterSort appiedFilterSort, int isNonVeg);

    void getStoreSearchProductsResponse(boolean isPaginating, JSONObject sort, JSONArray filters, boolean firstTime, String query,
                                        int pageId, int perPage, AppiedFilterSort appiedFilterSort);

    void getSimilarProduct(Context context, String productId);

    /**
     * Only the presenter's fresh-query methods set this; its onLoadMoreItems does not. A later
     * page therefore runs with whatever value was last set here.
     */
    void setTrendingSearch(String trendingSearch);

    void setAutoSuggestion(String autoSuggestion);

    void getTrendingSearchResponse(Context context, String tag);

    void fetchProviderList(Context context, String searchString);

    void getAutoSuggestionResultsResponse(String query);

    void removeFromCartResponse(Context context, String productId, String tag, String name);

    void onRemoveFromCartSuccess(Context context);
}
