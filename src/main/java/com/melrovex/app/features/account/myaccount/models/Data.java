package com.melrovex.app.features.account.myaccount.models;

import com.melrovex.app.features.account.myaccount.models.agentlocation.AddresssDataModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

  @JsonProperty("orderItem")
  public   String orderItem;

  @JsonProperty("trackingHistory")
  public   ArrayList<TrackingHistory> trackingHistory;

  @JsonProperty("trackingId")
  public   String trackingId;

  /**
   * shipment_id and agentId are ints, so a missing key leaves them at 0.
   */
  @JsonProperty("shipment_id")
  public   int shipment_id;

  @JsonProperty("agentId")
  public int agentId;

  @JsonProperty("courier_name")
  public String courier_name;

  @JsonProperty("shipmentAddress")
  public AddresssDataModel shipmentAddress;

  /**
   * Jackson builds this through the annotated constructor. The other annotated fields are then set
   * directly.
   */
  public Data(@JsonProperty("orderItem") String orderItem, @JsonProperty("trackingHistory") ArrayList<TrackingHistory> trackingHistory,
      @JsonProperty("trackingId") String trackingId
  )
  {
    this.orderItem = orderItem;
    this.trackingHistory = trackingHistory;
    this.trackingId = trackingId;
  }

  @Override
  public String toString() {
    return "Data{" +
            "orderItem='" + orderItem + '\'' +
            ", trackingHistory=" + trackingHistory +
            ", trackingId='" + trackingId + '\'' +
            ", shipment_id=" + shipment_id +
            ", agentId=" + agentId +
            ", shipmentAddress=" + shipmentAddress +
            '}';
  }
}
