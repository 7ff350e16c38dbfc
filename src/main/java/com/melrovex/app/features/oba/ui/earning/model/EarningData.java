package com.melrovex.app.features.oba.ui.earning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "potential_earning",
        "offset",
        "amount_earned"
})

public class EarningData implements Serializable {


    @SerializedName("amount_earned")
    @Expose
    public String amount_earned;
    @SerializedName("pageId")
    @Expose
    public String pageId;
    // Starts as an empty list, so a response without "earnings" still gives a list that can be
    // iterated instead of null.
    @SerializedName("earnings")
    @Expose
    public List<Earnings> earnings = new ArrayList<Earnings>();


    @Override
    public String toString() {
        return "EarningData{" +
                "amount_earned='" + amount_earned  + "'" +
                "pageId='" + pageId  + "'" +
                ", earnings=" + earnings +
                "}";
    }


}
