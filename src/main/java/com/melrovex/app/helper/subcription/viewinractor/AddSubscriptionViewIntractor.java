package com.melrovex.app.helper.subcription.viewinractor;

import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddNewSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.model.updateCoustomerSubcription.UpdateSubscriptionPlanResponse;

import java.util.List;

/**
 * Implemented by the subscription screen. It receives the presenter's relayed results for add,
 * address list and update.
 */
public interface AddSubscriptionViewIntractor {

    void onSuccessAddNewSubscriptionPlan(AddNewSubscriptionPlanResponse body);
    void onFailureAddNewSubscriptionPlan(int code,String message);
    void onSuccessAddressList(List<Address> addressArrayList);
    void onFailureAddressList(int code,String message);
    void onSuccessUpdateCustomerSubscription(UpdateSubscriptionPlanResponse body);
    void onFailureUpdateCustomerSubscription(int code,String message);

}
