package com.melrovex.app.features.oba.ui.helpSupport;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;

/**
 * The Presenter starts the fetch, and the View gets the parsed response.
 */
public class FaqContract {

    interface Presenter {
        void getFaq(Context context);
    }

    interface View extends BaseView {
        void showFaqResponse(FaqResponseData data);
    }

}
