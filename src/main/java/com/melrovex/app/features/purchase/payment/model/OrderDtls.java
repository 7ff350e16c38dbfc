package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The money side of a placed order; paymentMode "cashondelivery" means cash on delivery.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDtls {

    @JsonProperty("subtotal")
    public Double subtotal;
    @JsonProperty("promoCode")
    public String promoCode;
    @JsonProperty("shippingAmount")
    public Double shippingAmount;
    @JsonProperty("paymentMode")
    public String paymentMode;
    @JsonProperty("total")
    public double total;

    public Double getSubtotal() {
        return subtotal;
    }
}
