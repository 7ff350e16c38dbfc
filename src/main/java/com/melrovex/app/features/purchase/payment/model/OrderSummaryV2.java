package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No ignoreUnknown here, so a new server key fails binding unless the mapper is configured
 * otherwise.
 */
public class OrderSummaryV2 {

    @JsonProperty("totalPayable")
    public Double totalPayable;
    @JsonProperty("couponDiscount")
    public Double couponDiscount;
    @JsonProperty("tax")
    public Double tax;
    @JsonProperty("discount")
    public Double discount;
    @JsonProperty("totalWithoutTax")
    public Double totalWithoutTax;
    /**
     * Primitive, unlike the boxed amounts: an absent key gives 0.0, never null, so no null check
     * is needed.
     */
    @JsonProperty("totalSurchargeTax")
    public double totalSurchargeTax;
    @JsonProperty("totalPackingCharge")
    public double totalPackingCharge;
    @JsonProperty("shippingCost")
    public Double shippingCost;
    @JsonProperty("vat")
    public Double vat;
    /**
     * Arrives as text, separate from the numeric total.
     */
    @JsonProperty("displayTotal")
    public String displayTotal;
    @JsonProperty("total")
    public Double total;
    @JsonProperty("itemsCount")
    public int itemsCount;
    @JsonProperty("itemsQty")
    public Double itemsQty;
    @JsonProperty("subTotal")
    public Double subTotal;
    @JsonProperty("totalMrpDiscount")
    public Double totalMrpDiscount;
    @JsonProperty("totalMrp")
    public Double totalMrp;


    @Override
    public String toString() {
        // Null boxed amounts print as the word null.
        return "OrderSummaryV2{" +
                "totalPayable=" + totalPayable +
                ", couponDiscount=" + couponDiscount +
                ", tax=" + tax +
                ", discount=" + discount +
                ", totalWithoutTax=" + totalWithoutTax +
                ", totalSurchargeTax=" + totalSurchargeTax +
                ", totalPackingCharge=" + totalPackingCharge +
                ", shippingCost=" + shippingCost +
                ", vat=" + vat +
                ", displayTotal='" + displayTotal + '\'' +
                ", total=" + total +
                ", itemsCount=" + itemsCount +
                ", itemsQty=" + itemsQty +
                ", subTotal=" + subTotal +
                ", totalMrpDiscount=" + totalMrpDiscount +
                ", totalMrp=" + totalMrp +
                '}';
    }
}
