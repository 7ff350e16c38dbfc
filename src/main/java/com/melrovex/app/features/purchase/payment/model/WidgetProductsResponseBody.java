package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Nulls are omitted on output; the primitive s is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WidgetProductsResponseBody {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    /**
     * Null when the response carries no payload.
     */
    @JsonProperty("d")
    public WidgetProductDataModel d;
}
