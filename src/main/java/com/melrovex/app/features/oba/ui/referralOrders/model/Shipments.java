package com.melrovex.app.features.oba.ui.referralOrders.model;

import com.melrovex.app.features.account.myaccount.models.Product;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "expectedDeliveryDate",
        "status",
        "products",
        "shipmentId",
        "shipmentQty"
})
public class Shipments {

    @JsonProperty("expectedDeliveryDate")
    public String expectedDeliveryDate;
    // Gson reads this field from "status", but Jackson reads it from "shipmentStatus".
    @SerializedName("status")
    public String shipmentStatus;
    @SerializedName("products")
    public ArrayList<Product> products;
    @SerializedName("shipmentId")
    public String shipmentId;
    @SerializedName("shipmentQty")
    public String shipmentQty;

    @Override
    public String toString() {
        return "Shipments{" +
                "expectedDeliveryDate='" + expectedDeliveryDate + '\'' +
                ", shipmentStatus='" + shipmentStatus + '\'' +
                ", products=" + products +
                ", shipmentId='" + shipmentId + '\'' +
                ", shipmentQty='" + shipmentQty + '\'' +
                '}';
    }
}
