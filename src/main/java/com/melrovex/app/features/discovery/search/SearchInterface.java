/*
 * Declares the search screen that SearchPresenter drives. The presenter forwards each callback to
 * it with the same arguments, with two exceptions. onSearchListApiSuccess receives the list that
 * later pages are appended to. setData receives a fresh ArrayList copy.
 */
package com.melrovex.app.features.discovery.search;

import android.content.Context;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;
import java.util.List;

/** A search screen, as SearchPresenter hands it the search results. */
public interface SearchInterface {

    /**
     * data is the object the presenter keeps as the first page. New pages are added into
     * data.products before loadMoreItemsNotifyAdapter is called, so an adapter that holds that
     * same list needs only to be notified.
     */
    void onSearchListApiSuccess(CategoryListData data, boolean firstTime);

    /** A later page, whose products were appended to the first page's list. */
    void loadMoreItemsNotifyAdapter(CategoryListData data);

    void showNoResultsFoundLayout(int productOrStore, String query, List<Object> trending, boolean firstTime);

    void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> results);

    void onAutosuggestionFailure(String message);

    void getSearchProductApiFailure(String message);

    void onTrendingNowApiSuccess(List<Object> trending, String title);

    void onTrendingSearchSuccess();

    void onTrendingSearchFailure();

    void onRemoveFromCartSuccess(Context context);

    void onMoveToWishlistSuccess();

    void onSuccessProvider(ArrayList<ProductCore> products);

    void onFailureProvider(String message);

    void showProgressDialog(String message, boolean indeterminate, boolean cancelable);

    void cancelProgressDialog();

    void showMoreItemsProgressBar();

    void hideMoreItemsProgressBar();

    void hideProgressBar();

    void showToast(String message, int length);

    void onFirstFilterLoad(List<FilterParent> filterParents);

    void onSimilarProductApiSuccess(SimilarProductData data);

    void onSimilarProductApiFailure(String message);

    void pageUrl(String url);

    /**
     * products is a new ArrayList made by SearchPresenter from its caller's list, or null when
     * that list was null. Changing it does not touch the caller's list.
     */
    void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid);
}
