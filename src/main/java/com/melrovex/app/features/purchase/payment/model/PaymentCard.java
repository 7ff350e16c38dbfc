package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "displayName",
        "maskedNumber",
        "cvv"
})

public class PaymentCard implements ExpandCollapseItem{

    @JsonProperty("type")
    public String type;
    @JsonProperty("displayName")
    public String displayName;
    @JsonProperty("maskedNumber")
    public String maskedNumber;
    @JsonProperty("cvv")
    public  int cvv;

    // Not annotated, but as a public field it still binds by name.
    public boolean isExpanded;


    // Sets the state to the given value rather than flipping it; two calls with true leave it
    // expanded.
    @Override
    public void toggleViewState(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }
}
