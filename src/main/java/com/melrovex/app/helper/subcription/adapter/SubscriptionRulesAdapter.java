package com.melrovex.app.helper.subcription.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.subcription.SubcriptionFragmentAddressListBottomSheet;
import com.melrovex.app.helper.subcription.SubscriptionCustomPlanFragmentBottomSheet;
import com.melrovex.app.helper.subcription.SubscriptionPlanFragmentBottomSheet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one row per subscription rule. Each element of jsonArray is read as an object with a
 * "subscription_frequency" string.
 */
public class SubscriptionRulesAdapter extends RecyclerView.Adapter<SubscriptionRulesAdapter.SubscriptionViewHolder> {
    private Context mContext;
    private JSONArray jsonArray;
    private String product_id;
    private FragmentManager fragmentManager;
    private SubscriptionPlanFragmentBottomSheet bottomSheet;
    private String entityId;

    public SubscriptionRulesAdapter(Context mContext, JSONArray jsonArray, String product_id, FragmentManager fragmentManager, String entityId, SubscriptionPlanFragmentBottomSheet subscriptionPlanFragmentBottomSheet) {
        this.mContext = mContext;
        this.jsonArray = jsonArray;
        this.product_id = product_id;
        this.fragmentManager = fragmentManager;
        this.bottomSheet = subscriptionPlanFragmentBottomSheet;
        this.entityId = entityId;

    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rule_list_item, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // If an element has no "subscription_frequency", the exception is only logged and the row
        // keeps whatever text it already had.
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(position);
                holder.txt_alternative_days.setText(jsonObject.getString("subscription_frequency"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The click handler reads the row index back from this tag. The tag is reset on every
            // bind, so a recycled view always refers to its current row.
            holder.txt_alternative_days.setTag(position);
            holder.txt_alternative_days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = Integer.parseInt(view.getTag().toString());
                    try {
                        // The "custom" match ignores case, so any capitalisation of it also opens
                        // the custom plan sheet.
                        JSONObject jsonObject = jsonArray.getJSONObject(position);
                        // "custom" frequency opens the custom plan sheet, others go straight to address selection
                        if (jsonObject.getString("subscription_frequency").equalsIgnoreCase("custom")) {
                            SubscriptionCustomPlanFragmentBottomSheet bottomSheetDialogFragment = new SubscriptionCustomPlanFragmentBottomSheet();
                            bottomSheetDialogFragment.setFragmentManager(fragmentManager);
                            Bundle bundle = new Bundle();
                            bundle.putString("frequency_type", jsonObject.getString("subscription_frequency"));
                            bundle.putString("productId", product_id);
                            bundle.putString("entityId", entityId);
                            // subscription_id is read from preferences at tap time rather than
                            // taken from the plan sheet.
                            bundle.putString("subscription_id", PreferenceManager.getInstance(mContext).getSubscriptionIntanceAttachment());
                            bottomSheetDialogFragment.setArguments(bundle);
                            bottomSheetDialogFragment.show(fragmentManager, "SubscriptionCustomPlanFragmentBottomSheet");
                            // The next sheet is shown first and the rule list is dismissed
                            // afterwards, both through the same FragmentManager.
                            bottomSheet.dismiss();
                        } else {
                            // Every other frequency is sent as frequency_type straight to address
                            // selection, skipping the custom plan step.
                            SubcriptionFragmentAddressListBottomSheet bottomSheetDialogFragment = new SubcriptionFragmentAddressListBottomSheet();
                            Bundle bundle = new Bundle();
                            bundle.putString("frequency_type", jsonObject.getString("subscription_frequency"));
                            bundle.putString("subscription_id", PreferenceManager.getInstance(mContext).getSubscriptionIntanceAttachment());
                            bundle.putString("productId", product_id);
                            bundle.putString("entityId", entityId);
                            bottomSheetDialogFragment.setArguments(bundle);
                            bottomSheetDialogFragment.show(fragmentManager, "SubcriptionFragmentAddressListBottomSheet");
                            bottomSheet.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Expects a non-null array. The plan sheet creates this adapter only from a successfully
        // parsed array.
        return jsonArray.length();
    }


    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        ProximaNovaTextViewRegular txt_alternative_days;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_alternative_days = itemView.findViewById(R.id.txt_alternative_days);

        }
    }


}
