package com.melrovex.app.features.purchase.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown keys are ignored and null lists are omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "priority",
        "all"
})
public class SupportedAvenues implements Parcelable {
    @JsonProperty("priority")
    public List<Priority> priority = null;
    // The JSON key "all" is bound to transactionMode, so renaming the field does not change the
    // wire name.
    @JsonProperty("all")
    public List<TransactionMode> transactionMode = null;
    // Android rebuilds instances from a Parcel through this creator; the class must keep it to
    // stay Parcelable.
    public static final Creator<SupportedAvenues> CREATOR = new Creator<SupportedAvenues>() {
        @Override
        public SupportedAvenues createFromParcel(Parcel in) {
            return new SupportedAvenues(in);
        }

        @Override
        public SupportedAvenues[] newArray(int size) {
            return new SupportedAvenues[size];
        }
    };

    public SupportedAvenues() {
    }

    // Reads must mirror writeToParcel exactly: a presence byte, then the list only if the byte is
    // 0x01. Null and empty lists stay distinct across the round trip.
    protected SupportedAvenues(Parcel in) {
        if (in.readByte() == 0x01) {
            priority = new ArrayList<Priority>();
            // The element class's loader is passed so the Priority entries can be rebuilt.
            in.readList(priority, Priority.class.getClassLoader());
        } else {
            priority = null;
        }
        if (in.readByte() == 0x01) {
            transactionMode = new ArrayList<TransactionMode>();
            in.readList(transactionMode, TransactionMode.class.getClassLoader());
        } else {
            transactionMode = null;
        }
    }


    // Each list is written as a presence byte (0x00 null, 0x01 present) followed by the list. Keep
    // this order in step with the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (priority == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(priority);
        }
        if (transactionMode == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(transactionMode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
