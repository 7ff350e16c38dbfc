/*
 * Places a pincode names, handed to the form after a successful look-up; each field stays null
 * when the reply leaves out its key.
 */
package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What a pincode tells of an address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PinCodeAddress {

    @JsonProperty("building")
    public String building;
    @JsonProperty("city")
    public String city;
    @JsonProperty("locality")
    public String locality;
    @JsonProperty("state")
    public String state;
}
