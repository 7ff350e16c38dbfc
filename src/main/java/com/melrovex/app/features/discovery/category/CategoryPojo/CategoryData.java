/*
 * Maps one entry of a listing's categoryDetails. It is Serializable because CategoryListData,
 * which holds these in a list, is Serializable.
 */
package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A category of a listing (its breadcrumb). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryData implements Serializable {

    @JsonProperty("categoryName")
    public String categoryName;
}
