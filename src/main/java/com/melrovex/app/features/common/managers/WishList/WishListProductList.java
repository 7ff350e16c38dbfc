package com.melrovex.app.features.common.managers.WishList;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;

import java.util.ArrayList;
import java.util.List;

/** The wishlist after an add or a removal, as listed products. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WishListProductList {
    @JsonProperty("wishListProduct")
    public List<CategoryProducts> wishListProduct = new ArrayList<>();
}
