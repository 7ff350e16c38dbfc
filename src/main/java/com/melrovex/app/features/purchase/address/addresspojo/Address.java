/*
 * A saved address as the server returns it, read by Jackson with unknown keys ignored. Its keys
 * are the ones AddNewAddressPresenter writes when saving, so the form's district comes back as
 * city, its mobile as phoneNo and its address type as label.
 */
package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A saved delivery address of the customer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address {

    /**
     * The id that updateAddressV1 and updateDefaultAddress send to name this address.
     */
    @JsonProperty("addressId")
    public String addressId;
    // 1 for the customer's default address.
    @JsonProperty("defaultAddress")
    public Integer defaultAddress;
    @JsonProperty("firstName")
    public String firstName;
    @JsonProperty("lastName")
    public String lastName;
    @JsonProperty("phoneNo")
    public String phoneNo;
    @JsonProperty("email")
    public String email;
    @JsonProperty("address")
    public String address;
    @JsonProperty("building")
    public String building;
    @JsonProperty("locality")
    public String locality;
    @JsonProperty("landmark")
    public String landmark;
    @JsonProperty("city")
    public String city;
    @JsonProperty("state")
    public String state;
    @JsonProperty("pincode")
    public String pincode;
    @JsonProperty("country")
    public String country;
    /**
     * The same key under which updateAddressV1 sends its countryCode argument.
     */
    @JsonProperty("countryPhoneCode")
    public String countryPhoneCode;
    // Home, Work, ...
    @JsonProperty("label")
    public String label;

    public String getAddressId() {
        return addressId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }
}
