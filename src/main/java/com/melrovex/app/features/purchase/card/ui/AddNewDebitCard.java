package com.melrovex.app.features.purchase.card.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.widgets.LabelledSpinner;
import com.melrovex.app.features.discovery.home.BaseDialogFragment;
import com.melrovex.app.features.dynamicUrl.TrasactionWebViewActivity;
import com.melrovex.app.features.purchase.card.SimpleStringAdapter;
import com.melrovex.app.features.purchase.card.interactor.AddNewCardInteractor;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.presenter.AddNewCardPresenter;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.purchase.payment.ui.PaymentSuccessActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.SweetAlertDialog;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Full-screen dialog for entering a new credit or debit card. It validates input, creates the
 * order through AddNewCardPresenter and hands payment off to TrasactionWebViewActivity. On failure
 * it offers retry, and COD when that is enabled.
 */
public class AddNewDebitCard extends BaseDialogFragment implements View.OnClickListener,AddNewCardInterface {

    public static final String TAG = "AddNewDebitCard";

    private Context mContext;
    ProgressDialog mProgressDialog;
    View view, rootView, tooltip, helperIcon;
    TextInputEditText nameOnCard, cardNumberEditText;
    String paymentCardType; // credit or debit card
    TextInputLayout cardNumberInput, cvvInput;
    TextInputLayout nameOnCardInput;
    TextInputEditText cvv;
    TextView  toolbarTitle;
    AppCompatImageView backButton, infoIcon;
    LabelledSpinner expiryMonth, expiryYear;
    AppCompatButton paySecurely;
    ProximaNovaTextViewRegular textOnChecked;
    /**
     * Request code used when launching the transaction web view.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;
    AppCompatImageView mImageViewToolbarSearch;
    RelativeLayout mRelativeLayoutCart;
    String DEFAULT_TEXT_MONTH, DEFAULT_TEXT_YEAR;
    String quoteId;
    String totalAmount;
    TextView errorExpiry;
    Drawable errorDrawable;
    CheckBox saveCardCheckBox;
    boolean shouldSaveCard = true;
    int moneyDeduction = 0;
    int coinDeduction = 0;
    Dialog paymentErrorDialog;


    AddNewCardPresenter addNewCardPresenter;
    boolean isCodEnabled;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mContext=activity;
    }

    /**
     * Builds the argument bundle read back in initView. The deductions are passed as ints and
     * forwarded unchanged to createOrder.
     */
    public static AddNewDebitCard newInstance(String quoteId,
                                              String paymentCardType,
                                              String totalAmount,
                                              int deductMoney,
                                              int deductCoin) {

        Bundle args = new Bundle();
        args.putString(Constants.QUOTE_ID, quoteId);
        args.putString("card", paymentCardType);
        args.putString(Constants.TOTAL_PAYABLE, totalAmount);
        args.putInt("moneyAmount", deductMoney);
        args.putInt("coinAmount", deductCoin);
        AddNewDebitCard fragment = new AddNewDebitCard();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_debit_card, container, false);
        DEFAULT_TEXT_MONTH = getActivity().getString(R.string.payment_card_expiry_month);
        DEFAULT_TEXT_YEAR = getActivity().getString(R.string.payment_card_expiry_year);

        // mContext is normally set in onAttach; this fallback only runs while it is still null.
        if (mContext == null) {
            //if context is not already found
            if (getActivity() != null) {
                mContext = container.getContext();
            } else if (container.getContext() != null) {
                mContext = container.getContext();
            } else if (rootView.getContext() != null) {
                mContext = rootView.getContext();
            }
        }


        initView();
        // The presenter reports back to this fragment through AddNewCardInterface. The interactor
        // is given the same presenter so network results route to it.
        addNewCardPresenter = new AddNewCardPresenter(this, null);
        addNewCardPresenter.setAddNewCardInteractor(new AddNewCardInteractor(getActivity(), addNewCardPresenter, VolleyUtil.getInstance(getActivity())));


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard as soon as the dialog view is created.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


        // Built once per view creation; the retry, COD and cancel handlers dismiss it.
        paymentErrorDialog = new Dialog(getActivity());
        paymentErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentErrorDialog.setContentView(R.layout.dialog_payment_failed);
        paymentErrorDialog.setCanceledOnTouchOutside(true);

