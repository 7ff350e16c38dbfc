/*
 * Maps an entry of CustomMenuListData.SubMenu.addonProduct. sales_price stays text, and unknown
 * JSON keys are dropped.
 */
package com.melrovex.app.features.discovery.category.menu.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A product of a seller's custom menu. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomMenuAdOnProduct {
    @JsonProperty("main_image")
    public String main_image;
    @JsonProperty("product_name")
    public String product_name;
    @JsonProperty("sales_price")
    public String sales_price;
    @JsonProperty("product_id")
    public String product_id;
}
