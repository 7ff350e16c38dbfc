package com.melrovex.app.helper.subcription.presentrator;

import android.content.Context;

import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.helper.subcription.intractor.AddAndConfirmSubscriptionIntractor;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddNewSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddSubscriptionRequestModel;
import com.melrovex.app.helper.subcription.model.updateCoustomerSubcription.UpdateSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.viewinractor.AddSubscriptionViewIntractor;

import java.util.List;

/**
 * Passes view requests on to the interactor and relays each interactor result to the view
 * unchanged.
 */
public class AddAndConfirmSubscriptionPresentrator implements AddAndConfirmSubscriptionPresentratorInterface {

    AddAndConfirmSubscriptionIntractor addAndConfirmSubscriptionIntractor;
    AddSubscriptionViewIntractor addSubscriptionViewIntractor;

    public AddAndConfirmSubscriptionPresentrator(Context context, AddSubscriptionViewIntractor addSubscriptionViewIntractor)
    {
        this.addSubscriptionViewIntractor = addSubscriptionViewIntractor;
        // The interactor gets this presenter as its callback target, so its results arrive through
        // the on* methods below.
        this.addAndConfirmSubscriptionIntractor = new AddAndConfirmSubscriptionIntractor(context,this);
    }


    @Override
    public void addNewSubscriptionPlan(AddSubscriptionRequestModel addSubscriptionRequestModel) {
        addAndConfirmSubscriptionIntractor.addNewSubscriptionPlan(addSubscriptionRequestModel);
    }

    /**
     * Forwards the parsed body as is, with no check on its contents.
     */
    @Override
    public void onSuccessAddNewSubscriptionPlan(AddNewSubscriptionPlanResponse body) {
        addSubscriptionViewIntractor.onSuccessAddNewSubscriptionPlan(body);
    }

    @Override
    public void onFailureAddNewSubscriptionPlan(int code, String message) {
        addSubscriptionViewIntractor.onFailureAddNewSubscriptionPlan(code,message);
    }

    @Override
    public void getAddressListResponse(String params) {
        addAndConfirmSubscriptionIntractor.getAddressListResponse(params);
    }

    @Override
    public void onSuccessAddressList(List<Address> addressArrayList) {
        addSubscriptionViewIntractor.onSuccessAddressList(addressArrayList);
    }

    @Override
    public void onFailureAddressList(int code, String message) {
        addSubscriptionViewIntractor.onFailureAddressList(code,message);
    }

    /**
     * Update takes the same request model type as add.
     */
    @Override
    public void updateCustomerSubscription(AddSubscriptionRequestModel addSubscriptionRequestModel) {
       addAndConfirmSubscriptionIntractor.updateCustomerSubscription(addSubscriptionRequestModel);
    }

    @Override
    public void onSuccessUpdateCustomerSubscription(UpdateSubscriptionPlanResponse body) {
        addSubscriptionViewIntractor.onSuccessUpdateCustomerSubscription(body);
    }

    @Override
    public void onFailureUpdateCustomerSubscription(int code, String message) {
        addSubscriptionViewIntractor.onFailureUpdateCustomerSubscription(code,message);
    }
}
