package com.melrovex.app.features.common.views;

/**
 * The view side of a screen whose presenter reports through the screen's own callbacks. A
 * presenter checks isViewAvailable() first, since a reply may come after the screen is gone.
 */
public interface BaseView {

    boolean isViewAvailable();
}
