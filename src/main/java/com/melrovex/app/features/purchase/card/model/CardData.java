package com.melrovex.app.features.purchase.card.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A pending prepaid order and how to reach its gateway: the page to post requestParams to, and
 * the success and failure URLs that end the payment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardData {

    @JsonProperty("placeOrderUri")
    public String placeOrderUri;
    @JsonProperty("orderId")
    public long orderId;
    @JsonProperty("furl")
    public String furl;
    @JsonProperty("surl")
    public String surl;
    @JsonProperty("gateway")
    public String gateway;
    // Jackson reads a JSON object here as a LinkedHashMap, which is Serializable.
    @JsonProperty("requestParams")
    public Object requestParams;
    @JsonProperty("statusId")
    public int statusId;
}
