package com.melrovex.app.helper.subcription.model.addSubcriptionModel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson maps each single-letter JSON key onto the same-named public field.
 */
public class AddNewSubscriptionPlanResponse {
    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public AddNewSubscriptionPlanData d;
}
