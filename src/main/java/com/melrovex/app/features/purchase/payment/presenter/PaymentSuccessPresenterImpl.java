package com.melrovex.app.features.purchase.payment.presenter;

import android.content.Context;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.payment.interactor.PaymentSuccessInteractor;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ExpectedDelivery;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.ui.PaymentSuccessView;
import com.melrovex.app.helper.base.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Presenter for the payment success screen. It forwards requests to the interactor and passes each
 * result to the view only while the view is still referenced and reports itself available.
 */
public class PaymentSuccessPresenterImpl implements PaymentSuccessPresenter {

    /**
     * Held weakly so the presenter does not keep a closed screen alive. Every callback re-reads it
     * and returns early if it has been cleared.
     */
    private WeakReference<PaymentSuccessView> paymentSuccessView;
    /**
     * The constructor does not set this. setPaymentSuccessInteractor must be called before any
     * fetch or request method, or those calls throw a NullPointerException.
     */
    private PaymentSuccessInteractor paymentSuccessInteractor;

    public PaymentSuccessPresenterImpl(PaymentSuccessView paymentSuccessView) {
        this.paymentSuccessView = new WeakReference<>(paymentSuccessView);
    }

    @Override
    public void fetchOrderDetails(String receiptId) {
        paymentSuccessView.get().isViewAvailable();
        // The customer id is read from preferences at call time rather than stored, so it matches
        // whoever is signed in when the request is made.
        paymentSuccessInteractor.fetchOrderDetails(receiptId, PreferenceManager.getInstance(MelrovexApplication.getInstance()).getCustomerId());
    }

    @Override
    public void onOrderDetailsFetched(ExpectedDelivery expectedDelivery) {
        // Take a strong reference once so the view cannot be collected between the null check and
        // the calls below.
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.displayData(expectedDelivery);
        }
    }

    @Override
    public void onOrderDetailsFailure(String stackTrace) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            // Only this failure path hides the progress indicator here. The success path passes
            // the data straight to the view.
            paymentSuccessView.toggleProgressVisibility(false);
            paymentSuccessView.onOrderDetailsFailure();
        }
    }

    @Override
    public void fetchSimilarProducts(String productId) {
        paymentSuccessInteractor.fetchSimilarProducts(productId);
    }

    @Override
    public void onSimilarProductsSuccess(List<ProductCore> similarProducts) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.displaySimilarProducts(similarProducts);
        }
    }

    @Override
    public void onSimilarProductsFailure(String stackTrace) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onSimilarProductsFailure();
        }
    }

    @Override
    public void retrieveDeliveryInfo(String pincode, String productId) {
        paymentSuccessInteractor.retrieveDeliveryInformation(pincode, productId);
    }

    @Override
    public void onDeliveryInformationSuccess(ExpectedDelivery deliveryInfo) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onDeliveryInfoSuccess(deliveryInfo);
        }
    }

    @Override
    public void onDeliveryInformationFailure(String stackTrace) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            // The failure text is passed on to the view here. The order-details and
            // similar-products failure callbacks drop it.
            paymentSuccessView.onDeliveryInfoFailure(stackTrace);
        }
    }



    @Override
    public void onSuccessWidget(WidgetProductsResponseBody responseBody) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onSuccessWidget(responseBody);
        }
    }



    @Override
    public void getWidgets(Context context, String placementName, String screenName) {
        paymentSuccessInteractor.getWidgets(context,placementName, screenName);
    }



    @Override
    public void onFailureWidget(String error, int code) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onFailureWidget(error, code);
        }
    }

    @Override
    public void fetchQuotesNotes(Context context, String quotoId) {
        paymentSuccessInteractor.fetchQuotesNotes(context,quotoId);
    }

    @Override
    public void createNotes(Context context, String quotoId, String notesMessage) {
        paymentSuccessInteractor.createNotes(context,quotoId,notesMessage);
    }

    @Override
    public void updateNotes(Context context, String messageId, String notesMessage) {
        paymentSuccessInteractor.updateNotes(context,messageId,notesMessage);
    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel responseModel) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onSuccessUpdateNotes(context,responseModel);
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel responseModel) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onSuccessCreatedNotes(context,responseModel);
        }
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel responseModel) {
        PaymentSuccessView paymentSuccessView = this.paymentSuccessView.get();
        if (paymentSuccessView == null) return;
        if (paymentSuccessView.isViewAvailable()) {
            paymentSuccessView.onSuccessFetchNotes(context,responseModel);
        }
    }

    /**
     * The interactor is supplied after construction and replaces any earlier one.
     */
    public void setPaymentSuccessInteractor(PaymentSuccessInteractor paymentSuccessInteractor) {
        this.paymentSuccessInteractor = paymentSuccessInteractor;
    }
}
