package com.melrovex.app.features.discovery.home.adapter.factory;

/**
 * Single-method contract for widget holders; build takes no arguments and returns nothing.
 */
public interface IWidgetHolder {
    void build();
}
