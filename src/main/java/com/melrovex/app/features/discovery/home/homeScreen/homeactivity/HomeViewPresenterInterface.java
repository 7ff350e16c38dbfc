package com.melrovex.app.features.discovery.home.homeScreen.homeactivity;

import android.content.Context;

import com.melrovex.app.features.discovery.home.homeScreen.homemodel.DataPersonalization;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.helper.voice.GenAIActionResponseD;

import java.util.List;

import org.json.JSONObject;

/**
 * Contract between the home view, HomeViewPresenter and HomeViewInteractor. The view calls the
 * get, fetch, update, add, remove and request methods. The interactor reports back through the on
 * and set methods, which the presenter relays to the view.
 */
public interface HomeViewPresenterInterface {

    /**
     * Shows the progress bar, which stays visible until one of the next three callbacks runs.
     */
    void getMoreOmnitureData(String request, Context context);

    void setMoreOmnitureData(List<DataPersonalization> dataPersonalization);

    void onPersonalizeMoreDataApiFailure(String error);

    void onNoNetworkError();

    void getTrendingSearches(Context mCobtext, String searchKeyword);

    void onTrendingSearchSuccess();

    void onTrendingSearchFailure();

    void onPDPSuccess(PdpParentPojo pdpParentPojo);

    void onPDPFailure();

    void getProductByEan(Context context, String ean);

    void getProfile(Context context,String customerId);

    void fetchAddress(Context context);

    void updateNotificationCount(Context context,JSONObject jsonObject);

    void addingToCart(Context mContext, String productGroupId, String skuId, int addTocart, boolean isSuccesSmsg);

    void removeAddress(Context context, String addressId);

    void onSuccessVoiceAction(GenAIActionResponseD genAIActionResponseD);

    void onFailureVoiceAction(String message);
    void requestForVoiceAction(Context context, String message);
}
