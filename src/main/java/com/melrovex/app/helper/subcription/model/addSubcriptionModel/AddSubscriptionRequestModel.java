package com.melrovex.app.helper.subcription.model.addSubcriptionModel;

import android.text.TextUtils;

import com.melrovex.app.utils.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSubscriptionRequestModel {

    public String productId;
    public String subscriptionId;
    public String customerId;
    public String frequency;
    public String startTime;
    public String endTime;
    public String type;
    public String addressId;
    public String createdBy;
    public String entityId;
    public CustomScheduleRequestModel customSchedule;

    /**
     * Builds the request body. A JSONException is only logged, so a partly filled object can still
     * be returned.
     */
    public JSONObject toAddSubscriptionJObject(){

        JSONObject jAddSubscriptionObject = new JSONObject();

        try {
            // JSONObject.put with a null value removes the key, so unset fields are left out of
            // the body.
            jAddSubscriptionObject.put("customerId",customerId);
            jAddSubscriptionObject.put("subscriptionId",subscriptionId);
            jAddSubscriptionObject.put("productId",productId);
            jAddSubscriptionObject.put("frequency",frequency);
            jAddSubscriptionObject.put("type",type);
            jAddSubscriptionObject.put("startTime",startTime);
            jAddSubscriptionObject.put("endTime",endTime);
            jAddSubscriptionObject.put("addressId",addressId);

            // When entityId is present, createdBy is sent as customerId and the createdBy field is
            // ignored.
            if(!TextUtils.isEmpty(entityId)) {
                jAddSubscriptionObject.put("entityId", entityId);
                jAddSubscriptionObject.put("createdBy",customerId);
            }
            else {
                jAddSubscriptionObject.put("createdBy",createdBy);
            }
            // frequency must be non-null here. A value of "custom" (any case) also needs
            // customSchedule to be set, and adds the current date as createdAt.
            if (frequency.equalsIgnoreCase("custom")) {
                jAddSubscriptionObject.put("customSchedule", customSchedule.toCustomScheduleJObject());
                jAddSubscriptionObject.put("createdAt", AppFunction.getCurrentdate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jAddSubscriptionObject;
    }

}
