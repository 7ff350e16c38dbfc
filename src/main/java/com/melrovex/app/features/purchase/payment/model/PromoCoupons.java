package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A coupon offered to the cart. Serializable because the list travels in an Intent extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoCoupons implements Serializable {

    @JsonProperty("coupon_code")
    public String coupon_code;
    @JsonProperty("rule_name")
    public String rule_name;
    @JsonProperty("description")
    public String description;
    @JsonProperty("isAppliedCoupon")
    public boolean isAppliedCoupon;
}
