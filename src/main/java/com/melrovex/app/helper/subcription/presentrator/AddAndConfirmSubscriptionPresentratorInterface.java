package com.melrovex.app.helper.subcription.presentrator;

import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddNewSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddSubscriptionRequestModel;
import com.melrovex.app.helper.subcription.model.updateCoustomerSubcription.UpdateSubscriptionPlanResponse;

import java.util.List;

/**
 * Links the subscription view and interactor. Each request method has a success and a failure
 * callback, and failures carry a code and message.
 */
public interface AddAndConfirmSubscriptionPresentratorInterface {

    void addNewSubscriptionPlan(AddSubscriptionRequestModel addSubscriptionRequestModel);
    void onSuccessAddNewSubscriptionPlan(AddNewSubscriptionPlanResponse body);
    void onFailureAddNewSubscriptionPlan(int code,String message);
    void getAddressListResponse(String params);
    void onSuccessAddressList(List<Address> addressArrayList);
    void onFailureAddressList(int code,String message);
    void updateCustomerSubscription(AddSubscriptionRequestModel addSubscriptionRequestModel);
    void onSuccessUpdateCustomerSubscription(UpdateSubscriptionPlanResponse body);
    void onFailureUpdateCustomerSubscription(int code,String message);

}
