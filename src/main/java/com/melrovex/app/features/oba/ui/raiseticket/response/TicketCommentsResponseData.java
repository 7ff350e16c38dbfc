package com.melrovex.app.features.oba.ui.raiseticket.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The {s, m, d} envelope of a ticket reply.
 */
public class TicketCommentsResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
}
