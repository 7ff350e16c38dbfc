package com.melrovex.app.features.purchase.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.purchase.payment.model.WidgetProductDataModel;

/**
 * A product widget row of the cart or the order success list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonWidgets {

    @JsonProperty("d")
    private WidgetProductDataModel d;

    public WidgetProductDataModel getD() {
        return d;
    }

    public void setD(WidgetProductDataModel d) {
        this.d = d;
    }
}
