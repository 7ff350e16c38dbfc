package com.melrovex.app.features.purchase.payment.interactor;

import com.melrovex.app.features.purchase.cart.model.Coupon;

/**
 * Hands a chosen coupon on to whoever applies it.
 */
public interface ApplyCodeInterface {
  void applyCode(Coupon coupon);
}
