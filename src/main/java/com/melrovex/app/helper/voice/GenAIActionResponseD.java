package com.melrovex.app.helper.voice;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Action name with its payload; payload stays null when the JSON has no "payload" key.
 */
public class GenAIActionResponseD {

    @JsonProperty("action")
    public String action;

    @JsonProperty("payload")
    public Payload payload;

    @Override
    public String toString() {
        return "GenAIActionResponseD{" +
                "action='" + action + '\'' +
                ", payload=" + payload +
                '}';
    }
}
