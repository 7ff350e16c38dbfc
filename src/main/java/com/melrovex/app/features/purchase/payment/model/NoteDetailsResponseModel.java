package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NoteDetailsResponseModel {

    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public NoteDetailsModel d;
    /**
     * Primitive int, so an absent s key reads as 0.
     */
    @JsonProperty("s")
    public int s;
}
