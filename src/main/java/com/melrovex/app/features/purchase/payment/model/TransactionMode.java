package com.melrovex.app.features.purchase.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "logo",
        "code",
        "name",
        "rank",
        "displayName"
})
public class TransactionMode implements Parcelable {
    @JsonProperty("logo")
    public String logo;
    @JsonProperty("code")
    public String code;
    @JsonProperty("name")
    public String name;
    @JsonProperty("rank")
    public Integer rank;
    @JsonProperty("displayName")
    public String displayName;
    // Creator used by Android to rebuild instances from a Parcel.
    public static final Creator<TransactionMode> CREATOR = new Creator<TransactionMode>() {
        @Override
        public TransactionMode createFromParcel(Parcel in) {
            return new TransactionMode(in);
        }

        @Override
        public TransactionMode[] newArray(int size) {
            return new TransactionMode[size];
        }
    };

    public TransactionMode() {
    }

    // Returns only the name, which may be null if the payload had none.
    @Override
    public String toString() {
        return name;
    }

    // Field order must match writeToParcel: logo, code, name, rank flag, optional rank,
    // displayName. Any mismatch shifts every later read.
    protected TransactionMode(Parcel in) {
        logo = in.readString();
        code = in.readString();
        name = in.readString();
        // A zero flag means rank was null when written; otherwise an int follows.
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
        displayName = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(code);
        dest.writeString(name);
        // rank is boxed, so a flag byte marks null. Calling writeInt on a null rank would throw
        // during unboxing.
        if (rank == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(rank);
        }
        dest.writeString(displayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
