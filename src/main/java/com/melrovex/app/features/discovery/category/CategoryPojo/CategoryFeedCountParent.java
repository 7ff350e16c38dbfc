package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of the product-count call the filter dialogs make. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryFeedCountParent {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public CategoryCountData mCategoryListData;
}
