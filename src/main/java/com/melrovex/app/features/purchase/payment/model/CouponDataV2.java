package com.melrovex.app.features.purchase.payment.model;

import com.melrovex.app.features.purchase.cart.model.Product;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * JSON keys coupon, orderSummary and products differ from the field names, so renaming a field
 * must keep its annotation value.
 */
public class CouponDataV2 {
    @JsonProperty("coupon")
    public CouponV2 couponv2;

    @JsonProperty("orderSummary")
    public OrderSummaryV2 orderSummery;

    @JsonProperty("products")
    public ArrayList<Product> product;

    @Override
    public String toString() {
        return "CouponDataV2{" +
                "couponv2=" + couponv2 +
                ", orderSummery=" + orderSummery +
                ", product=" + product +
                '}';
    }
}
