package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateNoteDetailsModel {
    /**
     * Primitive int, so an absent key binds as 0.
     */
    @JsonProperty("entityId")
    public int entityId;
    @JsonProperty("notes")
    public String notes;
}
