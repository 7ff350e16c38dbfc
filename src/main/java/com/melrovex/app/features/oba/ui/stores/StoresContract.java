package com.melrovex.app.features.oba.ui.stores;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;

/**
 * View holds the calls the presenter makes back to the screen. Presenter holds what the screen
 * asks for.
 */
public class StoresContract {

    interface View extends BaseView {
        void showStoreResponse(StoreResponseData storeResponseData);
    }

    interface Presenter {
        void getStores(Context context);
    }


}
