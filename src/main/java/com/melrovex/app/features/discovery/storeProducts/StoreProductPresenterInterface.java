package com.melrovex.app.features.discovery.storeProducts;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.presenters.CoachmarksPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends the view interface, so every presenter must also implement all of the view callbacks.
 */
public interface StoreProductPresenterInterface extends StoreProductInterface,CoachmarksPresenter {

    /*
     *
     * METHOD FOR API CALL BY PRESENTER
     *
     */

    void callStoreProductApi(Context context, String categoryId, int pageNo, int pageLimit, boolean isLoadMore, JSONObject jsonFilter, JSONObject jsonSort, AppiedFilterSort appiedFilterSort);
    /**
     * Same contract as callStoreProductApi, but the filters are a JSONArray instead of a
     * JSONObject.
     */
    void callStoreProductApiNew(Context context, String categoryId, int pageNo, int pageLimit, boolean isLoadMore, JSONArray jsonFilterArray, JSONObject jsonSort, AppiedFilterSort appiedFilterSort);
    void callTagProductsApi();
    @Override
    void redirectToHome();
}
