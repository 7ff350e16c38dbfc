package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** The filters the server applied to a count request. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppliedFilters {

    @JsonProperty("filters")
    public List<FiltersParams> filters;
}
