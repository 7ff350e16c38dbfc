/*
 * Holds one product of a shipment as Jackson reads it, skipping unknown keys, and lets it travel
 * between Android components as a Parcelable. Jackson builds it through the empty constructor and
 * fills the annotated fields. writeToParcel and the Parcel constructor move the same fourteen
 * JSON-backed values in one fixed order, and CREATOR rebuilds copies from that stream.
 */
package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One ordered product of a shipment. The fields below the JSON ones are filled by the screens
 * (display state and back references) and are neither read from JSON nor parceled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product implements Parcelable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("orderItemId")
    private String orderItemId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("price")
    private String price;
    @JsonProperty("qty")
    private int qty;
    @JsonProperty("image")
    private String image;
    /**
     * Kept as the server's text, not a boolean, so callers compare the string as sent.
     */
    @JsonProperty("isReturnable")
    private String isReturnable;
    @JsonProperty("raiseTicketOptionAvailable")
    private int raiseTicketOptionAvailable;
    @JsonProperty("ean")
    private String ean;
    @JsonProperty("sku")
    private String sku;
    @JsonProperty("earning")
    private String earning;
    @JsonProperty("statusLabel")
    public String statusLabel;
    @JsonProperty("variantName")
    public String variantName;

    /**
     * After a Parcel round trip these fields hold their defaults (null, 0 or false), so a screen
     * that receives a parceled Product has to set order, shipment and the display state again.
     */
    @JsonIgnore
    public String expectedDelivery;
    @JsonIgnore
    public String shipmentstatus;
    @JsonIgnore
    public Shipment.Status status;
    @JsonIgnore
    public int borderType;
    @JsonIgnore
    public boolean displayFullContent;
    @JsonIgnore
    public Order order;
    @JsonIgnore
    public Shipment shipment;

    public Product() {
    }

    /**
     * Reads must match writeToParcel value by value, in order and type; swapping two lines, or
     * reading an int where a string was written, shifts every later field.
     */
    protected Product(Parcel in) {
        id = in.readString();
        productId = in.readString();
        orderItemId = in.readString();
        name = in.readString();
        price = in.readString();
        qty = in.readInt();
        image = in.readString();
        isReturnable = in.readString();
        raiseTicketOptionAvailable = in.readInt();
        ean = in.readString();
        sku = in.readString();
        earning = in.readString();
        statusLabel = in.readString();
        variantName = in.readString();
    }

    /**
     * Android finds this field by its name CREATOR when it unparcels a Product or an array of
     * them.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getImage() {
        return image;
    }

    public String getIsReturnable() {
        return isReturnable;
    }

    public int getRaiseTicketOptionAvailable() {
        return raiseTicketOptionAvailable;
    }

    public String getEan() {
        return ean;
    }

    public String getSku() {
        return sku;
    }

    public String getEarning() {
        return earning;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(productId);
        dest.writeString(orderItemId);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeInt(qty);
        dest.writeString(image);
        dest.writeString(isReturnable);
        dest.writeInt(raiseTicketOptionAvailable);
        dest.writeString(ean);
        dest.writeString(sku);
        dest.writeString(earning);
        dest.writeString(statusLabel);
        dest.writeString(variantName);
    }
}
