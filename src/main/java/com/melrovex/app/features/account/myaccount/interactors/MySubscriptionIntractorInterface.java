package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

/**
 * Subscription network calls. The implementation reports results to the presenter it was built
 * with.
 */
public interface MySubscriptionIntractorInterface {
    public void fetchAllSubscriptionList(Context mContext, String customerId, String pageId);
    public void planPauseResumeDelete(final Context mContext,  int entityId,String starTime, String endTime, int status);
}
