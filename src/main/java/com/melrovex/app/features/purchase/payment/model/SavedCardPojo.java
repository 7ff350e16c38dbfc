/*
 * Jackson reads the saved-card answer into the int s and the SavedCardData list d, skipping
 * unknown keys; d stays null when its key is absent.
 */
package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The customer's saved cards.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SavedCardPojo {

    @JsonProperty("s")
    public int s;
    @JsonProperty("d")
    public List<SavedCardData> d;
}
