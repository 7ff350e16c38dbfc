package com.melrovex.app.features.common.managers.cart;

import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;

/**
 * Posted on EventBus when an add-to-cart made through NewCartManager has been answered. When the
 * server refused the product, responsePojo is null and productIsOutOfStock is true.
 */
public class CartResponseEvent {

    public final CartParentResponsePojo responsePojo;
    public final boolean productIsOutOfStock;

    public CartResponseEvent(CartParentResponsePojo responsePojo, boolean productIsOutOfStock) {
        this.responsePojo = responsePojo;
        this.productIsOutOfStock = productIsOutOfStock;
    }
}
