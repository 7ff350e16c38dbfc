package com.melrovex.app.features.account.myaccount.models;

/**
 * Every value is set at construction, but the fields stay public and can be changed later.
 */
public class NotesModel {
    public int orderId;
    public String comments;
    public int pos;

    public NotesModel(int orderId, String comments, int pos) {
        this.orderId = orderId;
        this.comments = comments;
        this.pos = pos;
    }
}
