/*
 * Jackson-mapped envelope of the similar-products response, with unknown keys ignored. The product
 * page lists d's products only when s equals 1.
 */
package com.melrovex.app.features.discovery.productDetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of the similar-products call. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimilarProductParent {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public SimilarProductData similarProductData;
}
