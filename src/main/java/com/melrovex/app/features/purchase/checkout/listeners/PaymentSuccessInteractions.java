package com.melrovex.app.features.purchase.checkout.listeners;

import com.melrovex.app.features.purchase.payment.model.OrderSuccessSummary;

public interface PaymentSuccessInteractions {
   public void onExpandedCollapseItemClicked(OrderSuccessSummary orderSuccessSummary);
   public void onHelplinkClicked();
   public void onTrackOrderClicked();
}
