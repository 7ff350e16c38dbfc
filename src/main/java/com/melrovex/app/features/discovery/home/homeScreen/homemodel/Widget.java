/*
 * Jackson binds one widget of the home feed: its element list, title, row type, display size, an
 * optional more link with its own target, timer dates and a parent grid. Unknown keys are skipped
 * at each level.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A widget of the older home feed: its elements, how it is laid out and its "more" link. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Widget {
    @JsonProperty("elements")
    public List<Element> elements;
    @JsonProperty("title")
    public String title;
    @JsonProperty("titleOrientation")
    public String titleOrientation;
    /**
     * Primitive fields such as this one and isTimerEnabled read as 0 or false when the key is
     * missing.
     */
    @JsonProperty("intRowType")
    public int intRowType;
    @JsonProperty("display")
    public Display display;
    @JsonProperty("more")
    public More more;
    @JsonProperty("isTimerEnabled")
    public boolean isTimerEnabled;
    /**
     * The dates are kept as the strings the server sends; nothing here parses them.
     */
    @JsonProperty("tilldate")
    public String tilldate;
    @JsonProperty("fromDate")
    public String fromDate;
    @JsonProperty("gridparent")
    public Grid gridparent;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Display {
        /**
         * Floats, so fractional row and column counts are accepted.
         */
        @JsonProperty("rows")
        public float rows;
        @JsonProperty("columns")
        public float columns;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class More {
        @JsonProperty("type")
        public String type;
        @JsonProperty("data")
        public MoreData data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MoreData {
        @JsonProperty("title")
        public String title;
        @JsonProperty("imgURL")
        public String imgURL;
        @JsonProperty("target")
        public Target target;
    }
}
