/*
 * Shows one group's values: the FilterChild list of parents at parentPos. mChildren keeps the
 * whole group. mShown is what the rows display, and the search Filter replaces it with a
 * case-insensitive name match. A tap passes the child and its position in mShown back to the
 * dialog's listener.
 */
package com.melrovex.app.features.discovery.filter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.filter.FilterDialogInterface;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one filter group, each with its check box and product count. The search box of
 * the dialog narrows the rows by name; a tap hands the value back to the dialog.
 */
public class CommonRecyclerAdapter extends RecyclerView.Adapter<CommonRecyclerAdapter.ViewHolder> implements Filterable {

    private final Context mContext;
    private final List<FilterChild> mChildren;
    private List<FilterChild> mShown;
    private final FilterDialogInterface mListener;

    public CommonRecyclerAdapter(Context context, String parentName, List<FilterParent> parents, int parentPos,
                                 int selected, FilterDialogInterface listener) {
        mContext = context;
        mListener = listener;
        // A null parents list, a parentPos past its end, or a group with no values gives an empty
        // list, so the adapter shows zero rows instead of failing.
        mChildren = parents != null && parentPos < parents.size() && parents.get(parentPos).mFilterDatas != null
                ? parents.get(parentPos).mFilterDatas : new ArrayList<>();
        // Starts as the same list object. Filtering swaps in a new list and never changes
        // mChildren, so a later search always starts from the whole group.
        mShown = mChildren;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_filter_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FilterChild child = mShown.get(position);
        // The count is shown only when positive: "Red" with 12 reads "Red (12)", and with 0 just
        // "Red".
        holder.name.setText(child.count > 0 ? child.name + " (" + child.count + ")" : child.name);
        holder.check.setChecked(child.isSelected);
        // The position is read at click time and counts within the filtered rows, not the whole
        // group. It can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> mListener.onChildRecyclerViewClick(child, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<FilterChild> found = new ArrayList<>();
                // The query is trimmed and lower-cased: "  ReD " becomes "red" and matches "Dark
                // Red". A null or blank query becomes "", which every non-null name contains, so
                // clearing the search restores the group.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                for (FilterChild child : mChildren) {
                    // Children with a null name never match, even for an empty query.
                    if (child.name != null && child.name.toLowerCase().contains(query)) {
                        found.add(child);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter calls publishResults on the main thread, so swapping the list
                // and notifying here is done on the UI thread.
                mShown = (List<FilterChild>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.mTextViewFilterChild);
            check = itemView.findViewById(R.id.mCheckBoxFilterChild);
        }
    }
}
