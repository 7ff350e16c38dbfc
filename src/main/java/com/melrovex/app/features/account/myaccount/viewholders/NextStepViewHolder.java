package com.melrovex.app.features.account.myaccount.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.NextStep;

public class NextStepViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.timeline_number) TextView timelineNumber;
    @BindView(R.id.timeline_head) TextView timelineTitle;
    @BindView(R.id.timeline_connector) View connector;
    @BindView(R.id.timeline_container) View container;
    NextStep data;

    public NextStepViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(NextStep data) {
        this.data = data;
        timelineTitle.setText(Html.fromHtml(data.title));
        // Prepending "" makes a string; a bare int passed to setText would be read as a resource
        // id.
        timelineNumber.setText(""+data.number);
        // Both branches set connector, border and bottom margin, so a recycled last-step row is
        // reset when reused.
        connector.setVisibility(data.isLastStep? View.GONE : View.VISIBLE);
        container.setBackgroundResource(data.isLastStep? R.drawable.left_bottom_right_border : R.drawable.left_right_border);
        ((RecyclerView.LayoutParams)container.getLayoutParams()).setMargins(0, 0, 0, data.isLastStep? (int) container.getContext().getResources().getDimension(R.dimen.dimen_12dp) :0 );

    }
}
