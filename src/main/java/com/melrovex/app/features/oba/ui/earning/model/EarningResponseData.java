package com.melrovex.app.features.oba.ui.earning.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are ignored, so new server fields do not break parsing. Null fields are left out
 * when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class EarningResponseData {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    // Deserialized into EarningData, so its keys must match that class's mappings.
    @JsonProperty("d")
    public EarningData d;


    @Override
    public String toString() {
        return "EarningResponseData{" +
                "s=" + s +
                ", m='" + m  + '\'' +
                ", d=" + d +
                '}';
    }
}
