package com.melrovex.app.features.oba.ui.addressBook.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Reply of the version-1 address list: success is 1 when the list could be read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressParentDataV1 {

    @JsonProperty("success")
    public int success;
    @JsonProperty("d")
    public AddressList d;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AddressList {
        @JsonProperty("addressList")
        private ArrayList<Address> mAddressListList;

        public ArrayList<Address> getmAddressListList() {
            return mAddressListList;
        }
    }
}
