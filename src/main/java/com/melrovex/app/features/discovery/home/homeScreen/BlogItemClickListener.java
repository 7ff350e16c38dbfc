package com.melrovex.app.features.discovery.home.homeScreen;

import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;

/** Told when a blog card of the home feed is tapped. */
public interface BlogItemClickListener {
    void onBlogItemClick(Element element, String text, int index);
}
