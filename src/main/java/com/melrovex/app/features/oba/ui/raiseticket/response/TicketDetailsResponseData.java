package com.melrovex.app.features.oba.ui.raiseticket.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.oba.ui.raiseticket.model.TicketDetailsData;

/**
 * The {s, m, d} envelope of a ticket reply.
 */
public class TicketDetailsResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public TicketDetailsData d;
}
