package com.melrovex.app.features.purchase.payment.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.adapter.PromoCodeAdapterNew;
import com.melrovex.app.features.purchase.payment.interactor.ApplyCodeInterface;
import com.melrovex.app.features.purchase.payment.interactor.PaymentInteractor;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.CouponDataV2;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.purchase.payment.model.PromoCoupons;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenter;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing or typing a coupon code. It reports back through the result intent whether
 * any code was applied. It implements the payment view only to receive the coupon callbacks; the
 * other callbacks are left empty.
 */
public class CouponCodeActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements PaymentActivityInterface {

    CustomViewButtonView applyButton;
    PaymentPresenter paymentPresenter;
    boolean isCouponApplied;
    private CustomViewEditTextView enterCouponCodeEditText;
    private CustomViewTextView couponsCodeAppliedFailed, checkCouponsButton, notListText;
    public ArrayList<PromoCoupons> promoCouponsArrayList;
    private AppCompatImageView backArrowBtn;
    private RecyclerView couponsCodeList;

    // true when the code is only being checked, so the screen stays open on success
    private boolean checkingCouponsCode = false;
    private ProgressDialog mProgressDialog;
    private String selectedCouponCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_code);
        // Both extras come from CouponClickListener. The list may be null or empty, in which case
        // the empty-list text is shown instead of the list.
        promoCouponsArrayList = (ArrayList<PromoCoupons>) getIntent().getSerializableExtra("couponsCodeList");
        selectedCouponCode = getIntent().getStringExtra("selectedCouponCode");
        initView();
        btnShape();
    }

    @Override
    public void initView() {
        // The presenter is built first, then given an interactor that holds the presenter for its
        // callbacks.
        paymentPresenter = new PaymentPresenter(this, null);
        paymentPresenter.setPaymentInteractor(new PaymentInteractor(this, paymentPresenter, VolleyUtil.getInstance(this)));
        mProgressDialog = new ProgressDialog(this);

        enterCouponCodeEditText = (CustomViewEditTextView) findViewById(R.id.enterCouponCodeEditText);
        applyButton = (CustomViewButtonView) findViewById(R.id.applyButton);
        couponsCodeAppliedFailed = (CustomViewTextView) findViewById(R.id.couponsCodeAppliedFailed);
        couponsCodeList = (RecyclerView) findViewById(R.id.couponsCodeList);
        checkCouponsButton = (CustomViewTextView) findViewById(R.id.checkCouponsButton);
        notListText = (CustomViewTextView) findViewById(R.id.notListText);
        backArrowBtn = (AppCompatImageView) findViewById(R.id.backArrowBtn);

        couponsCodeList.setLayoutManager(new LinearLayoutManager(this));
        PromoCodeAdapterNew promoCodeAdapter;
        if (promoCouponsArrayList != null && promoCouponsArrayList.size() > 0) {
            notListText.setVisibility(View.GONE);
            couponsCodeList.setVisibility(View.VISIBLE);


            promoCodeAdapter = new PromoCodeAdapterNew(selectedCouponCode,CouponCodeActivity.this, promoCouponsArrayList, new ApplyCodeInterface() {
                @Override
                public void applyCode(Coupon coupon) {
                    // The tapped code is copied into the text field because the failure callback
                    // decides whether to show the error label from what the field holds.
                    enterCouponCodeEditText.setText(coupon.code);
                    // An empty code hides the error label but is still sent to the presenter.
                    if(coupon.code.isEmpty()){
                        couponsCodeAppliedFailed.setVisibility(View.INVISIBLE);
                    }
                    // A tapped coupon is applied straight away, without the progress dialog.
                    // Reset so that a successful apply closes the screen.
                    checkingCouponsCode = false;
                    paymentPresenter.applyCouponCode(coupon);
                }
            });
            couponsCodeList.setAdapter(promoCodeAdapter);



        } else {

            notListText.setVisibility(View.VISIBLE);
            couponsCodeList.setVisibility(View.GONE);
        }

        applyButton.setOnClickListener(v -> {
            // Reset so that a successful apply closes the screen.
            checkingCouponsCode = false;
            applyAndApplyCouponCode();
        });

        backArrowBtn.setOnClickListener(v -> {onBackPressed();});

        checkCouponsButton.setOnClickListener(v -> {
            checkingCouponsCode = true;
            applyAndApplyCouponCode();
        });
    }

    /**
     * Builds a coupon from the trimmed input. Blank input sets an error on the field and sends no
     * request.
     */
    private void applyAndApplyCouponCode() {
        Coupon coupon = new Coupon();
        coupon.code = enterCouponCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(coupon.code)) {
            enterCouponCodeEditText.setError(getResources().getString(R.string.please_enter_valid_coupon));
        } else {
            // The dialog is not cancelable, so it stays until a success or failure callback hides
            // it.
            showProgressDialog(getString(R.string.loading), true, false);
            paymentPresenter.applyCouponCode(coupon);
        }
    }

    private void btnShape() {
        GradientDrawable drawable = new GradientDrawable();
        // Eight values because GradientDrawable takes an x and a y radius for each of the four
        // corners; here all are 10 pixels.
        float cornerRadius = 10;
        float[] roundedCorners = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        drawable.setCornerRadii(roundedCorners);
        // Filling with a ColorStateList needs API 21; below that the drawable is left without a
        // fill color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // parseColor throws IllegalArgumentException if the stored color string is not a valid
            // color.
            drawable.setColor(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor())));
        }
        applyButton.setBackground(drawable);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The result is always RESULT_OK, so the caller decides by the isCouponApplied extra. That
        // extra stays true once any apply has succeeded.
        returnIntent.putExtra("isCouponApplied", isCouponApplied);
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @Override
    public void onCouponCodeSuccess(CouponDataV2 couponDataV2) {
        hideProgressDialog();
        // Set before the check below so that a check-only success is also reported back when the
        // user leaves.
        isCouponApplied = true;
        couponsCodeAppliedFailed.setVisibility(View.INVISIBLE);
        if (checkingCouponsCode == false) {
            // onBackPressed sets the result and finishes the screen; the toast is shown
            // afterwards.
            onBackPressed();
            Toast.makeText(this, R.string.coupon_code_applied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCouponCodeFailure(String error) {
        try {
            hideProgressDialog();
            // The error label is shown only if the field has text. A failure with an empty field
            // leaves it hidden.
            if (!enterCouponCodeEditText.getText().toString().trim().isEmpty()) {
                couponsCodeAppliedFailed.setVisibility(View.VISIBLE);
            } else {
                couponsCodeAppliedFailed.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showProgressDialog(String message, boolean isIndeterminate, boolean cancelable) {
        try {
            // Shows only when isAlive() holds and the dialog exists. Any exception from show() is
            // swallowed so it does not interrupt the coupon request.
            if (isAlive() && mProgressDialog != null) {
                mProgressDialog.setIndeterminate(isIndeterminate);
                mProgressDialog.setMessage(message);
                mProgressDialog.setCancelable(cancelable);
                mProgressDialog.show();
            }
        } catch (Exception ignore) {

        }
    }


    @Override
    public void hideProgressDialog() {
        if (isAlive() && mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewAllProductResponseSuccess(List<Product> products, ShippingAddress shippingAddress, PaymentSummaryData paymentSummaryData) {

    }

    @Override
    public void onViewAllProductResponseFailure(int statusCode, String message, String moreInfo) {

    }

    @Override
    public boolean isViewAvailable() {
        return false;
    }

    @Override
    public void createOrderSuccess(CardPaymentModel cardPaymentModel) {

    }

    @Override
    public void createOrderFailure() {

    }

    @Override
    public void removeCouponCodeSuccess(CouponDataV2 couponDataV2) {

    }

    @Override
    public void removeCouponCodeFailure() {

    }

    @Override
    public void savedCardSuccess(List<SavedCardData> savedCardData) {

    }

    @Override
    public void savedCardFailure() {

    }

    @Override
    public void listOfPaymentOptionsSuccess(List<PaymentOption> paymentOptionList, List<String> listOfExpiredCards, List<Offer> offerList) {

    }

    @Override
    public void listOfPaymentOptionsFailure() {

    }

    @Override
    public void orderPrepaidStatusSuccess(String paymentId) {

    }

    @Override
    public void orderPrepaidStatusFailure() {

    }

    @Override
    public void createOrderSuccess(String receiptId) {

    }

    @Override
    public void codOrderPlaced(String receiptId) {

    }

    @Override
    public void codOrderNotPlaced(String errorMsg, boolean cod) {

    }

    @Override
    public void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> pickupHubListDataMdodels) {

    }

    @Override
    public void onFailurePickupList(String error) {

    }

    @Override
    public void onFailurePickupQuoto(String error) {

    }

    @Override
    public void onFailurePickup(String error) {

    }

    @Override
    public void isShowPickUpUIElement(boolean isShow) {

    }

    @Override
    public void onSuccessWidget(WidgetProductsResponseBody widgetProductsResponseBody) {

    }


    @Override
    public void onFailureWidget(String error, int errorCode) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {

    }

    @Override
    public void onFailureNotes(int responseCode, String message) {

    }

    @Override
    public void onSuccessReseller(ResellerResponseBody resellerResponseBody) {

    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {

    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel) {

    }

    @Override
    public void onFailureReseller(int responseCode, String message) {

    }


}
