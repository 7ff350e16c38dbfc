package com.melrovex.app.features.discovery.category.menu;

import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuAdOnProduct;

/** Told when a product of a seller's custom menu is tapped. */
public interface OnSubChildClickListener {
    void OnSubChildClick(CustomMenuAdOnProduct product);
}
