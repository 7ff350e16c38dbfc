package com.melrovex.app.features.purchase.address.listeners;

import com.melrovex.app.features.purchase.address.addresspojo.Address;

/**
 * Told which address the customer picked from a list.
 */
public interface AddressSelectedListener {

    void onAddressSelected(Address address);
}
