/*
 * Connects a search screen to its interactor in two directions. The request methods only pass
 * their arguments on to the interactor. The SearchPresenterInterface callbacks pass results on to
 * the view, mostly unchanged. The one piece of shared state is firstPage: onSearchListApiSuccess
 * stores it, and loadMoreItemsNotifyAdapter adds each later page into its product list. A page can
 * be appended only after a first page has arrived.
 */
package com.melrovex.app.features.discovery.search;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a search screen's requests through its interactor and hands the results to the screen.
 * The first page's product list is kept, and each later page is appended to it, so the screen's
 * adapter, which holds that list, shows every page.
 */
public class SearchPresenter implements SearchPresenterInterface {

    /**
     * Fixed for the presenter's lifetime; every callback below reaches the screen through it.
     */
    private final SearchInterface view;
    /**
     * Not final, so setInteractor can replace it. Requests go to whichever interactor is set at
     * the moment of the call.
     */
    private SearchInterActorInterface interactor;
    /**
     * null until the first successful search. Each onSearchListApiSuccess replaces it, so a new
     * query starts a new base list rather than appending to the old one.
     */
    private CategoryListData firstPage;

    public SearchPresenter(SearchInterface view, SearchInterActorInterface interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Swapping the interactor leaves firstPage as it is, so a page that arrives afterwards is
     * still appended to the current first page.
     */
    public void setInteractor(SearchInterActorInterface interactor) {
        this.interactor = interactor;
    }

    public void getProductsForSearchQuery(boolean isPaginating, JSONObject sort, JSONArray filters, boolean firstTime, String query,
                                          int pageId, int perPage, AppiedFilterSort appiedFilterSort, String trendingSearch,
                                          String autoSuggestion, int isNonVeg) {
        // Both values are set before the request call so the interactor holds them when it runs
        // the query. Reversing the order would hand that query the previous search's values.
        interactor.setTrendingSearch(trendingSearch);
        interactor.setAutoSuggestion(autoSuggestion);
        interactor.getSearchProductResponse(isPaginating, sort, filters, firstTime, query, pageId, perPage, appiedFilterSort, isNonVeg);
    }

    public void getStoreProductsForSearchQuery(boolean isPaginating, JSONObject sort, JSONArray filters, boolean firstTime, String query,
                                               int pageId, int perPage, AppiedFilterSort appiedFilterSort, String trendingSearch,
                                               String autoSuggestion) {
        interactor.setTrendingSearch(trendingSearch);
        interactor.setAutoSuggestion(autoSuggestion);
        interactor.getStoreSearchProductsResponse(isPaginating, sort, filters, firstTime, query, pageId, perPage, appiedFilterSort);
    }

    /**
     * Unlike the two query methods above, this does not set the trending-search and
     * auto-suggestion values. The interactor keeps those from the last fresh query.
     */
    public void onLoadMoreItems(boolean isPaginating, JSONObject sort, JSONArray filters, boolean firstTime, String query,
                                int pageId, int perPage, AppiedFilterSort appiedFilterSort, int isNonVeg) {
        interactor.getSearchProductResponse(isPaginating, sort, filters, firstTime, query, pageId, perPage, appiedFilterSort, isNonVeg);
    }

    public void getAutoSuggestionResultsFromQuery(String query) {
        interactor.getAutoSuggestionResultsResponse(query);
    }

    public void getTrendingSearches(Context context, String tag) {
        interactor.getTrendingSearchResponse(context, tag);
    }

    public void callSimilarProduct(Context context, String productId) {
        interactor.getSimilarProduct(context, productId);
    }

    public void removeFromCart(Context context, String productId, String tag, String name) {
        interactor.removeFromCartResponse(context, productId, tag, name);
    }

    @Override
    public void onSearchListApiSuccess(CategoryListData data, boolean firstTime) {
        // The reference is stored, not a copy. Appending to firstPage.products later therefore
        // changes the very list the view received here.
        firstPage = data;
        view.onSearchListApiSuccess(data, firstTime);
    }

    @Override
    public void loadMoreItemsNotifyAdapter(CategoryListData data) {
        // Nothing is appended if no first page exists yet or either product list is null. The
        // identity check stops a list from being added to itself: if the interactor returned the
        // same list, addAll would double it, so 10 products would become 20.
        if (firstPage != null && firstPage.products != null && data.products != null && firstPage.products != data.products) {
            firstPage.products.addAll(data.products);
        }
        // The view is notified even when nothing was appended, and it receives only the new page,
        // not the merged list.
        view.loadMoreItemsNotifyAdapter(data);
    }

    @Override
    public void showMoreItemsProgressBar() {
        view.showMoreItemsProgressBar();
    }

    @Override
    public void hideMoreItemsProgressBar() {
        view.hideMoreItemsProgressBar();
    }

    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean cancelable) {
        view.showProgressDialog(message, indeterminate, cancelable);
    }

    @Override
    public void cancelProgressDialog() {
        view.cancelProgressDialog();
    }

    @Override
    public void hideProgressBar() {
        view.hideProgressBar();
    }

    @Override
    public void showToast(String message, int length) {
        view.showToast(message, length);
    }

    @Override
    public void pageUrl(String url) {
        view.pageUrl(url);
    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParents) {
        view.onFirstFilterLoad(filterParents);
    }

    @Override
    public void showNoResultsFoundLayout(int productOrStore, String query, List<Object> trending, boolean firstTime) {
        view.showNoResultsFoundLayout(productOrStore, query, trending, firstTime);
    }

    @Override
    public void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> results) {
        view.displayAutoSuggestionResultsInAdapter(results);
    }

    @Override
    public void onAutosuggestionFailure(String message) {
        view.onAutosuggestionFailure(message);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData data) {
        view.onSimilarProductApiSuccess(data);
    }

    @Override
    public void onSimilarProductApiFailure(String message) {
        view.onSimilarProductApiFailure(message);
    }

    @Override
    public void onTrendingSearchSuccess() {
        view.onTrendingSearchSuccess();
    }

    @Override
    public void onTrendingSearchFailure() {
        view.onTrendingSearchFailure();
    }

    @Override
    public void onRemoveFromCartSuccess(Context context) {
        view.onRemoveFromCartSuccess(context);
    }

    @Override
    public void onMoveToWishlistSuccess() {
        view.onMoveToWishlistSuccess();
    }

    @Override
    public void setData(CartParentResponsePojo response, List<Product> products, boolean isOutOfStock, boolean isPrepaid) {
        // The copy turns the List this interface receives into the ArrayList that SearchInterface
        // expects, and it keeps the view's list apart from the caller's. null is passed on as
        // null.
        view.setData(response, products == null ? null : new ArrayList<>(products), isOutOfStock, isPrepaid);
    }
}
