/*
 * Shows each third-level Menu as a text row and opens its link on tap. The constructor binds the
 * click listener to the ListView it is handed, so the adapter must be set on that same list for
 * positions to match. A null list shows as empty.
 */
package com.melrovex.app.features.discovery.menu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;

import java.util.ArrayList;

/** The third level of the category menu, under an open category; a tap opens the entry's link. */
public class ListViewAdapter extends BaseAdapter {

    private final Activity context;
    private final ArrayList<Menu> items;

    public ListViewAdapter(Activity context, ListView listView, ArrayList<Menu> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        // The tap is tracked with the target's name before the link opens, and the URL handler
        // gets page type 0 and false.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Menu item = this.items.get(position);
            OmnitureAnalytics.getInstance().trackActionCategoryMenuText(item.menuTarget.name);
            UrlHandler.getInstance(context).handlerNewPDP(item.menuTarget.uRL, 0, context, item.menuTarget.name, false);
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Menu getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back by the list is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item_category_level2, parent, false);
        }
        // The caption is the entry's own name, falling back to its target's name when the name is
        // null.
        Menu item = items.get(position);
        ((TextView) convertView.findViewById(R.id.caption)).setText(item.name != null ? item.name : item.menuTarget.name);
        return convertView;
    }
}