        return rootView;
    }

    private void initView() {
        // The argument keys must match those written in newInstance. The fragment relies on being
        // created through that method, since missing arguments or a null card type would fail
        // below.
        quoteId = getArguments().getString(Constants.QUOTE_ID);
        paymentCardType = getArguments().getString("card");
        totalAmount = getArguments().getString(Constants.TOTAL_PAYABLE);
        toolbarTitle = (TextView) rootView.findViewById(R.id.mTextViewToolbarTitle);
        moneyDeduction = getArguments().getInt("moneyAmount");
        coinDeduction = getArguments().getInt("coinAmount");
        infoIcon = (AppCompatImageView) rootView.findViewById(R.id.infoIcon);
        infoIcon.setOnClickListener(this);

        mProgressDialog = new ProgressDialog(getActivity());
        backButton = (AppCompatImageView) rootView.findViewById(R.id.mImageViewBackButton);
        backButton.setOnClickListener(this);
        view = rootView.findViewById(R.id.view);
        new ProximaNovaTextViewBold(getActivity()).getTypeface();
        new ProximaNovaTextViewRegular(getActivity()).getTypeface();

        tooltip = rootView.findViewById(R.id.cvv_tooltip);
        helperIcon = rootView.findViewById(R.id.cvv_helper_icon);

        helperIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper icon toggles the CVV tooltip, and tapping the tooltip itself only
                // hides it.
                tooltip.setVisibility(tooltip.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });

        tooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tooltip.setVisibility(View.GONE);
            }
        });


        mImageViewToolbarSearch = (AppCompatImageView) rootView.findViewById(R.id.mImageViewToolbarSearch);
        mImageViewToolbarSearch.setVisibility(View.GONE);
        mRelativeLayoutCart = (RelativeLayout) rootView.findViewById(R.id.mRelativeLayoutCart);
        expiryMonth = (LabelledSpinner) rootView.findViewById(R.id.expiry_month);
        expiryYear = (LabelledSpinner) rootView.findViewById(R.id.expiry_year);
        expiryYear.setLabelText(DEFAULT_TEXT_YEAR);
        expiryMonth.setLabelText(DEFAULT_TEXT_MONTH);
        mRelativeLayoutCart.setVisibility(View.GONE);
        saveCardCheckBox = rootView.findViewById(R.id.saveCard);
        textOnChecked = rootView.findViewById(R.id.textOnChecked);

        // Only a case-insensitive match on CREDIT_CARD gets credit-card text. Every other type is
        // labelled as debit.
        if (paymentCardType.equalsIgnoreCase(Constants.CREDIT_CARD)) {
            toolbarTitle.setText(R.string.credit_card);
            textOnChecked.setText(getString(R.string.save_card_checkbox, getString(R.string.credit_card).toLowerCase()));
        } else {
            toolbarTitle.setText(R.string.debit_card);
            textOnChecked.setText(getString(R.string.save_card_checkbox, getString(R.string.debit_card).toLowerCase()));
        }

        paySecurely = (AppCompatButton) rootView.findViewById(R.id.paySecurely_button);
        // The colour string from PreferenceManager must parse with Color.parseColor, or
        // IllegalArgumentException is thrown.
        paySecurely.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));
        paySecurely.setText(String.format(paySecurely.getContext().getString(R.string.pay_securely), totalAmount));
        paySecurely.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor()));
        cvv = (TextInputEditText) rootView.findViewById(R.id.cvv);

        cvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // IME "done" on the CVV field acts like tapping pay. Returning true consumes
                    // the action so the editor does not handle it again.
                    onClick(paySecurely);

                    forceHideKeyboard();
                    return true;
                }
                return false;
            }
        });


        nameOnCard = (TextInputEditText) rootView.findViewById(R.id.nameOnCard);
        cardNumberEditText = (TextInputEditText) rootView.findViewById(R.id.cardNumber);
        errorExpiry = rootView.findViewById(R.id.error_expiry);
        cardNumberInput = (TextInputLayout) rootView.findViewById(R.id.cardNumberInputLayout);
        cvvInput = (TextInputLayout) rootView.findViewById(R.id.cvvLayout);
        nameOnCardInput = (TextInputLayout) rootView.findViewById(R.id.nameOnCardLayout);

        saveCardCheckBox.setOnClickListener(this);
        paySecurely.setOnClickListener(this);

        List<String> monthList = new ArrayList<>();
        monthList.add(DEFAULT_TEXT_MONTH);
        // Index 0 is the placeholder, so spinner position n holds month n as the plain string "n",
        // for "1" to "12".
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }

        // Both labels are cleared after the earlier setLabelText calls, so no expiry counts as
        // chosen until the user picks a numeric month and year.
        expiryMonth.setLabelText("");
        expiryYear.setLabelText("");
        expiryYear.getErrorLabel().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        expiryMonth.getErrorLabel().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        List<String> yearList = new ArrayList<>();
        SimpleStringAdapter adapter = new SimpleStringAdapter(getActivity(),
                R.layout.row_item_spinner, monthList);
        expiryMonth.getSpinner().setAdapter(adapter);

        yearList.add(DEFAULT_TEXT_YEAR);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // 21 entries from the current year onward: if the year is Y, the list runs Y, Y+1 … Y+20,
        // after the placeholder at index 0.
        for (int i = 0; i < 21; i++) {
            yearList.add(String.valueOf(currentYear + i));
        }

        SimpleStringAdapter adapter1 = new SimpleStringAdapter(getActivity(),
                R.layout.row_item_spinner, yearList);
        expiryYear.getSpinner().setAdapter(adapter1);

        // Tints the error icon with the same configured colour; LightingColorFilter(color, color)
        // multiplies and then adds that colour.
        errorDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.round_error_symbol);
        int color = Color.parseColor(PreferenceManager.getInstance(errorExpiry.getContext()).getDorvanexDefaultColor());
        LightingColorFilter lightingColorFilter = new LightingColorFilter(color,color);
        errorDrawable.setColorFilter(lightingColorFilter);

        // The label is filled only once a numeric month/year is picked; validation relies on it
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's parent is the LabelledSpinner, and its id decides which default
                // text is restored. Non-numeric items, i.e. the placeholders, throw
                // NumberFormatException and clear the label, which marks the field as unpicked for
                // isValidFields.
                LabelledSpinner labelledSpinner = (LabelledSpinner) parent.getParent();
                try {
                    Integer.parseInt(parent.getSelectedItem().toString());
                    labelledSpinner.setLabelText(labelledSpinner.getId() == R.id.expiry_month ? DEFAULT_TEXT_MONTH : DEFAULT_TEXT_YEAR);
                } catch (NumberFormatException ignored) {
                    labelledSpinner.setLabelText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        // Returns false so the spinner still gets the touch and opens its dropdown after the
        // keyboard is hidden.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    forceHideKeyboard();
                }
                return false;
            }
        };

        expiryMonth.getSpinner().setOnItemSelectedListener(spinnerListener);
        expiryYear.getSpinner().setOnItemSelectedListener(spinnerListener);
        expiryMonth.setOnTouchListener(onTouchListener);
        expiryYear.setOnTouchListener(onTouchListener);

    }

    private void forceHideKeyboard() {
        // The host must be a NewPaymentActivity, or this cast throws ClassCastException.
        // toggleSoftInput flips the keyboard state, so it runs only when the activity reports the
        // keyboard open; otherwise it would show the keyboard instead.
        if (getActivity().getCurrentFocus() != null &&
                ((NewPaymentActivity) getActivity()).isKeyboardOpened()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is set, so this is done here, before
        // the DialogFragment attaches its view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Only a showing dialog is resized to full screen with a white background and the sheet
        // animation.
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Closes DialogFragment if still visible.
     */
    public void closeDialogFragment() {
        // isAlive guards against dismissing after the fragment has gone; a null dialog is ignored.
        if (isAlive() && getDialog() != null) {
            getDialog().dismiss();
        }
    }


    /**
     * hide soft keyboard.
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the decor view's token, so the keyboard is hidden whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            
            case R.id.mImageViewBackButton:
                closeDialogFragment();
                break;
            case R.id.paySecurely_button:
                Log.i(TAG, "onClick: QUOTE ID" + quoteId);
                hideKeyboard(getActivity());

                if (isValidFields(v)) {

                    // Year is passed before month. Both are the raw spinner strings, for example
                    // "7" for July with no zero padding. Validation has already rejected the
                    // placeholder entries.
                    addNewCardPresenter.createOrder(quoteId, paymentCardType, moneyDeduction, coinDeduction, nameOnCard.getText().toString(), cardNumberEditText.getText().toString(), cvv.getText().toString(), expiryYear.getSpinner().getSelectedItem().toString(), expiryMonth.getSpinner().getSelectedItem().toString(), "");
                }
                break;

            case R.id.infoIcon:
                // The info icon toggles the save-card explanation text.
                if (textOnChecked.getVisibility() == View.GONE) {
                    textOnChecked.setVisibility(View.VISIBLE);
                } else {
                    textOnChecked.setVisibility(View.GONE);
                }
                break;

            // Only unchecking is reported to analytics; checking just restores the default of
            // true.
            case R.id.saveCard:
                if (((CheckBox) v).isChecked()) {
                    shouldSaveCard = true;
                } else {
                    shouldSaveCard = false;
                    OmnitureAnalytics.getInstance().trackUncheckSaveCardOption();

                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its Snackbar and returns false. The
     * order is: card number present, card number accepted by AppFunction, name present, month
     * picked, year picked, CVV present. CVV is checked for emptiness only.
     */
    private boolean isValidFields(View v) {
        if (TextUtils.isEmpty(cardNumberEditText.getText().toString())) {
            Snackbar.make(v, v.getContext().getResources().getString(R.string.enter_account_number), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (!AppFunction.isAccountNumberValid(cardNumberEditText.getText().toString())) {
            Snackbar.make(v, v.getContext().getResources().getString(R.string.txt_enter_vaild_number), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(nameOnCard.getText().toString())) {
            Snackbar.make(v, v.getContext().getResources().getString(R.string.enter_bank_holder_name), Snackbar.LENGTH_LONG).show();
            return false;
        }

        // The month check reads the spinner label, not the selection. The label holds text only
        // while a numeric month is selected, so the placeholder at position 0 fails here.
        if (TextUtils.isEmpty(expiryMonth.getLabelText().toString())) {
            Snackbar.make(v, v.getContext().getResources().getString(R.string.enter_expiry_month), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(expiryYear.getLabelText().toString())) {
            Snackbar.make(v, v.getContext().getResources().getString(R.string.enter_expiry_year), Snackbar.LENGTH_LONG).show();
            return false;
        }


        if (TextUtils.isEmpty(cvv.getText().toString())) {
            Snackbar.make(v, v.getContext().getResources().getString(R.string.payment_error_invalid_cvv), Snackbar.LENGTH_LONG).show();
            return false;
        }


        return true;
    }

    @Override
    public void createOrderSuccess(CardPaymentModel orderResponse) {

        LogUtils.logI(TAG, "createOrderSuccess: ORDER ID\n" + orderResponse);

        dortaRixCreateOrderCall(orderResponse);

    }

    /**
     * Hides the progress dialog, opens the web view with the order's URIs and gateway data, then
     * closes this dialog. Any exception, such as a missing d or requestParams that is not
     * Serializable, is logged and reported, and the dialog stays open.
     */
    private void dortaRixCreateOrderCall(CardPaymentModel orderResponse) {

        try {

            hideProgressDialog();

            startActivityForResult(new Intent(getContext(), TrasactionWebViewActivity.class)
                            .putExtra("type", 0)
                            .putExtra("webview", "")
                            .putExtra("url", orderResponse.d.placeOrderUri)
                            .putExtra("orderid", orderResponse.d.orderId)
                            .putExtra("furl", orderResponse.d.furl)
                            .putExtra("surl", orderResponse.d.surl)
                            .putExtra("gateway", orderResponse.d.gateway)
                            .putExtra("request", (Serializable) orderResponse.d.requestParams)
                            .putExtra("toolbarTitle", "Offer Details")
                    , SECOND_ACTIVITY_REQUEST_CODE);

            closeDialogFragment();

        } catch (Exception e) {

            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    @Override
    public void createOrderFailure() {
        LogUtils.logI(TAG, "createOrderFailure: ");
        // The failure alert is shown only while the fragment's view is usable.
        if (isAlive()) {
            showPaymentFailedDialog();
        }
    }

    private void showPaymentFailedDialog() {
        // Posted to the UI thread so the alert is built there whichever thread delivered the
        // failure.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With COD on, the cancel button offers a cash-on-delivery order for the same
                // quote. Otherwise it only closes the alerts.
                if(PreferenceManager.getInstance(mContext) != null&&
                        PreferenceManager.getInstance(mContext).isCod()){
                    new SweetAlertDialog(getActivity(), 3)
                            .setTitleText(mContext.getResources().getString(R.string.paymenntFailed))
                            .setContentText(mContext.getResources().getString(R.string.txt_do_you_want_to_cancel_order_cash_delivery))
                            .setConfirmText(mContext.getResources().getString(R.string.retry))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Retry re-runs the same validation on the current field
                                    // values, using the alert's focused view to anchor any
                                    // Snackbar.
                                    if (isValidFields(sweetAlertDialog.getCurrentFocus())) {
                                        OmnitureAnalytics.getInstance().trackPaymentFailure("Retry");
                                        addNewCardPresenter.createOrder(quoteId, paymentCardType, moneyDeduction, coinDeduction, nameOnCard.getText().toString(), cardNumberEditText.getText().toString(), cvv.getText().toString(), expiryYear.getSpinner().getSelectedItem().toString(), expiryMonth.getSpinner().getSelectedItem().toString(), "");
                                        sweetAlertDialog.dismiss();
                                    }
                                }
                            })
                            .setCancelButton(mContext.getResources().getString(R.string.txt_cod), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The outcome comes back through codOrderPlaced or
                                    // codOrderNotPlaced.
                                    addNewCardPresenter.placeCodOrder(quoteId);
                                    OmnitureAnalytics.getInstance().trackPaymentFailure("cod".toUpperCase());
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }else{
                    new SweetAlertDialog(getActivity(), 3)
                            .setTitleText(mContext.getResources().getString(R.string.paymenntFailed))
                            .setContentText(mContext.getResources().getString(R.string.do_cancel_transaction))
                            .setConfirmText(mContext.getResources().getString(R.string.retry))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    if (isValidFields(sweetAlertDialog.getCurrentFocus())) {
                                        OmnitureAnalytics.getInstance().trackPaymentFailure("Retry");
                                        addNewCardPresenter.createOrder(quoteId, paymentCardType, moneyDeduction, coinDeduction, nameOnCard.getText().toString(), cardNumberEditText.getText().toString(), cvv.getText().toString(), expiryYear.getSpinner().getSelectedItem().toString(), expiryMonth.getSpinner().getSelectedItem().toString(), "");
                                        sweetAlertDialog.dismiss();
                                    }
                                }
                            })
                            .setCancelButton(mContext.getResources().getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    paymentErrorDialog.dismiss();
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
    }


    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean cancalable) {
        if (isAlive()) {
            if (mProgressDialog != null) {
                mProgressDialog.setIndeterminate(indeterminate);
                mProgressDialog.setMessage(message);
                mProgressDialog.setCancelable(cancalable);
                mProgressDialog.show();
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        if (isAlive()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void orderPrepaidStatusSuccess(String orderId) {
        // Both payment mode fields carry the card type string. The host activity is finished so
        // back navigation does not return to the payment screen.
        if (isAlive()) {
            Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("payment_mode_type", paymentCardType);
            intent.putExtra("payment_mode_display", paymentCardType);

            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void orderPrepaidStatusFailure() {
        if (isAlive()) {
            view.setVisibility(View.GONE);
            showPaymentFailedDialog();
        }
    }

    /**
     * Unlike the prepaid success path, the host activity is left running here.
     */
    @Override
    public void codOrderPlaced(String orderId) {
        if (isAlive()) {
            Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("payment_mode_type", "cod");
            intent.putExtra("payment_mode_display", "Cash On Delivery");

            startActivity(intent);
        }
    }


    @Override
    public void codOrderNotPlaced(String message, boolean shouldGoToCheckout) {
        // A warning toast is always shown; only when shouldGoToCheckout is true does it also open
        // checkout.
        if (shouldGoToCheckout) {
            ToastUtils.showToastWarning(getActivity(), message);
            Intent i = new Intent(getActivity(), CheckoutActivity.class);
            startActivity(i);
        } else {
            ToastUtils.showToastWarning(getActivity(), message);
        }
    }

    @Override
    public boolean isViewAvailable() {
        return isAlive();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setCodEnabledForRetryDialog(boolean isCodEnabled) {
        this.isCodEnabled = isCodEnabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The "" + prefix turns a missing result extra into the text "null" rather than
                // failing.
                String message = data.getStringExtra("result");
                Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();

                closeDialogFragment();
            }
        }
    }

}
