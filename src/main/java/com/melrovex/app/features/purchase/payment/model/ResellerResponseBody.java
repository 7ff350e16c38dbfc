package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.JsonObject;

/**
 * Answer to marking the cart as a reseller cart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResellerResponseBody {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public JsonObject d;
}
