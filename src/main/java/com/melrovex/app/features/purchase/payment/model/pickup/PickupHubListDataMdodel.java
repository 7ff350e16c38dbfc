package com.melrovex.app.features.purchase.payment.model.pickup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A pickup hub. Serializable because it travels in a bundle; also posted as the chosen hub.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PickupHubListDataMdodel implements Serializable {

    @JsonProperty("hubInstanceId")
    public int hubInstanceId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("pickupAddress")
    public String pickupAddress;
}
