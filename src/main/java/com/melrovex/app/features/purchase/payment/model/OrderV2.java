package com.melrovex.app.features.purchase.payment.model;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderV2 {

    /**
     * The Order is read from the orderDetails key; null if absent.
     */
    @JsonProperty("orderDetails")
    public Order orderDetail;


}
