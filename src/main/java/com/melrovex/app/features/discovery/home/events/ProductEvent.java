package com.melrovex.app.features.discovery.home.events;

import com.melrovex.app.features.discovery.productDetail.model.ProductCore;

/** The add button of a product in a home widget was tapped. */
public class ProductEvent {
    private final ProductCore productCore;

    public ProductEvent(ProductCore productCore) {
        this.productCore = productCore;
    }

    public ProductCore getProductCore() {
        return productCore;
    }
}
