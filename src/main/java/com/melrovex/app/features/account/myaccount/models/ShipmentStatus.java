package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Jackson model of a shipment's tracking state with a latest update and a list of timeline
 * entries; unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentStatus implements Parcelable {
    @JsonProperty("shipmentId")
    private String shipmentId;
    @JsonProperty("trackingId")
    private String trackingId;
    @JsonProperty("status")
    private String status;
    @JsonProperty("latestUpdate")
    private Timeline latestUpdate;
    @JsonProperty("timelines")
    private ArrayList<Timeline> timelines;

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public Timeline getLatestUpdate() {
        return latestUpdate;
    }

    public void setLatestUpdate(Timeline latestUpdate) {
        this.latestUpdate = latestUpdate;
    }

    public ArrayList<Timeline> getTimelines() {
        return timelines;
    }

    public void setTimelines(ArrayList<Timeline> timelines) {
        this.timelines = timelines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in ShipmentStatus(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shipmentId);
        dest.writeString(this.trackingId);
        dest.writeString(this.status);
        dest.writeParcelable(this.latestUpdate, flags);
        // writeTypedList stores elements without their class names, so the reader must use
        // Timeline.CREATOR. A null list is written as -1 and read back as null, unlike the lists
        // in Shipment, which come back empty.
        dest.writeTypedList(this.timelines);
    }

    public ShipmentStatus() {
    }

    protected ShipmentStatus(Parcel in) {
        this.shipmentId = in.readString();
        this.trackingId = in.readString();
        this.status = in.readString();
        this.latestUpdate = in.readParcelable(Timeline.class.getClassLoader());
        // Must pair with writeTypedList above. readList would misread this data.
        this.timelines = in.createTypedArrayList(Timeline.CREATOR);
    }

    public static final Parcelable.Creator<ShipmentStatus> CREATOR = new Parcelable.Creator<ShipmentStatus>() {
        @Override
        public ShipmentStatus createFromParcel(Parcel source) {
            return new ShipmentStatus(source);
        }

        @Override
        public ShipmentStatus[] newArray(int size) {
            return new ShipmentStatus[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
