package com.melrovex.app.features.discovery.home.homeScreen;

/** Told when an element of a home widget is tapped, with the link it opens and its title. */
public interface HomeItemClickListener {
    void onHomeItemClick(String url, String title);
}
