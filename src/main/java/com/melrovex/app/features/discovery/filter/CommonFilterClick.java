/*
 * Declares the callbacks through which a filter dialog hands its results back to a listing screen:
 * applied filters with sort flags and price bounds, a cleared filter, or the chosen sort position.
 */
package com.melrovex.app.features.discovery.filter;

import com.melrovex.app.features.common.managers.AppiedFilterSort;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A listing screen that opens a filter dialog and reloads with what the user applied there. */
public interface CommonFilterClick {

    void onApplyDyanamicFilterClick(int filterType, JSONArray filters, JSONObject filterJson, int min, int max,
                                    ArrayList<String> categoryIds, boolean firstLoad, boolean filterApplied,
                                    boolean sortApplied, boolean filterAppliedState, AppiedFilterSort appiedFilterSort);

    /**
     * Takes the same flags and bounds as the dynamic variant, but carries a separate sort JSON
     * object instead of a filter array.
     */
    void onApplyButtonAndSortFilterClick(int filterType, JSONObject filterJson, JSONObject sortJson, int min, int max,
                                         ArrayList<String> categoryIds, boolean firstLoad, boolean filterApplied,
                                         boolean sortApplied, boolean filterAppliedState, AppiedFilterSort appiedFilterSort);

    void onClearFilterApplied(boolean filterApplied, int min, int max);

    void getSortPosition(int position);
}
