/*
 * Callbacks through which AddNewAddressPresenter drives the address form: a progress dialog around
 * save and update, the name of the first invalid field, and a success or failure call for each
 * server request. Each failure message is either the server's own text or a string resource.
 */
package com.melrovex.app.features.purchase.address.addnewaddress;

import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.purchase.address.addresspojo.CountryDataModel;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.address.addresspojo.SaveAddressData;

import java.util.ArrayList;

/**
 * The address form as AddNewAddressPresenter reports to it.
 */
public interface AddNewAddressInterface {

    /**
     * The presenter always asks for an indeterminate, non-cancelable dialog here, and cancels it
     * first in both the reply and the error callback.
     */
    void showProgressDialog(String message, boolean isIndeterminate, boolean isCancelable);

    void cancelProgressDialog();

    /** requestFor names the field that failed, e.g. "FirstName", "PinCodeInvalid". */
    void showErrorField(String requestFor);

    void showToast(String msg);

    void saveAddressSuccess(SaveAddressData saveAddressData);

    void onSuccessCountries(CountryDataModel countryDataModel);

    void saveAddressFailure(String message);

    /**
     * Receives the id the update request sent, not one read from the reply.
     */
    void updateAddressSuccess(String addressId);

    void updateAddressFailure(String message);

    void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress);

    /**
     * Also called at once, with no request, when there is no connection.
     */
    void getAddressFromPinCodeFailure(String errorMessage);

    void updateAddressSuccessDefault();

    void showStoresToBottomsheet(ArrayList<Store> storeList);

    void showStoresToBottomsheetFailure(String message);

    void attachAddressToCartSuccess(String message);

    void attachAddressToCartFailure(String errorMsg);

    void moveToCheckOutWebViewActivity();
}
