package com.melrovex.app.features.discovery.vendorBogoProducts;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.presenters.CoachmarksPresenter;
import com.melrovex.app.features.discovery.storeProducts.StoreProductInterface;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Presenter for the vendor product list. It adds vendor paging and tag product calls to the store
 * product and coachmark contracts.
 */
public interface VendorBogoPresenterInterface extends StoreProductInterface, CoachmarksPresenter {
    void redirectToHome();

    /**
     * isFirstLoaded selects the full-screen loading and error handling instead of the footer
     * spinner.
     */
    void callVendorProductApi(final Context context, ArrayList<String> vendorId, int pageNumber, int itemsPerPage, final boolean isFirstLoaded, JSONObject filterJsonObject, JSONObject shortJsonObject, AppiedFilterSort appliedFilterSort);

    void callTagProductsApi();
}
