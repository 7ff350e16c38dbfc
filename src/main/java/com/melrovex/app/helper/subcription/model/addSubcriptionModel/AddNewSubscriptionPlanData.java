package com.melrovex.app.helper.subcription.model.addSubcriptionModel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson binds the response's entityId key onto this public field.
 */
public class AddNewSubscriptionPlanData {
    @JsonProperty("entityId")
    public int entityId;
}
