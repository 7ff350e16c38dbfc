package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class CancellationReasonData implements Serializable {


    /**
     * Stays null when the response has no cancellationReasons key.
     */
    @JsonProperty("cancellationReasons")
    public ArrayList<CancellationReason> cancleReasonList;

}
