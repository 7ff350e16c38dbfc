package com.melrovex.app.features.purchase.payment.model.pickup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The pickup hubs near the chosen place; also read with Gson from res/raw/pickup_address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PickupListResponse {

    @JsonProperty("s")
    public int s;
    @JsonProperty("d")
    public Data d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("pickupHubs")
        public ArrayList<PickupHubListDataMdodel> pickupHubs;
    }
}
