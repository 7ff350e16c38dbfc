/*
 * The screen's state comes from the account held in bankDetail and from which view groups are
 * visible. setUpViews asks the presenter for the saved account, and showBankDetails lays out the
 * reply; cancel reuses showBankDetails to restore the read-only card. Add and save build an
 * AddMyBankDetailsRequestData from the trimmed fields once isValid passes, and hand it to the
 * presenter with a flag that tells an update from an add. setEditable and showCancelCheque both
 * decide whether the cheque section shows, and both keep one rule: it shows while editing or while
 * a cheque image is shown.
 */
package com.melrovex.app.features.oba.ui.bankDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;

import java.io.IOException;
import java.util.Random;

/**
 * An OBA's bank account: the saved account as a read-only card with edit and remove, or, with
 * none saved, "add new bank", which opens the empty card with its add button. Edit turns the card
 * into a form with save and cancel; add and save send the account (IFSC checked as the account
 * forms check it) and show what the server kept. The cancelled cheque is picked with the image
 * picker and shown on the card; the calls carry no image.
 */
public class MyBankAccountActivity extends BaseActivity<MyBankPresenter> implements MyBankContract.View {

    /**
     * Bound by ButterKnife from the layout. The three text fields also act as the read-only card
     * when they are disabled.
     */
    @BindView(R.id.txtIfsc)
    EditText txtIfsc;
    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtNumber)
    EditText txtNumber;
    @BindView(R.id.txtEditBank)
    TextView txtEdit;
    @BindView(R.id.txtAddNewBank)
    TextView txtAddNewBank;
    @BindView(R.id.txtSaveBank)
    TextView txtSaveBank;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtRemoveBank)
    TextView txtRemoveBank;
    @BindView(R.id.txtUploadCancelChq)
    TextView txtCancelChq;
    @BindView(R.id.imgCancelChq)
    ImageView imgCancelChq;
    @BindView(R.id.addBankDetails)
    Button addBankDetails;
    @BindView(R.id.layCancelChq)
    LinearLayout layCancelChq;
    @BindView(R.id.layAddEdit)
    LinearLayout layAddEdit;
    @BindView(R.id.laySaveCancel)
    LinearLayout laySaveCancel;
    @BindView(R.id.layAddNewBank)
    LinearLayout layAddNewBank;
    @BindView(R.id.layBankDetails)
    LinearLayout layBankDetails;
    @BindView(R.id.imgRemoveCancelChq)
    ImageView imgRemoveCancelChq;
    @BindView(R.id.layImageCancelChq)
    CardView layImageCancelChq;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;

    /** The account the server last sent; null when none is saved. */
    private MyBankDetailData bankDetail;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bank_account;
    }

    @Override
    protected MyBankPresenter createPresenter() {
        return new MyBankPresenter();
    }

    @Override
    protected void setUpViews() {
        getPresenter().getBankDetails(this);
    }

    @Override
    public void showBankDetails(MyBankDetailResponseData data) {
        // An account counts as saved only when the reply, its d and a non-empty account number are
        // all present. A reply whose d has accountNumber "" gets the same add-new layout as no
        // reply at all.
        bankDetail = data != null && data.d != null && !TextUtils.isEmpty(data.d.accountNumber) ? data.d : null;
        // The add button and the save/cancel row are hidden first, so both following layouts start
        // without them.
        addBankDetails.setVisibility(View.GONE);
        laySaveCancel.setVisibility(View.GONE);
        if (bankDetail == null) {
            layBankDetails.setVisibility(View.GONE);
            layAddNewBank.setVisibility(View.VISIBLE);
            return;
        }
        layAddNewBank.setVisibility(View.GONE);
        layBankDetails.setVisibility(View.VISIBLE);
        layAddEdit.setVisibility(View.VISIBLE);
        txtName.setText(bankDetail.accountHolderName);
        txtNumber.setText(bankDetail.accountNumber);
        txtIfsc.setText(bankDetail.ifsc);
        // Disabling the fields makes the card read-only; the cheque section then stays only if an
        // image is shown.
        setEditable(false);
    }

    @OnClick({R.id.txtEditBank, R.id.txtAddNewBank, R.id.txtSaveBank, R.id.txtCancel, R.id.txtRemoveBank,
            R.id.txtUploadCancelChq, R.id.addBankDetails, R.id.imgRemoveCancelChq})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Clears earlier values so add starts from an empty form, and shows the add button
            // rather than save so that the click sends an add.
            case R.id.txtAddNewBank:
                txtName.setText("");
                txtNumber.setText("");
                txtIfsc.setText("");
                setEditable(true);
                layAddNewBank.setVisibility(View.GONE);
                layAddEdit.setVisibility(View.GONE);
                layBankDetails.setVisibility(View.VISIBLE);
                addBankDetails.setVisibility(View.VISIBLE);
                break;
            case R.id.txtEditBank:
                setEditable(true);
                layAddEdit.setVisibility(View.GONE);
                laySaveCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.txtCancel:
                // Cancel redraws the held account rather than fetching it again, which discards
                // the edits. With no account held, it falls back to the add-new layout.
                MyBankDetailResponseData saved = new MyBankDetailResponseData();
                saved.d = bankDetail;
                showBankDetails(saved);
                break;
            case R.id.addBankDetails:
            case R.id.txtSaveBank:
                if (isValid()) {
                    AddMyBankDetailsRequestData request = new AddMyBankDetailsRequestData();
                    request.setAccountHolderName(txtName.getText().toString().trim());
                    request.setAccountNumber(txtNumber.getText().toString().trim());
                    request.setIfsc(txtIfsc.getText().toString().trim());
                    // The tapped button decides the call: save updates the held record by its
                    // incrementId, and the add button creates a new one. Save is reachable only
                    // through edit, which is shown only while an account is held.
                    boolean isUpdate = view.getId() == R.id.txtSaveBank;
                    if (isUpdate) {
                        request.setIncrementId(bankDetail.incrementId);
                    }
                    getPresenter().addBankDetails(this, request, isUpdate);
                }
                break;
            case R.id.txtRemoveBank:
                getPresenter().deleteBankDetails(this, bankDetail.incrementId);
                break;
            case R.id.txtUploadCancelChq:
                // The picker's result comes back through onActivityResult under
                // ImagePicker.REQUEST_CODE. The image is cropped, compressed and capped at 1080 by
                // 1080 pixels.
                ImagePicker.with(this)
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start();
                break;
            case R.id.imgRemoveCancelChq:
                // Clearing the image and then hiding its card brings the upload link back.
                imgCancelChq.setImageDrawable(null);
                showCancelCheque(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick and a result without a URI are all ignored.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap cheque = null;
            try {
                // A failed read is logged and leaves the current image unchanged.
                cheque = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                LogUtils.logE(e.toString());
            }
            if (cheque != null) {
                imgCancelChq.setImageBitmap(cheque);
                showCancelCheque(true);
            }
        }
    }

    private void setEditable(boolean editable) {
        txtName.setEnabled(editable);
        txtNumber.setEnabled(editable);
        txtIfsc.setEnabled(editable);
        // Example: entering edit with no cheque shows the section with its upload link, and
        // leaving edit with no cheque hides it. With a cheque shown, the section stays in both
        // cases.
        layCancelChq.setVisibility(editable || layImageCancelChq.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private void showCancelCheque(boolean shown) {
        layImageCancelChq.setVisibility(shown ? View.VISIBLE : View.GONE);
        txtCancelChq.setVisibility(shown ? View.GONE : View.VISIBLE);
        // Uses txtName's enabled state as the editing flag, which is the same state setEditable
        // sets.
        layCancelChq.setVisibility(shown || txtName.isEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks stop at the first failure, so only one field shows an error. Name and number only
     * need to be non-blank after trimming, while the IFSC must pass AppFunction.isIfscCodeValid.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(txtName.getText().toString().trim())) {
            txtName.setError(getString(R.string.enter_bank_holder_name));
            return false;
        }
        if (TextUtils.isEmpty(txtNumber.getText().toString().trim())) {
            txtNumber.setError(getString(R.string.enter_account_number));
            return false;
        }
        if (!AppFunction.isIfscCodeValid(txtIfsc.getText().toString().trim())) {
            txtIfsc.setError(getString(R.string.myaccount_error_invalid_ifsc));
            return false;
        }
        return true;
    }

    @Override
    public void showLoadingIndicator() {
        loading_back.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.GONE);
        loading_text_one.setText(R.string.please_wait);
        // A null config, null quotes or an empty list hides the second line. Otherwise a random
        // quote is shown; with 4 quotes, nextInt(4) gives an index from 0 to 3.
        if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getQuotes() == null
                || ConfigManager.getInstance().getQuotes().isEmpty()) {
            loading_text_two.setVisibility(View.GONE);
        } else {
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // Brings back the form that showLoadingIndicator hid.
        loading_back.setVisibility(View.GONE);
        scroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(this, resId);
    }
}
