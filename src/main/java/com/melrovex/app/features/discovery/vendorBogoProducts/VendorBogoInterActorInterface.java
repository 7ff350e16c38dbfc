package com.melrovex.app.features.discovery.vendorBogoProducts;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Interactor contract for vendor BOGO listings. Every method is void, so results must come back
 * through a callback.
 */
public interface VendorBogoInterActorInterface {

    /*
     *
     * METHODS FOR API  CALL
     *
     * */

    void getVendorBogoResponse(Context context, ArrayList<String> StoreIdstList, int pageNo, int pageLimit, boolean isLoadMore, JSONObject jsonFilter, JSONObject jsonSort, AppiedFilterSort appiedFilterSort);

    /**
     * Looks up products similar to the given product id.
     */
    void getSimilarProduct(Context context, String productID);


    void getProductsFromTagResponse();

}
