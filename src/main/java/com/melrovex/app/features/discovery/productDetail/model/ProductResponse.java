/*
 * Jackson data class for one product's detail payload. JSON keys not declared here are skipped on
 * read instead of failing it, and the object is Serializable. The variant map and the add-on
 * groups are irregular in shape, so they stay untyped Object fields.
 */
package com.melrovex.app.features.discovery.productDetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.productDetail.model.attach_group.AttachGroupsData;

import java.io.Serializable;
import java.util.List;

/** A product as its detail page shows it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductResponse implements Serializable {

    @JsonProperty("productId")
    public String productId;
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("imgUrl")
    public String imgUrl;
    @JsonProperty("regularPrice")
    public double regularPrice;
    /**
     * The page shows this price only when it is above zero, and otherwise falls back to
     * regularPrice. The offer styling also needs it below regularPrice: 80 against 100 shows 80,
     * with 100 struck through.
     */
    @JsonProperty("discountedPrice")
    public double discountedPrice;
    @JsonProperty("discountPercentage")
    public double discountPercentage;
    /**
     * An int flag. The add button is enabled only when it is exactly 1, so 0 or any other value
     * reads as out of stock.
     */
    @JsonProperty("isInStock")
    public int isInStock;
    @JsonProperty("description")
    public String description;
    @JsonProperty("vendorName")
    public String vendorName;
    /**
     * When this is non-null, adding to the cart opens the customisation sheet instead of calling
     * the cart manager directly.
     */
    @JsonProperty("attachGroups")
    public AttachGroupsData attachGroups;
    @JsonProperty("sizeChartLink")
    public String sizeChartLink;
    // attribute name -> its values, e.g. {"Size":["S","M"],"Colour":[{"Red":{"colorCode":"#f00"}}]}
    @JsonProperty("variants_list")
    public Object variants_list;
    @JsonProperty("variantProducts")
    public List<VariantProduct> variantProducts;
}
