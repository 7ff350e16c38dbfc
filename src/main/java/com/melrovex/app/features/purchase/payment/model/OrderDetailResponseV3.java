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
public class OrderDetailResponseV3 {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    // Same envelope as OrderDetailResponse, but d holds an OrderV2 wrapper around the order.
    @JsonProperty("d")
    public OrderV2 orderObj;
}
