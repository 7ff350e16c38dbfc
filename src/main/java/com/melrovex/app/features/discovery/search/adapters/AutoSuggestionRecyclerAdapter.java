/*
 * Shows one row per type-ahead suggestion, using the shared suggestion row layout. Each row's
 * label and its click action are chosen by whether the suggestion carries a category. The click
 * calls back into the hosting SearchActivityNew directly rather than through a listener, so it
 * only works inside that activity.
 */
package com.melrovex.app.features.discovery.search.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.discovery.search.SearchPresenter;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;

import java.util.List;

/**
 * The type-ahead suggestions under the search bar. A suggestion inside a category opens that
 * category; any other one searches for its term.
 */
public class AutoSuggestionRecyclerAdapter extends RecyclerView.Adapter<AutoSuggestionRecyclerAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied. A caller that changes the list must notify the adapter
     * itself.
     */
    private final List<AutoSuggestionResults> results;

    public AutoSuggestionRecyclerAdapter(Context context, List<AutoSuggestionResults> results, SearchPresenter presenter) {
        this.mContext = context;
        this.results = results;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_search_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AutoSuggestionResults result = results.get(position);
        // With a category name the label reads, for example, "shoes in Footwear"; with an empty
        // name it is just "shoes".
        holder.text.setText(TextUtils.isEmpty(result.categoryName) ? result.term : result.term + " in " + result.categoryName);
        holder.itemView.setOnClickListener(v -> {
            // A tap does nothing when the adapter was built with any other Context, since the
            // actions below exist only on SearchActivityNew.
            if (!(mContext instanceof SearchActivityNew)) {
                return;
            }
            SearchActivityNew screen = (SearchActivityNew) mContext;
            // A non-empty category id opens that category. An empty one runs a plain search for
            // the term.
            if (!TextUtils.isEmpty(result.categoryId)) {
                screen.openCategoryScreen(result.categoryId, result.categoryName, result.term);
            } else {
                // The term is put into the search box before the search opens, so the box shows
                // what was searched.
                screen.setEditTextFromSujjetionClick(true, result.term);
                // The position is read at tap time, not at bind time. It can be
                // RecyclerView.NO_POSITION (-1) if the row was removed in the meantime.
                screen.openSearchScreenWithContextSuggest(result.term, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows instead of throwing.
        return results == null ? 0 : results.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_suggestion);
        }
    }
}
