package com.melrovex.app.features.discovery.productDetail.model;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;

import java.io.Serializable;

/** An add-on product that can be chosen with a listed product. */
public class CustomTopping implements Serializable {

    private final CategoryProducts categoryProduct;

    public CustomTopping(CategoryProducts categoryProduct) {
        this.categoryProduct = categoryProduct;
    }

    public CategoryProducts getCategoryProduct() {
        return categoryProduct;
    }
}
