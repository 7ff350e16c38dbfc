package com.melrovex.app.helper.variant;

import java.util.List;

/**
 * Receives the matched variant list and product id from matchedVariant.
 */
public interface IVariantView {
    void selectedVariant(List<Object> list);
    void selectedProductId(String productId);
}
