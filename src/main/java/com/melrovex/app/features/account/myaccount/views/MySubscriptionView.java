package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.PauseResumeDeleteResponseBody;
import com.melrovex.app.features.account.myaccount.models.subscription.SubscriptionListResponseBody;

/**
 * The subscriptions screen: the list, and the outcome of pausing, resuming or deleting a plan.
 */
public interface MySubscriptionView {

    void onSuccessSubscription(SubscriptionListResponseBody response);

    void onFailuresSubscription(int code, String message);

    void onSuccessPlanPauseResumeDelete(PauseResumeDeleteResponseBody response);

    void onFailuresPlanPauseResumeDelete(int code, String message);
}
