package com.melrovex.app.features.oba.ui.referralOrders.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without ignoreUnknown, an unexpected key fails Jackson parsing under the mapper's default
 * settings.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "order_id",
        "order_date",
        "customer_info",
        "shipments",
        "payment_method",

})
public class ReferralOrder implements Serializable {

    @JsonProperty("order_id")
    public String orderId;
    @JsonProperty("order_date")
    public String orderDate;
    @JsonProperty("customer_info")
    public CustomerInfo customerInfo;
    // Defaults to an empty list, so a missing key gives no shipments. An explicit JSON null still
    // sets it to null, which the order adapter checks.
    @JsonProperty("shipments")
    public ArrayList<Shipment> shipments = new ArrayList<>();
    @JsonProperty("payment_method")
    public String paymentMethod;


    @Override
    public String toString() {
        return "ReferralOrder{" +
                "orderId='" + orderId + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", customerInfo=" + customerInfo +
                ", shipments=" + shipments +
                ", paymentMethod='" + paymentMethod + '\'' +
                '}';
    }
}
