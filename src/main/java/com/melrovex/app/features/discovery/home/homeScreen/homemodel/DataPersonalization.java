package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** An entry of the personalised "more options" list of the home screen. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataPersonalization {
    @JsonProperty("title")
    public String title;
    @JsonProperty("targetUrl")
    public String targetUrl;
}
