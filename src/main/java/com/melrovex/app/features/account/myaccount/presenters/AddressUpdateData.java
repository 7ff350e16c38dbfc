/*
 * Built through setters and written out by Jackson from its private annotated fields, giving the
 * JSON body of an address change.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;

/**
 * Body of an order's delivery address change: {"address", "customerId", "orderId"}.
 */
public class AddressUpdateData {
    @JsonProperty("address")
    private Address address;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("orderId")
    private String orderId;

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // For logs; the address part is Address's own toString, and the ids print in quotes, so a
        // null id shows as 'null'.
        return "AddressUpdateData{address=" + address + ", customerId='" + customerId + "', orderId='" + orderId + "'}";
    }
}
