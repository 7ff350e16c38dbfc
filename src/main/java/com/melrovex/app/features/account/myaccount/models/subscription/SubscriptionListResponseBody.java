/*
 * Jackson maps status s, message m and the d wrapper, whose subscriptionList holds the entries of
 * the page as SubscriptionListDataModel objects.
 */
package com.melrovex.app.features.account.myaccount.models.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the customer's subscriptions: {"s", "m", "d": {"subscriptionList": [...]}}.
 */
public class SubscriptionListResponseBody {
    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public Data d;

    public static class Data {
        @JsonProperty("subscriptionList")
        public List<SubscriptionListDataModel> subscriptionList;
    }
}
