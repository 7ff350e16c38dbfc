/*
 * Jackson-mapped payload of the similar-products call. The page shows its row only when products
 * is non-null and non-empty.
 */
package com.melrovex.app.features.discovery.productDetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Products like a given one. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimilarProductData {

    @JsonProperty("products")
    public List<ProductCore> products;
}
