/*
 * Jackson fills this checkout cart from the server's JSON, skipping keys it does not know, and the
 * screens read it through the CartSummary getters. Amounts come in mixed forms: primitives read 0
 * when their key is absent, while boxed values and strings read null. Several totals arrive as
 * text for callers to parse. Some interface methods are fixed values or renamed views of fields,
 * such as the order id taken from quoteId and two accessors for the same grand total.
 */
package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout cart: its products, shipping address, totals, coupon, COD terms, pickup hub and
 * wallet balances. Amounts that the screens parse arrive as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentSummaryData implements CartSummary {

    @JsonProperty("grandTotal")
    public GrandTotal grandTotal;
    @JsonProperty("couponCode")
    public String couponCode;
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @JsonProperty("promoCoupons")
    public ArrayList<PromoCoupons> promoCouponsArrayList;
    @JsonProperty("quoteId")
    public String quoteId;
    /**
     * An int flag rather than a boolean; with the key absent it stays 0.
     */
    @JsonProperty("showCod")
    public int showCod;
    @JsonProperty("codMessage")
    public String codMessage;
    @JsonProperty("codFee")
    public int codFee;
    /**
     * The JSON key is matched literally, so the field name and annotation must keep this spelling
     * for the value to bind. It is a separate key from totalDiscount below.
     */
    @JsonProperty("totolPrepaidDiscountMsg")
    public String totolPrepaidDiscountMsg;
    @JsonProperty("totolDiscounts")
    public double totolDiscounts;
    @JsonProperty("isPickupHubFound")
    public int isPickupHubFound;
    @JsonProperty("pickupHubId")
    public int pickupHubId;
    @JsonProperty("shippingAddress")
    public ShippingAddress shippingAddress;
    @JsonProperty("productList")
    public List<Product> productList;
    @JsonProperty("walletDetails")
    private ArrayList<WalletDetails> walletDetails;
    @JsonProperty("items")
    private int items;
    @JsonProperty("shippingCost")
    private float shippingCost;
    @JsonProperty("discount")
    private float discount;
    /**
     * Stored as the JSON text; any numeric parsing happens in the callers.
     */
    @JsonProperty("subTotal")
    private String subTotal;
    @JsonProperty("totalDiscount")
    private String totalDiscount;
    @JsonProperty("totalTax")
    private String totalTax;
    @JsonProperty("totalPayable")
    private String totalPayable;
    @JsonProperty("totalPayableWithoutTax")
    private String totalPayableWithoutTax;
    @JsonProperty("totalMargin")
    private String totalMargin;
    /**
     * An int, unlike totalMrpDiscount beside it, which is a double.
     */
    @JsonProperty("totalMrp")
    private int totalMrp;
    @JsonProperty("totalMrpDiscount")
    private double totalMrpDiscount;
    /**
     * Boxed, so an absent key leaves null rather than 0, and callers of getTotalSurchargeTax must
     * handle that.
     */
    @JsonProperty("totalSurchargeTax")
    private Double totalSurchargeTax;
    @JsonProperty("estimatedDelivery")
    private String estimatedDelivery;
    /**
     * Has no JSON key of its own; it is attached through setNotesModel and read back through
     * getNoteDetailsDataModel.
     */
    private NoteDetailsDataModel noteDetailsDataModel;

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public ArrayList<WalletDetails> getWalletDetails() {
        return walletDetails;
    }

    public void setWalletDetails(ArrayList<WalletDetails> walletDetails) {
        this.walletDetails = walletDetails;
    }

    @Override
    public int getBackgroundType() {
        // Fixed at 0 for every instance, whatever the JSON holds.
        return 0;
    }

    @Override
    public int getItems() {
        return items;
    }

    @Override
    public void setItems(int items) {
        this.items = items;
    }

    @Override
    public float getShippingCost() {
        return shippingCost;
    }

    @Override
    public void setShippingCost(float shippingCost) {
        this.shippingCost = shippingCost;
    }

    /**
     * There is no setter, so this only carries what the JSON supplied, or 0.
     */
    @Override
    public float getDiscount() {
        return discount;
    }

    @Override
    public String getSubTotal() {
        return subTotal;
    }

    @Override
    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    @Override
    public String getTotalDiscount() {
        return totalDiscount;
    }

    @Override
    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    @Override
    public String getTotalTax() {
        return totalTax;
    }

    @Override
    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    @Override
    public String getTotalPayable() {
        return totalPayable;
    }

    @Override
    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    @Override
    public String getTotalPayableWithoutTax() {
        return totalPayableWithoutTax;
    }

    @Override
    public void setTotalPayableWithoutTax(String totalPayableWithoutTax) {
        this.totalPayableWithoutTax = totalPayableWithoutTax;
    }

    @Override
    public ShippingAddress getAddress() {
        // The interface calls it an address but hands back the parsed shippingAddress object,
        // which is null when that key is missing.
        return shippingAddress;
    }

    @Override
    public String getCouponCode() {
        return couponCode;
    }

    @Override
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public String getTotalMargin() {
        return totalMargin;
    }

    @Override
    public void setTotalMargin(String totalMargin) {
        this.totalMargin = totalMargin;
    }

    @Override
    public int getTotalMrp() {
        return totalMrp;
    }

    @Override
    public void setTotalMrp(int totalMrp) {
        this.totalMrp = totalMrp;
    }

    @Override
    public double getTotalMrpDiscount() {
        return totalMrpDiscount;
    }

    @Override
    public void setTotalMrpDiscount(double totalMrpDiscount) {
        this.totalMrpDiscount = totalMrpDiscount;
    }

    @Override
    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    @Override
    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    @Override
    public String getOrderID() {
        // The order id for the interface is the cart's quoteId.
        return quoteId;
    }

    @Override
    public void setNotesModel(NoteDetailsDataModel noteDetailsDataModel) {
        this.noteDetailsDataModel = noteDetailsDataModel;
    }

    @Override
    public NoteDetailsDataModel getNoteDetailsDataModel() {
        return noteDetailsDataModel;
    }

    /**
     * Returns the same field as getGrandTotal; this is the name the CartSummary interface
     * declares.
     */
    @Override
    public GrandTotal grandTotal() {
        return grandTotal;
    }

    @Override
    public Double getTotalSurchargeTax() {
        return totalSurchargeTax;
    }
}
