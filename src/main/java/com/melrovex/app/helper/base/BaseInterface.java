package com.melrovex.app.helper.base;

import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;

/**
 * Messages that every screen a presenter drives can show, and the cart it may be handed.
 */
public interface BaseInterface {

    void showToast(String message, int length);

    void showSnackBar(String message);

    void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate);

    void hideProgressBar();

    void noInternetConnection();

    void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid);
}
