package com.melrovex.app.features.discovery.search;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListParent;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.DisplayFilters;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductParent;
import com.melrovex.app.features.discovery.search.model.SuggestionParentPojo;
import com.melrovex.app.features.discovery.search.model.TrendingSearch;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.Util;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen interactor. It builds search, store-search, similar-product, trending,
 * auto-suggestion and remove-from-cart requests, queues them through VolleyUtil, and reports
 * results back to the presenter. Every response and error callback records its received time
 * through the tracker.
 */
public class SearchInteractor implements SearchInterActorInterface {

    private static final String TAG = "SearchInteractor";
    Context context;
    SearchPresenterInterface searchPresenterInterface;
    private String trendingSearchString;
    private String autoSuggestionString;
    List<FilterParent> filterParents;
    List<FilterChild> filterChildren;
    final TrackApiTimeResponse trackApiTimeResponse;

    public SearchInteractor(Context context, SearchPresenterInterface presenter, TrackApiTimeResponse apiTime) {
        this.context = context;
        this.searchPresenterInterface = presenter;
        trackApiTimeResponse = apiTime;
    }

    @Override
    public void getSearchProductResponse(boolean isPaginating, JSONObject mSortObject, JSONArray mFilterArray, boolean firstTime, String url, int pageId, int perPage, AppiedFilterSort appiedFilterSort, int isNonVeg) {
        try {
            if (Connectivity.isConnected(context)) {

                // The progress bar is skipped only when isPaginating and firstTime are both true.
                // Every other combination shows it.
                if (!isPaginating || !firstTime) {
                    searchPresenterInterface.showMoreItemsProgressBar();
                }
                Log.d("getSearchProductResponse==>", "" + mSortObject.toString());
                JSONObject mJsonObject = getSearchObject(isNonVeg, mSortObject, mFilterArray, url, pageId, perPage);
                Log.d("SearchInteractor", "getSearchProductResponse: request" + mJsonObject.toString());
                CommonUtils.getSortedJsonObject(mJsonObject);
                // productStore travels into both callbacks. On success it is stored as
                // productOrStore so the presenter can tell a product listing (0) from a store
                // listing (1).
                int productStore = 0;//0- products, 1-stores
                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST,
                        CategoryListParent.class, URLConstants.getDorvanexResolvedUrl(URLConstants.SEARCH_PRODUCTS_V1),
                        getSearchProductSuccessCallback(productStore, isPaginating, firstTime, url, mSortObject, mFilterArray, appiedFilterSort),
                        getSearchProductErrorCallback(productStore, firstTime, url));

                builder.setRequestBody(mJsonObject.toString());
                APIRequest request = builder.build();
                // Product and store searches share this class tag. Cancelling requests by this tag
                // stops either one.
                request.setTag(CategoryListParent.class);
                VolleyUtil.getInstance(context).addToRequestQueue(request);
            } else {
                DialogUtil.showNoNetworkAlert(context);
            }
        } catch (Exception e) {
            LogUtils.logE("SearchInteractor", e.toString());
        }
    }


    /**
     * Store search passes -1 so that no is_nonveg filter is added. Unlike product search, losing
     * the network or hitting an exception here also shows the no-results layout with index 0.
     */
    @Override
    public void getStoreSearchProductsResponse(boolean isPaginating, JSONObject mSortObject, JSONArray mFilterArray, boolean firstTime, String searchq, int pageId, int perPage, AppiedFilterSort appiedFilterSort) {
        try {
            if (Connectivity.isConnected(context)) {

                if (!isPaginating || !firstTime) {
                    searchPresenterInterface.showMoreItemsProgressBar();
                }
                JSONObject mJsonObject = getSearchObject(-1, mSortObject, mFilterArray, searchq, pageId, perPage);

                Log.d("SearchInteractor", "getSearchProductResponse: request" + mJsonObject.toString());
                CommonUtils.getSortedJsonObject(mJsonObject);
                int productStore = 1;//0- products, 1-stores
                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST,
                        CategoryListParent.class, URLConstants.getDorvanexResolvedUrl(URLConstants.STORE_SEARCH_PRODUCTS),
                        getSearchProductSuccessCallback(productStore, isPaginating, firstTime, searchq, mSortObject, mFilterArray, appiedFilterSort),
                        getSearchProductErrorCallback(productStore, firstTime, searchq));

                builder.setRequestBody(mJsonObject.toString());
                APIRequest request = builder.build();
                request.setTag(CategoryListParent.class);
                VolleyUtil.getInstance(context).addToRequestQueue(request);
            } else {
                DialogUtil.showNoNetworkAlert(context);
                searchPresenterInterface.showNoResultsFoundLayout(0, "No internet", null, firstTime);
            }
        } catch (Exception e) {
            LogUtils.logE("SearchInteractor", e.toString());
            searchPresenterInterface.showNoResultsFoundLayout(0, "Something wrong " + e.toString(), null, firstTime);
        }
    }


    /**
     * Whatever the error body holds, this callback always ends by showing the no-results layout
     * for the same productStore. It records timing under SEARCH_PRODUCTS_V1 for both product and
     * store searches.
     */
    private Response.ErrorListener getSearchProductErrorCallback(int productStore, boolean firstTime, String url) {


        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SEARCH_PRODUCTS_V1,
                        Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().
                                format(Calendar.getInstance().getTime()));

                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                searchPresenterInterface.hideMoreItemsProgressBar();
                searchPresenterInterface.cancelProgressDialog();
                String mErrorMessage = context.getString(R.string.server_issue);
                try {
                    // The error body must be JSON with an "m" field. A body that is not JSON, or
                    // has no "m", is caught and still leads to the no-results layout.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseJson = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        JSONObject mErrorResponse = new JSONObject(responseJson);
                        mErrorMessage = mErrorResponse.getString("m");
                        searchPresenterInterface.showNoResultsFoundLayout(productStore, url, null, firstTime);
                    } else {
                        searchPresenterInterface.showNoResultsFoundLayout(productStore, url, null, firstTime);
                    }
                } catch (Exception e) {
                    LogUtils.logE("SearchInteractor", e.toString());
                    searchPresenterInterface.showNoResultsFoundLayout(productStore, url, null, firstTime);
                }
            }
        };
    }

    private Response.Listener<CategoryListParent> getSearchProductSuccessCallback(int productStore, boolean isPaginating, boolean firstTime, String url, JSONObject mSortObject, JSONArray mFilterArray, AppiedFilterSort appiedFilterSort) {


        return new Response.Listener<CategoryListParent>() {
            @Override
            public void onResponse(CategoryListParent mResponse) {

                Log.d("onSearchListApiSuccess====>", String.valueOf(mResponse));
                searchPresenterInterface.cancelProgressDialog();
                searchPresenterInterface.hideMoreItemsProgressBar();

                // Success timing is recorded under the SEARCH_PRODUCTS key, while the error
                // callback uses SEARCH_PRODUCTS_V1.
                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SEARCH_PRODUCTS,
                        Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance()
                                .format(Calendar.getInstance().getTime()));

                String mTempString = context.getString(R.string.search_title_trending_now);

                // Results are shown only for s == 1 with a non-empty product list. Otherwise the
                // listing render type picks the no-results layout: 0 for grid, 1 for
                // left_image_card, 2 for right_image_card. Any other render type, or no metaInfo,
                // leaves the screen untouched.
                if (mResponse != null && mResponse.s == 1
                        && mResponse.mCategoryListData != null
                        && mResponse.mCategoryListData.products != null
                        && mResponse.mCategoryListData.products.size() > 0) {

                    CategoryListData mCategoryListData = mResponse.mCategoryListData;
                    OmnitureAnalytics.getInstance().trackActionSearchPerformedResultsFound
                            (url, mCategoryListData.pageCount);
                    // A first page goes through onSearchListApiSuccess along with its share URL.
                    // Later pages are handed to loadMoreItemsNotifyAdapter so they are appended.
                    if (firstTime) {
                        searchPresenterInterface.pageUrl(mCategoryListData.shareUrl);
                        mCategoryListData.productOrStore = productStore;
                        searchPresenterInterface.onSearchListApiSuccess(mCategoryListData, firstTime);
                        // Toppings are filled in after the presenter already holds this data. They
                        // change the same product objects the presenter received.
                        setToppingProductList(mCategoryListData.products);
                    } else {
                        if (mCategoryListData.products == null || mCategoryListData.products.size() <= 0) {
                            searchPresenterInterface.pageUrl(mCategoryListData.shareUrl);
                            mCategoryListData.productOrStore = productStore;
                            searchPresenterInterface.onSearchListApiSuccess(mCategoryListData, firstTime);
                            setToppingProductList(mCategoryListData.products);
                        } else {
                            setToppingProductList(mCategoryListData.products);
                            try {
                                mCategoryListData.productOrStore = productStore;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            searchPresenterInterface.loadMoreItemsNotifyAdapter(mCategoryListData);
                        }

                    }

                    // Filters are rebuilt from this page's displayFilters on every successful
                    // response, including paginated ones. onFirstFilterLoad is called each time.
                    setFilterParentandChild(mCategoryListData.displayFilters, appiedFilterSort);

                } else if (mResponse == null || mResponse.mCategoryListData == null) {
                    return;
                } else if (mResponse.mCategoryListData.metaInfo != null &&
                        mResponse.mCategoryListData.metaInfo.listing_render_type.equalsIgnoreCase("grid")) {
                    searchPresenterInterface.showNoResultsFoundLayout(0, url, null, firstTime);
                    return;
                } else if (mResponse.mCategoryListData.metaInfo != null &&
                        mResponse.mCategoryListData.metaInfo.listing_render_type.equalsIgnoreCase("left_image_card")) {
                    searchPresenterInterface.showNoResultsFoundLayout(1, url, null, firstTime);
                    return;
                } else if (mResponse.mCategoryListData.metaInfo != null &&
                        mResponse.mCategoryListData.metaInfo.listing_render_type.equalsIgnoreCase("right_image_card")) {
                    searchPresenterInterface.showNoResultsFoundLayout(2, url, null, firstTime);
                    return;
                }

            }
        };
    }

    /**
     * A null product list is ignored. Each product's add-ons are turned into its topping list.
     */
    private void setToppingProductList(List<CategoryProducts> products) {
        if (products != null)
            for (CategoryProducts product : products) {
                product.setCustomToppingArrayList(Util.setToppingList(product.attachAddOn));

            }
    }

    /**
     * Tracks a search with no results. On a first page it reads the cached trending string, and
     * any parse failure there still shows the no-results layout.
     */
    private void performEmptyProductInteraction(String url, JSONObject mSortObject, final JSONArray mFilterArray, boolean firstTime, String mTempString, String action, String trendingSearchString) {
        OmnitureAnalytics.getInstance().trackActionSearchPerformedNoResultsFound(url);
        try {
            if (firstTime) {
                TrendingSearch mTrendingSearch = CommonUtils.getClassFromString(trendingSearchString, TrendingSearch.class);
                List<String> searchKeyWordList = new ArrayList<String>();
                if (mTrendingSearch.d != null) {
                    searchKeyWordList.add(mTempString);
                    searchKeyWordList.addAll(mTrendingSearch.d.trendingFeeds);
                }
                searchPresenterInterface.showNoResultsFoundLayout(0, url, null, firstTime);
                return;
            } else {
                searchPresenterInterface.showNoResultsFoundLayout(0, url, null, firstTime);
            }
        } catch (Exception e) {
            LogUtils.logE("SearchInteractor", e.toString());
            searchPresenterInterface.showNoResultsFoundLayout(0, url, null, firstTime);
        }

    }

    /**
     * Each display filter with at least one value becomes a multi-select parent. Its children
     * start unselected and are indexed by their position in filtersDataV2. An empty or null
     * displayFilters still sends an empty list to the presenter.
     */
    private void setFilterParentandChild(List<DisplayFilters> displayFilters, AppiedFilterSort appiedFilterSort) {
        filterParents = new ArrayList<>();
        if (displayFilters != null && displayFilters.size() > 0) {
            for (DisplayFilters filters : displayFilters) {
                filterChildren = new ArrayList<>();
                if (filters != null) {
                    if (filters.filtersDataV2.size() > 0) {
                        for (int i = 0; i < filters.filtersDataV2.size(); i++)
                            filterChildren.add(new FilterChild(filters.filtersDataV2.get(i).filterItem, false, i));
                        FilterParent filterParent = new FilterParent(filters.name, filters.esFilterName,
                                "Multi Select", false, filterChildren, 0, "");
                        filterParents.add(filterParent);
                    }
                }
            }
        }
        searchPresenterInterface.onFirstFilterLoad(filterParents);
    }


    /**
     * Builds the search body from pageId, perPage, search, and the optional filters, sortBy and
     * customerId. mSortObject must be non-null. A null one throws at the first log line, so the
     * object comes back with no keys at all. Any later exception returns whatever keys were
     * already put.
     */
    private JSONObject getSearchObject(int isNonVeg, JSONObject mSortObject, JSONArray mFilterArray, String url, int pageId, int perPage) {
        JSONObject mJsonObject = null;
        try {
            mJsonObject = new JSONObject();
            Log.d("getSearchObject==>5", mSortObject.toString());
            Log.d("getSearchObject==>3", "" + mSortObject.length());
            mJsonObject.put("pageId", pageId);
            mJsonObject.put("perPage", perPage);
            mJsonObject.put("search", url);
            Log.d("getSearchObject==>0", mJsonObject.toString());

            if (mFilterArray != null && mFilterArray.length() > 0) {
                // A copy, so that the veg entry added below stays out of the screen's filters.
                mJsonObject.put("filters", new JSONArray(mFilterArray.toString()));
            }
            Log.d("getSearchObject==>1", mJsonObject.toString());

            if (mJsonObject.has("filters") && isNonVeg != -1) {
                // The veg choice is sent as one more filter entry.
                JSONObject mObject2 = new JSONObject();
                mObject2.put("is_nonveg", isNonVeg);
                mJsonObject.getJSONArray("filters").put(mObject2);
            } else {
                // With no filters from the caller and isNonVeg set, a one-element filter array is
                // created. For example, pageId 2, perPage 20, search "saree", isNonVeg 1 gives
                // {"pageId":2,"perPage":20,"search":"saree","filters":[{"is_nonveg":1}]}. Passing
                // -1 adds no veg filter.
                if (isNonVeg != -1) {
                    JSONArray mJsonFilterArray = new JSONArray();
                    JSONObject mObject2 = new JSONObject();
                    mObject2.put("is_nonveg", isNonVeg);
                    mJsonFilterArray.put(mObject2);
                    mJsonObject.put("filters", mJsonFilterArray);
                }
            }
            // An empty sort object is left out of the body.
            if (mSortObject != null && mSortObject.length() > 0) {
                mJsonObject.put("sortBy", mSortObject);
            }

            Log.d("getSearchObject==>2", mJsonObject.toString());
            // customerId is sent only when one is stored in preferences.
            if (PreferenceManager.getInstance(context).getCustomerId() != null) {
                mJsonObject.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            }
            Log.d("getSearchObject==>", mJsonObject.toString());

        } catch (Exception e) {
            LogUtils.logE("SearchInteractor", e.toString());
        }
        return mJsonObject;
    }


    @Override
    public void getSimilarProduct(Context context, String similarProductWidgetUrl) {
        try {
            if (Connectivity.isConnected(context)) {

                searchPresenterInterface.showProgressDialog(context.getString(R.string.fetching_items), true, false);

                String url = URLConstants.getResolvedUrl(URLConstants.SIMILAR_PRODUCT);

                Log.i("SearchInteractor", "getSimilarProduct: URL\n" + url);

                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST,
                        SimilarProductParent.class,
                        url,
                        getSimilarProductSuccessCallback(),
                        getSimilarProductFailureCallback());

                JsonObject object = new JsonObject();
                object.addProperty("productId", similarProductWidgetUrl);

                builder.setRequestBody(object.toString());
                APIRequest request = builder.build();
                request.setTag(SearchInteractor.TAG);
                VolleyUtil.getInstance(context).addToRequestQueue(request);
            } else {
                DialogUtil.showNoNetworkAlert(context);
            }
        } catch (Exception e) {
            LogUtils.logE("SearchInteractor", e.toString());
        }
    }

    private Response.Listener<SimilarProductParent> getSimilarProductSuccessCallback() {
        return response -> {
            trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SIMILAR_PRODUCT,
                    Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().
                            format(Calendar.getInstance().getTime()));
            searchPresenterInterface.cancelProgressDialog();
            // Success needs s == 1 and at least one similar product. Otherwise the server's "m"
            // message is shown, or server_issue when there is no response object.
            if (response != null && response.s == 1) {
                if (response.similarProductData != null && response.similarProductData.products != null && response.similarProductData.products.size()>0) {
                    SimilarProductData similarProductData = response.similarProductData;
                    searchPresenterInterface.onSimilarProductApiSuccess(similarProductData);
                } else {
                    searchPresenterInterface.onSimilarProductApiFailure(response.m);
                }
            } else {
                searchPresenterInterface.onSimilarProductApiFailure(response != null ? response.m
                        : context.getString(R.string.server_issue));
            }
        };
    }

    private Response.ErrorListener getSimilarProductFailureCallback() {
        return error -> {

            trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SIMILAR_PRODUCT,
                    Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().
                            format(Calendar.getInstance().getTime()));
            OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
            searchPresenterInterface.cancelProgressDialog();
            // Only HTTP 500 maps to server_issue. Every other failure, including one with no
            // network response, shows something_s_not_right.
            if (error.networkResponse != null && error.networkResponse.statusCode == 500)
                searchPresenterInterface.onSimilarProductApiFailure(context.getString(R.string.server_issue));
            else
                searchPresenterInterface.onSimilarProductApiFailure(context.getString(R.string.something_s_not_right));
        };
    }

    /**
     * The field context is used by the product search, store search and auto-suggestion calls and
     * their callbacks. Replacing it changes which context those use from then on.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setTrendingSearch(String trendingSearch) {
        this.trendingSearchString = trendingSearch;
    }

    @Override
    public void setAutoSuggestion(String search) {
        this.autoSuggestionString = search;
    }

    /**
     * The whole trending response is cached in preferences as a JSON string. The presenter is only
     * told that it succeeded and reads the data from the cache. The presenter may be null here, so
     * every call is guarded.
     */
    @Override
    public void getTrendingSearchResponse(final Context context, final String tag) {
        if (Connectivity.isConnected(context)) {
            APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, TrendingSearch.class, URLConstants.getResolvedUrl(URLConstants.TRENDING_SEARCH),
                    new Response.Listener<TrendingSearch>() {
                        @Override
                        public void onResponse(TrendingSearch tagsParentPojo) {
                            Log.i("SearchInteractor", "run: getTrendingSearchResponse " + tagsParentPojo.s + "\n" + tagsParentPojo.m);


                            String jsonString = CommonUtils.convertPojoToString(tagsParentPojo);
                            PreferenceManager.getInstance(context).setTrendSearch(jsonString);
                            if (searchPresenterInterface != null)
                                searchPresenterInterface.onTrendingSearchSuccess();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("SearchInteractor", "run: onErrorResponse " + error);

                    if (searchPresenterInterface != null)
                        searchPresenterInterface.onTrendingSearchFailure();
                }
            }).build();

            request.setTag(tag);
            VolleyUtil.getInstance(context).addToRequestQueue(request);

        } else {
            Log.i("SearchInteractor", "run: not connected to internet");
            if (searchPresenterInterface != null)
                searchPresenterInterface.onTrendingSearchFailure();
        }
    }

    @Override
    public void fetchProviderList(Context mContext, String searchString) {
    }

    /**
     * The query is appended to the URL as given. The request has no tag, so cancelling by tag does
     * not stop it.
     */
    @Override
    public void getAutoSuggestionResultsResponse(String query) {
        if (Connectivity.isConnected(context)) {
            String mainUrl = URLConstants.AUTO_SUGGESTION;
            mainUrl = URLConstants.getResolvedUrl(mainUrl) + "?term=" + Uri.encode(query);
            Class className = SuggestionParentPojo.class;
            Response.Listener<SuggestionParentPojo> successlistener = getAutoSuggestionSuccessCallback();
            Response.ErrorListener errorListner = getAutoSuggestionFailureCallback();
            APIRequest.Builder mTempBuilder = new APIRequest.Builder<>(context, Request.Method.GET, className, mainUrl, successlistener, errorListner);
            APIRequest mInfoSearchRequest = mTempBuilder.build();
            VolleyUtil.getInstance(context).addToRequestQueue(mInfoSearchRequest);
        }
        else {
            DialogUtil.showNoNetworkAlert(context);
        }

    }

    private Response.ErrorListener getAutoSuggestionFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.AUTO_SUGGESTION,
                        Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().
                                format(Calendar.getInstance().getTime()));
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                searchPresenterInterface.onAutosuggestionFailure(context.getString(R.string.server_issue));
            }
        };
    }

    private Response.Listener<SuggestionParentPojo> getAutoSuggestionSuccessCallback() {
        return new Response.Listener<SuggestionParentPojo>() {
            @Override
            public void onResponse(SuggestionParentPojo suggestionParentPojo) {

                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.AUTO_SUGGESTION,
                        Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().
                                format(Calendar.getInstance().getTime()));

                // s == 1 with an empty suggestion list is reported as error_no_results, not as an
                // empty adapter.
                if (suggestionParentPojo != null && suggestionParentPojo.s == 1) {
                    if (suggestionParentPojo.d.suggestionList.size() > 0)
                        searchPresenterInterface.displayAutoSuggestionResultsInAdapter(suggestionParentPojo.d.suggestionList);
                    else
                        searchPresenterInterface.onAutosuggestionFailure(context.getString(R.string.error_no_results));
                } else {
                    searchPresenterInterface.onAutosuggestionFailure(suggestionParentPojo != null ? suggestionParentPojo.m
                            : context.getString(R.string.server_issue));

                }
            }
        };
    }


    /**
     * networkType is 0 on mobile data and 1 otherwise. The tag picks which presenter callback runs
     * on success and is also the request's cancel tag.
     */
    @Override
    public void removeFromCartResponse(final Context context, final String productId, final String tag, final String name) {

        if (Connectivity.isConnected(context)) {

            searchPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);
            String customerId = PreferenceManager.getInstance(context).getCustomerId();
            JSONObject mJsonObject = new JSONObject();
            JSONArray mJsonArray = new JSONArray();
            mJsonArray.put(productId);
            try {
                if (Connectivity.isConnectedMobile(context)) {
                    mJsonObject.put("networkType", 0);
                    mJsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
                } else {
                    mJsonObject.put("networkType", 1);
                    mJsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
                }
                mJsonObject.put("customerId", customerId);
                mJsonObject.put("productIds", mJsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // This local tracker shadows the field, so the remove-from-cart timings go through a
            // fresh instance built from this context.
            final TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);
            APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST,
                    CartParentResponsePojo.class,
                    URLConstants.getDorvanexResolvedUrl(URLConstants.REMOVE_FROM_CART),
                    new Response.Listener<CartParentResponsePojo>() {
                        @Override
                        public void onResponse(CartParentResponsePojo response) {


                            trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.REMOVE_FROM_CART,
                                    Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().format(new Date()));

                            if (response != null) {

                                LogUtils.logI("SearchInteractor", "run: removeFromCartResponse " + response.s + "\n" + response.m);
                                // When data is present the cart is replaced, and the removal event
                                // is tracked, before s is checked, so both happen even when s is not 1.
                                if (response.d != null)
                                    CartManager.getInstance().setCartProduct((ArrayList<Product>) response.d.products, context);
                                CleverTapAnalytics.getInstance(context).trackRemoveCartItemEvent(productId, name);
                                handlingCartResponse(response, false);
                                // With s == 1, a tag other than the two known values runs no
                                // presenter callback beyond what handlingCartResponse does.
                                if (response.s == 1) {

                                    if (tag.equalsIgnoreCase("product_moved_to_wishlist"))
                                        searchPresenterInterface.onMoveToWishlistSuccess();
                                    else if (tag.equalsIgnoreCase("product_removed_from_cart"))
                                        searchPresenterInterface.onRemoveFromCartSuccess(context);
                                } else {
                                    searchPresenterInterface.hideProgressBar();
                                    searchPresenterInterface.showToast(context.getString(R.string.something_went_wrong), 1);
                                    FirebaseCrashlytics.getInstance().setCustomKey("source", "removeFromCartResponse");
                                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("removeFromCartResponse success 0"));
                                }
                            } else {
                                searchPresenterInterface.hideProgressBar();
                                searchPresenterInterface.showToast(context.getString(R.string.something_went_wrong), 1);
                                FirebaseCrashlytics.getInstance().setCustomKey("source", "removeFromCartResponse");
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("removeFromCartResponse response null"));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "removeFromCartResponse");
                    FirebaseCrashlytics.getInstance().log("removeFromCartResponse");

                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.REMOVE_FROM_CART,
                            Calendar.getInstance().getTimeInMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());

                    LogUtils.logI("SearchInteractor", "run: removeCouponResponse fail  " + error.getMessage() + "\n" + error.getLocalizedMessage());
                    searchPresenterInterface.hideProgressBar();
                    String errorMessage = context.getString(R.string.something_went_wrong);
                    try {
                        // The server's "m" message replaces the generic text when the body parses.
                        // A body that is not JSON keeps something_went_wrong.
                        if (error.networkResponse != null) {
                            String stringError = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            LogUtils.logI("SearchInteractor", "onErrorResponse: " + stringError);
                            JSONObject jsonObject = new JSONObject(stringError);
                            errorMessage = jsonObject.getString("m");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    searchPresenterInterface.showToast(errorMessage, 1);
                }
            });


            builder.setRequestBody(mJsonObject.toString());
            APIRequest request = builder.build();
            request.setTag(tag);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } else {
            LogUtils.logI("SearchInteractor", "run: not connected to internet");
            DialogUtil.showNoNetworkAlert(context);
        }
    }


    @Override
    public void onRemoveFromCartSuccess(Context context) {
        searchPresenterInterface.onRemoveFromCartSuccess(context);
    }


    /**
     * Acts only when s == 1. It stores products, coupon and cart size in CartManager and
     * preferences, then passes the presenter the cart ordered with prepaid items first and COD
     * items after. isPrepaid and isOutOfStock go along with it.
     */
    public void handlingCartResponse(CartParentResponsePojo mCartParentResponsePojo, boolean isCouponRemoved) {

        if (mCartParentResponsePojo.s == 1) {
            LogUtils.logD("SearchInteractor", "handlingCartResponse() called with: response = [" + mCartParentResponsePojo + "]");

            ArrayList<Product> products = (ArrayList<Product>) mCartParentResponsePojo.d.products;
            CartManager.getInstance().setCartProducts(products);
            CartManager.getInstance().setCoupon(mCartParentResponsePojo.d.coupon);
            Log.d("handlingCartResponse=>", "" + mCartParentResponsePojo.d.orderSummary.subTotal);

            int cartSize = 0;
            boolean isPrepaid = false;
            boolean isOutOfStock = false;
            // A null or empty product list stores a cart size of 0.
            if (products != null && products.size() > 0) {
                cartSize = products.size();
            }


            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductV2((ArrayList<Product>) mCartParentResponsePojo.d.products);

            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartSize);


            //        adding products based on cod
            List<Product> codProducts = new ArrayList<Product>();
            List<Product> prepaidProducts = new ArrayList<Product>();
            List<Product> cartProducts = new ArrayList<Product>();
            if (products != null)
                for (Product product : products) {
                    // Only isCod values 0 and 1 are sorted. A product with any other value goes
                    // into neither list, so it is missing from cartProducts even though it counts
                    // in cartSize.
                    if (product.isCod == 1)
                        codProducts.add(product);
                    else if (product.isCod == 0) {
                        isPrepaid = true;
                        prepaidProducts.add(product);
                    }
                    // Out-of-stock items stay in their COD or prepaid list. Clearing isPrepaid
                    // here depends on list order, because a later prepaid item sets it back to
                    // true. For example, [prepaid, out-of-stock COD] ends false, while
                    // [out-of-stock COD, prepaid] ends true.
                    if (product.isInStock == 0) {
                        isOutOfStock = true;
                        isPrepaid = false;
                    }
                }

            // first adding prepaid data from here

            if (prepaidProducts.size() > 0)
                cartProducts.addAll(prepaidProducts);

            if (codProducts.size() > 0) {

                if (prepaidProducts.size() > 0)
                    for (Product codProduct : codProducts) {
                        codProduct.isCod = 1;
                    }
                cartProducts.addAll(codProducts);
            }

            // The presenter may be null here, so the progress bar and data update are skipped in
            // that case.
            if (searchPresenterInterface != null) {
                searchPresenterInterface.hideProgressBar();
                searchPresenterInterface.setData(mCartParentResponsePojo, cartProducts, isOutOfStock, isPrepaid);
            }

        }
    }
}
