package com.melrovex.app.features.oba.ui.earning.model;

import com.melrovex.app.features.account.myaccount.models.Product;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The earnings of one date: the date and the products earned on.
 */
public class Earnings implements Serializable {
    public String date;
    public ArrayList<Product> products = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }
}
