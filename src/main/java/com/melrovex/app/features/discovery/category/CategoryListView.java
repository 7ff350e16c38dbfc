/*
 * Declares the callbacks a listing presenter uses to drive the screen. They cover listing pages
 * and breadcrumbs, error states, similar-product and custom-menu replies, voice actions, page and
 * share links, load-more and dialog progress, and cart contents. It extends BaseInterface, so a
 * screen also implements that contract.
 */
package com.melrovex.app.features.discovery.category;

import android.content.Context;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.BaseInterface;
import com.melrovex.app.helper.voice.GenAIActionResponseD;

import java.util.ArrayList;
import java.util.List;

/** A product listing screen, as CategoryListPresenter reports its results to it. */
public interface CategoryListView extends BaseInterface {

    /**
     * Receives one full page; totals, sorts, filters and render type all travel inside the
     * CategoryListData.
     */
    void onCategoryListApiSuccess(CategoryListData data);

    /** code is the HTTP status, or 0 when there was no reply. */
    void onCategoryListApiFailure(String message, int code);

    /**
     * Takes the same message and code pair as onCategoryListApiFailure, so a code of 0 can reach
     * it too.
     */
    void showErrorLayout(String message, int code);

    /**
     * The list arrives as the breadcrumb entries of the page's categoryDetails.
     */
    void categoryDetails(List<CategoryData> categoryData);

    /** Called only when the first page carries at least one filter group. */
    void onFirstFilterLoad(List<FilterParent> filterParents);

    void onSimilarProductApiSuccess(SimilarProductData data);

    void onSimilarProductApiFailure(String message);

    void callSimilarProduct(Context context, String productId);

    void onCustomMenuSuccess(CustomMenuDetailPojo customMenuDetailPojo);

    void onCustomMenuFailure(String message);

    void onSuccessVoiceAction(GenAIActionResponseD response);

    void pageUrl(String url);

    void sharePageUrl(String url);

    void notifyAdapter();

    void redirectToHome();

    void showFirstTimeProducts();

    /**
     * Paired with hideMoreItemsProgressBar; each show needs a matching hide or the load-more
     * spinner stays visible.
     */
    void showMoreItemsProgressBar();

    void hideMoreItemsProgressBar();

    /**
     * Paired with cancelProgressDialog; cancelable decides whether the user can dismiss the
     * dialog.
     */
    void showProgressDialog(String message, boolean indeterminate, boolean cancelable);

    void cancelProgressDialog();

    /**
     * Passes the raw cart reply together with the values already taken from it: product list,
     * stock, prepaid and cash-on-delivery flags, message and summary.
     */
    void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid,
                 String message, boolean isCodAvailable, CartSummary cartSummary);
}
