package com.melrovex.app.features.purchase.payment.model;

import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys are snake_case and mapped one to one. Without ignoreUnknown, an unexpected key fails
 * parsing unless the mapper is configured otherwise.
 */
public class WidgetProductDataModel {
    @JsonProperty("widget_name")
    public String widget_name;
    @JsonProperty("widget_type")
    public String widget_type;
    @JsonProperty("widget_style")
    public String widget_style;
    @JsonProperty("background_image")
    public String background_image;
    /**
     * Null when the key is absent; check before reading slide counts.
     */
    @JsonProperty("slider_config")
    public SliderConfigDataModel slider_config;
    @JsonProperty("products")
    public List<ProductCore> products;
    /**
     * Grid settings share the GalleryImageProduct type.
     */
    @JsonProperty("grid_config")
 public GalleryImageProduct grid_config;
}
