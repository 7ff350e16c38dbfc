/*
 * Maps one group of FilterOptions.filters. It is Serializable because CategoryListData holds it.
 */
package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A filter group a listing offers, with its values. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterData implements Serializable {

    @JsonProperty("name")
    public String name;
    @JsonProperty("esFilterName")
    public String esFilterName;
    @JsonProperty("selectType")
    public String selectType;
    @JsonProperty("apiKey")
    public String apiKey;
    /**
     * Starts empty, so a reply without the key leaves an empty list. An explicit JSON null still
     * sets it to null.
     */
    @JsonProperty("filtersData")
    public List<String> filtersData = new ArrayList<>();
}
