package com.melrovex.app.features.discovery.productDetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A product as the catalogue lists it (similar products, widget and recently viewed products).
 * The cart's Product extends it with the cart line's own fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCore {

    @JsonProperty("productId")
    public String productId;
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("imgUrl")
    public String imgUrl;
    @JsonProperty("regularPrice")
    public double regularPrice;
    @JsonProperty("discountedPrice")
    public double discountedPrice;
    @JsonProperty("discountPercentage")
    public double discountPercentage;
    // Boxed: a product sent without stock information stays null, and callers null-check it.
    @JsonProperty("isInStock")
    public Integer isInStock;
    // Time the product was last viewed on this device, in milliseconds; 0 when never set.
    @JsonProperty("timeOfView")
    public long timeOfView;
    @JsonProperty("tags")
    public List<String> tags;
    @JsonProperty("vendorDetails")
    public Object vendorDetails;
    // Position of the product in the list it was picked from; kept on this device only.
    public int selectedPosition;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(double regularPrice) {
        this.regularPrice = regularPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Integer getIsInStock() {
        return isInStock;
    }

    public void setIsInStock(Integer isInStock) {
        this.isInStock = isInStock;
    }

    public long getTimeOfView() {
        return timeOfView;
    }

    public void setTimeOfView(long timeOfView) {
        this.timeOfView = timeOfView;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setVendorDetails(Object vendorDetails) {
        this.vendorDetails = vendorDetails;
    }
}
