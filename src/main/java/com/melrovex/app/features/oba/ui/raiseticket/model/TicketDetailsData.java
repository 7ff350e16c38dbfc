package com.melrovex.app.features.oba.ui.raiseticket.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson wrapper for the raisedTicketList array of tickets.
 */
public class TicketDetailsData implements Serializable {
    @JsonProperty("raisedTicketList")
   public ArrayList<RaisedTicketListData> raisedTicketList;
}
