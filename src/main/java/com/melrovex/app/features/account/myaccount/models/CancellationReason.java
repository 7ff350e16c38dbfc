package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancellationReason implements Parcelable {

    @JsonProperty("reasonId")
    private String id;
    @JsonProperty("reason")
    private String displayText;
    /**
     * Not written to the parcel, so a restored reason always comes back unselected.
     */
    public boolean isSelected = false;

    public CancellationReason() {
    }

    protected CancellationReason(Parcel in) {
        id = in.readString();
        displayText = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id then displayText, the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(displayText);
    }

    public static final Creator<CancellationReason> CREATOR = new Creator<CancellationReason>() {
        @Override
        public CancellationReason createFromParcel(Parcel in) {
            return new CancellationReason(in);
        }

        @Override
        public CancellationReason[] newArray(int size) {
            return new CancellationReason[size];
        }
    };
}
