package com.melrovex.app.features.discovery.search.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A text the user searched for, kept for the recent-search list.
 */
public class RecentSearch {

    @JsonProperty("name")
    private String name;

    public RecentSearch() {
    }

    public RecentSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
