package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps the note under the noteDetails key; null when that key is absent.
 */
public class NoteDetailsModel {

    @JsonProperty("noteDetails")
    public NoteDetailsDataModel noteDetails;

}
