/*
 * Shows the name of each category in the menu already loaded into MenuManager, one row per entry,
 * using the shared suggestion row layout. The menu is read once, when the adapter is built.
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
import com.melrovex.app.features.common.managers.menu.MenuManager;
import com.melrovex.app.features.discovery.menu.model.Menu;

import java.util.ArrayList;
import java.util.List;

/** The shop's top categories, from the category menu already loaded, as chips above store results. */
public class NewCategoryAdapter extends RecyclerView.Adapter<NewCategoryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Menu> categories;

    public NewCategoryAdapter(Context context) {
        this.mContext = context;
        // Read only here. If the manager has no menu yet, the adapter keeps its own empty list and
        // never shows categories, even after the menu loads. Otherwise the manager's list is held
        // by reference.
        List<Menu> menu = MenuManager.getInstance().getMenuList();
        this.categories = menu == null ? new ArrayList<>() : menu;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_search_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(categories.get(position).name);
    }

    @Override
    public int getItemCount() {
        // Never null, because the constructor replaces a missing menu with an empty list.
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_suggestion);
        }
    }
}
