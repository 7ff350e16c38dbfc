package com.melrovex.app.features.purchase.checkout.listeners;

import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.payment.model.ItemsAction;

public interface CheckoutInteractions extends CancellationListener {

     void onProductMinusClick(Product product);

     void onProductPlusClick(Product product);

     void onCloseClicked(Product product);

     void onApplyCouponClicked();

     void itemsActionCalled(ItemsAction itemsAction);
}
