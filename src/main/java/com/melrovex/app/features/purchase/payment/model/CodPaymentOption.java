package com.melrovex.app.features.purchase.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Cash-on-delivery payment option that adds codFee and its own Parcelable form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CodPaymentOption extends PaymentOption {


    @Override
    public String toString() {
        return "PaymentOption{" +
                "type='" + type + '\'' +
                ", displayName='" + displayName + '\'' +
                ", rank=" + rank +
                ", supportedAvenues=" + supportedAvenues +
                ", isExpanded=" + isExpanded +
                ", isEnabled=" + isEnabled +
                '}';
    }

    public CodPaymentOption() {

    }

    /**
     * Copies from a generic option; codFee is not copied and stays 0.
     */
    public CodPaymentOption(PaymentOption option) {
        this.type = option.type;
        this.displayName = option.displayName;
        this.rank = option.rank;
        this.offers = option.offers;
        this.supportedAvenues = option.supportedAvenues;
        this.buttonText = option.buttonText;
        this.extraMessage = option.extraMessage;
        this.isExpanded = option.isExpanded;
        this.isEnabled = option.isEnabled;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected CodPaymentOption(Parcel in) {
        type = in.readString();
        displayName = in.readString();
        rank = in.readInt();
        supportedAvenues = (SupportedAvenues) in.readValue(SupportedAvenues.class.getClassLoader());
        isExpanded = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        buttonText = in.readString();
        extraMessage = in.readString();
        codFee = in.readInt();
    }

    public static final Parcelable.Creator<CodPaymentOption> CREATOR = new Parcelable.Creator<CodPaymentOption>() {
        @Override
        public CodPaymentOption createFromParcel(Parcel in) {
            return new CodPaymentOption(in);
        }

        @Override
        public CodPaymentOption[] newArray(int size) {
            return new CodPaymentOption[size];
        }
    };

    /**
     * Sets the flag to the given value rather than flipping it.
     */
    @Override
    public void toggleViewState(boolean toggle) {
        isExpanded = toggle;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }
    /**
     * Defaults to 0, which is also what the copy constructor leaves.
     */
    public int codFee=0;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field, codFee last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(displayName);
        dest.writeInt(rank);
        dest.writeValue(supportedAvenues);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(buttonText);
        dest.writeString(extraMessage);
        dest.writeInt(codFee);
    }
}
