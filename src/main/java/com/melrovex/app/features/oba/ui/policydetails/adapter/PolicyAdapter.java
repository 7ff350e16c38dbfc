package com.melrovex.app.features.oba.ui.policydetails.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.policydetails.model.PolicyDetails;

import java.util.ArrayList;

/**
 * Lists policy titles as cards and reports taps to the listener.
 */
public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.ViewHolder> {
    ArrayList<PolicyDetails> listdata = new ArrayList<>();
    private final PolicyAdapter.onPolicyClick listner;

    public interface onPolicyClick {
        void onPolicyClick(PolicyDetails policy, int pos);
    }

    /**
     * Holds the caller's list itself, so any change to it must be followed by a notify call.
     */
    public PolicyAdapter(ArrayList<PolicyDetails> listdata, onPolicyClick listner) {
        this.listdata = listdata;
        this.listner = listner;
    }

    @Override
    public PolicyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View listItem = layoutInflater.inflate(R.layout.list_item_policy, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PolicyAdapter.ViewHolder holder, int position) {
        PolicyDetails policyDetailslist = listdata.get(position);

        if (!TextUtils.isEmpty(listdata.toString())) {

            // A null or empty title falls back to the txt_policy_title string.
            if (!TextUtils.isEmpty(listdata.get(position).title)) {
                holder.policy_title.setText(listdata.get(position).title);
            } else {
                holder.policy_title.setText(holder.policy_title.getContext().getResources()
                        .getString(R.string.txt_policy_title));
            }
        } else {
            holder.policy_card.setVisibility(View.GONE);
        }
        // The listener receives the tapped item together with its adapter position.
        holder.policy_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onPolicyClick(listdata.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Caches the heading text and the card view from list_item_policy.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView policy_title;
        private CardView policy_card;

        public ViewHolder(View itemView) {
            super(itemView);
            this.policy_title = itemView.findViewById(R.id.txtHeading);
            this.policy_card = itemView.findViewById(R.id.layItem);
        }
    }
}
