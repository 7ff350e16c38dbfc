package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The customer's saved addresses. Jackson fills the list as an ArrayList, which callers rely on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressDetails {

    @JsonProperty("addressList")
    public List<Address> mAddressListList;
}
