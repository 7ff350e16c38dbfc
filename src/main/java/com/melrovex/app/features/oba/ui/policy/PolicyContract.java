package com.melrovex.app.features.oba.ui.policy;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.policy.model.PolicyResponseData;

public class PolicyContract {

    /**
     * Both interfaces are package-private, so their implementations must live in this package.
     */
    interface Presenter {
        void getPolicy(Context context);
    }

    interface View extends BaseView {
        void showPolicyResponse(PolicyResponseData policyResponseData);
    }
}
