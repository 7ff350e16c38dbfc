package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * couponDiscount reads 0.0 when missing, the same as a zero discount.
 */
public class CouponV2 {
    @JsonProperty("couponCode")
    public String couponCode;

    @JsonProperty("couponDiscount")
    public double couponDiscount;

    @JsonProperty("couponMessage")
    public String couponMessage;

    @Override
    public String toString() {
        return "CouponV2{" +
                "couponCode='" + couponCode + '\'' +
                ", couponDiscount=" + couponDiscount +
                ", couponMessage='" + couponMessage + '\'' +
                '}';
    }
}
