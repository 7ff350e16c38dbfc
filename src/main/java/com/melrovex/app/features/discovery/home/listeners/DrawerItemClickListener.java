package com.melrovex.app.features.discovery.home.listeners;

import com.melrovex.app.features.discovery.menu.model.Menu;

/** Told when an entry of the navigation drawer is tapped. */
public interface DrawerItemClickListener {
    void onDrawerItemCLick(Menu menu);
}
