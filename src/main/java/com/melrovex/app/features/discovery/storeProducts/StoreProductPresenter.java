package com.melrovex.app.features.discovery.storeProducts;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes requests from the view to StoreProductInteractor and passes the interactor's results back
 * to StoreProductInterface.
 */
public class StoreProductPresenter extends CoachmarkPresenterImpl implements StoreProductPresenterInterface {

    StoreProductInteractor categoryListInterActor;
    StoreProductInterface categoryListView;
    private StoreProductInterActorInterface interactor;
    private static final String TAG = "CategoryListPresenter";

    // new InterActor Object is created with this
    public StoreProductPresenter(Context context, StoreProductInterface categoryListView, CoachmarkView coachmarkView) {
        // "ProductListing" selects this screen's coachmarks. The superclass must exist before
        // removeCoachMark can be called below.
        super(coachmarkView, "ProductListing");
        this.categoryListView = categoryListView;
        // The interactor gets this presenter as its callback. categoryListView is assigned first,
        // so results are never forwarded to a null view.
        categoryListInterActor = new StoreProductInteractor(context, this);
        // Coachmark 3 is dropped whenever the config hides similar products in category listings.
        if (!ConfigManager.getInstance().getSimilarProductVisibilityInCategory()) {
            removeCoachMark(3);
        }
    }

    @Override
    public void showFirstTimeProducts() {
        categoryListView.showFirstTimeProducts();
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable, boolean isLoadMore) {
        categoryListView.showProgressDialog(message, cancelable, isLoadMore);
    }

    @Override
    public void cancelProgressDialog() {
        categoryListView.cancelProgressDialog();
    }

    @Override
    public void showMoreItemsProgressBar() {
        categoryListView.showMoreItemsProgressBar();
    }

    @Override
    public void hideMoreItemsProgressBar() {
        categoryListView.hideMoreItemsProgressBar();
    }


    // Transfer response back to View
    @Override
    public void onStoreProductApiSuccess(CategoryListData categoryListData) {
        categoryListView.onStoreProductApiSuccess(categoryListData);
    }

    // Transfer response back to View
    @Override
    public void onnStoreProductistApiFailure(String message) {
        categoryListView.onnStoreProductistApiFailure(message);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {
        categoryListView.onSimilarProductApiSuccess(similarProductData);
    }

    @Override
    public void onSimilarProductApiFailure(String errorOrMessage) {
        categoryListView.onSimilarProductApiFailure(errorOrMessage);
    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParents) {
        categoryListView.onFirstFilterLoad(filterParents);
    }

    @Override
    public void categoryDetails(List<CategoryData> categoryData) {
        categoryListView.categoryDetails(categoryData);
    }

    @Override
    public void showErrorLayout(String errorOrMessage) {
        categoryListView.showErrorLayout(errorOrMessage);
    }

    @Override
    public void callSimilarProduct(Context context, String productId) {
        // Results come back through onSimilarProductApiSuccess or onSimilarProductApiFailure.
        categoryListInterActor.getSimilarProduct(context, productId);
    }

    @Override
    public void callStoreProductApi(final Context context, String categoryId, int pageNo, int pageLimit, boolean isLoadMore, JSONObject filterJSONObject, JSONObject jsonSort, AppiedFilterSort appiedFilterSort) {

        // The filter here is a JSONObject. The JSONArray form below calls the overload with the
        // same name.
        categoryListInterActor.getStoreProductProductResponse(context, categoryId, pageNo, pageLimit, isLoadMore, filterJSONObject, jsonSort, appiedFilterSort);
    }

    @Override
    public void callStoreProductApiNew(final Context context, String categoryId, int pageNo, int pageLimit, boolean isLoadMore, JSONArray filterJSONArray, JSONObject jsonSort, AppiedFilterSort appiedFilterSort) {
        // Same request as callStoreProductApi, but the filters are passed as a JSONArray.
        categoryListInterActor.getStoreProductProductResponse(context, categoryId, pageNo, pageLimit, isLoadMore, filterJSONArray, jsonSort, appiedFilterSort);
    }

    @Override
    public void callTagProductsApi() {
        // Takes no arguments, so any tag or paging state must already be held by the interactor.
        categoryListInterActor.getProductsFromTagResponse();
    }

    @Override
    public void redirectToHome() {
        categoryListView.redirectToHome();
    }

    @Override
    public void showToast(String message, int length) {
        categoryListView.showToast(message, length);
    }

    @Override
    public void showSnackBar(String message) {
        categoryListView.showSnackBar(message);
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> productList, boolean isOutOfStock, boolean isPrepaid) {

    }

    @Override
    public void showProgressBar(String message, String subMessage, boolean isEnabled, boolean isProceed) {

    }
}
