package com.melrovex.app.features.purchase.payment.model;

import com.melrovex.app.features.purchase.cart.model.Product;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart totals after a coupon. The property order only affects output; fields it leaves out still
 * deserialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "grandTotal",
        "shippingAmount",
        "productList",
        "couponCode",
        "currencyCode",
        "totalQty",
        "totalItems",
        "totolDiscount",
        "subTotal",
        "walletDetails"
})
public class CouponData {


    @JsonProperty("totalMrp")
    public double totalMrp;
    @JsonProperty("totalPackingCharge")
    public double totalPackingCharge;
    @JsonProperty("totalSurchargeTax")
    public double totalSurchargeTax;

    @JsonProperty("grandTotal")
    public GrandTotal grandTotal;
    @JsonProperty("shippingAmount")
    public float shippingAmount;
    // Stays null, not empty, when the key is absent.
    @JsonProperty("productList")
    public List<Product> productList = null;
    @JsonProperty("couponCode")
    public String couponCode;
    @JsonProperty("currencyCode")
    public String currencyCode;
    @JsonProperty("totalQty")
    public String totalQty;
    @JsonProperty("totalItems")
    public int totalItems;
    // The key must match the server spelling totolDiscount; changing it leaves the value at 0.
    @JsonProperty("totolDiscount")
    public double totolDiscount;
    @JsonProperty("subTotal")
    public float subTotal;
    @JsonProperty("walletDetails")
    public ArrayList<WalletDetails> walletDetails;

}
