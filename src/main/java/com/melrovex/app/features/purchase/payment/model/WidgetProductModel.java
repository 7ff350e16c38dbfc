package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Primitive fields default to 0 when a key is missing, so a 0 price or discount may mean the key
 * was absent.
 */
public class WidgetProductModel {
    @JsonProperty("productId")
    public int productId;
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("discountPercentage")
    public int discountPercentage;
    @JsonProperty("estimatedDeliveryTime")
    public String estimatedDeliveryTime;
    @JsonProperty("imgUrl")
    public String imgUrl;
    @JsonProperty("categoryId")
    public List<String> categoryId;
    /**
     * Prices are floats, so sums and comparisons are subject to binary rounding.
     */
    @JsonProperty("regularPrice")
    public float regularPrice;
    @JsonProperty("discountedPrice")
    public float discountedPrice;
    @JsonProperty("galleryImages")
    public List<GalleryImageProduct> galleryImages;
}
