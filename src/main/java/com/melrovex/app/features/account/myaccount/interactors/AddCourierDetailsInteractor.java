package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.CourierDetails;

/**
 * Implementations work asynchronously, so callers get nothing back and must wait for presenter
 * callbacks.
 */
public interface AddCourierDetailsInteractor {
    public void updateCourierDetails(CourierDetails courierDetails);
}
