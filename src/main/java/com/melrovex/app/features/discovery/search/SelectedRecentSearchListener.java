package com.melrovex.app.features.discovery.search;

/** Told when a recent search is tapped. */
public interface SelectedRecentSearchListener {
    void onRecentClick(String search);
}
