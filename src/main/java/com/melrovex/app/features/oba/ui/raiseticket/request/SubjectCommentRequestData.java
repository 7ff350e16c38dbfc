package com.melrovex.app.features.oba.ui.raiseticket.request;

import com.google.gson.annotations.SerializedName;

/**
 * The keys sent are comment, customerId and ticketId, carried by title, orderId and orderItemId.
 */
public class SubjectCommentRequestData {

    @SerializedName("comment")
    public String title;
    @SerializedName("customerId")
    public String orderId;
    @SerializedName("ticketId")
    public String orderItemId;

}
