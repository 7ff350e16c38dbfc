/*
 * Declares the results HomeViewPresenter delivers to a home-style screen: progress bar toggles
 * plus paired success and failure callbacks for personalised options, product details, addresses,
 * the notification count and voice actions. Extending CoachmarkView means every implementing
 * screen also takes the coach-mark calls.
 */
package com.melrovex.app.features.common.activities;

import com.google.gson.JsonObject;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.DataPersonalization;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.helper.voice.GenAIActionResponseD;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen and the store screens built like it, as HomeViewPresenter reports to them.
 */
public interface HomeView extends CoachmarkView {

    void showProgressBar();

    void hideProgressBar();

    void setMoreOptionPersonalizeData(List<DataPersonalization> dataPersonalizations);

    void onPersonalizeMoreDataApiFailure(String message);

    void onPDPSuccess(PdpParentPojo pdpParentPojo);

    void onPDPFailure();

    void showAddresses(ArrayList<Address> addresses);

    void openNewAddressDialogFragment(int source, boolean isEditMode, Address address, boolean isH2HFlow);

    void onFailureAddress(String message);

    /**
     * The count arrives as the raw JSON reply; reading the number out of it is left to the screen.
     */
    void updateNotificationCountSuccess(JsonObject response);

    void updateNotificationCountFailure(int errorCode, String message);

    void onSuccessVoiceAction(GenAIActionResponseD genAIActionResponseD);

    void onFailureVoiceAction(String message);

    /** An entry of the personalised "more options" was tapped. */
    void onClickForPersonalizeData(String screenType);
}
