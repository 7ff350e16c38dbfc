package com.melrovex.app.helper.variant;

/**
 * Callback for a variant choice given as a color and size pair.
 */
public interface VariantClickedListener {
    void onVariantClicked(String color, String size);
}
