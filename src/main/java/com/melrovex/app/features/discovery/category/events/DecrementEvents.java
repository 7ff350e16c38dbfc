/*
 * Carries one quantity change from a listing as public fields, all set once by the constructor.
 * Fields stay public and mutable afterwards.
 */
package com.melrovex.app.features.discovery.category.events;

/** A product's cart quantity went down from a listing. */
public class DecrementEvents {
    public double discountedPrice;
    public String product_id;
    public String product_name;
    public int qty;
    public int count;
    public boolean isAdd;

    public DecrementEvents(double discountedPrice, String product_id, String product_name, int qty, int count, boolean isAdd) {
        this.discountedPrice = discountedPrice;
        this.product_id = product_id;
        this.product_name = product_name;
        this.qty = qty;
        this.count = count;
        this.isAdd = isAdd;
    }
}
