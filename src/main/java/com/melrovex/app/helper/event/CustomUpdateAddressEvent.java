package com.melrovex.app.helper.event;

/**
 * Event holding one address id, passed through without any null check.
 */
public class CustomUpdateAddressEvent {


    String addressId;

    public CustomUpdateAddressEvent(String addressId) {
        this.addressId = addressId;
    }

    public String addressIdNotify() {
        return addressId;
    }
}
