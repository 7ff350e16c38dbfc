package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** How many products a listing holds with the filters chosen so far, and the filters that remain. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryCountData {

    @JsonProperty("totalProducts")
    public String totalProducts;
    @JsonProperty("funnelOptions")
    public FilterOptions funnelOptions;
    @JsonProperty("displayFilters")
    public List<DisplayFilters> displayFilters;
    @JsonProperty("appliedFilters")
    public AppliedFilters appliedFilters;
}
