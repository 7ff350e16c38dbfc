/*
 * Callbacks a wishlist caller implements to hear how add, remove and detail lookups ended, plus
 * the guest wishlist and the category and feed counts. Each of the add, remove and detail
 * successes comes in two forms: one with only the wishlist data, and one that also carries the
 * category row's view type, like button, position and view holder.
 */
package com.melrovex.app.features.common.managers;

import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.helper.customViews.like.LikeButton;

import java.util.List;

/** Results of the wishlist calls made through WishListManager. */
public interface WishListManagerInterface {

    void onAddWishListApiFailure();

    void onAddToWishListManagerSucces(WishListProductList wishListProductList);

    /**
     * The extra arguments let the listener reach the tapped row's like button and holder in the
     * category list.
     */
    void onAddToWishListManagerSucces(int viewType, LikeButton likeButton, WishListProductList wishListProductList, int position, CategoryAdapter.ViewHolder holder);

    void onRemoveWishListApiFailure();

    void onRemoveFromWishListSuccess(WishListProductList wishListProductList);

    void onRemoveFromWishListSuccess(int viewType, LikeButton likeButton, WishListProductList wishListProductList, int position, CategoryAdapter.ViewHolder holder);

    void onGetWishListDetailsSuccess(WishListProductList wishListProductList);

    /**
     * Unlike the other long forms, this one receives WishListProductLists, the plural type.
     */
    void onGetWishListDetailsSuccess(int viewType, LikeButton likeButton, WishListProductLists wishListProductLists, int position, CategoryAdapter.ViewHolder holder);

    /**
     * This is the only failure here that carries a status code, a message and the call type; the
     * add and remove failures carry nothing.
     */
    void onGetWishListApiFailure(int statusCode, String errorMessage, String callType);

    void onGuestWishlistApiSuceess(List<CategoryProducts> products);

    void onGuestWishlistApiFailure(String message);

    void onCategoryAndFeedCountApiSuceess(CategoryCountData categoryCountData);

    void onCategoryAndFeedCountApiFailure(String message);
}
