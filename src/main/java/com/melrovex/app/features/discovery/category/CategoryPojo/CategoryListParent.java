package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of a listing call (category, search, store, offer). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryListParent {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public CategoryListData mCategoryListData;
}
