package com.melrovex.app.helper.voice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable because PromptUIActionInterface passes the whole object as the "search_txt" Intent
 * extra.
 */
public class Payload implements Serializable {

    @JsonProperty("action")
    public String action;

    @JsonProperty("item")
    public String item;

    @JsonProperty("direction")
    public String direction;

    @JsonProperty("category")
    public String category;

    /**
     * Typed as Object, so "filters" keeps whatever JSON shape arrives instead of being bound to
     * Filter.
     */
    @JsonProperty("filters")
    public Object filter;

    /**
     * A missing "qty" reads as 0 because this is a primitive, while a missing index stays null.
     */
    @JsonProperty("qty")
    public int qty;

    @JsonProperty("index")
    public Integer index;

    @JsonProperty("sortBy")
    public Object sort;

    @Override
    public String toString() {
        return "Payload{" +
                "action='" + action + '\'' +
                ", item='" + item + '\'' +
                ", direction='" + direction + '\'' +
                ", category='" + category + '\'' +
                ", filter=" + filter +
                ", qty=" + qty +
                ", index=" + index +
                ", sort=" + sort +
                '}';
    }
}
