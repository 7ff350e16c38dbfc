/*
 * Callbacks a checkout screen implements so its list rows can report taps: choosing or placing
 * with a payment option, expanding an item, paying with a saved card, opening a coupon, starting
 * UPI and tapping the products header, plus CancellationListener's methods.
 */
package com.melrovex.app.features.purchase.payment.ui;

import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.model.ExpandCollapseItem;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;

/**
 * What the checkout rows (payment options, coupon, saved cards, the products header) tell their
 * screen.
 */
public interface PaymentInteractionListener extends CancellationListener {

    void onPaymentOptionSelected(PaymentOption paymentOption);

    void onExpandCollapseItemClicked(ExpandCollapseItem expandCollapseItem);

    void onSavedCardPayClicked(SavedCardData data);

    void onCouponClick(Coupon coupon);

    void onPlaceOrderClicked(PaymentOption option);

    /**
     * The amount comes as text rather than a number, so the implementer must parse or forward it
     * itself.
     */
    void upiPay(String amount);

    void onProductHeaderClicked(CartHeader header);
}
