package com.melrovex.app.features.purchase.payment.ui;

import android.content.Context;

import com.melrovex.app.features.common.views.BaseView;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ExpectedDelivery;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;

import java.util.List;

/**
 * Callbacks for the payment success screen. Most requests report back through a matching success
 * and failure method.
 */
public interface PaymentSuccessView extends BaseView {

    void onSuccessWidget(WidgetProductsResponseBody responseBody);

    /**
     * Argument order differs between failure callbacks. Here the message comes first, while
     * onFailureReseller and onFailureNotes take the code first.
     */
    void onFailureWidget(String error, int resposeCode);

    void onSuccessReseller(ResellerResponseBody body);

    void onFailureReseller(int code, String error);

    void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel);

    void onFailureNotes(int code, String error);

    void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel);

    void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel noteDetailsResponseModel);

    /**
     * Returns a String for the given label; callers pass the label as the key.
     */
    String getExtraData(String label);

    void onDeliveryInfoSuccess(ExpectedDelivery body);

    void onDeliveryInfoFailure(String error);

    void onSimilarProductsFailure();

    void displaySimilarProducts(List<ProductCore> data);

    void displayData(ExpectedDelivery data);
    void onOrderDetailsFailure();
    void toggleProgressVisibility(boolean isShown);


}
