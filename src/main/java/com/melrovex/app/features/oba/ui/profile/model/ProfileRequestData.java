/*
 * Holds a profile update that is only written: setters fill private fields, and Jackson serialises
 * each under its @JsonProperty key, with no getters needed.
 */
package com.melrovex.app.features.oba.ui.profile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a profile update.
 */
public class ProfileRequestData {
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("email")
    private String email;
    /**
     * ProfileActivity fills this with its last verified number, not the field text.
     */
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("customerId")
    private String customerId;
    /**
     * Gender is "M", "F", "O" or "" as ProfileActivity maps it from the radio group.
     */
    @JsonProperty("gender")
    private String gender;
    /**
     * Date of birth as yyyy-MM-dd text, kept as a string.
     */
    @JsonProperty("dob")
    private String dob;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
