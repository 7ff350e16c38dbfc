package com.melrovex.app.features.discovery.productDetail.listeners;

import org.json.JSONObject;

/** Told when an add-on of a multi-choice group is ticked or unticked, with its price. */
public interface GroupAddRemoveListener {
    void add(int price, int count, int dependentGroupId, JSONObject selectedItem);

    void removed(int price, int count, JSONObject selectedItem);
}
