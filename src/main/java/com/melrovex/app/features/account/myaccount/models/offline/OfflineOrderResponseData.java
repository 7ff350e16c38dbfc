/*
 * Only the d wrapper and its orders list are mapped; any other keys in the reply are skipped by
 * ignoreUnknown.
 */
package com.melrovex.app.features.account.myaccount.models.offline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The customer's store orders: {"d": {"orders": [...]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineOrderResponseData {
    @JsonProperty("d")
    private Data d;

    /**
     * Returns null when the reply has no d key.
     */
    public Data getD() {
        return d;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("orders")
        private List<OfflineOrder> orders;

        public List<OfflineOrder> getOrders() {
            return orders;
        }
    }
}
