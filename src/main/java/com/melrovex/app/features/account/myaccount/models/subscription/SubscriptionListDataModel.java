/*
 * Jackson fills one subscription into public fields; dates, prices, frequency and status stay as
 * the server's text.
 */
package com.melrovex.app.features.account.myaccount.models.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One subscription of the customer. customSchedule.days holds the chosen days as JSON array text,
 * e.g. "[\"Mon\"]".
 */
public class SubscriptionListDataModel {
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("mainImage")
    public String mainImage;
    /**
     * A long, while entityId is an int.
     */
    @JsonProperty("subscriptionId")
    public long subscriptionId;
    @JsonProperty("createdAt")
    public String createdAt;
    @JsonProperty("frequency")
    public String frequency;
    @JsonProperty("productPrice")
    public String productPrice;
    @JsonProperty("customSchedule")
    public CustomSchedule customSchedule;
    /**
     * Text as sent; nothing here compares pauseFrom and pauseTill.
     */
    @JsonProperty("pauseTill")
    public String pauseTill;
    @JsonProperty("pauseFrom")
    public String pauseFrom;
    @JsonProperty("entityId")
    public int entityId;
    @JsonProperty("productId")
    public String productId;
    @JsonProperty("status")
    public String status;

    /**
     * days is a string, not a list, so readers must parse it as JSON again to get the day names.
     */
    public static class CustomSchedule {
        @JsonProperty("days")
        public String days;
    }
}
