package com.melrovex.app.features.purchase.checkout.listeners;

import com.melrovex.app.features.purchase.payment.model.Offer;

public interface OffersClickListener
{
    void onOfferClicked(Offer offer);
}
