package com.melrovex.app.features.account.myaccount.models;

/**
 * Holds a pair of display texts, one for the left side and one for the right.
 */
public class BankDetailslistModel {

    private String left_Text;
    private String right_Text;

    public BankDetailslistModel(String left_Text, String right_Text) {
        this.left_Text = left_Text;
        this.right_Text = right_Text;
    }

    public String getLeft_Text() {
        return left_Text;
    }

    public void setLeft_Text(String left_Text) {
        this.left_Text = left_Text;
    }

    public String getRight_Text() {
        return right_Text;
    }

    public void setRight_Text(String right_Text) {
        this.right_Text = right_Text;
    }
}
