package com.melrovex.app.features.oba.ui.otp;

import com.melrovex.app.features.purchase.address.addresspojo.Address;

import java.util.ArrayList;

/**
 * Callbacks of the OTP screen. launchRegistrationActivity takes Object so it can receive either
 * response type.
 */
public interface OtpPresenterIntractor {
    void showAddresses(ArrayList<Address> mAddressListData);
    void onFailureAddress(String Message);
    void showLoadingIndicator(String mMessage);
    void startTimer();
    void hideLoadingIndicator();
    void handleError(String mMessage);
    void launchRegistrationActivity(Object object);
}
