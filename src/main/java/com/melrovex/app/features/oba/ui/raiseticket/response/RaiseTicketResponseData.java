package com.melrovex.app.features.oba.ui.raiseticket.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaiseTicketData;

/**
 * The {s, m, d} envelope of a ticket reply.
 */
public class RaiseTicketResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public RaiseTicketData d;
}
