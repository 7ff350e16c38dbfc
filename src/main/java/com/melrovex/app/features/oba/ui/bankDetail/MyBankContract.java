package com.melrovex.app.features.oba.ui.bankDetail;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;

/**
 * Pairs the bank-detail screen with its presenter. For addBankDetails, isUpdate chooses update
 * over add.
 */
public class MyBankContract {

    /**
     * View Contract
     */
    public interface View extends BaseView {

        void showBankDetails(MyBankDetailResponseData data);
    }

    public  interface Presenter  {
        void getBankDetails(Context context);
        void addBankDetails(Context context, AddMyBankDetailsRequestData data,boolean isUpdate);

        void deleteBankDetails(Context context, String incrementId);
    }
}
