package com.melrovex.app.features.common;

import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;

import java.util.Comparator;

/**
 * Orders the sort options of the sort sheet by their name, ignoring case.
 */
public class SortOrderComparator implements Comparator<SortFilter> {

    @Override
    public int compare(SortFilter first, SortFilter second) {
        return String.CASE_INSENSITIVE_ORDER.compare(first.name, second.name);
    }
}
