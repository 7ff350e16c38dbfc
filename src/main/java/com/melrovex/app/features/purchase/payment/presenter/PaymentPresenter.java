package com.melrovex.app.features.purchase.payment.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.payment.interactor.PaymentInteractorInterface;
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
import com.melrovex.app.features.purchase.payment.ui.PaymentActivityInterface;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentPresenter implements PaymentPresenterInterface  {
    private static final String TAG = "PaymentPresenter";

    PaymentInteractorInterface paymentInteractorInterface;

    PaymentActivityInterface view;

    public PaymentPresenter(PaymentActivityInterface view, PaymentInteractorInterface paymentInteractorInterface) {
        this.view = view;
        this.paymentInteractorInterface = paymentInteractorInterface;
    }

    @Override
    public void createOrder(String cartId, int country, int addressId, String paymentType, String screenFrom) {
        paymentInteractorInterface.getCreateOrderResponse(cartId, country, addressId, paymentType, screenFrom);
    }

    @Override
    public void onSuccessWidget(WidgetProductsResponseBody widgetProducts) {
        view.onSuccessWidget(widgetProducts);
    }

    @Override
    public void createOrder(String cartId, String addressId, int paymentType, int walletType,
                            String firstName, String lastName, String phoneNumber, String city, String state, String screenFrom) {
        paymentInteractorInterface.getCreateOrderResponse(cartId, addressId, paymentType, walletType, firstName,
                lastName, phoneNumber, city, state, screenFrom);
    }

    @Override
    public void getWidgets(Context mContext, String section, String source) {
        paymentInteractorInterface.getWidgets(mContext, section, source);
    }

    @Override
    public void onFailureWidget(String msg, int errorCode) {
        view.onFailureWidget(msg, errorCode);
    }


    @Override
    public void getViewAllProductResponse(Context mContext) {
        paymentInteractorInterface.getProductListAndShippingSummary(mContext);
    }

    @Override
    public void createOrderSuccesss(CardPaymentModel checkoutModel) {
        // Results are dropped when the view is no longer available, so callbacks that arrive late
        // never reach a torn-down screen.
        if (view.isViewAvailable()) {
            view.createOrderSuccess(checkoutModel);
        }
    }

    @Override
    public void getListOfPaymentOptions() {
        LogUtils.logD(TAG, "getListOfPaymentOptions: ");
        paymentInteractorInterface.getListOfPaymentOptions();
    }

    @Override
    public void fetchSavedCards() {
        paymentInteractorInterface.getSavedCards();
    }

    @Override
    public void onViewAllProductResponseSuccess(List<Product> products, ShippingAddress shippingAddress, PaymentSummaryData paymentSummaryData) {
        if (view.isViewAvailable()) {
            view.onViewAllProductResponseSuccess(products, shippingAddress, paymentSummaryData);
        }
    }

    @Override
    public void onViewAllProductResponseFailure(int errorCode, String errorReason, String errorExplanation) {
        if (view.isViewAvailable()) {
            view.onViewAllProductResponseFailure(errorCode, errorReason, errorExplanation);
        }
    }

    /**
     * Marks the cart as reseller or not (isResellerCart is sent as-is) and reports the outcome
     * through the interactor's reseller callbacks.
     */
    public void updateResellerCartReqeust(Context mContext, int isResellerCart) {
        // When offline no request is sent; failure code 101 with the no-network string is reported
        // instead.
        if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
            String api = URLConstants.getResolvedUrl(URLConstants.MARKRESELLERCART_END_POINT);
            JsonObject object = new JsonObject();
            object.addProperty("isResellerCart",isResellerCart);
            APIRequest.Builder<ResellerResponseBody> builder = new APIRequest.Builder<>
                    (MelrovexApplication.getInstance(), Request.Method.POST, ResellerResponseBody.class, api,
                            response -> paymentInteractorInterface.onSuccessReseller(response), error -> {
                        // Server text is only read when a response body exists; otherwise the
                        // failure is 500 with the generic retry message.
                        if (error != null && error.networkResponse != null &&
                                error.networkResponse.data != null && error.networkResponse.data.toString() != null) {
                            try {
                                String body;
                                //get response body and parse with appropriate encoding
                                body = new String(error.networkResponse.data, "utf-8");
                                // The body must be a JSON object with "s" and "m". If either key
                                // is missing, JSONException is thrown and the failure becomes 500
                                // with the exception text.
                                JSONObject object1 = new JSONObject(body);
                                // The server's own status code and message are used only when "s"
                                // is 0 and "m" is non-empty. Example: body {"s":0,"m":"x"} with
                                // HTTP 400 reports 400 and "x".
                                if (object1.getInt("s") == 0 && object1.getString("m") != null &&
                                        object1.getString("m").length() > 0) {
                                    paymentInteractorInterface.onFailureReseller(error.networkResponse.statusCode, object1.getString("m"));
                                } else {
                                    // Any other parsed body falls back to 500 and the generic
                                    // retry message.
                                    paymentInteractorInterface.onFailureReseller(500, mContext.getResources().getString(R.string.error_try_again));
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                paymentInteractorInterface.onFailureReseller(500, e.getMessage());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                paymentInteractorInterface.onFailureReseller(500, e.getMessage());
                            }
                        } else {
                            paymentInteractorInterface.onFailureReseller(500, mContext.getResources().getString(R.string.error_try_again));
                        }

                    });
            // The body is the JSON built above, e.g. {"isResellerCart":1}.
            builder.setRequestBody(object.toString());
            APIRequest request = builder.build();
            // Tagged with TAG so the request queue can identify requests from this presenter.
            request.setTag(TAG);
            VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(request);
        }else{
            paymentInteractorInterface.onFailureReseller(101,mContext.getResources().getString(R.string.noNetwork));
        }
    }

    @Override
    public void onPaymentOptionsSuccess(List<PaymentOption> paymentOptions, List<String> paymentIds,List<Offer> offerList) {
        LogUtils.logD(TAG, "onPaymentOptionsSuccess: ");
        if (view.isViewAvailable()) {
            view.listOfPaymentOptionsSuccess(paymentOptions, paymentIds,offerList);
        }
    }

    @Override
    public void listOfPaymentOptionsFailure() {
        if (view.isViewAvailable()) {
            view.listOfPaymentOptionsFailure();
        }
    }

    @Override
    public void savedCardSuccess(List<SavedCardData> savedCards) {
        if (view.isViewAvailable()) {
            view.savedCardSuccess(savedCards);
        }
    }

    @Override
    public void savedCardFailure() {
        if (view.isViewAvailable()) {
            view.savedCardFailure();
        }
    }

    @Override
    public void showProgressDialog(String message, boolean fromNewRequest, boolean refreshing) {
        if (view.isViewAvailable()) {
            view.showProgressDialog(message, fromNewRequest, refreshing);
        }
    }

    @Override
    public void hideProgressDialog() {
        // Unlike showProgressDialog, this calls the view without checking isViewAvailable.
        view.hideProgressDialog();
    }

    @Override
    public void placeCodOrder(String cartId, int vendorId, int addressIds, String paymentType, String screenName, String isCraftstory) {
        paymentInteractorInterface.placeCodOrder(cartId, vendorId, addressIds, paymentType, screenName, isCraftstory);
    }

    @Override
    public void codOrderPlaced(String orderId) {
        if (view.isViewAvailable()) {
            view.codOrderPlaced(orderId);
        }
    }

    @Override
    public void codOrderNotPlaced(String errMsg, boolean isProductNotAvailable, String productIds) {
        if (view.isViewAvailable()) {
            view.codOrderNotPlaced(errMsg, isProductNotAvailable);
        }
    }

    @Override
    public void createOrder(String cartId, int countryId, int addressId, String paymentType) {
        paymentInteractorInterface.getCreateOrderResponse(cartId, countryId, addressId, paymentType);
    }

    @Override
    public void createOrderSuccess(String createOrderResponse) {
        if (view.isViewAvailable()) {
            view.createOrderSuccess(createOrderResponse);
        }
    }

    /**
     * Same view call as createOrderSuccesss above; both callback names lead to
     * view.createOrderSuccess.
     */
    @Override
    public void createOrderSuccess(CardPaymentModel checkoutModel) {
        if (view.isViewAvailable()) {
            view.createOrderSuccess(checkoutModel);
        }
    }

    @Override
    public void getCreateOrderResponse(String cartId, String addressId, int paymentType, int walletType, String fcmDeviceToken, String requestingPage, boolean isPrepaidRequest) {
        paymentInteractorInterface.getCreateOrderResponse(cartId, addressId, paymentType, walletType, fcmDeviceToken, requestingPage, isPrepaidRequest);
    }

    @Override
    public void createOrderFailure() {
        if (view.isViewAvailable()) {
            view.createOrderFailure();
        }
    }

    @Override
    public void orderPrepaidStatus(String orderId, SavedCardData savedCardData) {
        paymentInteractorInterface.getOrderPrepaidStatus(orderId, savedCardData);
    }

    @Override
    public void orderPrepaidStatusSuccess(String isPrepaid) {
        // The prepaid-status, coupon, reseller, notes and pickup callbacks from here on forward
        // without checking isViewAvailable.
        view.orderPrepaidStatusSuccess(isPrepaid);
    }

    @Override
    public void orderPrepaidStatusFailure() {
        view.orderPrepaidStatusFailure();
    }

    @Override
    public void applyCouponCode(Coupon coupon) {
        paymentInteractorInterface.applyCoupon(coupon);
    }

    @Override
    public void onCouponCodeSuccess(CouponDataV2 couponData) {
        view.onCouponCodeSuccess(couponData);
    }

    @Override
    public void onCouponCodeFailure(String errorMsg) {
        view.onCouponCodeFailure(errorMsg);
    }

    @Override
    public void removeCouponCode(Coupon coupon) {
        paymentInteractorInterface.removeCouponCode(coupon);
    }

    @Override
    public void removeCouponCodeSuccess(CouponDataV2 removeCouponResponse) {
        view.removeCouponCodeSuccess(removeCouponResponse);
    }

    @Override
    public void removeCouponCodeFailure() {
        view.removeCouponCodeFailure();
    }

    @Override
    public void onSuccessReseller(ResellerResponseBody resellerResponseBody) {
        // Reached after the interactor handles the reseller result from updateResellerCartReqeust.
        view.onSuccessReseller(resellerResponseBody);
    }

    @Override
    public void onFailureReseller(int mCode, String msg) {
        // mCode is the HTTP status, 500 for a fallback, or 101 for no network.
        view.onFailureReseller(mCode,msg);
    }

    @Override
    public void createNotes(Context mContext, String mAccessToken, String mJson) {
        paymentInteractorInterface.createNotes(mContext,mAccessToken,mJson);
    }

    @Override
    public void updateNotes(Context mContext, String mAccessToken, String mJson) {
        paymentInteractorInterface.updateNotes(mContext,mAccessToken,mJson);
    }

    @Override
    public void onSuccessUpdateNotes(Context mContext, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {
        view.onSuccessUpdateNotes(mContext,updateNoteDetailsResponseModel);
    }

    @Override
    public void onFailureNotes(int resCode, String responseMsg) {
        view.onFailureNotes(resCode, responseMsg);
    }


    @Override
    public void onSuccessCreatedNotes(Context mContext, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {
        view.onSuccessCreatedNotes(mContext,addNoteDetailsResponseModel);
    }

    @Override
    public void onSuccessFetchNotes(Context mContext, NoteDetailsResponseModel noteDetailsResponseModel) {
        view.onSuccessFetchNotes(mContext,noteDetailsResponseModel);
    }

    @Override
    public void fetchQuotesNotes(Context mContext, String accessToken) {
        paymentInteractorInterface.fetchQuotesNotes(mContext, accessToken);
    }

    @Override
    public void isShowPickUpUIElement(boolean isShow) {
        view.isShowPickUpUIElement(isShow);
    }

    @Override
    public void onFailurePickup(String msg) {
        view.onFailurePickup(msg);
    }

    @Override
    public void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> array) {
        view.onSuccessPickupList(array);
    }

    @Override
    public void onFailurePickupList(String msg) {
        view.onFailurePickupList(msg);
    }

    @Override
    public void onFailurePickupQuoto(String msg) {
        view.onFailurePickupQuoto(msg);
    }

    @Override
    public void updateQuotoPickupOption(Context mContext, int isPickUp) {
        paymentInteractorInterface.updateQuotoPickupOption(mContext,isPickUp);
    }

    @Override
    public void getPickupAddress(Context mContext) {
        paymentInteractorInterface.getPickupAddress(mContext);
    }

    /**
     * Swaps the interactor. Later requests use the new one, and so do pending reseller callbacks,
     * because they read this field when they fire.
     */
    public void setPaymentInteractor(PaymentInteractorInterface paymentInteractorInterface) {
        this.paymentInteractorInterface = paymentInteractorInterface;
    }
}
