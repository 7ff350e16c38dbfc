/*
 * Holds a ticket comment that is only written, serialised by Jackson under the three @JsonProperty
 * keys; toString gives a readable dump.
 */
package com.melrovex.app.features.oba.ui.raiseticket.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a new comment on a ticket: ticketId, customerId and comment.
 */
public class CommentsData {
    @JsonProperty("ticketId")
    private String ticketId;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("comment")
    private String comment;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Each value is printed in single quotes, and a null shows as null, e.g. ticketId='null'.
     */
    @Override
    public String toString() {
        return "CommentsData{" + "ticketId='" + ticketId + '\'' + ", customerId='" + customerId + '\''
                + ", comment='" + comment + '\'' + '}';
    }
}
