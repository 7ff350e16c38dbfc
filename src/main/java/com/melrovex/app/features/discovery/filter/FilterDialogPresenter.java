/*
 * Keeps the group list the dialog hands in and drives the view with it. getListViewAdapters stores
 * the list and shows the first group's values as the initial child list. clearFilterRequest later
 * resets those same group and value objects in place, then reports success. Clearing before any
 * list is set still reports success.
 */
package com.melrovex.app.features.discovery.filter;

import android.content.Context;

import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;

import java.util.ArrayList;
import java.util.List;

/** Prepares the filter dialog's lists and clears its choices. */
public class FilterDialogPresenter {

    private final FilterDialogInterface view;
    private List<FilterParent> parents;

    public FilterDialogPresenter(Context context, FilterDialogInterface view) {
        this.view = view;
    }

    /** Shows the groups, with the first group's values as the child list. */
    public void getListViewAdapters(Context context, List<FilterParent> parents) {
        this.parents = parents;
        List<FilterChild> children = new ArrayList<>();
        // A missing or empty list, or a first group without values, gives an empty child list
        // rather than null.
        if (parents != null && !parents.isEmpty() && parents.get(0).mFilterDatas != null) {
            children = parents.get(0).mFilterDatas;
        }
        view.setFirstTimeListViewAdapters(parents, children);
    }

    /** Unselects every group and value. */
    public void clearFilterRequest() {
        if (parents != null) {
            for (FilterParent parent : parents) {
                parent.isSelected = false;
                parent.mCount = 0;
                if (parent.mFilterDatas != null) {
                    for (FilterChild child : parent.mFilterDatas) {
                        child.isSelected = false;
                    }
                }
            }
        }
        view.onClearFilterSuccess();
    }
}
