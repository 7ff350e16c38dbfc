package com.melrovex.app.features.oba.ui.addressBook;

/**
 * Receives the address parts as separate string callbacks.
 */
public interface GetAddressListener {
    void onSelectAddress(String address);
    void onSelectPinCode(String pincode);
    void onSelectCityName(String city);
    void onSelectLocalityName(String local);
}
