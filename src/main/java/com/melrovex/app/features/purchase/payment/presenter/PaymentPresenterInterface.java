package com.melrovex.app.features.purchase.payment.presenter;

import android.content.Context;

import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.CouponDataV2;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter contract for the payment screen. It mixes requests sent to the interactor with
 * callbacks the interactor uses to return results.
 */
public interface PaymentPresenterInterface {
    /**
     * createOrder has three overloads. Two take numeric country and address ids and a string
     * payment type. The third takes a string address id, numeric payment and wallet types, and
     * contact fields.
     */
    void createOrder(String cartId, int country, int addressId, String paymentType);

    void createOrder(String cartId, int country, int addressId, String paymentType, String screenFrom);

    void onSuccessWidget(WidgetProductsResponseBody widgetProducts);

    void createOrder(String cartId, String addressId, int paymentType, int walletType, String firstName, String lastName, String phoneNumber, String city, String state, String screenFrom);

    void getWidgets(Context mContext, String section, String source);

    void onFailureWidget(String msg, int errorCode);

    void getViewAllProductResponse(Context mContext);

    /**
     * Spelled with three s's. It is a separate method from createOrderSuccess(CardPaymentModel)
     * and must be implemented on its own.
     */
    void createOrderSuccesss(CardPaymentModel response);

    void getListOfPaymentOptions();

    void fetchSavedCards();

    void onViewAllProductResponseSuccess(List<Product> products, ShippingAddress shippingAddress, PaymentSummaryData paymentSummaryData);

    void onViewAllProductResponseFailure(int errorCode, String errorReason, String errorExplanation);

    /**
     * The three lists are passed to the view unchanged and in this order.
     */
    void onPaymentOptionsSuccess(List<PaymentOption> paymentOptions, List<String> displayNames, List<Offer> offerList);

    void listOfPaymentOptionsFailure();

    void savedCardSuccess(List<SavedCardData> savedCards);

    void savedCardFailure();

    /**
     * The implementation drops the request when the view is not available.
     */
    void showProgressDialog(String message, boolean fromNewRequest, boolean refreshing);

    void hideProgressDialog();

    void placeCodOrder(String cartId, int country, int addressIds, String paymentType, String sessionId, String customerID);

    void codOrderPlaced(String orderId);

    void codOrderNotPlaced(String errMsg, boolean isProductNotAvailable, String productIds);

    void createOrderSuccess(String createOrderResponse);

    void createOrderSuccess(CardPaymentModel createOrderResponse);

    /**
     * isPrepaidRequest is passed through to the interactor unchanged.
     */
    void getCreateOrderResponse(String cartId, String addressId, int paymentType, int walletType, String fcmDeviceToken, String requestingPage, boolean isPrepaidRequest);

    void createOrderFailure();

    void orderPrepaidStatus(String cartId, SavedCardData savedCardData);

    void orderPrepaidStatusSuccess(String isPrepaid);

    void orderPrepaidStatusFailure();

    void applyCouponCode(Coupon couponData);

    void onCouponCodeSuccess(CouponDataV2 couponBody);

    void onCouponCodeFailure(String errorMsg);

    void removeCouponCode(Coupon couponCodeData);

    void removeCouponCodeSuccess(CouponDataV2 removeCouponResponse);

    void removeCouponCodeFailure();

    void onSuccessReseller(ResellerResponseBody resellerResponseBody);

    /**
     * mCode is either an HTTP status or a local code such as 101 (offline) or 500 (fallback).
     */
    void onFailureReseller(int mCode, String msg);

    void createNotes(Context mContext, String mAccessToken, String mJson);

    void updateNotes(Context mContext, String mAccessToken, String mJson);

    void onSuccessUpdateNotes(Context mContext, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel);

    void onSuccessCreatedNotes(Context mContext, AddNoteDetailsResponseModel addNoteDetailsResponseModel);

    void onSuccessFetchNotes(Context mContext, NoteDetailsResponseModel noteDetailsResponseModel);

    void fetchQuotesNotes(Context mContext, String accessToken);

    void isShowPickUpUIElement(boolean isShow);

    void onFailurePickup(String msg);

    void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> array);

    void onFailurePickupList(String msg);

    void onFailurePickupQuoto(String msg);

    void updateQuotoPickupOption(Context mContext, int isPickUp);

    void getPickupAddress(Context mContext);

    void onFailureNotes(int resCode, String responseMsg);
}
