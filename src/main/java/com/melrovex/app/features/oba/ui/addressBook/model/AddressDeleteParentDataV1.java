package com.melrovex.app.features.oba.ui.addressBook.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of deleting an address: success is 1 when it was deleted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressDeleteParentDataV1 {

    @JsonProperty("success")
    public int success;
    @JsonProperty("m")
    public String m;
}
