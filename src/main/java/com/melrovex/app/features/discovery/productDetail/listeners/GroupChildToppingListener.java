package com.melrovex.app.features.discovery.productDetail.listeners;

import org.json.JSONArray;
import org.json.JSONObject;

/** Told when an add-on of a single-choice group is picked; child lists the groups it opens. */
public interface GroupChildToppingListener {
    void onCreateChildTopping(JSONArray child, String customGroupId, String price, JSONObject selectedItem);
}
