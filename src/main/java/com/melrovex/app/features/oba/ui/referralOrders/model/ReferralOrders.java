package com.melrovex.app.features.oba.ui.referralOrders.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps the orders array under the "orders" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "orders"
})
public class ReferralOrders  implements Serializable {

    // Defaults to an empty list, so a response without "orders" shows no rows.
    @JsonProperty("orders")
    public ArrayList<ReferralOrder> orders =new ArrayList<>();


    @Override
    public String toString() {
        return "ReferralOrders{" +
                "orders=" + orders +
                '}';
    }
}
