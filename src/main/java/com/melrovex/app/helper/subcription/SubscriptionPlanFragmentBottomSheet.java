package com.melrovex.app.helper.subcription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.subcription.adapter.SubscriptionRulesAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the subscription frequency rules saved in preferences. Tapping a rule opens the next sheet
 * through SubscriptionRulesAdapter.
 */
public class SubscriptionPlanFragmentBottomSheet extends BottomSheetDialogFragment {

    private ProximaNovaTextViewRegular txt_daily, txt_alternative_days, txt_custom;
    private String subscription_id = "", frequency_type = "", productId = "", entityId = "";
    private FragmentManager fragmentManager;
    RecyclerView recycler_days;


    public SubscriptionPlanFragmentBottomSheet() {
    }

    /**
     * The adapter uses this FragmentManager to show the follow-up sheet before this sheet
     * dismisses itself. A sheet that the FragmentManager restores uses the manager it is on.
     */
    public SubscriptionPlanFragmentBottomSheet(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_subcription_sheet, container, false);
        recycler_days = view.findViewById(R.id.recycler_days);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recycler_days.setLayoutManager(layoutManager);
        if (fragmentManager == null)
            fragmentManager = getFragmentManager();
        // Empty strings are ignored, so productId and entityId keep their "" defaults instead of
        // becoming empty or null.
        if (getArguments() != null && getArguments().getString("productId") != null && getArguments().getString("productId").length() > 0) {
            productId = getArguments().getString("productId");
        }
        if (getArguments() != null && getArguments().getString("entityId") != null && getArguments().getString("entityId").length() > 0) {
            entityId = getArguments().getString("entityId");
        }
        subscription_id = PreferenceManager.getInstance(requireActivity()).getSubscriptionIntanceAttachment();
        // If no rules are stored, or the stored text is not a valid JSON array, no adapter is set
        // and the list stays empty.
        if (PreferenceManager.getInstance(requireActivity()).getSubscriptionRulesList() != null && PreferenceManager.getInstance(requireActivity()).getSubscriptionRulesList().length() > 0) {
            String rules = PreferenceManager.getInstance(requireActivity()).getSubscriptionRulesList();
            try {
                JSONArray jsonArray = new JSONArray(rules);
                // This sheet is passed in so the adapter can dismiss it after a frequency is
                // chosen.
                SubscriptionRulesAdapter subscriptionRulesAdapter = new SubscriptionRulesAdapter(view.getContext(), jsonArray, productId, fragmentManager, entityId, this);
                recycler_days.setAdapter(subscriptionRulesAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }
}
