/*
 * Wraps the countries under country_list; Jackson leaves the list null when that key is absent.
 */
package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The countries on offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryDataModel {

    @JsonProperty("country_list")
    public List<CountryListDataModel> country_list;
}
