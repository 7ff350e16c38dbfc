package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelShipmentResponse implements Parcelable {

    @JsonProperty("shipmentMeta")
    public ShipmentMeta shipmentMeta;

    @JsonProperty("nextSteps")
    public ArrayList<NextStep> nextSteps;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, shipmentMeta then nextSteps, must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shipmentMeta, flags);
        dest.writeTypedList(this.nextSteps);
    }

    public CancelShipmentResponse() {
    }

    protected CancelShipmentResponse(Parcel in) {
        // Passes ShipmentMeta's class loader so the nested parcelable can be resolved when it is
        // read back.
        this.shipmentMeta = in.readParcelable(ShipmentMeta.class.getClassLoader());
        // Returns null when a null list was written.
        this.nextSteps = in.createTypedArrayList(NextStep.CREATOR);
    }

    public static final Parcelable.Creator<CancelShipmentResponse> CREATOR = new Parcelable.Creator<CancelShipmentResponse>() {
        @Override
        public CancelShipmentResponse createFromParcel(Parcel source) {
            return new CancelShipmentResponse(source);
        }

        @Override
        public CancelShipmentResponse[] newArray(int size) {
            return new CancelShipmentResponse[size];
        }
    };
}
