package com.melrovex.app.features.purchase.card.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer to creating a prepaid order: the gateway hand-off in d.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardPaymentModel {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public CardData d;
}
