package com.melrovex.app.features.oba.ui.helpSupport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are ignored, so extra server fields do not break parsing. Null fields are left out
 * when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class FaqResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    // Deserialized into FaqData. FaqActivity reads faqLink from it.
    @JsonProperty("d")
    public FaqData d;

    @Override
    public String toString() {
        return "FaqResponseData{" +
                "s=" + s +
                ", m='" + m  + '\'' +
                ", d=" + d +
                '}';
    }


}
