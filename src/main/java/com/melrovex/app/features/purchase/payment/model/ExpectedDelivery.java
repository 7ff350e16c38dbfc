package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;

/**
 * Order and delivery details. status and supported are primitives, so a missing key reads as 0,
 * while the nested objects and itemDetails stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msg",
        "supported"
})
public class ExpectedDelivery {

    @JsonProperty("expectedDelivery")
    public String expectedDelivery;
    @JsonProperty("status")
    public int status;
    @JsonProperty("orderMessage")
    public String orderMessage;
    @JsonProperty("orderId")
    public String orderId;
    @JsonProperty("orderDetails")
    public OrderDtls orderDetails;
    @JsonProperty("shippingAddress")
    public ShipedAddress shippingAddress;
    @JsonProperty("firstName")
    public String firstName;
    @JsonProperty("itemDetails")
    public ArrayList<ItemDetails> itemDetails;

    @JsonProperty("supported")
    public int supported;

}
