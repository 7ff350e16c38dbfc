/*
 * Jackson fills the name and image into private fields read through getters, and the share time,
 * platform and product id into public fields read directly.
 */
package com.melrovex.app.features.account.myaccount.models.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One shared product: what was shared, when and where.
 */
public class MySharedRDataModel {
    @JsonProperty("productName")
    private String productName;
    @JsonProperty("mainImage")
    private String mainImage;
    /**
     * Kept as the text sent; nothing here parses it.
     */
    @JsonProperty("sharedAt")
    public String sharedAt;
    @JsonProperty("sharedPlatform")
    public String sharedPlatform;
    @JsonProperty("productId")
    public String productId;

    public String getProductName() {
        return productName;
    }

    public String getMainImage() {
        return mainImage;
    }
}
