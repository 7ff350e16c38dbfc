package com.melrovex.app.features.discovery.productDetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A variant of a product: its id and the attribute values that pick it ({"Size":"M",...}). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VariantProduct implements Serializable {

    @JsonProperty("productId")
    public String productId;
    @JsonProperty("variants")
    public Object variants;
}
