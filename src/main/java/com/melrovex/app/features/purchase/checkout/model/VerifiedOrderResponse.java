package com.melrovex.app.features.purchase.checkout.model;

import com.melrovex.app.features.common.models.ResponseMeta;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifiedOrderResponse extends ResponseMeta {

    /**
     * Payload sits under "d". It is null when absent, and contactId stays 0 if missing.
     */
    @JsonProperty("d")
    public ContactData d;

    public static class ContactData {
        @JsonProperty("contactId")
        public long contactId;
    }
}
