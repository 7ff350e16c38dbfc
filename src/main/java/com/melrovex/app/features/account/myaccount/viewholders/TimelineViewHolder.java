package com.melrovex.app.features.account.myaccount.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Timeline;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * One step of an order timeline. Icon, connector, padding and margins are all reset on each bind
 * because rows are recycled.
 */
public class TimelineViewHolder extends RecyclerView.ViewHolder {

    Timeline data;
    @BindView(R.id.timeline_icon)
    ImageView timelineIcon;
    @BindView(R.id.timeline_head)
    ProximaNovaTextViewRegular timelineHead;
    @BindView(R.id.timeline_connector)
    View timelineConnector;
    @BindView(R.id.timeline_date)
    ProximaNovaTextViewRegular timelineDate;
    @BindView(R.id.timeline_summary)
    ProximaNovaTextViewRegular timelineSummary;
    @BindView(R.id.timeline_container)
    LinearLayout container;
    @BindView(R.id.timeline_icon_container)
    LinearLayout timelineIconContainer;

    public TimelineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(Timeline data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        final Context context = timelineHead.getContext();

        // Null hides the view; an empty string still shows it, with no text.
        if (data.getTitle() == null) {
            timelineHead.setVisibility(View.GONE);
        } else {
            timelineHead.setTypeface(null, data.isHighlighted ? Typeface.BOLD : Typeface.NORMAL);
            timelineHead.setVisibility(View.VISIBLE);
            timelineHead.setText(data.getTitle());
        }

        if (data.getComment() == null) {
            timelineSummary.setVisibility(View.GONE);
        } else {
            timelineSummary.setTextColor(ContextCompat.getColor(context, data.isHighlighted ? R.color.color_010002 : R.color.black_54));
            timelineSummary.setVisibility(View.VISIBLE);
            timelineSummary.setText(data.getComment());
        }


        if (data.getFormattedDate() == null) {
            timelineDate.setVisibility(View.GONE);
        } else {
            timelineDate.setVisibility(View.VISIBLE);
            timelineDate.setText(data.getFormattedDate());
        }

        // Incomplete steps get a grey dot and connector. Completed steps get a dark connector,
        // with a dot for sub-statuses and a tick otherwise.
        if (!data.isCompleted()) {
            timelineConnector.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
            timelineIcon.setImageResource(R.drawable.solid_circle);
            timelineIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_dfdfdf));
        } else {
            timelineConnector.setBackgroundColor(ContextCompat.getColor(context, R.color.color_535353));
            if (data.isSubStatus()) {
                timelineIcon.setImageResource(R.drawable.solid_circle);
                timelineIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_535353));
            } else {
                timelineIcon.setImageResource(R.drawable.circle_tick_black);
                timelineIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_535353));
            }
        }

        // The last item closes the border at the bottom and has no connector below it.
        container.setBackgroundResource(data.isLastItem ? R.drawable.left_bottom_right_border : R.drawable.left_right_border);
        if (data.isLastItem) timelineConnector.setVisibility(View.GONE);
        else timelineConnector.setVisibility(View.VISIBLE);

        // Only the first item gets 12dp of top padding; others reset it to 0.
        if (data.isFirstItem) container.setPadding(0, (int) context.getResources().getDimension(R.dimen.dimen_12dp), 0, 0);
        else container.setPadding(0, 0, 0, 0);

        // Values: margin_5 = 12dp, margin_20 = 15dp, margin_25 = 18dp.
        int margin_5 = (int) context.getResources().getDimension(R.dimen.dimen_12dp);
        int margin_20 = (int) context.getResources().getDimension(R.dimen.dimen_15dp);
        int margin_25 = (int) context.getResources().getDimension(R.dimen.dimen_18dp);
        // Both branches keep the icon centre at the same offset. Dot: 15dp + 12dp/2 = 21dp. Tick:
        // 12dp + 18dp/2 = 21dp.
        if (data.isSubStatus() || !data.isCompleted()) {
            ViewGroup.LayoutParams layoutParams = timelineIcon.getLayoutParams();
            // The cast requires the icon container's parent to be a LinearLayout.
            LinearLayout.LayoutParams containerParams = ((LinearLayout.LayoutParams) timelineIconContainer.getLayoutParams());
            containerParams.setMargins(margin_20, containerParams.topMargin, margin_5, containerParams.bottomMargin);
            layoutParams.height = margin_5;
            layoutParams.width = margin_5;
        } else {
            ViewGroup.LayoutParams layoutParams = timelineIcon.getLayoutParams();
            LinearLayout.LayoutParams containerParams = ((LinearLayout.LayoutParams) timelineIconContainer.getLayoutParams());
            containerParams.setMargins(margin_5, containerParams.topMargin, margin_5, containerParams.bottomMargin);
            layoutParams.height = margin_25;
            layoutParams.width = margin_25;

        }

    }
}
