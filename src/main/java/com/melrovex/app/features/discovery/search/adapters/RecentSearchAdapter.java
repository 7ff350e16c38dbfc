/*
 * Shows one text row per recent search, using the shared suggestion row layout. A tap passes that
 * search's name, as bound, to the listener given at construction.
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
import com.melrovex.app.features.discovery.search.SelectedRecentSearchListener;
import com.melrovex.app.features.discovery.search.model.RecentSearch;

import java.util.List;

/** The recent searches as chips; tapping one hands it to the listener. */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    private final Context mContext;
    private final List<RecentSearch> searches;
    /**
     * Called on every tap. It must be non-null, or the first tap throws.
     */
    private final SelectedRecentSearchListener listener;

    public RecentSearchAdapter(Context context, List<RecentSearch> searches, SelectedRecentSearchListener listener) {
        this.mContext = context;
        this.searches = searches;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_search_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is captured once per bind. The listener receives the text that was shown, even
        // if the list item changes later without a rebind.
        String name = searches.get(position).getName();
        holder.text.setText(name);
        holder.itemView.setOnClickListener(v -> listener.onRecentClick(name));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        return searches == null ? 0 : searches.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_suggestion);
        }
    }
}
