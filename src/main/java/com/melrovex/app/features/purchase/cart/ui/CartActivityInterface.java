/*
 * Lists what CartPresenter calls on its screen. These are setData with the new cart and its totals
 * row, progress show and hide, messages, a remove prompt for a line at quantity one, and the
 * outcome of each removal, with address callbacks alongside.
 */
package com.melrovex.app.features.purchase.cart.ui;

import android.content.Context;

import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;

/**
 * The view of CartPresenter: a screen that shows the cart and hears how its changes went.
 */
public interface CartActivityInterface {

    /**
     * cartSummary is null when the reply has no totals or the cart is empty.
     */
    void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> cartItems, boolean isEventAdded, boolean fromCache, String message, boolean isOutOFStock, CartSummary cartSummary);

    void showRemoveCartDialog(Product product);

    void attachAddressToCartSuccess(Context context, String message);

    void attachAddressToCartonFailure(String message);

    void onMoveToWishlistSuccess();

    void onRemoveFromCartSuccess();

    void showToast(String message);

    void showSnackbarMessage(String message);

    void setOrderSummary(float subTotal, float shippingCost, float tax, float discount, float prepaidDiscount, float grandTotal);

    void openNewAddressDialogFragment(int id, boolean isEdit, Object address, boolean isShow);

    void onSuccessFetAddress(ArrayList<Address> addresses);

    /**
     * The second flag says whether progress is indeterminate, the third whether it can be
     * cancelled.
     */
    void showProgressDialog(String message, boolean isIndeterminate, boolean cancelable);

    void hideProgressDialog();
}
