package com.melrovex.app.features.oba.ui.profile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The {s, m, d} envelope of a profile reply.
 */
public class ProfileResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public ProfileData d;
}
