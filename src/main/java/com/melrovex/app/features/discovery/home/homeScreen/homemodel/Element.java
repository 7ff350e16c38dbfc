/*
 * Jackson binds one element of a widget's JSON: a type string, an id and a Data payload. Payload
 * fields are filled only where the JSON carries them and stay null otherwise. Unknown keys in the
 * element, its data and its order details are skipped, so extra server fields do not fail parsing.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.oba.ui.stores.Store;

import java.util.List;

/** An element of a widget of the older home feed. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Element {
    @JsonProperty("type")
    public String type;
    @JsonProperty("mID")
    public String mID;
    @JsonProperty("data")
    public Data data;

    /**
     * The same payload class is used whatever the type string says, so a reader must null-check
     * the field its element type relies on.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("target")
        public Target target;
        @JsonProperty("imgURL")
        public String imgURL;
        @JsonProperty("altText")
        public String altText;
        @JsonProperty("title")
        public String title;
        @JsonProperty("products")
        public List<ProductCore> products;
        @JsonProperty("stores")
        public List<Store> stores;
        @JsonProperty("aspectRatio")
        public AspectRatio aspectRatio;
        @JsonProperty("grid")
        public Grid grid;
        @JsonProperty("orderDetails")
        public OrderDetails orderDetails;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderDetails {
        @JsonProperty("orderId")
        public String orderId;
        @JsonProperty("message")
        public String message;
        /**
         * The key is bound exactly as spelled here; changing the spelling on one side only would
         * leave the field null.
         */
        @JsonProperty("amountTitel")
        public String amountTitel;
        @JsonProperty("productImageURL")
        public String productImageURL;
        @JsonProperty("shipmentStatus")
        public String shipmentStatus;
        @JsonProperty("shipmentId")
        public String shipmentId;
        @JsonProperty("price")
        public String price;
        @JsonProperty("placedOn")
        public String placedOn;
        @JsonProperty("dateStatus")
        public String dateStatus;
    }
}
