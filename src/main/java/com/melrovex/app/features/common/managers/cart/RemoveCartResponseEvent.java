package com.melrovex.app.features.common.managers.cart;

import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;

/**
 * Posted on EventBus when a line removed through NewCartManager has left the cart.
 */
public class RemoveCartResponseEvent {

    public final CartParentResponsePojo responsePojo;

    public RemoveCartResponseEvent(CartParentResponsePojo responsePojo) {
        this.responsePojo = responsePojo;
    }
}
