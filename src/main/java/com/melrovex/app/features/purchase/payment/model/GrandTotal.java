package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Most amounts arrive as strings and must be parsed before arithmetic; only the surcharge, packing
 * and MRP discount fields are numeric.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "currencyCode",
        "value",
        "displayTotal"
})
public class GrandTotal {

    @JsonProperty("currencyCode")
    public String currencyCode;
    @JsonProperty("value")
    public String value;
    @JsonProperty("displayTotal")
    public String displayTotal;
    @JsonProperty("totalWithoutTax")
    public String totalWithoutTax;
    @JsonProperty("tax")
    public String tax;
    // Boxed so an absent value stays null; unboxing it without a check throws.
    @JsonProperty("totalSurchargeTax")
    public Double totalSurchargeTax;
    // Integer, not Double: under default Jackson settings a value like 12.5 is truncated to 12.
    @JsonProperty("totalPackingCharge")
    public Integer totalPackingCharge;
    // Primitive, so it reads 0.0 when absent, unlike the two boxed fields above.
    @JsonProperty("totalMrpDiscount")
    public double totalMrpDiscount;
    @JsonProperty("totalPrepaidAmount")
    public String totalPrepaidAmount;



    // Only some fields have accessors; the rest are read directly.
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplayTotal() {
        return displayTotal;
    }

    public void setDisplayTotal(String displayTotal) {
        this.displayTotal = displayTotal;
    }

    public String getTotalWithoutTax() {
        return totalWithoutTax;
    }

    public void setTotalWithoutTax(String totalWithoutTax) {
        this.totalWithoutTax = totalWithoutTax;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotalPrepaidAmount() {
        return totalPrepaidAmount;
    }

    public void setTotalPrepaidAmount(String totalPrepaidAmount) {
        this.totalPrepaidAmount = totalPrepaidAmount;
    }
}
