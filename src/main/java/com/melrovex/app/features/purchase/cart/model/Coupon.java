package com.melrovex.app.features.purchase.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.purchase.payment.model.PromoCoupons;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's coupon: the code typed or applied (null when none) and the coupons on offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Coupon {

    @JsonProperty("code")
    public String code;
    @JsonProperty("isCouponApplied")
    public boolean isCouponApplied;
    @JsonProperty("list")
    private ArrayList<PromoCoupons> list;

    public List<PromoCoupons> getList() {
        return list;
    }

    public void setList(ArrayList<PromoCoupons> list) {
        this.list = list;
    }
}
