package com.melrovex.app.features.account.myaccount.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.interactors.BankDetailsInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsPresenter;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.BankDetailsView;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form for the refund bank account. Fields are filled from the "refundDetails" argument and again
 * when the presenter delivers stored details through setData.
 */
public class BankDetailsFragment extends BaseFragment implements BankDetailsView {


    @BindView(R.id.account_name_edit)
    TextInputEditText accountName;
    @BindView(R.id.account_name_input)
    TextInputLayout accountNameInput;


    @BindView(R.id.account_number_edit)
    TextInputEditText accountNumber;
    @BindView(R.id.account_number_input)
    TextInputLayout accountNumberInput;


    @BindView(R.id.account_number_reenter_edit)
    TextInputEditText accountNumberReenter;
    @BindView(R.id.account_number_reenter_input)
    TextInputLayout accountNumberReenterInput;
    @BindView(R.id.ifsc_edit)
    TextInputEditText ifsc;
    @BindView(R.id.ifsc_input)
    TextInputLayout ifscInput;
    @BindView(R.id.submit)
    MelrovexButton submit;
    @BindView(R.id.scroll_container)
    LinearLayout scrollContainer;
    @BindView(R.id.counter)
    TextView counterText;
    @BindView(R.id.progress_bar)
    View progress;

    BankDetailsPresenter presenter;

    CancellationListener cancellationListener;
    CancellationInteractions cancellationInteractions;
    Unbinder unbinder;


