package com.melrovex.app.features.discovery.storeProducts;

import android.content.Context;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.helper.base.BaseInterface;

import java.util.List;

/**
 * Callbacks the store-product screen exposes for the interactor's results and progress UI.
 */
public interface StoreProductInterface extends BaseInterface {

    void onStoreProductApiSuccess(CategoryListData data);

    /**
     * Receives a server message or generic text. An empty later page also arrives here.
     */
    void onnStoreProductistApiFailure(String string);

    void onSimilarProductApiSuccess(SimilarProductData data);

    void onSimilarProductApiFailure(String string);

    void notifyAdapter();

    void redirectToHome();

    void showFirstTimeProducts();

    void showMoreItemsProgressBar();

    void hideMoreItemsProgressBar();

    /**
     * The two flags set back-key and outside-touch dismissal separately.
     */
    void showProgressDialog(String msg, boolean cancelable, boolean cancelableOnTouchOutside);

    void cancelProgressDialog();

    /**
     * Called only when the response carries at least one filter group.
     */
    void onFirstFilterLoad(List<FilterParent> filterArrayList);

    void showErrorLayout(String message);

    void categoryDetails(List<CategoryData> categoryData);

    void callSimilarProduct(Context context, String mSimilarProductId);
}
