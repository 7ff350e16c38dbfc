/*
 * Declares the callbacks through which search results, failures and progress changes reach the
 * presenter. SearchPresenter implements each one by forwarding it to its SearchInterface. The
 * exceptions are the two paging calls, which also maintain the first-page list, and setData, which
 * takes any List here and copies it into the ArrayList that the screen's interface needs.
 */
package com.melrovex.app.features.discovery.search;

import android.content.Context;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.List;

/** The search presenter, as the search requests report to it. */
public interface SearchPresenterInterface {

    void showMoreItemsProgressBar();

    void hideMoreItemsProgressBar();

    void showProgressDialog(String message, boolean indeterminate, boolean cancelable);

    void cancelProgressDialog();

    void hideProgressBar();

    void showToast(String message, int length);

    /**
     * Must arrive before loadMoreItemsNotifyAdapter for a query's later pages to be appended,
     * since it sets the list they are appended to.
     */
    void onSearchListApiSuccess(CategoryListData data, boolean firstTime);

    /**
     * data is the newly loaded page only; the presenter merges its products into the first page
     * before forwarding it.
     */
    void loadMoreItemsNotifyAdapter(CategoryListData data);

    void pageUrl(String url);

    void onFirstFilterLoad(List<FilterParent> filterParents);

    void showNoResultsFoundLayout(int productOrStore, String query, List<Object> trending, boolean firstTime);

    void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> results);

    void onAutosuggestionFailure(String message);

    void onSimilarProductApiSuccess(SimilarProductData data);

    void onSimilarProductApiFailure(String message);

    void onTrendingSearchSuccess();

    void onTrendingSearchFailure();

    void onRemoveFromCartSuccess(Context context);

    void onMoveToWishlistSuccess();

    /**
     * Accepts any List; SearchPresenter copies it into a new ArrayList before it reaches the
     * screen.
     */
    void setData(CartParentResponsePojo response, List<Product> products, boolean isOutOfStock, boolean isPrepaid);
}
