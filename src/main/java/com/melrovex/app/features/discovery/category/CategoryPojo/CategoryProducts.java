/*
 * Jackson maps a product card's JSON onto these public fields and ignores unknown keys.
 * attachAddOn nests the same type, so add-ons carry the full product shape. The topping list has
 * no annotation, but its public getter and setter still expose it under Jackson's default
 * visibility as customToppingArrayList.
 */
package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.productDetail.model.CustomTopping;
import com.melrovex.app.features.discovery.productDetail.model.attach_group.AttachGroupsData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product as a listing (category, search, store, wishlist) shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryProducts implements Serializable {

    @JsonProperty("productId")
    public String productId;
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("imgUrl")
    public String imgUrl;
    @JsonProperty("storeName")
    public String storeName;
    @JsonProperty("vendorName")
    public String vendorName;
    @JsonProperty("vendorLogo")
    public String vendorLogo;
    /**
     * The prices, discount and distance are primitive doubles, so a missing key reads as 0.0, not
     * null.
     */
    @JsonProperty("regularPrice")
    public double regularPrice;
    @JsonProperty("discountedPrice")
    public double discountedPrice;
    @JsonProperty("discountPercentage")
    public double discountPercentage;
    @JsonProperty("distance")
    public double distance;
    // 0 veg, 1 non-veg; null when the product does not say.
    @JsonProperty("isNonVeg")
    public Integer isNonVeg;
    // "1" in stock, "0" out of stock.
    @JsonProperty("isInStock")
    public String isInStock;
    /**
     * These are boxed, so an absent timeOfView stays null and can be told apart from 0.
     */
    @JsonProperty("timeOfView")
    public Long timeOfView;
    @JsonProperty("tags")
    public List<String> tags;
    @JsonProperty("vendorDetails")
    public Object vendorDetails;
    @JsonProperty("vegTag")
    public String vegTag;
    @JsonProperty("deliveryTimeInShortText")
    public String deliveryTimeInShortText;
    @JsonProperty("groupAttributes")
    public Object groupAttributes;
    @JsonProperty("attachGroups")
    public AttachGroupsData attachGroups;
    /**
     * Each add-on is itself a CategoryProducts, so it can carry its own attachAddOn list one level
     * deeper.
     */
    @JsonProperty("attachAddOn")
    public List<CategoryProducts> attachAddOn;

    private ArrayList<CustomTopping> customToppingArrayList;

    public ArrayList<CustomTopping> getCustomToppingArrayList() {
        return customToppingArrayList;
    }

    public void setCustomToppingArrayList(ArrayList<CustomTopping> customToppingArrayList) {
        this.customToppingArrayList = customToppingArrayList;
    }
}
