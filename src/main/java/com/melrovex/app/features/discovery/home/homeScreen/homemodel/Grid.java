package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Where a cell of a spanned grid widget starts and how many rows and columns it spans. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Grid {
    @JsonProperty("origin")
    public Point origin;
    @JsonProperty("length")
    public Point length;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Point {
        @JsonProperty("x")
        public int x;
        @JsonProperty("y")
        public int y;
    }
}
