package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Width to height of a home image, in any unit. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AspectRatio {
    @JsonProperty("width")
    public Integer width;
    @JsonProperty("height")
    public Integer height;
}
