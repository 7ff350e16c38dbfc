package com.melrovex.app.features.oba.helpers.ExpandableRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melrovex.app.R;

/**
 * A row of an expandable list: a heading that is always shown and a body shown while the row is
 * expanded (layout list_item_faq).
 */
public class SimpleItemView extends LinearLayout implements ExpandableView<SimpleItemView> {

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindViews(boolean isExpaned) {
        getExpandedStateView().setVisibility(isExpaned ? VISIBLE : GONE);
    }

    @Override
    public void bindExpandedState(SimpleItemView expandedView) {
        expandedView.bindViews(true);
    }

    @Override
    public View getExpandedStateView() {
        return findViewById(R.id.txtAnswer);
    }

    @Override
    public View getCollapsedStateView() {
        return findViewById(R.id.txtQuestion);
    }

    @Override
    public View getContainer() {
        return this;
    }
}
