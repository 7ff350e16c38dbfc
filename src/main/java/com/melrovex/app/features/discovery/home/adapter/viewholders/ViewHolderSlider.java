package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Widget;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Horizontal slider row with an optional title and an optional "more" link.
 */
public class ViewHolderSlider extends RecyclerView.ViewHolder {
    public static final String TAG = "ViewHolderSlider";
    public static final String TEXT = "text";
    @BindView(R.id.mReecyclerViewSlider)
    RecyclerView recyclerViewSlider;
    @BindView(R.id.mLinearLayoutSlider)
    LinearLayout linearLayoutSlider;
    @BindView(R.id.title)
    ProximaNovaTextViewRegular textViewTitleSlider;
    @BindView(R.id.mRelativeMoreLayoutHome)
    RelativeLayout relativeMoreLayoutHome;
    @BindView(R.id.mtextViewViewMoreSlider)
    ProximaNovaTextViewRegular textViewViewMoreSlider;
    private Widget mWidgetProperty;
    RecyclerView.LayoutManager layoutManager;
    HomeItemClickListener homeItemClickListener;

    public ViewHolderSlider(final View itemView, HomeItemClickListener homeItemClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.homeItemClickListener = homeItemClickListener;
        layoutManager = new LinearLayoutManager(linearLayoutSlider.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(layoutManager);
        // When a secondary pointer goes up, the parent is told not to intercept touches. Returning
        // false leaves the events to the RecyclerView's own handling.
        recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    /**
     * Rebinds every view from the widget, so a recycled holder shows only the new widget's state.
     */
    public void setWidget(Widget mWidgetProperty) {
        this.mWidgetProperty = mWidgetProperty;
        updateUI();
    }

    private void updateUI() {
        // A slider without elements binds as an empty row; the first element's type must be non-null.
        if (!mWidgetProperty.elements.isEmpty()) {
            mWidgetProperty.elements.get(0).type.equalsIgnoreCase(TEXT);
        }
        final Context context = recyclerViewSlider.getContext();
        float rowDisplayCount = mWidgetProperty.display.rows;
        // setBackground exists from Jelly Bean on. Older versions use the deprecated call.
        if (CommonUtils.isJellyBean()) {
            linearLayoutSlider.setBackground(ContextCompat.getDrawable(context,android.R.color.white));
        } else {
            linearLayoutSlider.setBackgroundDrawable(ContextCompat.getDrawable(context,android.R.color.white));
        }

        recyclerViewSlider.setNestedScrollingEnabled(false);
        recyclerViewSlider.setHasFixedSize(true);
        recyclerViewSlider.setDrawingCacheEnabled(true);
        recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // A fresh layout manager is set on each bind. It is a local variable, so the field keeps
        // the one from the constructor.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setLayoutManager(layoutManager);
        // Hidden first so a recycled holder does not keep the previous widget's link.
        relativeMoreLayoutHome.setVisibility(View.GONE);
        textViewViewMoreSlider.setVisibility(View.GONE);
        // The link shows only for type "widget" with non-null data and a non-empty title.
        if (mWidgetProperty.more != null
                && !mWidgetProperty.more.equals("")
                && mWidgetProperty.more.type != null
                && mWidgetProperty.more.type.equalsIgnoreCase("widget")
                && mWidgetProperty.more.data != null
                && mWidgetProperty.more.data.title != null
                && !mWidgetProperty.more.data.title.equals("")) {
            textViewViewMoreSlider.setVisibility(View.VISIBLE);
            relativeMoreLayoutHome.setVisibility(View.VISIBLE);
            textViewViewMoreSlider.setText(mWidgetProperty.more.data.title);
            textViewViewMoreSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only when the target URL is non-empty and not "null". The widget title is
                    // passed along, or an empty string when it is missing.
                    String title = "";
                    if ((mWidgetProperty != null && mWidgetProperty.more != null && mWidgetProperty.more.data != null && mWidgetProperty.more.data.target != null && mWidgetProperty.more.data.target.uRL != null && !mWidgetProperty.more.data.target.uRL.equals(""))
                            && (mWidgetProperty != null && mWidgetProperty.more != null && mWidgetProperty.more.data != null && mWidgetProperty.more.data.target != null && mWidgetProperty.more.data.target.uRL != null && !mWidgetProperty.more.data.target.uRL.equals("null"))
                            && (mWidgetProperty != null && mWidgetProperty.more != null && mWidgetProperty.more.data != null && mWidgetProperty.more.data.target != null && mWidgetProperty.more.data.target.uRL != null && !mWidgetProperty.more.data.target.uRL.equals(null))) {
                     if(mWidgetProperty.title!=null && !mWidgetProperty.title.isEmpty()){
                          title = mWidgetProperty.title;
                     }
                        homeItemClickListener.onHomeItemClick(mWidgetProperty.more.data.target.uRL,title);
                    }

                }
            });
        }
        // A null or empty title hides the view.
        if (mWidgetProperty.title == null || mWidgetProperty.title.equals("")) {
            textViewTitleSlider.setVisibility(View.GONE);
        } else {
            textViewTitleSlider.setVisibility(View.VISIBLE);
            textViewTitleSlider.setText(mWidgetProperty.title);
        }
    }


}
