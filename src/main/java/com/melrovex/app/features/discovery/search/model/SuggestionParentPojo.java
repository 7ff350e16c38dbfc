/*
 * Jackson reads the type-ahead reply into this envelope, ignoring unknown keys at both levels,
 * with the suggestions nested under the Data object.
 */
package com.melrovex.app.features.discovery.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Envelope of the type-ahead call. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuggestionParentPojo {
    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public Data d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * Stays null when the reply has no suggestionList key.
         */
        @JsonProperty("suggestionList")
        public List<AutoSuggestionResults> suggestionList;
    }
}
