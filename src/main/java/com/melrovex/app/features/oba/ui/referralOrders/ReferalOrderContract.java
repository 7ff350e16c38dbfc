package com.melrovex.app.features.oba.ui.referralOrders;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.referralOrders.model.ReferalOrderResponseData;

/**
 * Presenter and view pair for the referral orders screen.
 */
public class ReferalOrderContract {


    public interface Presenter {
        void getReferalOrders(Context context);


    }

    public interface View extends BaseView{

        /**
         * Called with null before each fetch, so implementations must accept null.
         */
        void setData(ReferalOrderResponseData data);
    }

}
