package com.melrovex.app.features.account.myaccount.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.MyBankDetailsActivity;
import com.melrovex.app.features.account.myaccount.interactors.BankDetailsFillIntractor;
import com.melrovex.app.features.account.myaccount.interactors.BankDetailsFillIntractorImpl;
import com.melrovex.app.features.account.myaccount.models.bank.AddBankDetailsResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsFillPresentor;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsFillPresentorImpl;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsFillView;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppFunction;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form for adding or editing one bank account. A non-empty "bankId" argument puts it in edit mode:
 * the fields are prefilled and the button shows the update label. Without that argument, the form
 * starts empty in add mode.
 */
public class BankDetailsFillFragment extends Fragment implements View.OnClickListener, BankDetailsFillView {


    @BindView(R.id.input_layout_bankname)
    TextInputLayout input_layout_bankname;
    @BindView(R.id.input_layout_holdername)
    TextInputLayout input_layout_holdername;
    @BindView(R.id.input_layout_accnumber)
    TextInputLayout input_layout_accnumber;
    @BindView(R.id.input_layout_branchname)
    TextInputLayout input_layout_branchname;
    @BindView(R.id.input_layout_c_cno)
    TextInputLayout input_layout_c_cno;
    @BindView(R.id.input_layout_ifscno)
    TextInputLayout input_layout_ifscno;
    @BindView(R.id.mEdittextBankName)
    TextInputEditText mEdittextBankName;
    @BindView(R.id.mEdittextHolderName)
    TextInputEditText mEdittextHolderName;
    @BindView(R.id.mEdittextNumber)
    TextInputEditText mEdittextNumber;
    @BindView(R.id.mEdittextc_no)
    TextInputEditText mEdittextc_no;
    @BindView(R.id.mEdittextIfscNo)
    TextInputEditText mEdittextIfscNo;
    @BindView(R.id.mEdittextBranchName)
    TextInputEditText mEdittextBranchName;
    @BindView(R.id.mclosebtn)
    LinearLayout mclosebtn;
    @BindView(R.id.txt_submit)
    TextView txt_submit;

    private Context mContext;
    private TextInputEditText txt_accountNo, txt_confAccountNo, txt_accountHolder, txt_ifscCode;
    private BankDetailsFillPresentor presentor;
    private BankDetailsFillIntractor intractor;
    String bankId, bankName, holdername, accountnumber, ifsccode, branchname;

