/*
 * Declares the callbacks a payment screen implements to receive checkout results, mostly as
 * success and failure pairs per call: coupons, cart products with address and summary, order
 * creation, saved cards, payment options, prepaid status, cash on delivery, pickup hubs, widgets,
 * notes and reseller. Through BaseView, an implementer also takes on whatever that interface
 * declares.
 */
package com.melrovex.app.features.purchase.payment.ui;

import android.content.Context;

import com.melrovex.app.features.common.views.BaseView;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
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
 * The view of PaymentPresenter: what the payment screens hear back from the checkout calls.
 */
public interface PaymentActivityInterface extends BaseView {

    void onCouponCodeSuccess(CouponDataV2 couponDataV2);

    void onCouponCodeFailure(String error);

    /**
     * The progress dialog gets a message, whether it is indeterminate, and whether the user may
     * cancel it.
     */
    void showProgressDialog(String message, boolean isIndeterminate, boolean cancelable);

    void hideProgressDialog();

    /**
     * Product list success delivers the products, the shipping address and the payment summary
     * together; its failure gives an int code plus a message and a further detail string.
     */
    void onViewAllProductResponseSuccess(List<Product> products, ShippingAddress shippingAddress, PaymentSummaryData paymentSummaryData);

    void onViewAllProductResponseFailure(int statusCode, String message, String moreInfo);

    /**
     * Order creation success comes in two forms, the full CardPaymentModel or only a receipt id,
     * and both share one createOrderFailure.
     */
    void createOrderSuccess(CardPaymentModel cardPaymentModel);

    void createOrderSuccess(String receiptId);

    void createOrderFailure();

    void removeCouponCodeSuccess(CouponDataV2 couponDataV2);

    void removeCouponCodeFailure();

    void savedCardSuccess(List<SavedCardData> savedCardData);

    void savedCardFailure();

    /**
     * Payment options arrive in one call together with the expired card list and the offers.
     */
    void listOfPaymentOptionsSuccess(List<PaymentOption> paymentOptionList, List<String> listOfExpiredCards, List<Offer> offerList);

    void listOfPaymentOptionsFailure();

    void orderPrepaidStatusSuccess(String paymentId);

    void orderPrepaidStatusFailure();

    void codOrderPlaced(String receiptId);

    void codOrderNotPlaced(String errorMsg, boolean cod);

    /**
     * Pickup hubs arrive as an ArrayList of PickupHubListDataMdodel; three distinct pickup failure
     * methods follow, each carrying only a message string.
     */
    void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> pickupHubListDataMdodels);

    void onFailurePickupList(String error);

    void onFailurePickupQuoto(String error);

    void onFailurePickup(String error);

    void isShowPickUpUIElement(boolean isShow);

    void onSuccessWidget(WidgetProductsResponseBody widgetProductsResponseBody);

    void onFailureWidget(String error, int errorCode);

    /**
     * Each of the three notes successes receives a Context alongside its model, and all three
     * share onFailureNotes.
     */
    void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel);

    void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel);

    void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel);

    void onFailureNotes(int responseCode, String message);

    void onSuccessReseller(ResellerResponseBody resellerResponseBody);

    void onFailureReseller(int responseCode, String message);
}
