package com.melrovex.app.helper.subcription.intractor;

import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddSubscriptionRequestModel;

/**
 * Subscription add/update and address-list calls. Results reach the presenter asynchronously,
 * never as return values.
 */
public interface AddAndConfirmSubscriptionIntractorInterface {

    void addNewSubscriptionPlan(AddSubscriptionRequestModel addSubscriptionRequestModel);
    public void getAddressListResponse(String cusId);
    public void updateCustomerSubscription(AddSubscriptionRequestModel addSubscriptionRequestModel);
}
