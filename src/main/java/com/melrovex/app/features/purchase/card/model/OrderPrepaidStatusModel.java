/*
 * Reply that says whether a prepaid order was paid: s is the status, and d carries the order id as
 * a string.
 */
package com.melrovex.app.features.purchase.card.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether a prepaid order was paid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderPrepaidStatusModel {

    @JsonProperty("s")
    public int s;
    @JsonProperty("d")
    public Data d;

    /**
     * Also read with unknown keys ignored, like the outer class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("orderId")
        public String orderId;
    }
}
