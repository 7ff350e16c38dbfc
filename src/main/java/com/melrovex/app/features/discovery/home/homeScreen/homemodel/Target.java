/*
 * Jackson binds the element's link from the key uRL, case included, and skips any other key.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The link a home element opens. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Target {
    @JsonProperty("uRL")
    public String uRL;
}
