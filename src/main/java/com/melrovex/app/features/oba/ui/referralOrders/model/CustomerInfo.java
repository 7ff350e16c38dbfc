package com.melrovex.app.features.oba.ui.referralOrders.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Null fields are left out when Jackson writes this object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "mobile",
        "name",
        "address"
})
public class CustomerInfo implements Serializable {

    // Plain public fields bind to JSON keys of the same name.
    public String mobile;
    public String name;
    public String address;

    @Override
    public String toString() {
        return "CustomerInfo{" +
                "mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
