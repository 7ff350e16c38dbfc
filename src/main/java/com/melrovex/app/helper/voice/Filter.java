package com.melrovex.app.helper.voice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Size and color filter values; Serializable so it can be carried in an Intent or Bundle extra.
 */
public class Filter implements Serializable {

    @JsonProperty("size")
    public String size;

    @JsonProperty("color")
    public String color;
}
