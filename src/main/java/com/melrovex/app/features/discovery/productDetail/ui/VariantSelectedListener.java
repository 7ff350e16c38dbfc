package com.melrovex.app.features.discovery.productDetail.ui;

/**
 * Callback invoked with the key of the variant the user selected.
 */
public  interface VariantSelectedListener{
    public void onVariant(String key);

}
