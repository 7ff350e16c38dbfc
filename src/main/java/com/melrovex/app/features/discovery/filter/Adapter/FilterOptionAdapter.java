package com.melrovex.app.features.discovery.filter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;

import java.util.List;

/**
 * The filter groups on the left of the filter dialog: the open one is highlighted, and each shows
 * how many of its values are chosen, or a dot on the price group once a price range is applied.
 */
public class FilterOptionAdapter extends BaseAdapter {

    private static final String PRICE = "Price";

    private final Context mContext;
    private final List<FilterParent> mParents;
    private int selectedParent;
    private boolean priceSelected;

    public FilterOptionAdapter(Context context, List<FilterParent> parents) {
        mContext = context;
        mParents = parents;
    }

    public void setSelectionParent(int position) {
        selectedParent = position;
        notifyDataSetChanged();
    }

    public void setPriceSelected(boolean priceSelected) {
        this.priceSelected = priceSelected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mParents == null ? 0 : mParents.size();
    }

    @Override
    public FilterParent getItem(int position) {
        return mParents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_filter_parent, parent, false);
        }
        FilterParent filterParent = getItem(position);
        TextView name = convertView.findViewById(R.id.mTextViewFilterParent);
        TextView count = convertView.findViewById(R.id.mTextViewFilterCount);
        name.setText(filterParent.name);
        boolean chosen = filterParent.isSelected && filterParent.mCount > 0;
        // The price group has no values to count; a dot marks a price range that is applied.
        boolean priceApplied = priceSelected && PRICE.equalsIgnoreCase(filterParent.name);
        count.setText(chosen ? String.valueOf(filterParent.mCount) : priceApplied ? "\u2022" : "");
        convertView.setBackgroundColor(ContextCompat.getColor(mContext,
                position == selectedParent ? R.color.white : R.color.filter_parent_background));
        return convertView;
    }
}
