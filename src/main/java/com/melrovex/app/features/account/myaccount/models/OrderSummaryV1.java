package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * All fields are primitives, so any missing key leaves 0. order_value keeps the snake_case JSON
 * key, and mrpDiscount is an int.
 */
public class OrderSummaryV1 {

    @JsonProperty("convenientFee")
    public double convenientFee;
    @JsonProperty("deliveryCharge")
    public double deliveryCharge;
    @JsonProperty("couponDiscount")
    public double couponDiscount;
    @JsonProperty("order_value")
    public double order_value;
    @JsonProperty("tax")
    public double tax;
    @JsonProperty("mrpDiscount")
    public int mrpDiscount;
    @JsonProperty("mrpTotal")
    public double mrpTotal;
    @JsonProperty("totalPackingCharge")
    public double totalPackingCharge;

}
