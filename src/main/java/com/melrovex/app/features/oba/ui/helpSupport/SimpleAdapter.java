/*
 * Binds FAQ entries to list_item_faq rows, each inflated as a SimpleItemView, with the question in
 * the collapsed view and the answer in the expanded view. Each bind starts the row collapsed, and
 * a tap on the question flips the answer's visibility.
 */
package com.melrovex.app.features.oba.ui.helpSupport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.helpers.ExpandableRecyclerview.SimpleItemHolder;
import com.melrovex.app.features.oba.helpers.ExpandableRecyclerview.SimpleItemView;

import java.util.ArrayList;

/**
 * The FAQ rows of the expandable list: the question, and the answer once a row is tapped.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleItemHolder> {

    private final Context context;
    private final ArrayList<Faq> faqs = new ArrayList<>();

    public SimpleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SimpleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be a SimpleItemView.
        return new SimpleItemHolder((SimpleItemView) LayoutInflater.from(context).inflate(R.layout.list_item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleItemHolder holder, int position) {
        SimpleItemView view = holder.getView();
        ((TextView) view.getCollapsedStateView()).setText(faqs.get(position).question);
        ((TextView) view.getExpandedStateView()).setText(faqs.get(position).answer);
        // Resetting to collapsed on every bind stops a recycled row from keeping the previous
        // entry's expanded state.
        view.bindViews(false);
        // The toggle reads the answer's current visibility instead of any stored flag, so a row's
        // expansion is lost when it is rebound.
        view.getCollapsedStateView().setOnClickListener(v ->
                view.bindViews(view.getExpandedStateView().getVisibility() != android.view.View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }
}
