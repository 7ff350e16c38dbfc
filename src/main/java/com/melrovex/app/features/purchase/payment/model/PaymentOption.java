package com.melrovex.app.features.purchase.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Instances come from Jackson through the no-arg constructor or from a Parcel through CREATOR.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "displayName",
        "rank",
        "supportedAvenues"
})
public class PaymentOption implements ExpandCollapseItem, Parcelable {

    // The JSON key is paymentType while the field is type.
    @JsonProperty("paymentType")
    public String type;

    @JsonProperty("displayName")
    public String displayName;

    @JsonProperty("totalPayble")
    public String totalPayble;
    @JsonProperty("rank")
    public int rank;
    @JsonProperty("supportedAvenues")
    public SupportedAvenues supportedAvenues;
    @JsonProperty("offers")
    public List<Offer> offers;

    public boolean isExpanded;
    // These defaults apply only on the no-arg path; the Parcel constructor overwrites them with
    // the written values.
    public boolean isEnabled = true;
    public boolean isSelected = false;

    public String buttonText;

    public String extraMessage;


    public PaymentOption() {

    }

    // Reads fields in exactly the order writeToParcel writes them; any change on one side must be
    // mirrored on the other, or later fields get misread.
    protected PaymentOption(Parcel in) {
        type = in.readString();
        displayName = in.readString();
        rank = in.readInt();
        // Booleans travel as single bytes; any nonzero byte reads as true.
        isExpanded = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        buttonText = in.readString();
        extraMessage = in.readString();
        totalPayble = in.readString();
        // offers is never written, so a recreated option has null offers.
        supportedAvenues = (SupportedAvenues) in.readValue(SupportedAvenues.class.getClassLoader());
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTotalPayble() {
        return totalPayble;
    }

    public void setTotalPayble(String totalPayble) {
        this.totalPayble = totalPayble;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public SupportedAvenues getSupportedAvenues() {
        return supportedAvenues;
    }

    public void setSupportedAvenues(SupportedAvenues supportedAvenues) {
        this.supportedAvenues = supportedAvenues;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }


    public boolean isEnabled() {
        return isEnabled;
    }

    // Sets rather than flips the expanded state.
    @Override
    public void toggleViewState(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        return "PaymentOption{" +
                "type='" + type + '\'' +
                ", displayName='" + displayName + '\'' +
                ", rank=" + rank +
                ", supportedAvenues=" + supportedAvenues +
                ", isExpanded=" + isExpanded +
                ", isEnabled=" + isEnabled +
                ", totalPayble=" + totalPayble +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(displayName);
        dest.writeInt(rank);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(buttonText);
        dest.writeString(extraMessage);
        dest.writeString(totalPayble);
        // Must stay last to match the readValue call at the end of the Parcel constructor.
        dest.writeValue(supportedAvenues);


    }

    // Zero because no file descriptors are written.
    @Override
    public int describeContents() {
        return 0;
    }

    // Android looks up this static field by name to rebuild options from a Parcel.
    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
}
