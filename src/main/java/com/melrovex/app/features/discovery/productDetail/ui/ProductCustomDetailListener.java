package com.melrovex.app.features.discovery.productDetail.ui;

import com.melrovex.app.features.discovery.category.CategoryPojo.AddOnRequestDataModel;
import com.melrovex.app.features.discovery.productDetail.model.CustomTopping;

import java.util.ArrayList;

/** Told when a product's add-ons were chosen, so the product goes to the cart with them. */
public interface ProductCustomDetailListener {
    void toppingAdded(CustomTopping customTopping, ArrayList<AddOnRequestDataModel> addOns);
}
