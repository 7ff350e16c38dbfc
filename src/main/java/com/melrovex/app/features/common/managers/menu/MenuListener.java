package com.melrovex.app.features.common.managers.menu;

import com.melrovex.app.features.discovery.menu.model.Menu;

import java.util.List;

/**
 * Answer of MenuManager.getCategoryMenuResponse.
 */
public interface MenuListener {

    void onMenuSuccess(List<Menu> menuList);

    /** The HTTP status of the failed call, or 0 without one. */
    void onMenuFailure(int errorCode);
}
