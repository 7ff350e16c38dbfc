/*
 * Declares the calls the store-product screen makes: a paged product load, a tag-based load and a
 * similar-products load.
 */
package com.melrovex.app.features.discovery.storeProducts;

import android.content.Context;

import com.melrovex.app.features.common.managers.AppiedFilterSort;

import org.json.JSONArray;
import org.json.JSONObject;

/** The requests of the store-product screen. */
public interface StoreProductInterActorInterface {

    void getStoreProductProductResponse(Context context, String storeId, int pageId, int perPage, boolean firstLoad,
                                        JSONObject filters, JSONObject sort, AppiedFilterSort appiedFilterSort);

    /**
     * The two overloads differ only in the filters type, so a call passing a literal null for
     * filters is ambiguous and needs a cast.
     */
    void getStoreProductProductResponse(Context context, String storeId, int pageId, int perPage, boolean firstLoad,
                                        JSONArray filters, JSONObject sort, AppiedFilterSort appiedFilterSort);

    void getProductsFromTagResponse();

    void getSimilarProduct(Context context, String productId);
}
