/*
 * Sits between the vendor buy-one-get-one screen and VendorBogoInteractor. The call methods pass
 * screen requests straight to the interactor, and the interactor reports back through this
 * object's callbacks, which forward to the screen. The presenter keeps no data beyond its two
 * references, and its superclass is given the CoachmarkView and the name "ProductListing".
 */
package com.melrovex.app.features.discovery.vendorBogoProducts;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.presenters.CoachmarkPresenterImpl;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs the vendor's buy-one-get-one listing through VendorBogoInteractor and hands each result to
 * the screen.
 */
public class VendorBogoProductPresenter extends CoachmarkPresenterImpl implements VendorBogoPresenterInterface {

    private final VendorBogoInterface view;
    private final VendorBogoInteractor interactor;

    public VendorBogoProductPresenter(Context context, VendorBogoInterface view, CoachmarkView coachmarkView) {
        super(coachmarkView, "ProductListing");
        this.view = view;
        // Passing this lets the interactor deliver results through the callbacks below; the view
        // is assigned first, so it is already set before the interactor exists.
        interactor = new VendorBogoInteractor(context, this);
        // Read once at construction, so a later change to this config setting does not restore
        // coach mark 3 for this presenter.
        if (!ConfigManager.getInstance().getSimilarProductVisibilityInCategory()) {
            removeCoachMark(3);
        }
    }

    @Override
    public void callVendorProductApi(Context context, ArrayList<String> vendorId, int pageNumber, int itemsPerPage, boolean isFirstLoaded,
                                     JSONObject filterJsonObject, JSONObject sortJsonObject, AppiedFilterSort appliedFilterSort) {
        // All arguments pass through unchanged, including the vendor id list and both JSON
        // objects; no paging or filter check happens here.
        interactor.getVendorBogoResponse(context, vendorId, pageNumber, itemsPerPage, isFirstLoaded, filterJsonObject, sortJsonObject, appliedFilterSort);
    }

    @Override
    public void callTagProductsApi() {
        interactor.getProductsFromTagResponse();
    }

    @Override
    public void callSimilarProduct(Context context, String productId) {
        interactor.getSimilarProduct(context, productId);
    }

    /**
     * The callback names come from the store-product flow and are renamed to the vendor-BOGO
     * methods only on the way to the view.
     */
    @Override
    public void onStoreProductApiSuccess(CategoryListData data) {
        view.onVendorBogoApiSuccess(data);
    }

    /**
     * Failure carries only a message string, passed on as is.
     */
    @Override
    public void onnStoreProductistApiFailure(String message) {
        view.onVendorBogoApiFailure(message);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData data) {
        view.onSimilarProductApiSuccess(data);
    }

    @Override
    public void onSimilarProductApiFailure(String message) {
        view.onSimilarProductApiFailure(message);
    }

    /**
     * This and every callback below forward unchanged to the view method of the same name, in the
     * order the interactor calls them.
     */
    @Override
    public void notifyAdapter() {
        view.notifyAdapter();
    }

    @Override
    public void redirectToHome() {
        view.redirectToHome();
    }

    @Override
    public void showFirstTimeProducts() {
        view.showFirstTimeProducts();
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
    public void showProgressDialog(String msg, boolean cancelable, boolean cancelableOnTouchOutside) {
        view.showProgressDialog(msg, cancelable, cancelableOnTouchOutside);
    }

    @Override
    public void cancelProgressDialog() {
        view.cancelProgressDialog();
    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterArrayList) {
        view.onFirstFilterLoad(filterArrayList);
    }

    @Override
    public void showErrorLayout(String message) {
        view.showErrorLayout(message);
    }

    @Override
    public void categoryDetails(List<CategoryData> categoryData) {
        view.categoryDetails(categoryData);
    }

    @Override
    public void showToast(String message, int length) {
        view.showToast(message, length);
    }

    @Override
    public void showSnackBar(String message) {
        view.showSnackBar(message);
    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {
        view.showProgressBar(title, message, isCancellable, isIndeterminate);
    }

    @Override
    public void hideProgressBar() {
        view.hideProgressBar();
    }

    @Override
    public void noInternetConnection() {
        view.noInternetConnection();
    }

    /**
     * Cart data for the screen, with the out-of-stock and prepaid flags passed through untouched.
     */
    @Override
    public void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid) {
        view.setData(response, products, isOutOfStock, isPrepaid);
    }
}
