package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Every value is kept as a String, including amount and count, so no numeric parsing happens while
 * reading. Callers must convert amount and count themselves.
 */
public class ResellerPaymentDetailslList implements Serializable {

    @JsonProperty("amount")
    public String amount;

    @JsonProperty("bankRef")
    public String bankRef;

    @JsonProperty("count")
    public String count;

    @JsonProperty("orderId")
    public String orderId;

    @JsonProperty("payoutStatus")
    public String payoutStatus;

    @JsonProperty("updatedAt")
    public String updatedAt;

    @JsonProperty("orderDate")
    public String orderDate;

    /**
     * The annotation still applies to the field below, despite the blank line between them.
     */
    @JsonProperty("orderItemId")

    public String orderItemId;

    @JsonProperty("productName")
    public String productName;

    @JsonProperty("image")
    public String image;

    public ResellerPaymentDetailslList(@JsonProperty("amount") String amount,
                                       @JsonProperty("bankRef") String bankRef,
                                       @JsonProperty("count") String count,
                                       @JsonProperty("orderId") String orderId,
                                       @JsonProperty("payoutStatus") String payoutStatus,
                                       @JsonProperty("updatedAt") String updatedAt,
                                       @JsonProperty("orderDate") String orderDate,
                                       @JsonProperty("orderItemId") String orderItemId,
                                       @JsonProperty("productName") String productName,
                                       @JsonProperty("image") String image) {
        this.amount = amount;
        this.bankRef = bankRef;
        this.count = count;
        this.orderId = orderId;
        this.payoutStatus = payoutStatus;
        this.updatedAt = updatedAt;
        this.orderDate = orderDate;
        this.orderItemId = orderItemId;
        this.productName = productName;
        this.image = image;
    }
}
