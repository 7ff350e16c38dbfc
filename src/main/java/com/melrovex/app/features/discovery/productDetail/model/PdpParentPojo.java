/*
 * Jackson binds the product-detail response here: d becomes a ProductResponse, s is an int that
 * reads 0 when absent, and unknown keys are skipped.
 */
package com.melrovex.app.features.discovery.productDetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of the product-detail call. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PdpParentPojo {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public ProductResponse d;
}
