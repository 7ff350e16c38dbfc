package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class ExpectedDeliveryResponse {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    // Key d maps to expectedDelivery; keep the annotation when renaming the field.
    @JsonProperty("d")
    public ExpectedDelivery expectedDelivery;
}
