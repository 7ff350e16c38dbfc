package com.melrovex.app.features.oba.ui.raiseticket.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model. id stays 0 when the key is absent from the response.
 */
public class TicketSubjectData {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

}
