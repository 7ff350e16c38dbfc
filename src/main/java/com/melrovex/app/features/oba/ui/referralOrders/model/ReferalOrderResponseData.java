package com.melrovex.app.features.oba.ui.referralOrders.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown JSON keys are skipped rather than failing the parse. Null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class ReferalOrderResponseData {


    // Field names match the JSON keys exactly. The payload of orders is in d.
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public ReferralOrders d;


    @Override
    public String toString() {
        return "ReferalOrderResponseData{" +
                "s=" + s +
                ", m='" + m + '\'' +

                ", d=" + d +
                '}';
    }
}
