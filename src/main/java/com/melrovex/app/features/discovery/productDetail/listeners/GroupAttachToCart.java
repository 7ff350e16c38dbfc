package com.melrovex.app.features.discovery.productDetail.listeners;

/** Told when a customised product was added to the cart by a customisation sheet. */
public interface GroupAttachToCart {
    void onGroupAttachToCart();
}
