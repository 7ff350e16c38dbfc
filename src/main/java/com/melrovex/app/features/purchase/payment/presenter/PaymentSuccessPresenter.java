package com.melrovex.app.features.purchase.payment.presenter;

import android.content.Context;

import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ExpectedDelivery;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;

import java.util.List;

/**
 * Contract for the post-payment screen, covering widgets, notes, delivery information, order
 * details and similar products.
 */
public interface PaymentSuccessPresenter {
    void getWidgets(Context mContext, String section, String source);

    void onSuccessWidget(WidgetProductsResponseBody widgetProducts);

    void onFailureWidget(String msg, int errorCode);

    void createNotes(Context mContext, String mAccessToken, String mJson);

    void updateNotes(Context mContext, String mAccessToken, String mJson);

    void onSuccessUpdateNotes(Context mContext, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel);

    void onSuccessCreatedNotes(Context mContext, AddNoteDetailsResponseModel addNoteDetailsResponseModel);

    void onSuccessFetchNotes(Context mContext, NoteDetailsResponseModel noteDetailsResponseModel);

    void fetchQuotesNotes(Context mContext, String accessToken);

    /**
     * Each request below is answered through its matching success or failure callback.
     */
    void retrieveDeliveryInfo(String orderId, String token);

    void onDeliveryInformationSuccess(ExpectedDelivery deliveryInfo);

    void onDeliveryInformationFailure(String str);

    void fetchOrderDetails(String orderId);

    /**
     * Order details arrive as the same ExpectedDelivery type used for delivery information.
     */
    void onOrderDetailsFetched(ExpectedDelivery deliveryInfo);

    void onOrderDetailsFailure(String str);

    void fetchSimilarProducts(String orderId);

    void onSimilarProductsSuccess(List<ProductCore> productList);

    void onSimilarProductsFailure(String str);
}
