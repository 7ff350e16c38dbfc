package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The object under JSON key "d" is read into orders.
 */
public class OrderListDataV4 {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public OrdersObjV2 orders;

    @Override
    public String toString() {
        return "OrderListParentResponse{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + orders +
                '}';
    }
}
