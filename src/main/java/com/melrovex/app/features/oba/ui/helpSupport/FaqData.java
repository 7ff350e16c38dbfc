package com.melrovex.app.features.oba.ui.helpSupport;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "faqs",
        "faqLink"
})
public class FaqData implements Serializable {


    // Starts empty, so a response without "faqs" gives an empty list instead of null.
    @JsonProperty("faqs")
    public ArrayList<Faq> faqs = new ArrayList<Faq>();
    @JsonProperty("faqLink")
    public String faqLink;


    @Override
    public String toString() {
        return "FaqData{" +
                "faqs=" + faqs + "faqLink="+faqLink+
                "}";
    }
}
