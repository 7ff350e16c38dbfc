package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "meta",
        "m",
        "d"
})

public class NativePayment {
    // Boxed, unlike the other responses: a missing key leaves it null, and comparing it with an
    // int then throws.
    @JsonProperty("s")
    public Integer s;
    // Held as a raw Object, so no particular shape is assumed.
    @JsonProperty("meta")
    public Object meta;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public PaymentSummaryData d;
}
