package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson model holding three cancel and refund message strings; unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentMeta implements Parcelable {

    @JsonProperty("cancelMessage")
    public String cancelMessage;
    @JsonProperty("cancelSubText")
    public String cancelSubText;
    @JsonProperty("refundMessage")
    public String refundMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in ShipmentMeta(Parcel). Null strings round-trip
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cancelMessage);
        dest.writeString(this.cancelSubText);
        dest.writeString(this.refundMessage);
    }

    public ShipmentMeta() {
    }

    protected ShipmentMeta(Parcel in) {
        this.cancelMessage = in.readString();
        this.cancelSubText = in.readString();
        this.refundMessage = in.readString();
    }

    public static final Parcelable.Creator<ShipmentMeta> CREATOR = new Parcelable.Creator<ShipmentMeta>() {
        @Override
        public ShipmentMeta createFromParcel(Parcel source) {
            return new ShipmentMeta(source);
        }

        @Override
        public ShipmentMeta[] newArray(int size) {
            return new ShipmentMeta[size];
        }
    };
}
