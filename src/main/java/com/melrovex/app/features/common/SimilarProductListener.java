package com.melrovex.app.features.common;

/**
 * Opens the product page of a product tapped in a product list or similar-products row.
 */
public interface SimilarProductListener {

    void openProductActivity(String productId);
}
