package com.melrovex.app.features.purchase.payment.model.pickup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The storefront's settings as far as pickup goes: enablePickup "1" turns it on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PickupModelResponse {

    @JsonProperty("s")
    public int s;
    @JsonProperty("d")
    public Data d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("enablePickup")
        public String enablePickup;
    }
}
