package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddCourierDetailsRequest implements Parcelable {

    @JsonProperty("courierName")
    private String name;
    @JsonProperty("trackingNumber")
    private String trackingNumber;
    @JsonProperty("shipmentId")
    private String shipmentId;
    @JsonProperty("customerId")
    private String customerId;

    public String getName() {
        return name;
    }

    /**
     * The name and tracking number setters return this for chaining, but the shipment and customer
     * setters return void, so a chain must end before them.
     */
    public AddCourierDetailsRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public AddCourierDetailsRequest setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this write order the same as the reads in the Parcel constructor: name, trackingNumber,
     * shipmentId, customerId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.trackingNumber);
        dest.writeString(this.shipmentId);
        dest.writeString(this.customerId);
    }

    public AddCourierDetailsRequest() {
    }

    protected AddCourierDetailsRequest(Parcel in) {
        this.name = in.readString();
        this.trackingNumber = in.readString();
        this.shipmentId = in.readString();
        this.customerId = in.readString();
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public static final Parcelable.Creator<AddCourierDetailsRequest> CREATOR = new Parcelable.Creator<AddCourierDetailsRequest>() {
        @Override
        public AddCourierDetailsRequest createFromParcel(Parcel source) {
            return new AddCourierDetailsRequest(source);
        }

        @Override
        public AddCourierDetailsRequest[] newArray(int size) {
            return new AddCourierDetailsRequest[size];
        }
    };
}
