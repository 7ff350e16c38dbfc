/*
 * Reply of the country list call; fetchCountry hands d to the view only when s is 1, and otherwise
 * shows m.
 */
package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the country list call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryResponseModel {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public CountryDataModel d;
}
