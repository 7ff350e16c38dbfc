/*
 * Loads the customer's addresses through the presenter as soon as the view is made and lists each
 * one as a tappable row. A tap merges the fragment arguments with the tapped address into one
 * request, which goes to the update call when entityId is non-empty and to the add call otherwise.
 * The presenter answers through the view-interactor callbacks below. A success shows the server's
 * message and closes the sheet; a failure shows the message and leaves the sheet open for another
 * try.
 */
package com.melrovex.app.helper.subcription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.event.MySubscriptionUpdateStatusEvent;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddNewSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.AddSubscriptionRequestModel;
import com.melrovex.app.helper.subcription.model.addSubcriptionModel.CustomScheduleRequestModel;
import com.melrovex.app.helper.subcription.model.updateCoustomerSubcription.UpdateSubscriptionPlanResponse;
import com.melrovex.app.helper.subcription.presentrator.AddAndConfirmSubscriptionPresentrator;
import com.melrovex.app.helper.subcription.viewinractor.AddSubscriptionViewIntractor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The last step of choosing a subscription plan: the customer picks the delivery address, and
 * the plan is added, or updated when "entityId" names an existing subscription (the subscriptions
 * screen is then told to reload). The plan comes
 * either as "frequency_type" with "productId" and "subscription_id", or as a whole custom plan in
 * "custom_schedule" (JSON text).
 */
public class SubcriptionFragmentAddressListBottomSheet extends BottomSheetDialogFragment implements AddSubscriptionViewIntractor {

    private RecyclerView recycler_address;
    private AddAndConfirmSubscriptionPresentrator presentrator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_address_subcription_sheet, container, false);
        recycler_address = view.findViewById(R.id.recycler_address);
        recycler_address.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The presenter is made before the address request on the next line, and all of its
        // answers come back to this fragment.
        presentrator = new AddAndConfirmSubscriptionPresentrator(requireActivity(), this);
        presentrator.getAddressListResponse(PreferenceManager.getInstance(requireActivity()).getCustomerId());
        return view;
    }

    /** The plan the earlier sheets chose, delivered to the picked address. */
    private AddSubscriptionRequestModel plan(Address address) throws JSONException {
        // With no arguments, an empty bundle makes every getString return null. The plain branch
        // then sends null product, subscription and frequency, and a null entityId routes the
        // request to the add call.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        AddSubscriptionRequestModel request = new AddSubscriptionRequestModel();
        request.customerId = PreferenceManager.getInstance(requireActivity()).getCustomerId();
        request.addressId = address.getAddressId();
        request.type = "product";
        request.createdBy = "1";
        request.entityId = args.getString("entityId");
        // The custom branch is chosen whenever this key is present, even if the plain keys are
        // also set. For example,
        // {"productId":"12","subscriptionId":"3","frequency":"f","customSchedule":{"schedule_type":"t","days":["a","b"]}}
        // gives productId "12" and the days list ["a","b"].
        if (args.getString("custom_schedule") != null) {
            JSONObject custom = new JSONObject(args.getString("custom_schedule"));
            // optString gives "" for a missing key, whereas the plain branch gives null.
            request.productId = custom.optString("productId");
            request.subscriptionId = custom.optString("subscriptionId");
            request.frequency = custom.optString("frequency");
            // A missing or non-object customSchedule throws JSONException here. onAddressPicked
            // then shows the generic error and sends nothing.
            JSONObject schedule = custom.getJSONObject("customSchedule");
            request.customSchedule = new CustomScheduleRequestModel();
            request.customSchedule.schedule_type = schedule.optString("schedule_type");
            // When days is a JSON array, the list is filled. When it is any other value, its text
            // goes into dayss and days stays unset; a missing days gives "".
            JSONArray days = schedule.optJSONArray("days");
            if (days != null) {
                request.customSchedule.days = new ArrayList<>();
                for (int i = 0; i < days.length(); i++) {
                    request.customSchedule.days.add(days.getString(i));
                }
            } else {
                request.customSchedule.dayss = schedule.optString("days");
            }
        } else {
            request.productId = args.getString("productId");
            request.subscriptionId = args.getString("subscription_id");
            request.frequency = args.getString("frequency_type");
        }
        return request;
    }

    private void onAddressPicked(Address address) {
        try {
            AddSubscriptionRequestModel request = plan(address);
            // An empty entityId counts as no entityId, so the request goes to the add call.
            if (request.entityId != null && request.entityId.length() > 0) {
                presentrator.updateCustomerSubscription(request);
            } else {
                presentrator.addNewSubscriptionPlan(request);
            }
        } catch (JSONException e) {
            Toast.makeText(requireActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccessAddressList(List<Address> addressArrayList) {
        // A list that arrives after the sheet has left its activity is ignored.
        if (!isAdded()) return;
        // Each answer installs a fresh adapter over the given list, replacing any earlier one.
        recycler_address.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row layout's root must be a TextView, because onBindViewHolder casts
                // itemView to one.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Address address = addressArrayList.get(position);
                ((TextView) holder.itemView).setText(address.getFirstName() + " " + address.getLastName() + ", " + address.address + ", " + address.city + " " + address.pincode);
                // The row's position is read when it is tapped, not captured when it is bound.
                holder.itemView.setOnClickListener(v -> onAddressPicked(addressArrayList.get(holder.getAdapterPosition())));
            }

            @Override
            public int getItemCount() {
                return addressArrayList.size();
            }
        });
    }

    @Override
    public void onFailureAddressList(int code, String message) {
        // The sheet stays open, so the customer can tap another address.
        showMessage(message);
    }

    @Override
    public void onSuccessAddNewSubscriptionPlan(AddNewSubscriptionPlanResponse body) {
        // A null body leaves the message null, and showMessage then shows nothing.
        showMessage(body != null ? body.m : null);
        // The AllowingStateLoss variant still closes the sheet when the answer arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onFailureAddNewSubscriptionPlan(int code, String message) {
        showMessage(message);
    }

    @Override
    public void onSuccessUpdateCustomerSubscription(UpdateSubscriptionPlanResponse body) {
        showMessage(body != null ? body.m : null);
        // The subscriptions screen reloads its list on this event.
        EventBus.getDefault().post(new MySubscriptionUpdateStatusEvent(true));
        dismissAllowingStateLoss();
    }

    @Override
    public void onFailureUpdateCustomerSubscription(int code, String message) {
        showMessage(message);
    }

    private void showMessage(String message) {
        // requireActivity throws once the fragment is detached, so late answers are dropped here.
        if (isAdded() && message != null) {
            Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
