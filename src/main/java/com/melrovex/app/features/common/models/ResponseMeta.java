package com.melrovex.app.features.common.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The message of a server reply ("m" of the {s, m, d} envelope), read from error bodies too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMeta {

    @JsonProperty("m")
    public String m;
}
