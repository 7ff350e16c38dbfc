package com.melrovex.app.features.discovery.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A store of the store front: its name, logo, locality and the link its card opens. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreDataModel implements Serializable {
    @JsonProperty("storeId")
    public String storeId;
    @JsonProperty("storeName")
    public String storeName;
    @JsonProperty("storeLogo")
    public String storeLogo;
    @JsonProperty("locality")
    public String locality;
}
