package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FontInstance {

    @JsonProperty("fontLink")
    public String fontLink;
    @JsonProperty("fontName")
    public String fontName;
    /**
     * fontId is an int here; LabelFont keeps it as a String.
     */
    @JsonProperty("fontId")
    public int fontId;

}
