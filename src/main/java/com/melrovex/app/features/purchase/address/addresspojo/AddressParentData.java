package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the address list call: success is 1 when the list could be read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressParentData {

    @JsonProperty("success")
    public int success;
    @JsonProperty("d")
    public AddressDetails mAddressParentData;
    @JsonProperty("message")
    public String message;
}
