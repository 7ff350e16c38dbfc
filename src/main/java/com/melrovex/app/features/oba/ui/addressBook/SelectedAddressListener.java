package com.melrovex.app.features.oba.ui.addressBook;

import com.melrovex.app.features.purchase.address.addresspojo.Address;

/**
 * Callback that hands over one complete Address object per call.
 */
public interface SelectedAddressListener {
    void onSelectedAddress(Address address);
}
