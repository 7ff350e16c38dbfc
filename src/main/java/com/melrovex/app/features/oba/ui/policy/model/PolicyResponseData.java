package com.melrovex.app.features.oba.ui.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The response envelope. Unknown JSON fields are ignored, so extra server fields do not break
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})

public class PolicyResponseData {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    // Null when the response has no "d"; the activity checks for this before use.
    @JsonProperty("d")
    public PolicyData d;

    @Override
    public String toString() {
        return "PolicyResponseData{" + "s=" + s + ", m='" + m + '\'' + ", d=" + d + '}';
    }
}
