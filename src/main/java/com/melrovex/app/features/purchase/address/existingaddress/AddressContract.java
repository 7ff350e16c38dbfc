package com.melrovex.app.features.purchase.address.existingaddress;

/**
 * A screen that lists addresses and learns the phone number of the one chosen for the order.
 */
public interface AddressContract {

    void setOrderPhoneNumber(String phoneNumber);
}
