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
public class PaymentOptionsResponse {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    // The payload lands in data from the d key; null if absent, and s likewise stays null.
    @JsonProperty("d")
    public PaymentData data;



}
