package com.melrovex.app.features.discovery.search;

/** Told when a store of the search results is tapped, with the store's seller id. */
public interface SellerIdClickListener {
    void onClick(String id);
}
