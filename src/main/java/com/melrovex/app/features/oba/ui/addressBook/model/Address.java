/*
 * Jackson maps one saved address from the JSON reply onto public fields named like the JSON keys,
 * and ignores keys it does not know. Because the class is Serializable, an address can be put into
 * an intent or a bundle.
 */
package com.melrovex.app.features.oba.ui.addressBook.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A saved address as the version-1 address list answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Serializable {

    /**
     * Each String field stays null when its key is absent from the reply.
     */
    @JsonProperty("entity_id")
    public String entity_id;
    @JsonProperty("firstname")
    public String firstname;
    @JsonProperty("lastname")
    public String lastname;
    @JsonProperty("telephone")
    public String telephone;
    @JsonProperty("street")
    public String street;
    @JsonProperty("building")
    public String building;
    @JsonProperty("locality")
    public String locality;
    @JsonProperty("city")
    public String city;
    @JsonProperty("region")
    public String region;
    @JsonProperty("postcode")
    public String postcode;
    @JsonProperty("country")
    public String country;
    /**
     * A missing key leaves this primitive at 0.
     */
    @JsonProperty("defaultAddress")
    public int defaultAddress;

    /**
     * Returns only the street line; building, locality, city, region and postcode are not
     * included.
     */
    public String getAddress() {
        return street;
    }

    /**
     * The setters write the same public fields that Jackson fills, so a value set by either one is
     * seen by the other.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
