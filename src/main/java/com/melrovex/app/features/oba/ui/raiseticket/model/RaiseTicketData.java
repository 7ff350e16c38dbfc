package com.melrovex.app.features.oba.ui.raiseticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Bound through Gson SerializedName, unlike the Jackson-annotated ticket models beside it.
 */
public class RaiseTicketData {

    @SerializedName("ticketSubjects")
    public ArrayList<TicketSubjectData> ticketSubjects;

}
