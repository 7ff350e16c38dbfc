/*
 * Fields take the reply's s, m and d keys; WishListManager treats s equal to 1 as success, and
 * unknown keys are ignored.
 */
package com.melrovex.app.features.common.managers.WishList;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of the wishlist add and remove calls. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WishListParent {
    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public WishListProductList mCategoryListData;
}
