package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Coupon response. meta is listed in the order but has no field, so the incoming value is dropped
 * through ignoreUnknown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "meta",
        "m",
        "d"
})

public class CouponModel {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public CouponDataV2 d;

    @Override
    public String toString() {
        return "CouponModel{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + d +
                '}';
    }
}
