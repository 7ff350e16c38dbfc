package com.melrovex.app.helper.voice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Price sort option mapped from the JSON key "price"; Serializable so it can travel in Intent
 * extras.
 */
public class Sort implements Serializable {

    @JsonProperty("price")
    public String price;
}
