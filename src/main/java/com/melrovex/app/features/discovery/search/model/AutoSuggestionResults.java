package com.melrovex.app.features.discovery.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A type-ahead suggestion: the term, and the category it points into when it is one. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoSuggestionResults {
    @JsonProperty("term")
    public String term;
    @JsonProperty("categoryId")
    public String categoryId;
    @JsonProperty("categoryName")
    public String categoryName;
}
