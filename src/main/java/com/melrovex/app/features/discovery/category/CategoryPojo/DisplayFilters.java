package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** A filter group as the dynamic filter shows it, with the number of products it matches. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisplayFilters implements Serializable {

    @JsonProperty("name")
    public String name;
    @JsonProperty("esFilterName")
    public String esFilterName;
    @JsonProperty("count")
    public int count;
    @JsonProperty("filtersDataV2")
    public List<FilterItem> filtersDataV2;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterItem implements Serializable {
        @JsonProperty("filterItem")
        public String filterItem;
    }
}
