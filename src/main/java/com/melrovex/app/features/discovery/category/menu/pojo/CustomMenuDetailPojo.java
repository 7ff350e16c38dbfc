/*
 * Jackson binds the s, m and d keys. d holds a single menu block, and onCustomMenuSuccess receives
 * the whole envelope.
 */
package com.melrovex.app.features.discovery.category.menu.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Envelope of a seller's custom menu. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomMenuDetailPojo {
    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public CustomMenuListData d;
}
