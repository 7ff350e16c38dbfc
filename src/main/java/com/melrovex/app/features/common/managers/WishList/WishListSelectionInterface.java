package com.melrovex.app.features.common.managers.WishList;

/** A wishlist screen, as its rows call it back. */
public interface WishListSelectionInterface {
    void onWishListItemClick(int productId, int position, boolean isSelected);

    void openProductDetailActivity(String productId);
}
