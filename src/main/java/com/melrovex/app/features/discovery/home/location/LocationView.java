package com.melrovex.app.features.discovery.home.location;

import com.melrovex.app.features.purchase.address.addresspojo.Address;

import java.util.ArrayList;

/** An address sheet or list, as LocationPresentrator reports to it. */
public interface LocationView {

    void onSuccessFetAddress(ArrayList<Address> addresses);

    /** No address is saved yet: the screen offers to add one. */
    void openNewAddressDialogFragment(int screen, boolean isNewAddress, Address address, boolean isFromList);

    void onFailure(String message);

    void attachAddressToCartSuccess(String message);

    void attachAddressToCartonFailure(String message);

    default void updateAddressSuccessDefault() {
    }

    default void hideProgressDialog() {
    }

    default void showProgressDialog(String message, boolean isCubeGrid, boolean isProgressShow) {
    }
}
