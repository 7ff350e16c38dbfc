package com.melrovex.app.features.discovery.category;

/** A listing screen that reloads its products on request. */
public interface RefershListener {
    void onRefresh();
}
