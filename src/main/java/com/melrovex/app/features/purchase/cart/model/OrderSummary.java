/*
 * Holds a cart's or an order's totals as Jackson reads them, and lets them pass between Android
 * components as a Parcelable. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.melrovex.app.features.purchase.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Totals of a cart or an order. The tax arrives as text holding a whole number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderSummary implements Parcelable {

    @JsonProperty("orderId")
    public String orderId;
    @JsonProperty("subTotal")
    public double subTotal;
    @JsonProperty("shippingCost")
    public double shippingCost;
    /**
     * CartPresenter copies this text unchanged into the summary's tax.
     */
    @JsonProperty("tax")
    public String tax;
    @JsonProperty("total")
    public double total;

    public OrderSummary() {
    }

    /**
     * The read order must match writeToParcel field for field. Swapping two of the doubles would
     * silently mix up subtotal, shipping and total.
     */
    protected OrderSummary(Parcel in) {
        orderId = in.readString();
        subTotal = in.readDouble();
        shippingCost = in.readDouble();
        tax = in.readString();
        total = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeDouble(subTotal);
        dest.writeDouble(shippingCost);
        dest.writeString(tax);
        dest.writeDouble(total);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<OrderSummary> CREATOR = new Creator<OrderSummary>() {
        @Override
        public OrderSummary createFromParcel(Parcel in) {
            return new OrderSummary(in);
        }

        @Override
        public OrderSummary[] newArray(int size) {
            return new OrderSummary[size];
        }
    };
}
