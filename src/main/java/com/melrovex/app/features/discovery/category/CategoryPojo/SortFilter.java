package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A sort option of a listing; apiKey and filtersData say what the request sends when it is chosen. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SortFilter implements Serializable {

    @JsonProperty("name")
    public String name;
    @JsonProperty("esFilterName")
    public String esFilterName;
    @JsonProperty("orderBy")
    public String orderBy;
    @JsonProperty("apiKey")
    public String apiKey;
    @JsonProperty("selectType")
    public String selectType;
    @JsonProperty("filtersData")
    public List<String> filtersData = new ArrayList<>();
}
