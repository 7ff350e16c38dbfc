package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Line item of a placed order. Prices are boxed and stay null when absent, while qty and mrp come
 * as strings.
 */
public class ItemDetails {

    @JsonProperty("createdAt")
    public String createdAt;
    @JsonProperty("category")
    public String category;
    @JsonProperty("discountAmount")
    public Double discountAmount;
    @JsonProperty("shippingcost")
    public Double shippingcost;
    @JsonProperty("imgUrl")
    public String imgUrl;
    @JsonProperty("productId")
    public String productId;
    /**
     * The JSON key is name.
     */
    @JsonProperty("name")
    public String nameO;
    @JsonProperty("size")
    public String size;
    @JsonProperty("salePrice")
    public Double salePrice;
    @JsonProperty("qty")
    public String qty;
    @JsonProperty("mrp")
    public String mrp;
}
