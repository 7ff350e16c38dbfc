package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A widget of a home section: its kind ("_carousel", "_label", ...), title and elements. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Widgets {

    @JsonProperty("type")
    public String type;
    @JsonProperty("title")
    public TitleObj title;
    @JsonProperty("elements")
    public List<Elements> elements;

    public String getType() {
        return type;
    }
}