    /**
     * Arguments are never null, so getArguments() in onCreateView is always safe to call. Callers
     * must still supply a "shipment" parcelable, because its id is read unconditionally.
     */
    public static BankDetailsFragment newInstance(Bundle bundle) {
        BankDetailsFragment bankDetailsFragment = new BankDetailsFragment();
        bankDetailsFragment.setArguments(bundle == null ? new Bundle() : bundle);
        return bankDetailsFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bank_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        final BankDetails details = getArguments().getParcelable("refundDetails");
        if (details != null) {
            // The re-entry field gets the same number, so a prefilled form passes the match check
            // (code 2) without retyping.
            accountNumberReenter.setText(details.getAccountNumber());
            accountNumber.setText(details.getAccountNumber());
            accountName.setText(details.getAccountHolderName());
            ifsc.setText(details.getIfsc());
            counterText.setText(getString(R.string.myaccount_cancel_ifsc_counter, details.getIfsc().length()));
        }
        // The stored color string must be in a form Color.parseColor accepts, or view creation
        // throws IllegalArgumentException.
        submit.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the code of the first failing field, or -1 when every check passes.
                int res = isValidInput();
                if (res == -1) {
                    // The entered values go to the host activity wrapped with the code 104. The
                    // text is sent trimmed, matching what validation compared.
                    // shouldSaveInfo is always true from this form.
                    GenericWrapperCartAdapterModel wrapperCartAdapterModel = new GenericWrapperCartAdapterModel(104);
                    BankDetails details1 = new BankDetails();
                    details1.setAccountHolderName(accountName.getText().toString().trim());
                    details1.setAccountNumber(accountNumber.getText().toString().trim());
                    details1.setIfsc(ifsc.getText().toString().trim());
                    details1.setShouldSaveInfo(true);
                    wrapperCartAdapterModel.setData(details1);
                    cancellationListener.handleEvent(wrapperCartAdapterModel);
                } else {
                    handleInvalidInput(res);
                }
            }
        });
        accountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Watchers only clear errors and never set them; errors appear only on submit.
                // Because isValidInput reports only the first failure, the name error clears as
                // soon as the name is valid, even while later fields fail.
                if (isValidInput() != 0) {
                    accountNameInput.setErrorEnabled(false);
                }
            }
        });
        accountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This error also clears when an earlier field fails. With an empty name and an
                // empty number the result is 0, not 1.
                if (isValidInput() != 1) {
                    accountNumberInput.setErrorEnabled(false);
                }
            }
        });
        accountNumberReenter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isValidInput() != 2) {
                    accountNumberReenterInput.setErrorEnabled(false);
                }
            }
        });
        ifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes can arrive while the fragment is detached, when getString and
                // getResources would throw. Such errors are printed and dropped, so typing never
                // crashes the screen.
                try {
                    if (isAlive()) {
                        counterText.setText(getString(R.string.myaccount_cancel_ifsc_counter, s.toString().length()));
                        if (isValidInput() != 3) {
                            // Once the IFSC error is gone, the counter moves back to 16dp.
                            // handleInvalidInput pulls it up to 8dp while the error text shows.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) counterText.getLayoutParams();
                            params.setMargins(
                                    params.leftMargin,
                                    (int) getResources().getDimension(R.dimen.dimen_16dp),
                                    params.rightMargin,
                                    params.bottomMargin
                            );
                            ifscInput.setErrorEnabled(false);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        ifsc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the IFSC keyboard submits as if the button were pressed, then hides the
                // keyboard. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit.performClick();
                    showOrHideKeyboard(getContext(), ifsc, false);
                    return true;
                }
                return false;
            }
        });
        Shipment shipment = getArguments().getParcelable("shipment");
        // A new presenter is built for every view creation, and it starts fetching immediately.
        presenter = new BankDetailsPresenterImpl(this, PreferenceManager.getInstance(getActivity()).getCustomerId(), shipment.getId());
        BankDetailsInteractorImpl interactor = new BankDetailsInteractorImpl(presenter, MelrovexApplication.getInstance());
        presenter.bindInteractor(interactor);
        presenter.fetchBankDetails();
        return rootView;
    }

    /**
     * Codes: 0 is the name, 1 the account number, 2 a re-entry mismatch, 3 the IFSC. Any other
     * value does nothing.
     */
    private void handleInvalidInput(int res) {
        switch (res) {
            case 0:
                accountNameInput.setError(getString(R.string.myaccount_error_invalid_name));
                accountNameInput.setErrorEnabled(true);
                break;
            case 1:
                accountNumberInput.setError(getString(R.string.myaccount_error_invalid_account_number));
                accountNumberInput.setErrorEnabled(true);
                break;
            case 2:
                accountNumberReenterInput.setError(getString(R.string.myaccount_error_account_doesnt_match));
                accountNumberReenterInput.setErrorEnabled(true);
                break;
            case 3:
                ifscInput.setError(getString(R.string.myaccount_error_invalid_ifsc));
                ifscInput.setErrorEnabled(true);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) counterText.getLayoutParams();
                params.setMargins(
                        params.leftMargin,
                        (int) getResources().getDimension(R.dimen.dimen_8dp),
                        params.rightMargin,
                        params.bottomMargin
                );
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field. setData and toggleProgress check views for null
        // because late presenter callbacks can arrive after this.
        unbinder.unbind();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces, or this cast throws
        // ClassCastException.
        cancellationListener = (CancellationListener) context;
        cancellationInteractions = (CancellationInteractions) context;
        OmnitureAnalytics.getInstance().trackBankDetailsState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cancellationInteractions.setTitle(getString(R.string.myaccount_cancel_refund_account));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to the old activity.
        cancellationListener = null;
        cancellationInteractions = null;
    }

    // -1 is valid input
    private int isValidInput() {
        // Checks run in a fixed order and stop at the first failure. All checks use trimmed text.
        String accountNameString = accountName.getText().toString();
        String accountNumberString = accountNumber.getText().toString();
        String accountNumberReenterString = accountNumberReenter.getText().toString();
        String ifscString = ifsc.getText().toString();

        if (accountNameString.trim().length() == 0 || !CommonUtils.isValidName(accountNameString.trim())) {
            return 0;
        }
        if (accountNumberString.trim().length() == 0) {
            return 1;
        }
        // "123 " and "123" count as a match.
        if (!accountNumberString.trim().equals(accountNumberReenterString.trim())) {
            return 2;
        }
        // Only the length and the first four characters are checked. "ABCD0123456" and
        // "abcd0123456" both pass, and "ABC10123456" fails.
        if (ifscString.trim().length() != 11 || !ifscString.trim().substring(0, 4).matches("[a-zA-Z]{4}")) {
            return 3;
        }

        return -1;
    }

    @Override
    public void toggleProgress(boolean isLoading) {
        // Called by the presenter and may arrive after the view is gone. While the progress view
        // is shown it is clickable, so taps on it are consumed.
        if (isAlive()) {
            if (progress != null) {
                progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                progress.setClickable(isLoading);
            }
        }

    }

    @Override
    public void setData(BankDetails details) {
        // A null accountName means the view is unbound, and the data is then dropped.
        if (details != null && accountName != null) {
            accountName.setText(details.getAccountHolderName());
            accountNumber.setText(details.getAccountNumber());
            accountNumberReenter.setText(details.getAccountNumber());
            ifsc.setText(details.getIfsc());
        }
    }

    @Override
    public void showError(String errorMsg) {
        // A null progress view means the layout is unbound, so no toast is shown.
        if (isAlive() && progress != null && errorMsg != null) {
            ToastUtils.showToastError(getActivity(), errorMsg);
        }
    }


    /**
     * Shows or hides the soft keyboard for the given field, and leaves the field focusable either
     * way.
     */
    public static void showOrHideKeyboard(Context context, EditText mobileNumberEt, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            imm.showSoftInput(mobileNumberEt, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(mobileNumberEt.getWindowToken(), 0);
        }
        mobileNumberEt.setFocusable(true);
    }

}
