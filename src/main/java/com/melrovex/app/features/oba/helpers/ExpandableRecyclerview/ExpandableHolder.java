/*
 * A RecyclerView holder whose item view is an ExpandableView's container, keeping the
 * ExpandableView for binding.
 */
package com.melrovex.app.features.oba.helpers.ExpandableRecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableHolder<V extends View, EV extends ExpandableView<V>>
        extends RecyclerView.ViewHolder {
    public ExpandableHolder(EV view) {
        super(view.getContainer());
        this.view = view;

    }

    public EV getView() {
        return view;
    }

    private EV view;
}
