package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No ignoreUnknown here, so under default Jackson settings an extra key fails deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GalleryImageProduct {

  @JsonProperty("type")
  public String type;
  @JsonProperty("url")
  public String url;
}
