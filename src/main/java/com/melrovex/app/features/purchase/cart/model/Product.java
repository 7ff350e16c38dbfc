package com.melrovex.app.features.purchase.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.category.CategoryPojo.AddOnRequestDataModel;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;

import java.util.List;

/**
 * One line of the cart: the product with its quantity, add-ons, delivery details and promotion.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product extends ProductCore {

    @JsonProperty("qty")
    public int qty;
    @JsonProperty("addons")
    public List<AddOnRequestDataModel> addons;
    // 1 when the product may be paid cash on delivery, 0 when it must be prepaid.
    @JsonProperty("isCod")
    public int isCod;
    // 0 or 1 (number or text) for the selected delivery address; null when not yet checked.
    @JsonProperty("isServiceable")
    public Object isServiceable;
    @JsonProperty("shippingcost")
    public double shippingcost;
    @JsonProperty("discountAmount")
    public double discountAmount;
    // Selected variant values, e.g. {"Size":["M"]}.
    @JsonProperty("variants")
    public Object variants;
    @JsonProperty("promotion")
    public Promotion promotion;
    // Reseller margin entered for this line.
    @JsonProperty("margin")
    public float margin;
    @JsonProperty("sellerNote")
    public String sellerNote;
    @JsonProperty("vendorPincode")
    public String vendorPincode;

    public List<AddOnRequestDataModel> getAddons() {
        return addons;
    }

    public void setIsCod(int isCod) {
        this.isCod = isCod;
    }

    public float getMargin() {
        return margin;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setSellerNote(String sellerNote) {
        this.sellerNote = sellerNote;
    }

    public void setVendorPincode(String vendorPincode) {
        this.vendorPincode = vendorPincode;
    }

    /** An offer on the line, such as buy-one-get-one, with the link to its products. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Promotion {
        @JsonProperty("targetUrl")
        public String targetUrl;
        @JsonProperty("isBogo")
        public int isBogo;
        @JsonProperty("promText")
        public String promText;
        @JsonProperty("linkText")
        public String linkText;
    }
}
