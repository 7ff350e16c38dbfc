package com.melrovex.app.helper.event;

import com.melrovex.app.features.purchase.cart.model.Product;

/**
 * Callback that receives a Product; implementations decide what updating means.
 */
public interface UpdateQtyProduct {

    void updateItem(Product product);
}
