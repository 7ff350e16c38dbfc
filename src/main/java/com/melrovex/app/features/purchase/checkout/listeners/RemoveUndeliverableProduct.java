package com.melrovex.app.features.purchase.checkout.listeners;

public interface RemoveUndeliverableProduct
{
    void onRemoveUndeliverableProduct();

}
