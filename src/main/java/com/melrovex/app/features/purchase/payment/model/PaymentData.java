package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "offers",
        "paymentOptions",
        "issues"
})
public class PaymentData {
    // Options arrive under the paymentMethods key; each list stays null, not empty, when its key
    // is absent.
    @JsonProperty("paymentMethods")
    public List<PaymentOption> paymentOptions;
    @JsonProperty("offers")
    public List<Offer> offers;
    @JsonProperty("issues")
    public List<String> issues;


}
