package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Every field is a public string, so pincode and contact keep exactly the text the server sends,
 * including leading zeros.
 */
public class CustomerInfoss implements Serializable {

    @JsonProperty("contact")
    public String contact;
    @JsonProperty( "name")
    public  String name;
    @JsonProperty( "label")
    public  String label;
    @JsonProperty( "building")
    public  String building;
    @JsonProperty( "street")
    public  String street;
    @JsonProperty( "city")
    public  String city;
    @JsonProperty( "pincode")
    public  String pincode;
    @JsonProperty( "state")
    public  String state;
    @JsonProperty( "locality")
    public  String locality;
    @JsonProperty( "country")
    public  String country;


}
