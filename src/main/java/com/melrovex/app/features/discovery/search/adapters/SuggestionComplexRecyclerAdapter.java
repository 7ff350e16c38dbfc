/*
 * Renders a mixed list in which each Integer element becomes the trending-now title row and every
 * other element becomes a tappable search text, taken from RecentSearch.getName() or from
 * String.valueOf. Both kinds use the same row layout, and the view type only keeps them apart for
 * recycling. A tap hands the text to SearchActivityNew.openSearchScreen, but only when the
 * adapter's context is that activity.
 */
package com.melrovex.app.features.discovery.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.discovery.search.model.RecentSearch;

import java.util.List;

/**
 * What shows under an empty search bar: a header (an Integer marker), recent searches and
 * trending search texts. Tapping a search runs it again.
 */
public class SuggestionComplexRecyclerAdapter extends RecyclerView.Adapter<SuggestionComplexRecyclerAdapter.ViewHolder> {

    private static final int HEADER = 0;
    private static final int SEARCH = 1;

    private final Context mContext;
    /**
     * Held as given, not copied, so the owner must call a notify method after changing it; a null
     * list counts as zero rows.
     */
    private final List<Object> items;

    public SuggestionComplexRecyclerAdapter(Context context, List<Object> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof Integer ? HEADER : SEARCH;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_search_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Integer) {
            holder.text.setText(R.string.search_title_trending_now);
            // Clears any listener left on a recycled holder that last showed a search, so tapping
            // the title row does nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // A null element falls through to String.valueOf and shows as the text "null".
        String query = item instanceof RecentSearch ? ((RecentSearch) item).getName() : String.valueOf(item);
        holder.text.setText(query);
        holder.itemView.setOnClickListener(v -> {
            // With any other context the tap is silently ignored.
            if (mContext instanceof SearchActivityNew) {
                ((SearchActivityNew) mContext).openSearchScreen(query, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_suggestion);
        }
    }
}
