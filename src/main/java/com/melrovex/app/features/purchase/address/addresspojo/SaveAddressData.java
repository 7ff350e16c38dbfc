package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The id of an address just saved.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveAddressData {

    @JsonProperty("addressId")
    public String addressId;
}
