package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are ignored, so extra server fields do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankDetails implements Parcelable {

    @JsonProperty("accountHolderName")
    private String accountHolderName;
    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("ifsc")
    private String ifsc;
    @JsonProperty("shouldSaveInfo")
    private boolean shouldSaveInfo;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public boolean isShouldSaveInfo() {
        return shouldSaveInfo;
    }

    public void setShouldSaveInfo(boolean shouldSaveInfo) {
        this.shouldSaveInfo = shouldSaveInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. Swapping two writeString calls would
     * silently swap the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountHolderName);
        dest.writeString(this.accountNumber);
        dest.writeString(this.ifsc);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.shouldSaveInfo ? (byte) 1 : (byte) 0);
    }

    public BankDetails() {
    }

    protected BankDetails(Parcel in) {
        this.accountHolderName = in.readString();
        this.accountNumber = in.readString();
        this.ifsc = in.readString();
        // Only a byte of exactly 1 reads as true. Any other value reads as false.
        this.shouldSaveInfo = in.readByte() == 1;
    }

    public static final Parcelable.Creator<BankDetails> CREATOR = new Parcelable.Creator<BankDetails>() {
        @Override
        public BankDetails createFromParcel(Parcel source) {
            return new BankDetails(source);
        }

        @Override
        public BankDetails[] newArray(int size) {
            return new BankDetails[size];
        }
    };
}
