package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A filter group applied to a listing and the values chosen in it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FiltersParams {

    @JsonProperty("name")
    public String name;
    @JsonProperty("filtersData")
    public List<String> filtersData;
}
