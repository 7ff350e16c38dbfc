package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** The home feed: its sections in order. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class D {

    @JsonProperty("sections")
    public List<Section> sections;
}
