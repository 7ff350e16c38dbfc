package com.melrovex.app.features.purchase.checkout.ui;

import java.util.ArrayList;

/**
 * View contract the checkout logic drives: progress, cart rows, order summary, coupon state and
 * messages.
 */
public interface NavtiveCheckoutActivityInterface {

    void showProgressDialog(String message, boolean canCancel, boolean isCancellable);


    void hideProgressDialog();

    /**
     * Rows are typed as Object because the list mixes several row kinds.
     */
    void updateCartItemsForFirstTime(ArrayList<Object> cartProductList, boolean isCartMode, boolean shouldExpand, String totalAmount, boolean isReseller);

    /**
     * Amounts are boxed Integers, so implementations must allow for null.
     */
    void setOrderSummary(Integer subTotal,
                         Integer discount,
                         Integer shippingPrice,
                         Integer tax,
                         Integer total,
                         Integer savings,
                         Integer payable);

    void setCouponDetails(String couponCode, String totalCouponAmount, Integer discountAmount);

    void setErrorCouponLayout(String couponCode);

    void hideCouponDetails();

    void hideCouponBottomSheet();

    void showErrorLayout(int errorMessage);

    void showSnackbarMessage(String message);
    void showToast(String message);


}
