package com.melrovex.app.features.discovery.menu.adapters;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.dynamicUrl.UrlHandler;

import java.util.ArrayList;

/**
 * The category menu as an expandable list, on screens with no navigation drawer (empty wishlist,
 * page not found). The drawer's adapter does the job; a category tapped opens its link.
 */
public class ExpandableListViewAdapter extends HomeNavigationDrawerAdapter {

    public ExpandableListViewAdapter(Activity context, ArrayList<Menu> menu, boolean isFromCategoryMenuScreen, ExpandableListView listView) {
        super(context, menu, isFromCategoryMenuScreen, listView,
                item -> UrlHandler.getInstance(context).handlerNewPDP(item.menuTarget.uRL, 0, context, item.menuTarget.name, false));
    }
}
