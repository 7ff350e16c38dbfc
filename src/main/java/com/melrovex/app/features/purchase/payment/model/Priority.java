/*
 * A net banking choice that Jackson reads from JSON and Android passes between components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them:
 * logo, code, name, displayName, rank, isSelected. Adding a field means changing both in step.
 */
package com.melrovex.app.features.purchase.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bank or wallet shown first in the net banking grid; isSelected marks the one tapped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Priority implements Parcelable {

    @JsonProperty("logo")
    public String logo;
    @JsonProperty("code")
    public String code;
    @JsonProperty("name")
    public String name;
    @JsonProperty("displayName")
    public String displayName;
    @JsonProperty("rank")
    public Integer rank;
    public boolean isSelected;

    public static final Creator<Priority> CREATOR = new Creator<Priority>() {
        @Override
        public Priority createFromParcel(Parcel in) {
            return new Priority(in);
        }

        @Override
        public Priority[] newArray(int size) {
            return new Priority[size];
        }
    };

    public Priority() {
    }

    protected Priority(Parcel in) {
        logo = in.readString();
        code = in.readString();
        name = in.readString();
        displayName = in.readString();
        // writeValue and readValue carry a type tag, so a null rank survives the round trip where
        // writeInt could not.
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        // The boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeValue(rank);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
