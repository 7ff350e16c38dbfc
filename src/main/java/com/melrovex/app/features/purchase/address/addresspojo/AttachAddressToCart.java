package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of attaching an address to the cart: the quote that the checkout then loads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachAddressToCart {

    @JsonProperty("s")
    public int success;
    @JsonProperty("d")
    public AttachAddressData mAttachAddressData;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AttachAddressData {
        @JsonProperty("quoteId")
        public String quoteId;
    }
}
