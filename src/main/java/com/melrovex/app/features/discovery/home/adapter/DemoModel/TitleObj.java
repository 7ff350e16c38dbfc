package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This is an all-String Jackson model with no accessors, so Jackson uses the public fields; nulls
 * are left out when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TitleObj {

    @JsonProperty("image")
    public String image;
    @JsonProperty("style")
    public String style;
    @JsonProperty("text")
    public String text;
    @JsonProperty("background")
    public String background;
    @JsonProperty("orientation")
    public String orientation;
    @JsonProperty("description")
    public String description;
    @JsonProperty("separator")
    public String separator;

}
