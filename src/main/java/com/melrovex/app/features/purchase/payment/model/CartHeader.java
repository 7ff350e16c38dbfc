package com.melrovex.app.features.purchase.payment.model;

import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.List;

/**
 * View state for a cart section header; total is held as display text, not a number.
 */
public class CartHeader {
    public String title;
    public int itemCount;
    public String total;
    public List<Product> list;
    public boolean isCartMode;
    public boolean isExpanded;
    public boolean isReseller;



}
