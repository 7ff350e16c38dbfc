package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A country that addresses and phone numbers can be in, with its dialling code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryListDataModel {

    @JsonProperty("countryCode")
    public String countryCode;
    @JsonProperty("countryName")
    public String countryName;
}
