package com.melrovex.app.features.discovery.vendorBogoProducts;

import android.content.Context;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.helper.base.BaseInterface;

import java.util.List;

/**
 * View callbacks for the vendor product list screen: loading states, product and similar product
 * results, errors, and the filter panel.
 */
public interface VendorBogoInterface extends BaseInterface{
    void onVendorBogoApiSuccess(CategoryListData categoryListData);

    void onVendorBogoApiFailure(String errorMessage);

    void showProgressDialog(String title, boolean isCancellable, boolean isIndeterminate);

    void cancelProgressDialog();

    void showErrorLayout(String message);

    void showFirstTimeProducts();

    /**
     * Receives the full list of filter groups, with applied children already marked.
     */
    void onFirstFilterLoad(List<FilterParent> filterList);

    void showMoreItemsProgressBar();

    void categoryDetails(List<CategoryData> mCategoryDetails);

    void hideMoreItemsProgressBar();

    void notifyAdapter();

    void callSimilarProduct(Context context, String productId);

    void onSimilarProductApiFailure(String share_failed);

    void onSimilarProductApiSuccess(SimilarProductData similarProductData);

    void redirectToHome();
}
