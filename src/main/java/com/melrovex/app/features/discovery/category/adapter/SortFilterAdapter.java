/*
 * Feeds the sort options to a list of radio rows. setSelectionParent stores the chosen index and
 * asks the list to redraw, and getView checks only the row at that index.
 */
package com.melrovex.app.features.discovery.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;

import java.util.List;

/** The sort options of the sort sheet; the one in use is checked. */
public class SortFilterAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SortFilter> sortFilters;
    /**
     * -1 matches no row, so nothing is checked until setSelectionParent is called.
     */
    private int selectedPosition = -1;

    public SortFilterAdapter(Context context, List<SortFilter> sortFilters) {
        this.mContext = context;
        this.sortFilters = sortFilters;
    }

    public void setSelectionParent(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never reached for it through the list.
        return sortFilters == null ? 0 : sortFilters.size();
    }

    @Override
    public SortFilter getItem(int position) {
        return sortFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; a new row is inflated only when none is handed back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_by, parent, false);
        }
        RadioButton option = convertView.findViewById(R.id.mRadioSortBy);
        option.setText(getItem(position).name);
        // Set on every bind because a recycled row keeps its old check. If index 2 is chosen, a
        // row reused from 2 for 5 is unchecked here.
        option.setChecked(position == selectedPosition);
        return convertView;
    }
}
