package com.melrovex.app.features.discovery.category.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.common.managers.WishListManagerInterfaceOnSearch;
import com.melrovex.app.features.common.managers.WishListManagerOnSearch;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.category.CategoryListPresenter;
import com.melrovex.app.features.discovery.category.CategoryPojo.AddOnRequestDataModel;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupAttachToCart;
import com.melrovex.app.features.discovery.productDetail.model.CustomTopping;
import com.melrovex.app.features.discovery.productDetail.ui.ProductCustomDetailListener;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.discovery.wishlist.GuestUserModel;
import com.melrovex.app.features.discovery.wishlist.WishCategoryProducts;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.OrderSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for search results shown as one grid card type. Each card binds an image, name, store
 * name and prices, and has a heart that adds or removes the product from the wishlist. It also
 * handles add-to-cart with add-ons through toppingAdded.
 */
public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> implements GroupAttachToCart, WishListManagerInterfaceOnSearch, ProductCustomDetailListener {
    private static final String TAG = "CategoryAdapter";
    private static final int GRID_TYPE = 0;
    boolean isGrid = true;
    String rander_type = "";
    int fromWhichScreen = 0;
    ArrayList<Long> mListOfProductIds;
    ArrayList<String> mListOfProductIdss;
    LayoutInflater mLayoutInflater;
    public List<CategoryProducts> mData;
    AppCompatActivity mContext;
    private int newRenderType = 0;
    private int cartVarient = 0;
    WishListManagerOnSearch wishListManager;
    ImageLoader imageLoader;
    FragmentManager supportFragManger;
    int post = -1;
    private CustomViewTextView count;
    ArrayList<String> listGuestWishlistProductId;
    GuestUserModel guestUserModel;
    String[] color;
    public Gson gson;
    private ArrayList<String> product_list_id = new ArrayList<>();

    /**
     * mData is kept by reference, not copied, so reset() and any caller changes act on the same
     * list. For guests the stored guest wishlist ids are loaded once here.
     */
    public SearchListAdapter(CustomViewTextView count, RefershListener listener, FragmentManager supportFragManger, AppCompatActivity context, List<CategoryProducts> data, int fromWhichScreen) {
        this.count = count;
        this.supportFragManger = supportFragManger;
        this.mContext = context;
        this.mData = data;
        mListOfProductIds = new ArrayList<>();
        mListOfProductIdss = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
        wishListManager = new WishListManagerOnSearch(context, this);
        imageLoader = MelrovexApplication.getImageLoader();
        this.fromWhichScreen = fromWhichScreen;
        guestUserModel = new GuestUserModel().newInstance(mContext);
        // Guest wishlist ids come from preferences and are only read when no user is logged in.
        if (!LoginManager.getInstance(context).isUserLoggedIn()) {
            getListWishlistProduct();
        }
        color = context.getResources().getStringArray(R.array.colorArrayForCategory);
        gson = new Gson();
    }

    public void setPresenter(CategoryListPresenter presenter) {
    }

    public void setCoachmarkView(CoachmarkView coachmarkView) {
    }

    public void setLQtyProduct(UpdateQtyProduct lQtyProduct) {
    }

    /**
     * Always inflates the same layout whatever viewType is. getItemViewType always returns
     * GRID_TYPE, and the cast in onBindViewHolder depends on every holder being a ViewHolderGrid.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
            view = LayoutInflater.from(mContext).inflate(R.layout.render_widget_vertical_simple_corner_list_item_hyperlocal, parent, false);
        Log.d("GRID_SQUARE_NEW","0");
        return new ViewHolderGrid(view);
    }

    @Override
    public int getItemViewType(int position) {
       return GRID_TYPE;
    }


    /**
     * Removes every comma from the formatted amount, e.g. a formatted "1,299" becomes "1299".
     */
    private String getAmountWithout(String amount) {
        String amount_with_comma = Utils.getNumberFormatInstance(amount);
        return amount_with_comma.replaceAll(",", "");
    }

    /**
     * Three outcomes. The struck-through regular price and the percentage are shown only when
     * discountPercentage is non-zero and regularPrice is above discountedPrice. Otherwise only the
     * regular price is shown, written into the discount-price view. Example: regular 1000,
     * discounted 800, percentage 20 shows the currency icon with 1000 struck out, 800, and "20" in
     * the percentage text.
     */
    private void setPriceAndPercentage(ViewHolderGrid viewHolder, int position) {
        if (mData.get(position).discountPercentage != 0) {
            if (mData.get(position).regularPrice > mData.get(position).discountedPrice) {
                viewHolder.mTextViewCategoryRegularPriceGrid.setVisibility(View.VISIBLE);
                viewHolder.mTextViewCategoryDiscountPriceGrid.setVisibility(View.VISIBLE);
                viewHolder.txt_offer_lay.setVisibility(View.VISIBLE);
                StringUtil.setStrikeTextViewWithString(viewHolder.mTextViewCategoryRegularPriceGrid, Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + getAmountWithout("" + mData.get(position).regularPrice));
                viewHolder.mTextViewCategoryDiscountPriceGrid.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + getAmountWithout("" + mData.get(position).discountedPrice));
                // If the percentage carries a fraction, the int cast drops it, so 19.9 is shown as
                // 19.
                String savePer = mContext.getString(R.string.percentageoff, (int) (mData.get(position).discountPercentage) + "");
                Log.d("discountPercentage", savePer);
                viewHolder.mTextViewSavePercentageGrid.setText(savePer);

            } else {
                viewHolder.mTextViewCategoryDiscountPriceGrid.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the card's space, so recycled cards keep the
                // same height whether or not they show a discount.
                viewHolder.mTextViewCategoryRegularPriceGrid.setVisibility(View.INVISIBLE);
                viewHolder.txt_offer_lay.setVisibility(View.INVISIBLE);
                viewHolder.mTextViewCategoryDiscountPriceGrid.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + getAmountWithout("" + mData.get(position).regularPrice));
            }

        } else {
            viewHolder.mTextViewCategoryDiscountPriceGrid.setVisibility(View.VISIBLE);
            viewHolder.mTextViewCategoryRegularPriceGrid.setVisibility(View.INVISIBLE);
            viewHolder.txt_offer_lay.setVisibility(View.INVISIBLE);
            viewHolder.mTextViewCategoryDiscountPriceGrid.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + getAmountWithout("" + mData.get(position).regularPrice));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // This cast holds because onCreateViewHolder only ever creates ViewHolderGrid.
            setGridLay((ViewHolderGrid) holder, position);

    }


    /**
     * Binds one card. Wishlist state is requested first so the heart can be updated when the
     * answer arrives, then the click handlers, image, texts and prices are set.
     */
    private void setGridLay(final ViewHolderGrid viewHolderGridRound, int position) {

        // The heart state is set asynchronously. The manager reports back to this adapter in
        // onGetWishListDetailsSuccess, together with the holder's buttons.
        WishListManagerOnSearch.getInstance(mContext).getWishListDetails(0,viewHolderGridRound.likeButton,viewHolderGridRound.likeButtonNew,this,position,viewHolderGridRound);
        // The tag is rewritten on every bind, so a recycled view always points at the item it
        // currently shows. The click reads the item back from this tag.
        viewHolderGridRound.likeButtonNew.setTag(position);
        viewHolderGridRound.likeButtonNew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // A non-null, non-empty customer id counts as logged in. Anyone else gets the
                // login sheet instead of a wishlist change.
                if (PreferenceManager.getInstance(mContext).getCustomerId() != null && PreferenceManager.getInstance(mContext).getCustomerId().length() > 0) {
                    // The tag is a boxed Integer, so toString and parseInt give back the bound
                    // position.
                    int pos = Integer.parseInt(v.getTag().toString());
                    CategoryProducts product = mData.get(pos);
                    // likeButton's liked flag decides between removing and adding. likeButtonNew
                    // is the visible icon: it is tinted on API 21 and above and gets a different
                    // drawable below that.
                    if (viewHolderGridRound.likeButton.isLiked()) {
                        final String pr_id = product.productId;
                        // productId must be a decimal integer, otherwise parseInt throws
                        // NumberFormatException.
                        WishListManagerOnSearch.getInstance(v.getContext()).removeFromWishList(Integer.parseInt(pr_id), new WishListManagerInterfaceOnSearch() {
                            @Override
                            public void onRemoveFromWishListSuccess(WishListProductList wishListProductList) {
                                    // If the wishlist still has items, only this id is dropped
                                    // from the local list. If it is now empty, the whole local
                                    // list is cleared.
                                    if (wishListProductList != null && wishListProductList.wishListProduct != null && wishListProductList.wishListProduct.size() > 0) {
                                        Snackbar.make(v, v.getContext().getResources().getString(R.string.txt_remove_wishlist), Snackbar.LENGTH_LONG).show();
                                        product_list_id.remove(pr_id);
                                        viewHolderGridRound.likeButton.setLiked(false);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            viewHolderGridRound.likeButtonNew.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.titles_color, null)));
                                        } else {
                                            viewHolderGridRound.likeButtonNew.setImageResource(R.drawable.heart_pdp);
                                        }
                                    } else {
                                        Snackbar.make(v, v.getContext().getResources().getString(R.string.txt_remove_wishlist), Snackbar.LENGTH_LONG).show();
                                        if (product_list_id != null && product_list_id.size() > 0) {
                                            product_list_id.clear();
                                        }
                                        viewHolderGridRound.likeButton.setLiked(false);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            viewHolderGridRound.likeButtonNew.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.titles_color, null)));
                                        } else {
                                            viewHolderGridRound.likeButtonNew.setImageResource(R.drawable.heart_pdp);
                                        }
                                    }

                            }

                            @Override
                            public void onRemoveWishListApiFailure() {

                            }

                            @Override
                            public void onAddToWishListManagerSucces(WishListProductList wishListProductList) {
                                if (wishListProductList.wishListProduct.size() > 0) {
                                    Snackbar.make(v, v.getContext().getResources().getString(R.string.txt_remove_wishlist), Snackbar.LENGTH_LONG).show();
                                    product_list_id.remove(pr_id);
                                } else {
                                    product_list_id.clear();
                                }
                            }

                            @Override
                            public void onAddWishListApiFailure() {

                            }

                            @Override
                            public void onAddToWishListManagerSucces(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductList wishListProductList, int position, ViewHolder holder) {

                            }

                            @Override
                            public void onGetWishListDetailsSuccess(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductLists wishListProductLists, int position, ViewHolder holder) {

                            }

                            @Override
                            public void onGetWishListApiFailure() {

                            }

                            @Override
                            public void onRemoveFromWishListSuccess(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductList wishListProductList, int position, ViewHolder holder) {

                            }

                            @Override
                            public void onGetWishListDetailsSuccess(WishListProductList wishListProductLists) {

                            }

                            @Override
                            public void onCategoryAndFeedCountApiSuceess(CategoryCountData getListData) {

                            }

                            @Override
                            public void onCategoryAndFeedCountApiFailure(String message) {

                            }

                            @Override
                            public void onGuestWishlistApiSuceess(List<CategoryProducts> guestUserProductList) {

                            }

                            @Override
                            public void onGuestWishlistApiFailure(String errorMessage) {

                            }
                        });
                    } else {
                        // Optimistic: the id is stored and the heart filled before the request
                        // goes out.
                        final String productId = product.productId;
                        product_list_id.add(productId);
                        viewHolderGridRound.likeButton.setLiked(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            viewHolderGridRound.likeButtonNew.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.pink_color, null)));
                        } else {
                            viewHolderGridRound.likeButtonNew.setImageResource(R.drawable.heart_fill);
                        }
                        // The request sends every id currently in product_list_id, not just this
                        // product.
                        WishListManagerOnSearch.getInstance(v.getContext()).addProductToWishList(product_list_id, new WishListManagerInterfaceOnSearch() {
                            @Override
                            public void onAddToWishListManagerSucces(WishListProductList wishListProductList) {
                                Snackbar.make(v, v.getContext().getResources().getString(R.string.add_to_wishlist), Snackbar.LENGTH_LONG).show();
                            }

                            @Override
                            public void onAddWishListApiFailure() {
                                product_list_id.remove(productId);
                                viewHolderGridRound.likeButton.setLiked(false);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    viewHolderGridRound.likeButtonNew.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.titles_color, null)));
                                } else {
                                    viewHolderGridRound.likeButtonNew.setImageResource(R.drawable.heart_pdp);
                                }

                            }

                            @Override
                            public void onAddToWishListManagerSucces(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductList wishListProductList, int position, ViewHolder holder) {

                            }

                            @Override
                            public void onRemoveFromWishListSuccess(WishListProductList wishListProductList) {

                            }

                            @Override
                            public void onRemoveWishListApiFailure() {

                            }

                            @Override
                            public void onGetWishListDetailsSuccess(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductLists wishListProductLists, int position, ViewHolder holder) {

                            }

                            @Override
                            public void onRemoveFromWishListSuccess(int viewType, LikeButton likeButton, AppCompatImageView likeIcon, WishListProductList wishListProductList, int position, ViewHolder holder) {

                            }

                            @Override
                            public void onGetWishListDetailsSuccess(WishListProductList wishListProductLists) {

                            }

                            @Override
                            public void onCategoryAndFeedCountApiSuceess(CategoryCountData getListData) {

                            }

                            @Override
                            public void onGetWishListApiFailure() {

                            }

                            @Override
                            public void onCategoryAndFeedCountApiFailure(String message) {

                            }

                            @Override
                            public void onGuestWishlistApiSuceess(List<CategoryProducts> guestUserProductList) {

                            }

                            @Override
                            public void onGuestWishlistApiFailure(String errorMessage) {

                            }
                        }
                                , new ArrayList<>(), false, false, "", "", 0);

                    }
                } else {
                    // Guests see the login sheet on the activity's fragment manager, with
                    // which_from set to "1".
                    final LoginRegisterManagerSheet loginRegisterManagerSheet = new LoginRegisterManagerSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("which_from", "1");
                    loginRegisterManagerSheet.setArguments(bundle);
                    loginRegisterManagerSheet.show(((AppCompatActivity) mContext).getSupportFragmentManager(), TAG);


                }

            }
        });

        // The position is read at click time rather than at bind time, so it follows items that
        // moved after the card was bound.
        viewHolderGridRound.mRelativeLayoutProductGridView.setOnClickListener(view -> openPDPPage(viewHolderGridRound.getAdapterPosition()));
        // This URL is only used to spot placeholder images. Real loads build their URL separately
        // below.
        String newImageVertical=URLConstants.getImageUrl(mData.get(position).imgUrl, URLConstants.ImageType.VERTICAL);

        Picasso.get().cancelRequest(viewHolderGridRound.productImage);
        // Known placeholder URLs, and one fixed file name, show the bundled placeholder drawable
        // instead of loading over the network.
        if (!TextUtils.isEmpty(mData.get(position).imgUrl) && newImageVertical.contains("https://placehold.co/")) {
            viewHolderGridRound.productImage.setImageResource(R.drawable.ic_product_placeholder);
        }
        else if (!TextUtils.isEmpty(mData.get(position).imgUrl) && newImageVertical.contains("PLOhaN5S3m1657284382_df318ae4da705f4f5c6ea3a744f0d7dae54d9d4761179687e59ef06f52c9b8ef.jpg")){
            viewHolderGridRound.productImage.setImageResource(R.drawable.ic_product_placeholder);
        }
        else if (!TextUtils.isEmpty(mData.get(position).imgUrl) && mData.get(position).imgUrl.contains("https://cdnaz.dorvanex.io/image/upload/C/V/")||!TextUtils.isEmpty(mData.get(position).imgUrl) && mData.get(position).imgUrl.contains("http://cdnaz.dorvanex.io/image/upload/C/V/")){
            Log.d("base======>Test",mData.get(position).imgUrl);

            // strip the CDN prefix and rebuild the URL for the vertical image size
            if(mData.get(position).imgUrl.contains("https://cdnaz.dorvanex.io/image/upload")) {
                // split takes a regex, where each '.' matches any character; the literal prefix
                // still matches itself. "PREFIX/C/V/a.jpg" splits into ["", "/C/V/a.jpg"], and the
                // path part is resized through getImageUrl.
                String[] parts = mData.get(position).imgUrl.split("https://cdnaz.dorvanex.io/image/upload");
                if (parts.length > 0) {
                    String newVerticalImageUrl = URLConstants.getImageUrl(parts[1],URLConstants.ImageType.VERTICAL);
                    // Picasso shows the placeholder while loading. Loading into a reused ImageView
                    // replaces any earlier request for that view.
                    Picasso.get().load(newVerticalImageUrl).placeholder(R.drawable.ic_product_placeholder).into(viewHolderGridRound.productImage);
                }
            }
            else if (mData.get(position).imgUrl.contains("http://cdnaz.dorvanex.io/image/upload")){
                String[] parts = mData.get(position).imgUrl.split("http://cdnaz.dorvanex.io/image/upload");
                if (parts.length > 0) {
                    String newVerticalImageUrl = URLConstants.getImageUrl(parts[1],URLConstants.ImageType.VERTICAL);
                    Picasso.get().load(newVerticalImageUrl).placeholder(R.drawable.ic_product_placeholder).into(viewHolderGridRound.productImage);

                }
            }
        }

        else if (!TextUtils.isEmpty(mData.get(position).imgUrl)) {
          // Any other non-empty URL is passed whole to getImageUrl for the vertical size.
          String newVerticalImageUrl = URLConstants.getImageUrl(mData.get(position).imgUrl, URLConstants.ImageType.VERTICAL);
            Picasso.get().load(newVerticalImageUrl).placeholder(R.drawable.ic_product_placeholder).into(viewHolderGridRound.productImage);

        }
        else {
            // TextUtils.isEmpty is true for both null and "", so a missing imgUrl always ends
            // here.
            viewHolderGridRound.productImage.setImageResource(R.drawable.ic_product_placeholder);

        }

        viewHolderGridRound.txt_product_name.setText(mData.get(position).productName);
        viewHolderGridRound.txt_product_desc.setText(mData.get(position).storeName);

        setPriceAndPercentage(viewHolderGridRound, position);
    }


    /**
     * Opens the product page. The id, the raw image URL and the list position go in a Bundle
     * stored under the "bundle" extra.
     */
    private void openPDPPage(int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        Intent intentMainLanding = new Intent(mContext, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("product_id", mData.get(adapterPosition).productId);
        bundle.putString("image", mData.get(adapterPosition).imgUrl);
        bundle.putInt("position", adapterPosition);
        intentMainLanding.putExtra("bundle", bundle);
        mContext.startActivity(intentMainLanding);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setGrid(boolean value) {
        isGrid = value;
        notifyDataSetChanged();
    }

    public int getCartVarient() {
        return cartVarient;
    }

    public void setCartVariant(int value) {
        cartVarient = value;
    }

    public void setRenderType(String type) {
        rander_type = type;
        notifyDataSetChanged();
    }

    public void setRenderTypeNew(int type) {
        newRenderType = type;
    }

    public boolean isGrid() {
        return isGrid;
    }


    @Override
    public void onGroupAttachToCart() {
    }

    @Override
    public void onAddToWishListManagerSucces(WishListProductList wishListProductList) {


    }

    /**
     * After a successful add, the wishlist is fetched again so the heart matches the server.
     */
    @Override
    public void onAddToWishListManagerSucces(int position, LikeButton isFavourite, AppCompatImageView likeButtonNewFromWishlist, WishListProductList wishListProductLists, int from, ViewHolder holder) {

       wishListManager.getWishListDetails(position,isFavourite,likeButtonNewFromWishlist,this,from,holder);


    }

    @Override
    public void onAddWishListApiFailure() {

    }


    @Override
    public void onRemoveFromWishListSuccess(int position, LikeButton isFavourite, AppCompatImageView likeButtonNewFromWishlist, WishListProductList wishListProductLists, int from, ViewHolder holder) {

        // Same re-fetch after a remove.
        wishListManager.getWishListDetails(position,isFavourite,likeButtonNewFromWishlist,this,from,holder);

    }

    @Override
    public void onGetWishListApiFailure() {

    }

    /**
     * Checks every wishlist entry against the bound product id, ignoring case. The first match
     * fills the heart and leaves the block. Each entry that does not match clears it, so the heart
     * ends filled only if some entry matches. A null or empty wishlist leaves the buttons as they
     * were.
     */
    @Override
    public void onGetWishListDetailsSuccess(int position, LikeButton isFavourite, AppCompatImageView likeButtonNew, WishListProductLists wishListProductLists, int from, ViewHolder holder) {

            // "from" carries the adapter position of the bound item
            if (from >= mData.size() || (holder != null && holder.getLayoutPosition() != from)) {
                return;
            }
            pLoop:
            if (wishListProductLists != null && wishListProductLists.wishListProduct != null && wishListProductLists.wishListProduct.size() > 0) {
                if (mData.size() > 0) {
                    for (WishCategoryProducts products : wishListProductLists.wishListProduct) {
                        String productId = mData.get(from).productId;
                        if (products.productId.equalsIgnoreCase(productId)) {
                            isFavourite.setLiked(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                likeButtonNew.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.pink_color, null)));
                            }
                            else {
                                likeButtonNew.setImageResource(R.drawable.heart_fill);
                            }
                            // The labelled break leaves the whole if, not only the for. Nothing
                            // follows the loop, so the effect is the same as a plain break.
                            break pLoop;
                        } else {
                            isFavourite.setLiked(false);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                likeButtonNew.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.titles_color, null)));
                            } else {
                                likeButtonNew.setImageResource(R.drawable.heart_pdp);
                            }
                        }
                    }

                }
            }

    }

    /**
     * Rebuilds the shared Constants.mWishIdList from the server list, then rebinds every row.
     * clear() empties the old list object for anyone still holding it, and the field is then
     * pointed at a new list. Every productId must parse as a long, otherwise NumberFormatException
     * is thrown.
     */
    @Override
    public void onGetWishListDetailsSuccess(WishListProductList wishListProductList) {

        if (Constants.mWishIdList.size() > 0) {
            Constants.mWishIdList.clear();
        }
        List<CategoryProducts> wishListProduct = wishListProductList.wishListProduct;
        ArrayList<Long> wishListId = new ArrayList<>();
        for (CategoryProducts product : wishListProduct) {
            wishListId.add(Long.parseLong(product.productId));
        }
        Constants.mWishIdList = wishListId;
        notifyDataSetChanged();

    }

    @Override
    public void onCategoryAndFeedCountApiSuceess(final CategoryCountData getListData) {

    }

    @Override
    public void onCategoryAndFeedCountApiFailure(String message) {

    }

    @Override
    public void onGuestWishlistApiSuceess(List<CategoryProducts> guestUserProductList) {

    }

    @Override
    public void onGuestWishlistApiFailure(String errorMessage) {

    }

    @Override
    public void onRemoveFromWishListSuccess(WishListProductList wishListProductList) {

    }

    @Override
    public void onRemoveWishListApiFailure() {

    }

    /**
     * Builds a fresh list of guest wishlist ids on every call. The result is empty when nothing is
     * stored or the stored JSON cannot be read.
     */
    public ArrayList<String> getListWishlistProduct() {
        listGuestWishlistProductId = new ArrayList<>();
        if (getWishlistGuestUserModel().getmWishLisProducts() != null) {
            if (getWishlistGuestUserModel().getmWishLisProducts().size() > 0) {
                for (CategoryProducts categoryProducts : getWishlistGuestUserModel().getmWishLisProducts()) {
                    listGuestWishlistProductId.add(categoryProducts.productId);
                }
            }

        }
        return listGuestWishlistProductId;
    }

    /**
     * Reads the guest wishlist JSON from preferences with Jackson. Any exception, including a
     * missing or malformed value, returns a new empty model. The local variable shadows the field
     * of the same name.
     */
    public GuestUserModel getWishlistGuestUserModel() {
        GuestUserModel guestUserModel = new GuestUserModel();
        try {
            guestUserModel = new ObjectMapper().readValue(PreferenceManager.getInstance(mContext).getGuestWishListDetail(), GuestUserModel.class);
        } catch (Exception e) {

        }
        return guestUserModel;
    }

    /**
     * Request body:
     * {"products":[{"productId":..,"qty":"1","flag":"1","addons":[{"product_id","price","product_name"}..]}],"customerId":..}.
     * qty and flag are strings. The "addons" key is only added when the list is non-empty.
     */
    @Override
    public void toppingAdded(CustomTopping customTopping, ArrayList<AddOnRequestDataModel> addOnRequestDataModels) {

        JSONObject json1 = new JSONObject();
        JSONArray productArray = new JSONArray();
        JSONArray addOnsArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("productId", customTopping.getCategoryProduct().productId);
            json.put("qty", "1");
            json.put("flag", "1");

            if (addOnRequestDataModels != null && addOnRequestDataModels.size() > 0) {
                for (int i = 0; i < addOnRequestDataModels.size(); i++) {
                    JSONObject addonJson = new JSONObject();
                    addonJson.put("product_id", addOnRequestDataModels.get(i).product_id);
                    addonJson.put("price", addOnRequestDataModels.get(i).price);
                    addonJson.put("product_name", addOnRequestDataModels.get(i).product_name);
                    addOnsArray.put(addonJson);
                }
                json.put("addons", addOnsArray);
            }
            productArray.put(json);
            json1.put("products", productArray);
            json1.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
        } catch (JSONException e) {
            // JSONObject.put only throws here for invalid values such as NaN; it is turned into an
            // unchecked exception.
            throw new RuntimeException(e);
        }

        // The dialog cannot be cancelled by the user. It is dismissed when a response, an error
        // or no network is seen, and it is shown before the connectivity check.
        final ProgressDialog pr = new ProgressDialog(mContext);
        pr.setMessage("Please wait ...!");
        pr.setCancelable(false);
        pr.setCanceledOnTouchOutside(false);
        pr.show();
        Log.d("addones===>", json1.toString());
        if (Connectivity.isConnected(mContext)) {
            APIRequest.Builder builder = new APIRequest.Builder<>(mContext, Request.Method.POST, CartParentResponsePojo.class, URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM), new Response.Listener<CartParentResponsePojo>() {
                @Override
                public void onResponse(CartParentResponsePojo response) {
                    // s == 1 marks a successful cart response; handlingCartResponse checks the
                    // same value.
                    pr.dismiss();
                    if (response != null && response.s == 1) {
                        LogUtils.logI(TAG, "run: getCartDetailsResponse " + response.s + "\n" + response.m);
                        handlingCartResponse(response, false);
                        Log.d("cartCount===>", "" + CartManager.getInstance().getCartCount(mContext));
                        try {
                            // the cast fails when the adapter is not hosted by the category list
                            CategoryListActivityFashion categoryListActivity = (CategoryListActivityFashion) mContext;
                        } catch (Exception e) {
                            if (mContext instanceof SearchActivityNew) {
                                ((SearchActivityNew) mContext).onMessageEvent(response.d.products.get(0), count);
                            }
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pr.dismiss();
                }
            });

            builder.setRequestBody(json1.toString());
            APIRequest request = builder.build();
            // The tag lets the Volley queue cancel this request, along with others tagged the
            // same, through cancelAll.
            request.setTag("sendUnsyncedItems");
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);

        } else {
            pr.dismiss();
            DialogUtil.showNoNetworkAlert(mContext);
        }

    }

    /**
     * Clears the caller's list as well, since mData is the same list object that was passed into
     * the constructor.
     */
    public void reset() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the cart products and coupon from a cart response.
     *
     * @param response    cart response object
     * @param httpRequest unused
     */
    public void handlingCartResponse(CartParentResponsePojo response, boolean httpRequest) {
        // Stores the products and coupon in CartManager, then saves the products and their count
        // in preferences. The count is 0 when products is null or empty, e.g. a response with 3
        // products stores size 3.
        if (response.s == 1) {
            LogUtils.logD(TAG, "handlingCartResponse() called with: response = [" + response + "]");
            ArrayList<Product> products = (ArrayList<Product>) response.d.products;
            CartManager.getInstance().setCartProducts(products);
            CartManager.getInstance().setCoupon(response.d.coupon);
            OrderSummary orderSummary = response.d.orderSummary;
            int cartItemCount = 0;
            if (products != null && products.size() > 0) {
                cartItemCount = products.size();
            }
            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductV2((ArrayList<Product>) response.d.products);
            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartItemCount);


            // Orders non-COD items before COD items. Example: [A isCod 1, B isCod 0, C isCod 1]
            // becomes [B, A, C].
            List<Product> sortedProductcodItemList = new ArrayList<>();
            List<Product> sortedProductCodList = new ArrayList<>();
            List<Product> sortedProductNonCodList = new ArrayList<>();


            if (products != null) {
                for (Product cartItem : products) {


                    // Items whose isCod is neither 0 nor 1 go into neither list, so they are left
                    // out of the ordered list.
                    if (cartItem.isCod == 1) {
                        //isCod add
                        sortedProductCodList.add(cartItem);
                    } else if (cartItem.isCod == 0) {
                        //isNonCodList add
                        sortedProductNonCodList.add(cartItem);
                    }

                    if(cartItem.isInStock==1){

                    }
                }
            }
            //non cod products first
            if (sortedProductNonCodList.size() > 0) {
                sortedProductcodItemList.addAll(sortedProductNonCodList);
            }
            //then cod products
            if (sortedProductCodList.size() > 0) {
                if (sortedProductNonCodList.size() > 0) {
                    for (Product item : sortedProductCodList) {
                        item.isCod = 1;
                    }
                }
                sortedProductcodItemList.addAll(sortedProductCodList);
            }


        }


    }

    private boolean isProductCustomized(int position) {
        return false;
    }

    /**
     * Holds the view lookups for the single card layout. An id missing from that layout leaves its
     * field null.
     */
    public class ViewHolderGrid extends ViewHolder {
        private RecyclerView size;
        private AppCompatImageView likeButtonNew;
        private RelativeLayout txt_offer_lay;
        private AppCompatImageView productImage;
        private CustomViewTextView txt_product_desc;
        private ProximaNovaTextViewBold amountText;
        private ProximaNovaTextViewRegular mrpText;
        private ProximaNovaTextViewRegular discountPerText;
        private CustomViewTextView txt_product_name;
        private AppCompatImageView mImageViewCategoryItemGrid;
        private AppCompatTextView mTextViewCategoryNameGrid;
        private CustomViewTextView mTextViewCategoryDiscountPriceGrid;
        private CustomViewTextView mTextViewCategoryRegularPriceGrid;
        private CustomViewTextView mTextViewSavePercentageGrid;
        private AppCompatImageView mImageViewSimilarProductGrid;
        private AppCompatImageView mImageViewWishListGrid;
        private RelativeLayout mRelativeLayoutProductGridView;
        private RelativeLayout sizeLayoutGridView;
        private RelativeLayout wishListLayoutGridView;
        private LikeButton likeButton;
        private AppCompatImageView mShareImageView;
        private AppCompatImageView productTag;

        public ViewHolderGrid(View itemView) {
            super(itemView);
            likeButtonNew = (AppCompatImageView) itemView.findViewById(R.id.star_button_new);
            txt_offer_lay = (RelativeLayout) itemView.findViewById(R.id.txt_offer_lay);
            productImage = (AppCompatImageView) itemView.findViewById(R.id.productImage);
            txt_product_desc = (CustomViewTextView) itemView.findViewById(R.id.txt_product_desc);
            amountText = (ProximaNovaTextViewBold) itemView.findViewById(R.id.amountText);
            mrpText = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mrpText);
            discountPerText = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.discountPerText);
            txt_product_name = (CustomViewTextView) itemView.findViewById(R.id.txt_product_name);
            mImageViewCategoryItemGrid = (AppCompatImageView) itemView.findViewById(R.id.mImageViewCategoryItemGrid);
            mTextViewCategoryNameGrid = (AppCompatTextView) itemView.findViewById(R.id.mTextViewCategoryNameGrid);
            mTextViewCategoryDiscountPriceGrid = (CustomViewTextView) itemView.findViewById(R.id.mTextViewCategoryDiscountPriceGrid);
            mTextViewCategoryRegularPriceGrid = (CustomViewTextView) itemView.findViewById(R.id.mTextViewCategoryRegularPriceGrid);
            mTextViewSavePercentageGrid = (CustomViewTextView) itemView.findViewById(R.id.mTextViewSavePercentageGrid);
            mImageViewSimilarProductGrid = (AppCompatImageView) itemView.findViewById(R.id.mImageViewSimilarProductGrid);
            mImageViewWishListGrid = (AppCompatImageView) itemView.findViewById(R.id.mImageViewWishListGrid);
            mRelativeLayoutProductGridView = (RelativeLayout) itemView.findViewById(R.id.categoryItemLayoutGridView);
            sizeLayoutGridView = (RelativeLayout) itemView.findViewById(R.id.sizeLayoutGridView);
            wishListLayoutGridView = (RelativeLayout) itemView.findViewById(R.id.wishListLayoutGridView);
            likeButton = (LikeButton) itemView.findViewById(R.id.star_button);
            mShareImageView = (AppCompatImageView) itemView.findViewById(R.id.mShareImageView);
            productTag = (AppCompatImageView) itemView.findViewById(R.id.tag_product);
        }
    }

    /**
     * Common base type that the adapter is parameterised on. ViewHolderGrid is its only subclass
     * in this adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
