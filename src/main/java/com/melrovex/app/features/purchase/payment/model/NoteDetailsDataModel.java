package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No ignoreUnknown here, so an unrecognised key fails binding unless the mapper is configured
 * otherwise.
 */
public class NoteDetailsDataModel {

    @JsonProperty("notes")
    public String notes;
    @JsonProperty("order_id")
    public int order_id;
    @JsonProperty("created_at")
    public String created_at;
    @JsonProperty("quote_id")
    public int quote_id;
    @JsonProperty("entity_id")
    public int entity_id;
    @JsonProperty("created_by")
    public String created_by;
}
