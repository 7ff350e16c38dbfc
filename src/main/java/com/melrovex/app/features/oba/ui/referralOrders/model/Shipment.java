package com.melrovex.app.features.oba.ui.referralOrders.model;

import com.melrovex.app.features.account.myaccount.models.Product;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The fields mix Jackson and Gson annotations. Each library ignores the other's, but every field
 * name equals its key, so both read the same keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "expectedDeliveryDate",
        "status",
        "products",
        "shipment_id",
        "shipmentQty",
        "amount_earned",
        "potential_earning"
})
public class Shipment {

    @JsonProperty("expectedDeliveryDate")
    public String expectedDeliveryDate;
    // For Jackson this binds by the field name "status", which matches the Gson name.
    @SerializedName("status")
    public String status;
    @SerializedName("products")
    public ArrayList<Product> products;
    @SerializedName("shipment_id")
    public String shipment_id;
    @SerializedName("shipmentQty")
    public String shipmentQty;
    // Kept as strings, so the adapter compares the earning with "0" as text, not as a number.
    @JsonProperty("amount_earned")
    public String amount_earned;
    @JsonProperty("potential_earning")
    public String potential_earning;

    @Override
    public String toString() {
        return "Shipments{" +
                "expectedDeliveryDate='" + expectedDeliveryDate + '\'' +
                ", status='" + status + '\'' +
                ", products=" + products +
                ", shipment_id='" + shipment_id + '\'' +
                ", shipmentQty='" + shipmentQty + '\'' +
                ", amount_earned='" + amount_earned + '\'' +
                ", potential_earning='" + potential_earning + '\'' +
                '}';
    }
}
