package com.melrovex.app.features.oba.helpers.ExpandableRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose rows expand and collapse. A subclass says how a row's view is made.
 */
public abstract class ExpandableRecyclerView<V extends View, EV extends ExpandableView<V>, VH extends ExpandableHolder<V, EV>>
        extends RecyclerView {

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    protected abstract EV createMeasurableView(Context context, ViewGroup parent);
}
