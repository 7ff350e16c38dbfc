package com.melrovex.app.features.discovery.category.events;

/** A product's cart quantity went up from a listing. */
public class IncrementEvents {
    public boolean isAdd;
    public double discountedPrice;
    public Integer isStock;
    public String product_id;
}
