package com.melrovex.app.features.oba.helpers.ExpandableRecyclerview;

import android.view.View;

public interface ExpandableView<T extends View> {

    void bindViews(boolean isExpaned);

    void bindExpandedState(T expandedView);

    View getExpandedStateView();

    View getCollapsedStateView();

    View getContainer();
}
