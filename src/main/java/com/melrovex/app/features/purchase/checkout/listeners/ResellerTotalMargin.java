package com.melrovex.app.features.purchase.checkout.listeners;

public interface ResellerTotalMargin {
    void totalMargin(String totalMargin);
}
