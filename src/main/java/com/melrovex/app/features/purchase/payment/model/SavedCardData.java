package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A card the customer saved: its type ("CREDIT", "DEBIT") and the CVV typed for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SavedCardData {

    @JsonProperty("cvv")
    public String cvv;
    @JsonProperty("type")
    public String type;
}
