package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are ignored, and null fields are dropped when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "totalAmount",
        "maxApplicableAmount",
        "amountType"
})
public class WalletDetails {

    // All amounts are strings, so callers must parse them before arithmetic. A blank or
    // non-numeric value has to be handled at that point. Jackson can bind either through the
    // public fields or the setters.
    @JsonProperty("totalAmount")
    public String totalAmount;
    @JsonProperty("maxApplicableAmount")
    public String maxApplicableAmount;
    @JsonProperty("amountType")
    public String amountType;

    public WalletDetails() {
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMaxApplicableAmount() {
        return maxApplicableAmount;
    }

    public void setMaxApplicableAmount(String maxApplicableAmount) {
        this.maxApplicableAmount = maxApplicableAmount;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }
}
