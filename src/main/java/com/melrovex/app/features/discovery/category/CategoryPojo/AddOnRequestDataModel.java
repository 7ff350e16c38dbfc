package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An add-on (topping) chosen for a product in the cart. The price is text, parsed by the screens
 * that total the cart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddOnRequestDataModel {

    @JsonProperty("product_id")
    public String product_id;
    @JsonProperty("price")
    public String price;
    @JsonProperty("product_name")
    public String product_name;
}
