package com.melrovex.app.features.oba.ui.raiseticket.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One raised ticket. Several Java field names differ from their JSON keys, so fields can be
 * renamed freely as long as the JsonProperty values stay.
 */
public class RaisedTicketListData implements Serializable {
    @JsonProperty("fileUpload")
    public ArrayList<String> fileUpload;
    @JsonProperty("subject")
    public String subject;
    @JsonProperty("productPrice")
    public String product_prize;
    @JsonProperty("orderId")
    public String order_id;
    @JsonProperty("status")
    public String status;
    @JsonProperty("createdAt")
    public String created_at;
    @JsonProperty("productImageUrl")
    public String product_image;
    @JsonProperty("productName")
    public String product_name;
    @JsonProperty("shipmentId")
    public String shipment_id;
    /**
     * The wire key is context, not issue_type.
     */
    @JsonProperty("context")
    public String issue_type;
    @JsonProperty("title")
    public String title;
    @JsonProperty("ticketId")
    public String ticket_id;
    @JsonProperty("content")
    public String content;
    @JsonProperty("comments")
    public ArrayList<Comments> comments;
}
