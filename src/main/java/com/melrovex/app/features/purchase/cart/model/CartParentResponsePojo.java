package com.melrovex.app.features.purchase.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of the cart calls (load, add, remove, change quantity): s is 1 on success, m the message,
 * d the whole cart as it stands after the call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CartParentResponsePojo {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public CartData d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CartData {
        @JsonProperty("products")
        public List<Product> products;
        @JsonProperty("coupon")
        public Coupon coupon;
        @JsonProperty("orderSummary")
        public OrderSummary orderSummary;
    }
}