    public BankDetailsFillFragment() {
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // mContext holds the host activity. onDestroyView sets it back to null, so anything using
        // it has to run while the view exists.
        mContext = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, final Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.item_back_details_fill, container, false);
        // initView reads the bound views, so binding must come before it.
        ButterKnife.bind(this, root);
        // Only fills mContext when it is still null, for example after onDestroyView cleared it
        // and the view is being created again.
        appContext(root, container);
        initView(root);
        return root;
    }

    private void initView(View root) {
        // The color string comes from preferences. Color.parseColor throws
        // IllegalArgumentException if it cannot be parsed.
        mclosebtn.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        // Check for an existing bank entry to update
        if (getArguments() != null && getArguments().getString("bankId") != null
                && getArguments().getString("bankId").length() > 0) {
            txt_submit.setText(mContext.getResources().getString(R.string.txt_update_address));
            // Keys that are absent read as null and show as empty fields in setView.
            this.bankId = getArguments().getString("bankId");
            this.bankName = getArguments().getString("bankName");
            this.holdername = getArguments().getString("holdername");
            this.accountnumber = getArguments().getString("accountnumber");
            this.ifsccode = getArguments().getString("ifsccode");
            this.branchname = getArguments().getString("branchname");
            setView();
        } else {
            // onClick later picks add or update from this label, so the two texts must stay
            // distinct.
            txt_submit.setText(mContext.getResources().getString(R.string.submit));
        }

        mclosebtn.setOnClickListener(this);

        // The presenter and interactor refer to each other. The interactor is built with the
        // presenter and then handed back through setInteractor, which is why the concrete impl is
        // kept in a local.
        BankDetailsFillPresentorImpl impl = new BankDetailsFillPresentorImpl(mContext, this);
        presentor = impl;
        intractor = new BankDetailsFillIntractorImpl(mContext, presentor);
        impl.setInteractor(intractor);

    }

    /**
     * Acts only when mContext is null, and takes the first source in order that gives a context.
     */
    private void appContext(View view, ViewGroup container) {
        if (mContext == null) {
            if (requireActivity() != null) {
                mContext = requireActivity();
            } else if (view.getContext() != null) {
                mContext = (FragmentActivity) view.getContext();
            } else if (container.getContext() != null) {
                mContext = (FragmentActivity) container.getContext();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view. appContext sets it again on the next onCreateView.
        mContext = null;
    }


    /**
     * Only the close-button id is handled. All errors are reset first, then fields are checked top
     * to bottom. The first failing field gets the error and focus, and nothing is sent until every
     * check passes.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mclosebtn) {
            input_layout_bankname.setErrorEnabled(false);
            input_layout_holdername.setErrorEnabled(false);
            input_layout_accnumber.setErrorEnabled(false);
            input_layout_c_cno.setErrorEnabled(false);
            input_layout_ifscno.setErrorEnabled(false);
            input_layout_branchname.setErrorEnabled(false);

            if (TextUtils.isEmpty(mEdittextBankName.getText().toString())) {
                input_layout_bankname.setErrorEnabled(true);
                input_layout_bankname.setErrorContentDescription(mContext.getResources().getString(R.string.enter_bank_name));
                input_layout_bankname.setError(mContext.getResources().getString(R.string.enter_bank_name));
                input_layout_bankname.requestFocus();
            } else if (TextUtils.isEmpty(mEdittextHolderName.getText().toString())) {
                input_layout_holdername.setErrorEnabled(true);
                input_layout_holdername.setError(mContext.getResources().getString(R.string.enter_bank_holder_name));
                input_layout_holdername.setErrorContentDescription(mContext.getResources().getString(R.string.enter_bank_holder_name));
                input_layout_holdername.requestFocus();
            } else if (TextUtils.isEmpty(mEdittextNumber.getText().toString())) {
                input_layout_accnumber.setErrorEnabled(true);
                input_layout_accnumber.setError(mContext.getResources().getString(R.string.enter_account_number));
                input_layout_accnumber.setErrorContentDescription(mContext.getResources().getString(R.string.enter_account_number));
                input_layout_accnumber.requestFocus();
            } else if (TextUtils.isEmpty(mEdittextc_no.getText().toString())) {
                input_layout_c_cno.setErrorEnabled(true);
                input_layout_c_cno.setErrorContentDescription(mContext.getResources().getString(R.string.confirm_account_number));
                input_layout_c_cno.setError(mContext.getResources().getString(R.string.confirm_account_number));
                input_layout_c_cno.requestFocus();

            } else if (!mEdittextNumber.getText().toString().equalsIgnoreCase(mEdittextc_no.getText().toString())) {
                input_layout_c_cno.setErrorEnabled(true);
                input_layout_c_cno.setErrorContentDescription(mContext.getResources().getString(R.string.confirm_account_number1));
                input_layout_c_cno.setError(mContext.getResources().getString(R.string.confirm_account_number1));
                input_layout_c_cno.requestFocus();

            } else if (TextUtils.isEmpty(mEdittextIfscNo.getText().toString())) {
                input_layout_ifscno.setErrorEnabled(true);
                input_layout_ifscno.setErrorContentDescription(mContext.getResources().getString(R.string.ifsc_code));
                input_layout_ifscno.setError(mContext.getResources().getString(R.string.ifsc_code));
                input_layout_ifscno.requestFocus();

            } else if (!(AppFunction.isIfscCodeValid(mEdittextIfscNo.getText().toString()))) {
                input_layout_ifscno.setErrorEnabled(true);
                input_layout_ifscno.setErrorContentDescription(mContext.getResources().getString(R.string.ifsc_numeric_code));
                input_layout_ifscno.setError(mContext.getResources().getString(R.string.ifsc_numeric_code));
                input_layout_ifscno.requestFocus();

            } else if (TextUtils.isEmpty(mEdittextBranchName.getText().toString())) {
                input_layout_branchname.setErrorEnabled(true);
                input_layout_branchname.setErrorContentDescription(mContext.getResources().getString(R.string.txt_branch));
                input_layout_branchname.setError(mContext.getResources().getString(R.string.enter_branch_name));
                input_layout_branchname.requestFocus();

            } else {

                // Add a new entry, or update the existing one
                if (txt_submit.getText().toString().equals(mContext.getResources().getString(R.string.submit))) {
                    presentor.addBankDetails(PreferenceManager.getInstance(mContext).getCustomerId(), mEdittextBankName.getText().toString(),
                            mEdittextHolderName.getText().toString(), mEdittextNumber.getText().toString(),
                            mEdittextIfscNo.getText().toString(), mEdittextBranchName.getText().toString(), "");
                } else {
                    // bankId is set only in edit mode, when initView found a non-empty "bankId"
                    // argument.
                    presentor.updateBankDetails(bankId, PreferenceManager.getInstance(mContext).getCustomerId(), mEdittextBankName.getText().toString(),
                            mEdittextHolderName.getText().toString(), mEdittextNumber.getText().toString(),
                            mEdittextIfscNo.getText().toString(), mEdittextBranchName.getText().toString(), "");
                }
            }
        }
    }

    /**
     * The confirmation field gets the same number, so a prefilled form passes the match check in
     * onClick without retyping.
     */
    private void setView() {
        mEdittextBankName.setText(bankName);
        mEdittextHolderName.setText(holdername);
        mEdittextNumber.setText(accountnumber);
        mEdittextc_no.setText(accountnumber);
        mEdittextIfscNo.setText(ifsccode);
        mEdittextIfscNo.setText(ifsccode);
        mEdittextBranchName.setText(branchname);

    }

    @Override
    public void onFailure(int statusCode, String message) {

    }


    private void editActionFire() {
        Intent accountIntent = new Intent(mContext, MyBankDetailsActivity.class);
        accountIntent.putExtra("page_action", "0");
        ((FragmentActivity) mContext).setResult(100902, accountIntent);
    }

    @Override
    public void onSuccessBankDetail(AddBankDetailsResponseBody addBankDetailsResponseBody) {
    }
}
