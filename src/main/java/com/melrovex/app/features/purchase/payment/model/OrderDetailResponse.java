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
public class OrderDetailResponse {

    // Boxed Integer, so an absent s key stays null rather than 0; check before unboxing.
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public OrderDetail orderDetail;
}
