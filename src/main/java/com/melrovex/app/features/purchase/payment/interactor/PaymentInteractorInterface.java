package com.melrovex.app.features.purchase.payment.interactor;

import android.content.Context;

import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;

/**
 * Operations the payment screen asks of its interactor: summary, coupons, payment options, pickup,
 * order creation and quote notes.
 */
public interface PaymentInteractorInterface {
    void getProductListAndShippingSummary(Context mContext);

    void applyCoupon(Coupon couponCode);

    void removeCouponCode(Coupon couponCode);

    void getListOfPaymentOptions();

    void getSavedCards();

    void getPickupAddress(Context mContext);

    void getWidgets(Context context, String screenName, String widgetType);

    void onSuccessReseller(ResellerResponseBody d);

    void onFailureReseller(int type, String message);

    void getOrderPrepaidStatus(String paymentType, SavedCardData data);

    /**
     * The create-order overloads differ only by argument list; contact and pickup address details
     * go through this one alone.
     */
    void getCreateOrderResponse(String paymentType, String quoteid, int useWallet, int pickupOption, String firstname, String lastname, String email, String contact, String pickupAddress, String pinCode);

    void getCreateOrderResponse(String paymentType, String quoteid, int i, int pickupOption, String firstname, String lastname, boolean isReseller);

    /**
     * Places the cash-on-delivery order; only this call carries a delivery slot id.
     */
    void placeCodOrder(String paymentType_COD, int useWallet, int pickupOption, String quoteid, String pinCode, String deliverySlotId);

    void getCreateOrderResponse(String cardToken, int orderAmount, int coinAmount, String message);

    void getCreateOrderResponse(String paymentType_COD, int useWallet, int pickupOption, String quoteid, String pinCode);

    void updateQuotoPickupOption(Context mContext, int pickupOption);

    void updateResellerCartReqeust(Context mContext, int resellerCart);

    void fetchQuotesNotes(Context mContext, String mQuoteId);

    void createNotes(Context mContext, String notes, String quoteId);

    void updateNotes(Context mContext, String notes, String quoteId);
}
