/*
 * Callbacks a filter dialog exposes: refreshing its group and value lists, building them the first
 * time, reacting to taps, and learning that clearing or applying has finished.
 */
package com.melrovex.app.features.discovery.filter;

import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;

import java.util.List;

/** A filter dialog, as its presenter and its lists call it back. */
public interface FilterDialogInterface {

    void notifyMainListViewParent(int position);

    void notifyMainListViewParent();

    void notifyChildListView();

    void setFirstTimeListViewAdapters();

    /**
     * FilterDialogPresenter calls this overload with the groups and the first group's values.
     */
    void setFirstTimeListViewAdapters(List<FilterParent> filterParents, List<FilterChild> filterChildList);

    void onFilterViewClicked(String name, String values, int pos);

    void onChildRecyclerViewClick(FilterChild child, int pos);

    void clearFilterRequest();

    void onFiltersApplyDone();

    void onClearFilterSuccess();
}
