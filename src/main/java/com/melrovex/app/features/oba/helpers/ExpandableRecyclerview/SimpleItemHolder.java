/*
 * Binds ExpandableHolder to SimpleItemView as both the view and the expandable type.
 */
package com.melrovex.app.features.oba.helpers.ExpandableRecyclerview;

public class SimpleItemHolder extends
        ExpandableHolder<SimpleItemView, SimpleItemView> {
    public SimpleItemHolder(SimpleItemView view) {
        super(view);

    }
}
