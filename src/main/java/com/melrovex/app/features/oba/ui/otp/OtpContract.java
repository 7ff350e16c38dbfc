package com.melrovex.app.features.oba.ui.otp;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.purchase.address.addresspojo.Address;

import java.util.ArrayList;

/**
 * Pairs the presenter and view roles of the OTP screen.
 */
public class OtpContract {
    public interface Presenter {
        void fetchAddress(Context mContext);
        void requestOtp(Context context, String mobileNumber);
        /**
         * The otp is passed as an int, and userType and tempPassword may be omitted from the
         * request.
         */
        void verifyOtp(Context context, String mobileNumber, int otp, String userType, String tempPassword);
    }

    public interface View extends BaseView {
        void startTimer();
        void toggleTimer(boolean enable);
        void toggleResendView(boolean visible);
        void toggleConfirmAction();
        void toggleProgress(boolean visible);
        /**
         * stringResId is a string resource id, used when visible is true.
         */
        void toggleError(boolean visible, int stringResId);
        void handleError(String message);
        void launchRegistrationActivity(Object response);
        void showAddresses(ArrayList<Address> addressList);
        void onFailureAddress(String error);
    }
}
