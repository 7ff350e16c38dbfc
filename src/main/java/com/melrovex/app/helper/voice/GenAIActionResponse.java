package com.melrovex.app.helper.voice;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Top-level response mapped from the JSON keys "s", "m" and "d"; d holds the action and its
 * payload.
 */
public class GenAIActionResponse {

    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public GenAIActionResponseD d;

    @Override
    public String toString() {
        return "GenAIActionResponse{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + d +
                '}';
    }
}
