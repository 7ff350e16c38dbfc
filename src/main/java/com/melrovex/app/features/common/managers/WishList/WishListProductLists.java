/*
 * Holds the d of the wishlist fetch; WishListManager parses each entry's productId into a long.
 */
package com.melrovex.app.features.common.managers.WishList;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.wishlist.WishCategoryProducts;

import java.util.ArrayList;
import java.util.List;

/** The wishlist as its screen lists it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WishListProductLists {
    /**
     * A reply without this key keeps the empty list.
     */
    @JsonProperty("wishListProduct")
    public List<WishCategoryProducts> wishListProduct = new ArrayList<>();
}
