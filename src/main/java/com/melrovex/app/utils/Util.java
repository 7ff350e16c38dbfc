package com.melrovex.app.utils;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.productDetail.model.CustomTopping;

import java.util.ArrayList;
import java.util.List;

public class Util {

    /** Wraps each add-on product of a listed product as a topping that can be chosen; none for null. */
    public static ArrayList<CustomTopping> setToppingList(List<CategoryProducts> addOns) {
        ArrayList<CustomTopping> toppings = new ArrayList<>();
        if (addOns != null) {
            for (CategoryProducts addOn : addOns) {
                toppings.add(new CustomTopping(addOn));
            }
        }
        return toppings;
    }
}
