package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** The sort options and filter groups of a listing (its "funnelOptions"). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterOptions implements Serializable {

    @JsonProperty("sort")
    public List<SortFilter> sort;
    @JsonProperty("filters")
    public List<FilterData> filters;
}
