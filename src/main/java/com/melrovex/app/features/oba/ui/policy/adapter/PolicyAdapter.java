package com.melrovex.app.features.oba.ui.policy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.policy.model.Policy;

import java.util.ArrayList;

/**
 * Shows one row per Policy, with a heading and a description, from the list the caller passed in.
 */
public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.MyViewHolder> {

    private ArrayList<Policy> dataSet;


    public PolicyAdapter(ArrayList<Policy> data) {
        // Stores the caller's list itself, so later changes to it show up only after the adapter
        // is notified.
        this.dataSet = data;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.list_item_policy, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        Policy policy = dataSet.get(i);
        TextView txtHeading = myViewHolder.txtHeading;
        TextView txtDesc = myViewHolder.txtDesc;
        // Each field is either set or hidden on every bind, because recycled rows keep their
        // previous visibility. Null or empty text hides the view.
        if (!TextUtils.isEmpty(policy.description)) {
            txtDesc.setText(policy.description);
            txtDesc.setVisibility(View.VISIBLE);
        } else {
            txtDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(policy.heading)) {
            txtHeading.setText(policy.heading);
            txtHeading.setVisibility(View.VISIBLE);
        } else {
            txtHeading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtHeading, txtDesc;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtHeading = itemView.findViewById(R.id.txtHeading);
            this.txtDesc = itemView.findViewById(R.id.txtDesc);
        }
    }

}
