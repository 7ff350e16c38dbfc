/*
 * Holds one shipping address read from JSON. Jackson binds each public String field to the key
 * named in its annotation and skips any key the class does not list, so extra keys in the cart
 * response cause no error. toString renders every field as name='value'.
 */
package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The address the cart is shipped to, as the checkout cart reports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShippingAddress {

    /**
     * The key is "firstname" in all lower case, unlike "lastName"; the annotation, not the field
     * name, decides which JSON key fills each field.
     */
    @JsonProperty("firstname")
    public String firstname;
    @JsonProperty("lastName")
    public String lastName;
    @JsonProperty("telephone")
    public String telephone;
    @JsonProperty("email")
    public String email;
    @JsonProperty("address")
    public String address;
    @JsonProperty("building")
    public String building;
    @JsonProperty("locality")
    public String locality;
    @JsonProperty("city")
    public String city;
    @JsonProperty("state")
    public String state;
    @JsonProperty("postcode")
    public String postcode;
    @JsonProperty("label")
    public String label;

    @Override
    public String toString() {
        // A field that was never set prints as the text null, because string concatenation turns a
        // null reference into "null".
        return "ShippingAddress{" +
                "firstname='" + firstname + '\'' +
                ", lastName='" + lastName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", building='" + building + '\'' +
                ", locality='" + locality + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", postcode='" + postcode + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
