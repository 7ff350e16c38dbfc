package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.melrovex.app.features.discovery.home.homeScreen.homemodel.AspectRatio;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.store.model.StoreDataModel;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * This is one widget element of the home JSON; null fields are left out when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Elements {

    /**
     * The JSON key is widget_type; getType and setType share that renamed property.
     */
    @JsonProperty("widget_type")
    public String type;
    @JsonProperty("imageUrl")
    public String imageUrl;
    @JsonProperty("targetUrl")
    public String targetUrl;
    @JsonProperty("msiteUrl")
    public String msiteUrl;
    @JsonProperty("label")
    public String label;
    @JsonProperty("title")
    public String title;
    @JsonProperty("altTag")
    public String altTag;
    @JsonProperty("carouselImageType")
    public String carouselImageType;
    /**
     * Data is untyped, so a JSON string stays a String, an object becomes a Map and an array a
     * List. RoundTextCardAdapter displays its toString(), so non-string values show their map or
     * list text.
     */
    @JsonProperty("data")
    public Object data;
    @JsonProperty("textAlignment")
    public String textAlignment;
    @JsonProperty("products")
    public ArrayList<ProductCore> products;
    @JsonProperty("backgroundImageUrl")
    public String backgroundImageUrl;
    @JsonProperty("aspectRatio")
    public AspectRatio aspectRatio;
    @JsonProperty("labelName")
    public String labelName;
    @JsonProperty("labelColour")
    public String labelColour;
    @JsonProperty("labelAlignment")
    public String labelAlignment;
    @JsonProperty("labelSize")
    public String labelSize;
    /**
     * RoundTextCardAdapter reads this value, not textAlignment, to align the card title, expecting
     * "left", "right" or "center".
     */
    @JsonProperty("buttonAlignment")
    public String buttonAlignment;
    @JsonProperty("name")
    public String name;
    @JsonProperty("categoryName")
    public String categoryName;
    @JsonProperty("imageLandingUrl")
    public String imageLandingUrl;
    @JsonProperty("imageAltTag")
    public String imageAltTag;
    @JsonProperty("priceLabel")
    public String priceLabel;
    @JsonProperty("categoryLink")
    public String categoryLink;
    @JsonProperty("brandLabel")
    public String brandLabel;
    /**
     * This is a primitive int, so a missing categoryType reads as 0.
     */
    @JsonProperty("categoryType")
    public int categoryType;
    @JsonProperty("stores")
    public ArrayList<StoreDataModel> stores;

    @JsonProperty("labelText")
    public String labelText;

    @JsonProperty("imageCount")
    public String imageCount;

    public String getButtonAlignment() {
        return buttonAlignment;
    }

    public void setButtonAlignment(String buttonAlignment) {
        this.buttonAlignment = buttonAlignment;
    }

    public String getAltTag() {
        return altTag;
    }

    public void setAltTag(String altTag) {
        this.altTag = altTag;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This lists every field, including the products and stores lists and data via their own
     * toString, so the output can be long.
     */
    @Override
    public String toString() {
        return "Elements{" +
                "type='" + type + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", msiteUrl='" + msiteUrl + '\'' +
                ", label='" + label + '\'' +
                ", title='" + title + '\'' +
                ", altTag='" + altTag + '\'' +
                ", carouselImageType='" + carouselImageType + '\'' +
                ", data=" + data +
                ", textAlignment='" + textAlignment + '\'' +
                ", products=" + products +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", aspectRatio=" + aspectRatio +
                ", labelName='" + labelName + '\'' +
                ", labelColour='" + labelColour + '\'' +
                ", labelAlignment='" + labelAlignment + '\'' +
                ", labelSize='" + labelSize + '\'' +
                ", buttonAlignment='" + buttonAlignment + '\'' +
                ", name='" + name + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", imageLandingUrl='" + imageLandingUrl + '\'' +
                ", imageAltTag='" + imageAltTag + '\'' +
                ", priceLabel='" + priceLabel + '\'' +
                ", categoryLink='" + categoryLink + '\'' +
                ", brandLabel='" + brandLabel + '\'' +
                ", categoryType=" + categoryType +
                ", stores=" + stores +
                ", labelText='" + labelText + '\'' +
                ", imageCount='" + imageCount + '\'' +
                '}';
    }
}
