package com.melrovex.app.features.discovery.category.CategoryPojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of the share-link call; the link is in d. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharedUrlResponseBody {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public Object d;

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
