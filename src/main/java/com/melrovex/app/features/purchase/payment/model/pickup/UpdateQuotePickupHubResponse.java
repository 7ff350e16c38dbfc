/*
 * Jackson fills s and d from the keys "s" and "d", and fills quoteId from "quoteId" inside d;
 * unknown keys at both levels are skipped, and a missing quoteId stays 0.
 */
package com.melrovex.app.features.purchase.payment.model.pickup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer to switching the quote between delivery and pickup.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateQuotePickupHubResponse {

    @JsonProperty("s")
    public int s;
    @JsonProperty("d")
    public Data d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("quoteId")
        public int quoteId;
    }
}
