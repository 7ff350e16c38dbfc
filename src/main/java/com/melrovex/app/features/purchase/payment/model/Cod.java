package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Order placement response; unknown keys are ignored and null fields are left out when written
 * back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class Cod {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public OrderSuccessData d;
}
