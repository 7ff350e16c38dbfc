package com.melrovex.app.features.common.managers.cart;

import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;

/**
 * Callbacks of a cart request made through CartManager / CartInterActor.
 */
public interface CartMangerListener {

    void onCartResponseSuccess(CartParentResponsePojo response);

    void onCartResponseFailure();

    /** The cart after a reply, with whether it holds an out-of-stock line and a prepaid-only line. */
    void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid);

    /** Progress of a cart change made by the screen itself. */
    void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate);

    void hideProgressBar();

    void noInternetConnection();
}
