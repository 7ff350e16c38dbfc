/*
 * Shows one order's outcome on a single screen. onCreate wires a PaymentSuccessPresenterImpl to a
 * new PaymentSuccessInteractorImpl and asks for the order named by the launching intent. Of the
 * PaymentSuccessView callbacks, only displayData and onOrderDetailsFailure change what is shown;
 * the others are left empty. isViewAvailable exposes a flag that is set in onCreate and cleared in
 * onDestroy, so work that finishes after the screen is gone can check it before touching views.
 */
package com.melrovex.app.features.purchase.payment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.payment.interactor.PaymentSuccessInteractorImpl;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ExpectedDelivery;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.presenter.PaymentSuccessPresenterImpl;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The newer design of the order result screen (ORDER_ID extra): delivery address, payment method,
 * order id and item count, and the price breakdown, fetched through PaymentSuccessPresenterImpl.
 * The app opens PaymentSuccessActivity for this job; this screen has no opener.
 */
public class PaymentSuccessActivityNew extends AppCompatActivity implements PaymentSuccessView {

    CustomViewTextView address_username_text, adddres_full_textview, user_mobile_number, paymentMethodType, toolbar_title,
            orderConfirmText, order_confirmed, order_id_and_count, order_placed_date_text;
    AppCompatImageView orderCircleCheck, paymentSuccessCheckMark, img_forward, imageviewBack_CheckoutFlow, circleCheckImg1;
    CustomViewButtonView tryAgainButton;
    LinearLayout tryAgainButtonLay, belowOrderValueLay, editRemoveBtnLay;
    ImageView address_item_slector_radion_btn_un;
    RecyclerView orderedItemList;
    CustomViewTextHtmlView txt_val_total_mrp, discount_on_val, delivery_ch_val, packaging_c_val, taxes_val, convenience_val,
            coupon_disc_val, order_value_val;

    /**
     * True only between onCreate and onDestroy; isViewAvailable reads it.
     */
    private boolean isAlive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success_new);
        ButterKnife.bind(this);
        isAlive = true;
        // Both the back arrow and the try-again button just close this screen, which returns the
        // user to whatever screen opened it.
        imageviewBack_CheckoutFlow.setOnClickListener(v -> finish());
        tryAgainButton.setOnClickListener(v -> finish());
        // The presenter and the interactor point at each other: the interactor is built with the
        // presenter, then attached to it, before any fetch starts.
        PaymentSuccessPresenterImpl presenter = new PaymentSuccessPresenterImpl(this);
        presenter.setPaymentSuccessInteractor(new PaymentSuccessInteractorImpl(presenter));
        // Prefixing an empty string always yields a String, so when the intent has no ORDER_ID
        // extra the presenter receives the text "null".
        presenter.fetchOrderDetails("" + getIntent().getStringExtra("ORDER_ID"));
    }

    @Override
    protected void onDestroy() {
        isAlive = false;
        super.onDestroy();
    }

    @Override
    public String getExtraData(String label) {
        return getIntent().getStringExtra(label);
    }

    @Override
    public boolean isViewAvailable() {
        return isAlive;
    }

    /** Status 1 is a placed order; anything else offers to try again. */
    @Override
    public void displayData(ExpectedDelivery data) {
        // The status sets the whole header. A status of 1 gives the order_status title and the
        // check mark, with no retry row. Any other value, such as 0, gives the payment-failed
        // title, hides the check mark and shows the retry row.
        boolean placed = data.status == 1;
        order_confirmed.setText(placed ? R.string.order_status : R.string.paymenntFailed);
        orderConfirmText.setText(data.orderMessage);
        tryAgainButtonLay.setVisibility(placed ? View.GONE : View.VISIBLE);
        paymentSuccessCheckMark.setVisibility(placed ? View.VISIBLE : View.GONE);
        // A null item list counts as zero, so order "A12" with three items reads "A12 (3)" and one
        // with no list reads "A12 (0)".
        int items = data.itemDetails == null ? 0 : data.itemDetails.size();
        order_id_and_count.setText(data.orderId + " (" + items + ")");
        order_placed_date_text.setText(data.expectedDelivery);
        address_username_text.setText(data.firstName);
        // Without a shipping address, the address and phone views keep whatever text they already
        // had.
        if (data.shippingAddress != null) {
            // Joined as "street, city, state - pincode".
            adddres_full_textview.setText(data.shippingAddress.shippingAddress + ", " + data.shippingAddress.shippingCity + ", "
                    + data.shippingAddress.shippingState + " - " + data.shippingAddress.shippingPincode);
            user_mobile_number.setText(data.shippingAddress.shippingPhone);
        }
        if (data.orderDetails != null) {
            // A mode equal to "cashondelivery", ignoring case, is replaced by the localised
            // cash-on-delivery label; any other mode is shown as sent.
            paymentMethodType.setText("cashondelivery".equalsIgnoreCase(data.orderDetails.paymentMode) ? getString(R.string.txt_cod) : data.orderDetails.paymentMode);
            txt_val_total_mrp.setText(String.valueOf(data.orderDetails.getSubtotal()));
            delivery_ch_val.setText(String.valueOf(data.orderDetails.shippingAmount));
            // The coupon row shows the promo code itself, not an amount.
            coupon_disc_val.setText(data.orderDetails.promoCode);
            order_value_val.setText(String.valueOf(data.orderDetails.total));
        }
    }

    @Override
    public void onOrderDetailsFailure() {
        Toast.makeText(this, R.string.server_issue, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Progress updates are ignored, so no loader is shown.
     */
    @Override
    public void toggleProgressVisibility(boolean isShown) {
    }

    @Override
    public void onDeliveryInfoSuccess(ExpectedDelivery body) {
    }

    @Override
    public void onDeliveryInfoFailure(String error) {
    }

    @Override
    public void onSimilarProductsFailure() {
    }

    @Override
    public void displaySimilarProducts(List<ProductCore> data) {
    }

    @Override
    public void onSuccessWidget(WidgetProductsResponseBody responseBody) {
    }

    @Override
    public void onFailureWidget(String error, int resposeCode) {
    }

    @Override
    public void onSuccessReseller(ResellerResponseBody body) {
    }

    @Override
    public void onFailureReseller(int code, String error) {
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel) {
    }

    @Override
    public void onFailureNotes(int code, String error) {
    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel noteDetailsResponseModel) {
    }
}
