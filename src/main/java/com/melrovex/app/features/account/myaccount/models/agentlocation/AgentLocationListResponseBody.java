package com.melrovex.app.features.account.myaccount.models.agentlocation;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where the delivery agent of a shipment is: {"s", "m", "d": AgentD}.
 */
public class AgentLocationListResponseBody {
    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public AgentD d;
}
