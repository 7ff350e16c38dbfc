/*
 * Holds a new ticket whose class-level NON_NULL rule makes Jackson drop every null field from the
 * JSON. The rule works per field, so unset string fields are absent and set ones are sent even
 * when empty. subjectId is a primitive int, so it is always written, as 0 when never set. toString
 * gives a readable dump.
 */
package com.melrovex.app.features.oba.ui.raiseticket.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a new ticket. The order, item and shipment ids are sent only when they were set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubjectTicketRequestData {
    /**
     * An int can't be null, so NON_NULL never drops subjectId; without a setSubjectId call it goes
     * out as 0.
     */
    @JsonProperty("subjectId")
    private int subjectId;
    @JsonProperty("fileUpload")
    private String fileUpload;
    @JsonProperty("context")
    private String context;
    @JsonProperty("content")
    private String content;
    @JsonProperty("title")
    private String title;
    /**
     * The JSON key is snake_case, unlike the other keys, and must match what the server reads.
     */
    @JsonProperty("channel_type")
    private String channel_type;
    @JsonProperty("customerId")
    private String customerId;
    /**
     * orderItemId, orderId and shipmentId are omitted while null; an empty string is still
     * written, because only null is dropped.
     */
    @JsonProperty("orderItemId")
    private String orderItemId;
    @JsonProperty("orderId")
    private String orderId;
    @JsonProperty("shipmentId")
    private String shipmentId;

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setFileUpload(String fileUpload) {
        this.fileUpload = fileUpload;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * fileUpload is left out of this text; each other field is printed, a null as null.
     */
    @Override
    public String toString() {
        return "SubjectTicketRequestData{" + "subjectId=" + subjectId + ", context='" + context + '\''
                + ", content='" + content + '\'' + ", title='" + title + '\'' + ", channel_type='" + channel_type + '\''
                + ", customerId='" + customerId + '\'' + ", orderItemId='" + orderItemId + '\''
                + ", orderId='" + orderId + '\'' + ", shipmentId='" + shipmentId + '\'' + '}';
    }
}
