package com.melrovex.app.features.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The campaign a user came from (utm_campaign, utm_source, utm_medium of a notification's link),
 * stored as JSON and sent with the order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UtmParameters {

    public String campaign;
    public String source;
    public String medium;

    public UtmParameters() {
    }

    public UtmParameters(String campaign, String source, String medium) {
        this.campaign = campaign;
        this.source = source;
        this.medium = medium;
    }
}
