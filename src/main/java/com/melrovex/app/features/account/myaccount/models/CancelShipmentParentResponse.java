package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Envelope with short keys s, m and d. Null fields are left out when writing, and unknown keys are
 * ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "s", "m", "d" })
public class CancelShipmentParentResponse {

  @JsonProperty("s")
  public Integer s;

  @JsonProperty("m")
  public String m;

  // The payload of the envelope, next to the s and m values.
  @JsonProperty("d")
  public CancelShipmentResponse d;

  @Override
  public String toString() {
    return "CancelShipmentParentResponse{" +
        "s=" + s +
        ", m='" + m + '\'' +
        ", d=" + d +
        '}';
  }
}
