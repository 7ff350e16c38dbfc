package com.melrovex.app.features.purchase.checkout.listeners;

public interface ResellerToggleListener {
    void isReseller(boolean yes);
}
