package com.melrovex.app.features.oba.ui.policydetails.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are ignored, so extra server fields don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class PolicyDetailsResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    // Holds the policy list.
    @JsonProperty("d")
    public PolicyDetailsData d;

    @Override
    public String toString() {
        return "PolicyResponseData{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + d +
                '}';
    }
}
