/*
 * Jackson reads the product-list response into this envelope: d becomes a Data whose productList
 * holds CategoryProducts, and unknown keys at either level are ignored.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;

import java.util.List;

/** Envelope of the product-list call (products by their ids). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductListMain {
    /**
     * Primitive int, so a response without this key leaves it 0.
     */
    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public Data d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("productList")
        public List<CategoryProducts> productList;
    }
}
