/*
 * Jackson fills the buy-one-get-one row from a response by these property names and ignores any
 * other keys, and the class only exposes getters for what it read.
 */
package com.melrovex.app.features.purchase.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The cart's buy-one-get-one row: its text, its image and the vendors whose products count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BogoSummary {

    @JsonProperty("bogoText")
    private String bogoText;
    @JsonProperty("bogoImage")
    private String bogoImage;
    /**
     * Stays null when the reply has no vendorList key, since Jackson leaves an absent field unset.
     */
    @JsonProperty("vendorList")
    private ArrayList<String> vendorList;

    public String getBogoText() {
        return bogoText;
    }

    public String getBogoImage() {
        return bogoImage;
    }

    public ArrayList<String> getVendorList() {
        return vendorList;
    }
}
