package com.melrovex.app.features.oba.ui.stores;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "stores"
})
public class StoreData implements Serializable
{

    // Starts as an empty list, so a payload without "stores" still gives an empty list rather than
    // null.
    @JsonProperty("stores")
    public ArrayList<Store> stores = new ArrayList<Store>();



    @Override
    public String toString() {
        return "StoreData{" +
                "stores=" + stores +
                '}';
    }


}
