package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** How many columns and rows of widgets a home section lays out. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dimension {

    @JsonProperty("cols")
    public int cols;
    @JsonProperty("rows")
    public int rows;
}
