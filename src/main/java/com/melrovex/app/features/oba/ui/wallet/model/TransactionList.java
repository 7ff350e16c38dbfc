package com.melrovex.app.features.oba.ui.wallet.model;

import java.io.Serializable;

/**
 * One wallet transaction: what it was for, its amount and when it happened.
 */
public class TransactionList implements Serializable {
    public String title;
    public String amount;
    public String date;
}
