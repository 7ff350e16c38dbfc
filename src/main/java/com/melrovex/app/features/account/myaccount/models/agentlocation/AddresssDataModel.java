/*
 * Jackson maps the five address keys onto public strings; the class has no behaviour, so pincode
 * keeps the exact text sent and any formatting is left to its readers.
 */
package com.melrovex.app.features.account.myaccount.models.agentlocation;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The delivery address of a tracked shipment.
 */
public class AddresssDataModel {
    @JsonProperty("address")
    public String address;
    @JsonProperty("city")
    public String city;
    @JsonProperty("state")
    public String state;
    @JsonProperty("country")
    public String country;
    @JsonProperty("pincode")
    public String pincode;
}
