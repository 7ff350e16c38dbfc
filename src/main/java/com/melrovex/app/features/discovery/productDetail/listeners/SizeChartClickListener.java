package com.melrovex.app.features.discovery.productDetail.listeners;

/** Told when the size chart of the variant list is tapped. */
public interface SizeChartClickListener {
    void onSizeChartClick();
}
