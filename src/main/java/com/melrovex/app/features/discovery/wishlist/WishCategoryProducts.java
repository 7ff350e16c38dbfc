/*
 * Jackson fills these public fields from a wishlist product's JSON, skipping unknown keys, and
 * Serializable lets instances travel in a Bundle or Intent.
 */
package com.melrovex.app.features.discovery.wishlist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** A product of the wishlist screen. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WishCategoryProducts implements Serializable {
    @JsonProperty("productId")
    public String productId;
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("imgUrl")
    public String imgUrl;
    /**
     * The three price fields are primitives, so a missing key leaves 0.0 rather than null.
     */
    @JsonProperty("regularPrice")
    public double regularPrice;
    @JsonProperty("discountedPrice")
    public double discountedPrice;
    @JsonProperty("discountPercentage")
    public double discountPercentage;
    @JsonProperty("tags")
    public List<String> tags;
}
