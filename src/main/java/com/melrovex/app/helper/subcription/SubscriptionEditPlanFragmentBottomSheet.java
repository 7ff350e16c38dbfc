package com.melrovex.app.helper.subcription;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.presenters.MySubscriptionPresentrator;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Action sheet for one subscription: pause or start it, change the plan, or delete it. The delete
 * and start paths call presentrator, so setPresentrator must run before those taps; a sheet that
 * the FragmentManager restores has none, and closes itself.
 */
public class SubscriptionEditPlanFragmentBottomSheet extends BottomSheetDialogFragment {

    private ProximaNovaTextViewRegular txt_pause_plan, txt_level_subcription, txt_delete;
    private MySubscriptionPresentrator presentrator;
    private String entityId, product_name, productId, status, pauseFrom, pauseTill;
    private FragmentManager fragmentManager;

    public SubscriptionEditPlanFragmentBottomSheet() {
    }

    /**
     * The pause sheet is shown on this manager, while the plan sheet uses getFragmentManager().
     */
    public SubscriptionEditPlanFragmentBottomSheet(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPresentrator(MySubscriptionPresentrator presentrator) {
        this.presentrator = presentrator;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_edit_subcription_sheet, container, false);

        findViewID(view);
        if (presentrator == null)
            dismiss();
        // A missing or empty string argument leaves its field null.
        if (getArguments() != null && getArguments().getString("entityId") != null && getArguments().getString("entityId").length() > 0)
            entityId = getArguments().getString("entityId");

        if (getArguments() != null && getArguments().getString("product_name") != null && getArguments().getString("product_name").length() > 0)
            product_name = getArguments().getString("product_name");

        if (getArguments() != null && getArguments().getString("productId") != null && getArguments().getString("productId").length() > 0)
            productId = getArguments().getString("productId");

        if (getArguments() != null && getArguments().getString("status") != null && getArguments().getString("status").length() > 0)
            status = getArguments().getString("status");

        if (getArguments() != null && getArguments().getString("pauseFrom") != null && getArguments().getString("pauseFrom").length() > 0)
            pauseFrom = getArguments().getString("pauseFrom");

        if (getArguments() != null && getArguments().getString("pauseTill") != null && getArguments().getString("pauseTill").length() > 0)
            pauseTill = getArguments().getString("pauseTill");

        // Callers must pass status. "1" shows "Pause Plan", "0" shows "Start Plan", and any other
        // value keeps the layout's text.
        if (status.equalsIgnoreCase("1")) {
            txt_pause_plan.setText("Pause Plan");
        } else if (status.equalsIgnoreCase("0")) {
            txt_pause_plan.setText("Start Plan");
        }
        return view;

    }

    private void findViewID(View view) {
        txt_pause_plan = view.findViewById(R.id.txt_pause_plan);
        txt_level_subcription = view.findViewById(R.id.txt_level_subcription);
        txt_delete = view.findViewById(R.id.txt_delete);


        //Delete Subscription Plan
        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entityId must be a decimal integer string, since parseInt throws otherwise.
                presentrator.planPauseResumeDelete(view.getContext(), Integer.parseInt(entityId), pauseFrom, pauseTill, 2);
            }
        });


        //Update Subscription
        txt_level_subcription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only productId and entityId are forwarded, and the presentrator is not passed to
                // this sheet.
                SubscriptionPlanFragmentBottomSheet editPlanFragmentBottomSheet = new SubscriptionPlanFragmentBottomSheet(getFragmentManager());
                Bundle bundle = new Bundle();
                bundle.putString("productId", productId);
                bundle.putString("entityId", entityId);
                editPlanFragmentBottomSheet.setArguments(bundle);
                editPlanFragmentBottomSheet.show(getFragmentManager(), "SubscriptionPlanFragmentBottomSheet");
                dismiss();
            }
        });


        //Click On Pause Plan
        txt_pause_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("txt_pause_plan==>", status);
                if (status.equalsIgnoreCase("1")) {

                    txt_pause_plan.setText("Start Plan");
                    SubscriptionPausePlanFragmentBottomSheet pausePlanFragmentBottomSheet = new SubscriptionPausePlanFragmentBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("entityId", entityId);
                    bundle.putString("product_name", product_name);
                    bundle.putString("status", status);
                    bundle.putString("pauseFrom", pauseFrom);
                    bundle.putString("pauseTill", pauseTill);
                    // The presentrator is handed over through a setter, since a Bundle cannot
                    // carry it.
                    pausePlanFragmentBottomSheet.setPresentrator(presentrator);
                    pausePlanFragmentBottomSheet.setArguments(bundle);
                    pausePlanFragmentBottomSheet.show(fragmentManager, "SubscriptionPausePlanFragmentBottomSheet");
                    dismiss();
                } else if (status.equalsIgnoreCase("0")) {
                    txt_pause_plan.setText("Pause Plan");
                    // Starting the plan sends empty pause dates instead of the stored pauseFrom
                    // and pauseTill.
                    presentrator.planPauseResumeDelete(view.getContext(), Integer.parseInt(entityId), "", "", 1);
                    dismiss();
                }
            }
        });

    }
}
