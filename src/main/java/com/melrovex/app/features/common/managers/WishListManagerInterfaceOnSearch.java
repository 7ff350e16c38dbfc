/*
 * Holds the same set of wishlist callbacks as the category interface, for results coming from the
 * search list. Its long forms take a SearchListAdapter.ViewHolder, and take an AppCompatImageView
 * like icon in addition to the LikeButton. Success and failure methods otherwise pair up the same
 * way: short forms carry only the wishlist data.
 */
package com.melrovex.app.features.common.managers;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;
import com.melrovex.app.helper.customViews.like.LikeButton;

import java.util.List;

/** Results of the wishlist calls made through WishListManagerOnSearch. */
public interface WishListManagerInterfaceOnSearch {

    void onAddWishListApiFailure();

    void onAddToWishListManagerSucces(WishListProductList wishListProductList);

    /**
     * Both views of the tapped row are passed, the LikeButton and the icon image, along with its
     * position and holder.
     */
    void onAddToWishListManagerSucces(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductList wishListProductList, int position, SearchListAdapter.ViewHolder holder);

    void onRemoveWishListApiFailure();

    void onRemoveFromWishListSuccess(WishListProductList wishListProductList);

    void onRemoveFromWishListSuccess(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductList wishListProductList, int position, SearchListAdapter.ViewHolder holder);

    void onGetWishListDetailsSuccess(WishListProductList wishListProductList);

    /**
     * This long form receives the plural WishListProductLists, not a single WishListProductList.
     */
    void onGetWishListDetailsSuccess(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductLists wishListProductLists, int position, SearchListAdapter.ViewHolder holder);

    /**
     * It takes no arguments, unlike the category interface's version, which reports a status code,
     * a message and the call type.
     */
    void onGetWishListApiFailure();

    void onGuestWishlistApiSuceess(List<CategoryProducts> products);

    void onGuestWishlistApiFailure(String message);

    void onCategoryAndFeedCountApiSuceess(CategoryCountData categoryCountData);

    void onCategoryAndFeedCountApiFailure(String message);
}
