/*
 * Links the subscription screen to its interactor in both directions. The screen's two requests go
 * out through the interactor, and the interactor's four result callbacks come back here to be
 * handed to the view with the same arguments. The class holds no state beyond the two references
 * set in the constructor.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.interactors.MySubscriptionIntractor;
import com.melrovex.app.features.account.myaccount.models.PauseResumeDeleteResponseBody;
import com.melrovex.app.features.account.myaccount.models.subscription.SubscriptionListResponseBody;
import com.melrovex.app.features.account.myaccount.views.MySubscriptionView;

/**
 * Passes the subscription screen's requests on to the interactor and relays each result to the
 * view unchanged.
 */
public class MySubscriptionPresentrator {

    /**
     * Set once in the constructor; nothing here reassigns it.
     */
    private MySubscriptionIntractor intractor;
    private MySubscriptionView view;

    public MySubscriptionPresentrator(Context context, MySubscriptionView view) {
        this.view = view;
        // The interactor gets this presenter as its callback target.
        this.intractor = new MySubscriptionIntractor(context, this);
    }

    public void fetchAllSubscriptionList(Context context, String customerId, String pageId) {
        intractor.fetchAllSubscriptionList(context, customerId, pageId);
    }

    /**
     * The int status is passed through untouched; this presenter does not interpret it.
     */
    public void planPauseResumeDelete(Context context, int entityId, String startTime, String endTime, int status) {
        intractor.planPauseResumeDelete(context, entityId, startTime, endTime, status);
    }

    public void onSuccessSubscription(SubscriptionListResponseBody response) {
        view.onSuccessSubscription(response);
    }

    /**
     * Failures keep their code and message as received, so the view decides how to present them.
     */
    public void onFailuresSubscription(int code, String message) {
        view.onFailuresSubscription(code, message);
    }

    public void onSuccessPlanPauseResumeDelete(PauseResumeDeleteResponseBody response) {
        view.onSuccessPlanPauseResumeDelete(response);
    }

    public void onFailuresPlanPauseResumeDelete(int code, String message) {
        view.onFailuresPlanPauseResumeDelete(code, message);
    }
}
