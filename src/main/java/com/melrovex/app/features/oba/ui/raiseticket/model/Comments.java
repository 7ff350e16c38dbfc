package com.melrovex.app.features.oba.ui.raiseticket.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment on a raised ticket, bound through Jackson JsonProperty keys. Timestamps are kept as
 * raw strings and are never parsed here.
 */
public class Comments implements Serializable {
    @JsonProperty("commentUser")
    public String commentUser;
    @JsonProperty("accountId")
    public String accountId;
    @JsonProperty("customerId")
    public String customerId;
    @JsonProperty("updatedAt")
    public String updatedAt;
    @JsonProperty("updatedBy")
    public String updatedBy;
    @JsonProperty("commentDescription")
    public String commentDescription;
    @JsonProperty("createdBy")
    public String createdBy;
    @JsonProperty("fileUploadUrl")
    public ArrayList<String> fileUploadUrl;
    @JsonProperty("createdAt")
    public String createdAt;
}
