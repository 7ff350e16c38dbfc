package com.melrovex.app.features.oba.ui.policydetails.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "policy",
        "policyLink"
})
public class PolicyDetailsData implements Serializable {

    // Mapped from the "policies" key. The field keeps its empty list when that key is absent.
    @JsonProperty("policies")
    public ArrayList<PolicyDetails> policy = new ArrayList<>();

    @Override
    public String toString() {
        return "PolicyData{" +
                "policy=" + policy +
                '}';
    }


}
