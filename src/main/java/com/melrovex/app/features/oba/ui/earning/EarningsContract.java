package com.melrovex.app.features.oba.ui.earning;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.earning.model.EarningResponseData;

/**
 * Contract between the earnings screen and the presenter that loads one page of earnings at a
 * time.
 */
public class EarningsContract {

    public interface View extends BaseView {

        void showEarnings(EarningResponseData data);


    }

    public interface Presenter {

        /**
         * pageid is sent as the pageId query parameter of the earnings request.
         */
        void getEarnings(Context mcontext, String pageid);
    }

}
