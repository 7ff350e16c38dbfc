package com.melrovex.app.features.purchase.payment.model;

import com.melrovex.app.features.purchase.cart.model.Product;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "OrderNumber",
        "currencyCode",
        "grandTotal",
        "shippingAmount",
        "prepaid",
        "couponCode",
        "totolDiscount",
        "subTotal",
        "productList",
        "shippingAddress"
})

public class OrderDetail {

    // The JSON key starts with a capital O; the field name differs in case.
    @JsonProperty("OrderNumber")
    public String orderNumber;
    @JsonProperty("currencyCode")
    public String currencyCode;
    @JsonProperty("grandTotal")
    public float grandTotal;
    @JsonProperty("shippingAmount")
    public float shippingAmount;
    @JsonProperty("prepaid")
    public int prepaid;
    @JsonProperty("couponCode")
    public String couponCode;
    // The key spelling totolDiscount must match the server; the field name is independent of it.
    @JsonProperty("totolDiscount")
    public float totalDiscount;
    @JsonProperty("subTotal")
    public float subTotal;
    @JsonProperty("productList")
    public List<Product> productList;
    @JsonProperty("shippingAddress")
    public ShippingAddress shippingAddress;

    // Unannotated public fields still bind under their own names.
    public String categoryId;
    public String subCategoryId;

    public String deliveryInfo;

    public String paymentDisplayName;

    public String paymentType;

    @JsonProperty("totalTax")
    public int totalTax;

    // True only for exactly 1; 0 or any other value counts as not prepaid.
    public boolean isOrderPrepaid() {
        return prepaid == 1;
    }
}
