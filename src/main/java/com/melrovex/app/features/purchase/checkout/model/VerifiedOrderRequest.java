package com.melrovex.app.features.purchase.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown response fields are ignored and null fields are left out of the JSON. otp is a
 * primitive, so it is always sent, as 0 when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifiedOrderRequest implements Parcelable {

    @JsonProperty("email")
    private String email;
    @JsonProperty("otp")
    private int otp;
    @JsonProperty("contactNumber")
    private String contactNumber;
    @JsonProperty("quoteId")
    private String quoteId;
    @JsonProperty("imei")
    private String imei;
    @JsonProperty("platform")
    private String platform;
    @JsonProperty("customerId")
    private String customerId;

    /**
     * Sent as appVersion. The default only survives the no-arg constructor, because the Parcel
     * constructor overwrites it.
     */
    @JsonProperty("appVersion")
    public String versionCode = String.valueOf(175);

    /**
     * Reads in exactly the order writeToParcel writes. Add or move fields in both places together,
     * or every later value shifts.
     */
    protected VerifiedOrderRequest(Parcel in) {
        email = in.readString();
        otp = in.readInt();
        contactNumber = in.readString();
        quoteId = in.readString();
        imei = in.readString();
        platform = in.readString();
        customerId = in.readString();
        versionCode = in.readString();
    }

    public VerifiedOrderRequest() {

    }

    public static final Creator<VerifiedOrderRequest> CREATOR = new Creator<VerifiedOrderRequest>() {
        @Override
        public VerifiedOrderRequest createFromParcel(Parcel in) {
            return new VerifiedOrderRequest(in);
        }

        @Override
        public VerifiedOrderRequest[] newArray(int size) {
            return new VerifiedOrderRequest[size];
        }
    };

    public String getEmail() {
        return email;
    }

    /**
     * Setters return this so a request can be built in one chain.
     */
    public VerifiedOrderRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public int getOtp() {
        return otp;
    }

    public VerifiedOrderRequest setOtp(int otp) {
        this.otp = otp;
        return this;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public VerifiedOrderRequest setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
        return this;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public VerifiedOrderRequest setQuoteId(String quoteId) {
        this.quoteId = quoteId;
        return this;
    }

    public String getImei() {
        return imei;
    }

    public VerifiedOrderRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    public VerifiedOrderRequest setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    public VerifiedOrderRequest setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    /**
     * No file descriptors are written, so this is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeInt(otp);
        dest.writeString(contactNumber);
        dest.writeString(quoteId);
        dest.writeString(imei);
        dest.writeString(platform);
        dest.writeString(customerId);
        dest.writeString(versionCode);
    }
}
