package com.melrovex.app.features.oba.ui.policy.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The response payload. The screen reads only policyLink to decide whether to load the page.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "policy",
        "policyLink"
})

public class PolicyData implements Serializable {
    @JsonProperty("policyLink")
    public String policyLink;
    // Starts empty, so a response without "policy" leaves an empty list rather than null.
    @JsonProperty("policy")
    public ArrayList<Policy> policy = new ArrayList<>();

    @Override
    public String toString() {
        return "PolicyData{" + "policy=" + policy + "policyLink=" + policyLink + '}';
    }
}
