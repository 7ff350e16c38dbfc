/*
 * Jackson fills this delivery address for a placed order from JSON, ignoring unknown keys. Every
 * part, the pincode included, is kept as a String, so a missing key gives null.
 */
package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where a placed order goes, as the order details answer it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipedAddress {

    @JsonProperty("email")
    public String email;
    @JsonProperty("shippingPhone")
    public String shippingPhone;
    @JsonProperty("shippingAddress")
    public String shippingAddress;
    @JsonProperty("shippingCity")
    public String shippingCity;
    @JsonProperty("shippingState")
    public String shippingState;
    @JsonProperty("shippingPincode")
    public String shippingPincode;
}
