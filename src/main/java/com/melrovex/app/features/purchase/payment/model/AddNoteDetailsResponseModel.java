package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wrapper for note responses; JSON keys s, m and d map straight onto the fields.
 */
public class AddNoteDetailsResponseModel {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public AddNoteDetailsModel d;

}
