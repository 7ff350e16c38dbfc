package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are ignored. The JSON key for name is courierName.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourierDetails implements Parcelable {

    @JsonProperty("courierName")
    private String name;
    @JsonProperty("trackingNumber")
    private String trackingNumber;
    @JsonProperty("shipmentId")
    private String shipmentId;

    public String getName() {
        return name;
    }

    /**
     * All three setters return this, so a CourierDetails can be built in one chain.
     */
    public CourierDetails setName(String name) {
        this.name = name;
        return this;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public CourierDetails setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order name, trackingNumber, shipmentId must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.trackingNumber);
        dest.writeString(this.shipmentId);
    }

    public CourierDetails() {
    }

    protected CourierDetails(Parcel in) {
        this.name = in.readString();
        this.trackingNumber = in.readString();
        this.shipmentId = in.readString();
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public CourierDetails setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
        return this;
    }

    public static final Parcelable.Creator<CourierDetails> CREATOR = new Parcelable.Creator<CourierDetails>() {
        @Override
        public CourierDetails createFromParcel(Parcel source) {
            return new CourierDetails(source);
        }

        @Override
        public CourierDetails[] newArray(int size) {
            return new CourierDetails[size];
        }
    };
}
