/*
 * Jackson binds s, d and the nested "list"; because list is typed List<Object>, each slot arrives
 * as whatever generic value Jackson builds, such as a map, and readers must cast it.
 */
package com.melrovex.app.features.purchase.payment.model.slot;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The delivery slots on offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryTimeSlotResponseBody {

    @JsonProperty("s")
    public int s;
    @JsonProperty("d")
    public Data d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("list")
        public List<Object> list;
    }
}
