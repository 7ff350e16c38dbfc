package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Quote note payload; entityId reads 0 when the key is absent.
 */
public class AddNoteDetailsModel {

    @JsonProperty("quoteId")
    public String quoteId;
    @JsonProperty("notes")
    public String notes;
    @JsonProperty("entityId")
    public int entityId;

}
