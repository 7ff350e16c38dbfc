/*
 * A concrete ExpandableRecyclerView whose items are SimpleItemView instances in SimpleItemHolder
 * holders.
 */
package com.melrovex.app.features.oba.helpers.ExpandableRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrovex.app.R;

public class SimpleExpandableRecyclerView
        extends ExpandableRecyclerView<SimpleItemView, SimpleItemView, SimpleItemHolder> {


    public SimpleExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected SimpleItemView createMeasurableView(Context context, ViewGroup parent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. The cast
        // needs list_item_faq's root to be a SimpleItemView; any other root throws
        // ClassCastException.
        return (SimpleItemView) LayoutInflater.from(context).inflate(R.layout.list_item_faq, parent, false);
    }
}
