package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NextStep implements Parcelable {

    @JsonProperty("title")
    public String title;

    @JsonProperty("number")
    public int number;

    public boolean isLastStep = false;

    public NextStep() {
    }

    protected NextStep(Parcel in) {
        title = in.readString();
        number = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isLastStep = in.readByte() != 0;
    }

    public static final Creator<NextStep> CREATOR = new Creator<NextStep>() {
        @Override
        public NextStep createFromParcel(Parcel in) {
            return new NextStep(in);
        }

        @Override
        public NextStep[] newArray(int size) {
            return new NextStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, number, isLastStep in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(number);
        parcel.writeByte((byte) (isLastStep ? 1 : 0));
    }
}
