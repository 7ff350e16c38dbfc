package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.CancelReasonInterface;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.helper.customViews.custom.CustomRadioButton;

import java.util.ArrayList;

/**
 * A radio-style list of cancellation reasons. The choice is tracked through reason_id rather than
 * view state, so recycled rows show the right check.
 */
public class CancelReasonListAdapter extends RecyclerView.Adapter<CancelReasonListAdapter.CancelReasonListViewHolder> {

    private Context mContext;
    private ArrayList<CancellationReason> objects;
    /**
     * Empty means nothing is chosen, and bind then leaves every row unchecked.
     */
    private String reason_id = "";
    private CancelReasonInterface anInterface;
    private boolean hasUserSelected = false;

    public CancelReasonListAdapter(Context mContext, CancelReasonInterface anInterface) {
        this.mContext = mContext;
        this.anInterface = anInterface;
        this.objects = new ArrayList<>();
    }

    @NonNull
    @Override
    public CancelReasonListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_reason_list_item, viewGroup, false);
        return new CancelReasonListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReasonListViewHolder holder, int position) {
        if (objects != null && objects.size() > 0) {
            holder.i_am_gettin.setText(objects.get(position).getDisplayText());
            // A row is checked when its id is the picked reason_id.
            if (!TextUtils.isEmpty(reason_id) && reason_id.equals(objects.get(position).getId())) {
                holder.i_am_gettin.setChecked(true);
            } else {
                holder.i_am_gettin.setChecked(false);
            }

            // The tag is rewritten on each bind so the listener reads the position the view now
            // shows.
            holder.i_am_gettin.setTag(position);
            holder.i_am_gettin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    CancellationReason reason = objects.get(pos);
                    // reason_id is stored before the refresh so that the rebind checks the tapped
                    // row and clears all the others.
                    reason_id = reason.getId();
                    anInterface.selectReasonId(reason.getId());
                    // A full refresh is needed because the previously checked row can be at any
                    // position.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public class CancelReasonListViewHolder extends RecyclerView.ViewHolder {
        private CustomRadioButton i_am_gettin;

        public CancelReasonListViewHolder(@NonNull View itemView) {
            super(itemView);
            i_am_gettin = (CustomRadioButton) itemView.findViewById(R.id.i_am_gettin);
        }
    }

    /**
     * This swaps in the caller's list rather than copying it. reason_id is kept, so a reason with
     * a matching id stays checked.
     */
    public void addItem(ArrayList<CancellationReason> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    /**
     * Notifies only on an actual change, which avoids a redundant full rebind.
     */
    public void setHasUserSelected(boolean hasUserSelected) {
        boolean changed = this.hasUserSelected != hasUserSelected;
        this.hasUserSelected = hasUserSelected;
        if(changed) {
            notifyDataSetChanged();
        }
    }

    public boolean hasUserSelected() {
        return hasUserSelected;
    }
}
