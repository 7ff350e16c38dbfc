package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateNoteDetailsResponseModel {

    /**
     * Primitive int; reads as 0 when the key is absent.
     */
    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    /**
     * Nested payload; null when the key is absent.
     */
    @JsonProperty("d")
    public UpdateNoteDetailsModel d;
}
