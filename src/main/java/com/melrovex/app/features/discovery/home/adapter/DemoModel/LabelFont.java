package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This has the same keys as FontInstance, but fontId is a String and null fields are serialized.
 */
public class LabelFont {
    @JsonProperty("fontLink")
    public String fontLink;
    @JsonProperty("fontName")
    public String fontName;
    @JsonProperty("fontId")
    public String fontId;
}
