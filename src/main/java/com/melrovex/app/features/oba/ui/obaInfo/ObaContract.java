package com.melrovex.app.features.oba.ui.obaInfo;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.otp.OtpResponseData;

/**
 * Pairs the view and presenter interfaces used by the oba info screen.
 */
public class ObaContract {

    interface View extends BaseView {
        void convetToObaResponse(OtpResponseData otpResponseData);

    }

    interface Presenter {

        void convertToOba(Context context);
    }
}
