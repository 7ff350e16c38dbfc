package com.melrovex.app.features.discovery.menu.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * An entry of the category menu: a name, an optional description, the entries below it, and the
 * page it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Menu {

    @JsonProperty("name")
    public String name;
    @JsonProperty("desc")
    public String desc;
    @JsonProperty("data")
    public List<Menu> data;
    @JsonProperty("menuTarget")
    public MenuTarget menuTarget;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MenuTarget {
        @JsonProperty("name")
        public String name;
        @JsonProperty("URL")
        public String uRL;
    }
}
