/*
 * This is the d payload of CategoryListParent. Jackson fills it by key and drops keys it does not
 * know. It is Java-serializable only if every nested object is. Each nested class declared here,
 * and in the same package, implements Serializable for that reason.
 */
package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One page of a listing: its products, sorts, filters and what the screen needs to render it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryListData implements Serializable {

    @JsonProperty("products")
    public ArrayList<CategoryProducts> products;
    /**
     * This is a primitive int, so a reply without the key reads as 0, the same as an empty
     * listing.
     */
    @JsonProperty("totalProducts")
    public int totalProducts;
    @JsonProperty("pageCount")
    public int pageCount;
    @JsonProperty("sorts")
    public List<SortFilter> sorts;
    @JsonProperty("categoryId")
    public String categoryId;
    /**
     * The feed id is mapped both here and in feedDetails.feedId. Jackson fills the two separately,
     * and neither is derived from the other.
     */
    @JsonProperty("feedId")
    public String feedId;
    @JsonProperty("categoryDetails")
    public List<CategoryData> categoryDetails;
    @JsonProperty("feedDetails")
    public FeedDetails feedDetails;
    @JsonProperty("funnelOptions")
    public FilterOptions funnelOptions;
    @JsonProperty("displayFilters")
    public List<DisplayFilters> displayFilters;
    @JsonProperty("shareUrl")
    public String shareUrl;
    // 0 products, 1 stores; set by the search interactor.
    @JsonProperty("productOrStore")
    public int productOrStore;
    @JsonProperty("metaInfo")
    public MetaInfo metaInfo;
    /**
     * Declared as Object, so Jackson binds it to plain maps, lists, strings, numbers or booleans
     * rather than a typed model.
     */
    @JsonProperty("availableFilters")
    public Object availableFilters;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FeedDetails implements Serializable {
        @JsonProperty("feedId")
        public String feedId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MetaInfo implements Serializable {
        // "grid", "left_image_card" or "right_image_card"
        @JsonProperty("listing_render_type")
        public String listing_render_type;
    }
}
