package com.melrovex.app.features.common.managers.address;

import com.melrovex.app.features.purchase.address.addresspojo.Address;

import java.util.ArrayList;

/**
 * Answer of AddressManger: the customer's saved addresses, or why they could not be read.
 */
public interface AddressIntractor {

    void showAddresses(ArrayList<Address> addresses);

    void onFailureAddress(String errorMessage);

    /** No address is saved yet: the screen may offer to add one. */
    void openNewAddressDialogFragment(int screen, boolean isEdit, Address address, boolean nonCoverage);
}
