package com.melrovex.app.features.oba.ui.profile;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.profile.model.ProfileRequestData;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;

/**
 * Contract between the profile screen and ProfilePresenter.
 */
public class ProfileContract {

    /**
     * Callbacks the presenter drives with profile and OTP results.
     */
    public interface View extends BaseView {
        void setProfileResponse(ProfileResponseData profileResponseData);

        void setUpfateProfileResponse(ProfileResponseData profileResponseData);

        /**
         * Receives the ResponseOtpData from requestOtp.
         */
        void setresponseOfOtpRequest(ResponseOtpData profileResponseData);

        /**
         * Receives the ResponseOtpRequestData from verifyOtp. This name is crossed with the one
         * above.
         */
        void setresponseOfRequestOtp(ResponseOtpRequestData profileResponseData);

        void handleError(String error);

        void toggleProgress(boolean show);

        void toggleResendView(boolean show);

        void startTimer();

        void showErrorinGetData();
    }

    /**
     * Each method sends one request and reports its result through View.
     */
    public interface Presenter {

        void requestOtp(Context ctx, String number, String customer_id);

        void verifyOtp(Context ctx, String number, String otp, String customer_id);

        void getProfileData(Context ctx, String customerId);

        void updateProfile(Context ctx, ProfileRequestData profileRequestData);
    }

}
