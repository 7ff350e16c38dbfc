package com.melrovex.app.features.discovery.category.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.customize.CustomizeBottomSheetFragment;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.discovery.category.CategoryListActivityNew;
import com.melrovex.app.features.discovery.category.CategoryListPresenter;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.features.discovery.category.events.DecrementEvents;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupAttachToCart;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.HyperLocalAndIntercitySearchActivty;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.discovery.wishlist.GuestUserModel;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.utils.networking.URLConstants;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for product rows in category and search lists. Every row uses the single right-image
 * layout whatever the view type. It implements GroupAttachToCart so the customize sheet it opens
 * can report back after an add.
 */
public class CategoryAdapterNew extends RecyclerView.Adapter<CategoryAdapterNew.ViewHolder> implements GroupAttachToCart {
    public List<CategoryProducts> mData;
    public static final int RENDER_TYPE = 4;
    public static final int CATEGORY_SCREEN = 1;
    public static final int SEARCH_SCREEN = 2;
    AppCompatActivity mContext;
    FragmentManager supportFragManger;
    ArrayList<String> listGuestWishlistProductId;
    ArrayList<Long> mListOfProductIds;
    ArrayList<String> mListOfProductIdss;
    private static final int GRID_ROUND_ADD_QTY_BTN = 7;
    private static final int GRID_SQUARE_NEW = 11;
    private static final int LEFT_IMAGE_SINGLE_LIST = 13;
    private static final int RIGHT_IMAGE_SINGLE_LIST = 14;
    private static final int GRID_ROUND = 12;
    GuestUserModel guestUserModel;
    boolean isGrid = true;
    String rander_type = "";
    private static final String TAG = "CategoryAdapterNew";
    LayoutInflater mLayoutInflater;
    ImageLoader imageLoader;
    private static final int SINGLE = 1;
    private static final int GRID_PORTRAIT = 2;
    private static final int GRID_SQAURE = 3;
    int fromWhichScreen = 0;
    private WeakReference<CoachmarkView> coachmarkView;
    private CustomViewTextView mImageCartCount;
    private LinearLayout checkoutBottom;
    private CustomViewTextView totalItemAndAmountText;
    public Gson gson;
    private int newRenderType = 0;
    String[] color;
    private int cartVarient = 0;
    private CustomViewTextView count;
    private Handler handler;
    private CategoryListPresenter mCategoryListPresenter;
    private UpdateQtyProduct lQtyProduct;

    /**
     * The caller's list is kept as given. reset() and getItemCount() work on that same list, which
     * must not be null. The guest wishlist is read only when no user is logged in.
     */
    public CategoryAdapterNew(CustomViewTextView count, RefershListener listener, FragmentManager supportFragManger, AppCompatActivity context, List<CategoryProducts> listOfProducts, int fromWhichScreen) {
        this.count = count;
        this.supportFragManger = supportFragManger;
        this.mContext = context;
        this.mData = listOfProducts;
        mListOfProductIds = new ArrayList<>();
        mListOfProductIdss = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
        imageLoader = MelrovexApplication.getImageLoader();
        this.fromWhichScreen = fromWhichScreen;
        // The no-argument Handler binds to the constructing thread's Looper, so the adapter must
        // be built on a thread that has one, such as the main thread.
        handler = new Handler();
        guestUserModel = new GuestUserModel().newInstance(mContext);
        if (!LoginManager.getInstance(context).isUserLoggedIn()) {
            getListWishlistProduct();
        }

        color = context.getResources().getStringArray(R.array.colorArrayForCategory);
        gson = new Gson();
    }

    public void setPresenter(CategoryListPresenter mCategoryListPresenter) {
        this.mCategoryListPresenter = mCategoryListPresenter;
        Log.d("addingToCart===>", "4");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Both branches inflate the same layout and return a ViewHolderSingle. onBindViewHolder
        // casts to that type without checking, so any new holder type must also change the bind.
        if (mContext instanceof SearchActivityNew) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.render_widget_single_row_right_image_catg_list_item_new_hyperlocal, parent, false);

            return new ViewHolderSingle(view);


        } else {
            View view1 = LayoutInflater.from(mContext)
                    .inflate(R.layout.render_widget_single_row_right_image_catg_list_item_new_hyperlocal, parent, false);

            return new ViewHolderSingle(view1);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This cast depends on onCreateViewHolder only ever returning ViewHolderSingle.
        leftRightImageLayBind((ViewHolderSingle) holder, position, mData);

    }

    /**
     * The product page receives product_id, image and position inside a Bundle under the "bundle"
     * extra.
     */
    private void openPDPPage(int position) {
        HashMap<String, String> processMap = new HashMap<>();
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("product_id", mData.get(position).productId);
        mBundle.putString("image", mData.get(position).imgUrl);
        mBundle.putInt("position", position);
        intent.putExtra("bundle", mBundle);
        mContext.startActivity(intent);
    }

    private void leftRightImageLayBind(ViewHolderSingle holder, int position, List<CategoryProducts> mCategoryProductsList) {

        holder.txt_product_name.setText(mCategoryProductsList.get(position).productName);
        // isNonVeg may be null: 0 shows the veg icon and 1 the non-veg icon. Anything else hides
        // the icon with INVISIBLE, so the row keeps its spacing.
        if (mCategoryProductsList.get(position).isNonVeg != null && mCategoryProductsList.get(position).isNonVeg == 0) {
            holder.img_veg.setVisibility(View.VISIBLE);
            holder.img_veg.setImageResource(R.drawable.veg_icon_new);
        } else if (mCategoryProductsList.get(position).isNonVeg != null && mCategoryProductsList.get(position).isNonVeg == 1) {
            holder.img_veg.setVisibility(View.VISIBLE);
            holder.img_veg.setImageResource(R.drawable.non_veg_new);
        } else {
            holder.img_veg.setVisibility(View.INVISIBLE);
        }


        if (isProductCustomized(position)) {
            holder.productCutomized.setVisibility(View.VISIBLE);
        } else {
            holder.productCutomized.setVisibility(View.GONE);
        }


        String url = URLConstants.getImageUrl(mData.get(position).imgUrl, URLConstants.ImageType.VERTICAL);
        // Image rules, checked in order. If the resolved URL contains the prefix tested here, the
        // local drawable is shown and nothing is loaded. Otherwise one specific file name also
        // gets the local drawable. Otherwise CDN upload URLs are rebuilt from their path, any
        // other non-empty URL is loaded as resolved, and an empty one gets the local drawable.
        if (TextUtils.isEmpty(mData.get(position).imgUrl) || url == null || !url.contains("https://placehold.co/")) {
            if (mData != null && !TextUtils.isEmpty(mData.get(position).imgUrl) && (url != null && url.contains("PLOhaN5S3m1657284382_df318ae4da705f4f5c6ea3a744f0d7dae54d9d4761179687e59ef06f52c9b8ef.jpg"))) {
                holder.img_pr.setImageResource(R.drawable.ic_product_placeholder);
            } else if (mData != null && !TextUtils.isEmpty(mData.get(position).imgUrl) && mData.get(position).imgUrl.contains("https://cdn.store.example/image/upload/C/V/") || mData != null && !TextUtils.isEmpty(mData.get(position).imgUrl) &&
                    mData.get(position).imgUrl.contains("http://cdn.store.example/image/upload/C/V/")) {
                // Strip the CDN prefix and rebuild the image URL from the remaining path
                if (mData.get(position).imgUrl.contains("https://cdn.store.example/image/upload")) {
                    String[] vimg = mData.get(position).imgUrl.split("https://cdn.store.example/image/upload");
                    if (vimg.length > 0) {
                        String imgUrl = URLConstants.getImageUrl(vimg[1], URLConstants.ImageType.VERTICAL);
                        Picasso.get().load(imgUrl).placeholder(R.drawable.ic_product_placeholder).into(holder.img_pr);
                    }
                } else if (mData.get(position).imgUrl.contains("http://cdn.store.example/image/upload")) {
                    String[] vimg = mData.get(position).imgUrl.split("http://cdn.store.example/image/upload");
                    if (vimg.length > 0) {
                        String imgUrl = URLConstants.getImageUrl(vimg[1], URLConstants.ImageType.VERTICAL);
                        Picasso.get().load(imgUrl).placeholder(R.drawable.ic_product_placeholder).into(holder.img_pr);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mData.get(position).imgUrl)) {
                    String new_url = URLConstants.getImageUrl(mData.get(position).imgUrl, URLConstants.ImageType.VERTICAL);

                    Picasso.get().load(new_url).placeholder(R.drawable.ic_product_placeholder).into(holder.img_pr);
                } else {
                    holder.img_pr.setImageResource(R.drawable.ic_product_placeholder);
                }

            }
        } else {
            holder.img_pr.setImageResource(R.drawable.ic_product_placeholder);
        }

        // A discount is shown only when the percentage is non-zero and the regular price is above
        // the discounted one. The percentage is cut to an int, so 12.7 shows as "12".
        if (mCategoryProductsList.get(position).discountPercentage != 0) {
            if (mCategoryProductsList.get(position).regularPrice > mCategoryProductsList.get(position).discountedPrice) {

                holder.pr_pirce.setVisibility(View.VISIBLE);
                holder.net_price.setVisibility(View.VISIBLE);
                holder.txt_offer_lay.setVisibility(View.VISIBLE);
                StringUtil.setStrikeTextViewWithString(holder.net_price, Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + String.valueOf(mCategoryProductsList.get(position).regularPrice));
                holder.pr_pirce.setText("" + Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + mCategoryProductsList.get(position).discountedPrice);
                holder.txt_offer.setText(mContext.getString(R.string.percentageoff, "" + (int) mCategoryProductsList.get(position).discountPercentage));
            } else {
                holder.pr_pirce.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the struck price and offer badge's space when the discount does
                // not apply. The no-discount branch below uses GONE and removes that space.
                holder.net_price.setVisibility(View.INVISIBLE);
                holder.txt_offer_lay.setVisibility(View.INVISIBLE);
                holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + String.valueOf(mCategoryProductsList.get(position).regularPrice));
            }

        } else {
            holder.pr_pirce.setVisibility(View.VISIBLE);
            holder.net_price.setVisibility(View.GONE);
            holder.txt_offer_lay.setVisibility(View.GONE);
            holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)) + String.valueOf(mCategoryProductsList.get(position).regularPrice));

        }

        if (PreferenceManager.getInstance(mContext).addtocartHomepageCarousel() != null &&
                PreferenceManager.getInstance(mContext).addtocartHomepageCarousel().length() > 0) {
            holder.btn_add_cart.setVisibility(View.VISIBLE);
        } else {
            holder.btn_add_cart.setVisibility(View.VISIBLE);
        }
        // An empty cart skips the loop and leaves the add button visible as set above. A matching
        // cart entry shows the stepper with the cart's quantity, whatever its place in the cart.
        List<Product> mListProduct = CartManager.getInstance().getCartProduct(mContext);
        holder.mRelativeLayoutQty.setVisibility(View.GONE);
        for (Product product : mListProduct) {
            if (product != null && null != product.productId && product.productId.equalsIgnoreCase(mCategoryProductsList.get(position).productId)) {
                holder.btn_add_cart.setVisibility(View.GONE);
                holder.mTextViewQtyValue.setText(String.valueOf(product.qty));
                holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
                break;
            } else if (product != null && null != product.productId && !product.productId.equalsIgnoreCase(mCategoryProductsList.get(position).productId)) {
                Log.d("btn_add_cart==>", "True1212");
                holder.mRelativeLayoutQty.setVisibility(View.GONE);
                holder.btn_add_cart.setVisibility(View.VISIBLE);
            }
        }


        // The position is stored at bind time. The click handlers read the tag back, so they act
        // on the row's position as of its last bind, not its current adapter position.
        holder.mImageViewMinus.setTag(position);
        holder.mImageViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                CategoryProducts mItem = mCategoryProductsList.get(pos);
                Product mProduct = new Product();
                mProduct.productId = mItem.productId;
                mProduct.discountedPrice = mItem.discountedPrice;
                mProduct.discountPercentage = mItem.discountPercentage;
                mProduct.imgUrl = mItem.imgUrl;
                // With a quantity above 1, the new absolute quantity is sent: shown "3" sends qty
                // 2. At 1 or with empty text, the stepper is hidden and only a DecrementEvents is
                // posted, with no cart-manager call from here.
                if (!TextUtils.isEmpty(holder.mTextViewQtyValue.getText().toString()) && Integer.parseInt(holder.mTextViewQtyValue.getText().toString()) > 1) {
                    int qty = Integer.parseInt(holder.mTextViewQtyValue.getText().toString()) - 1;
                    mProduct.qty = qty;
                    holder.mTextViewQtyValue.setText(String.valueOf(qty));
                    ArrayList<Product> cartList = new ArrayList<>();
                    cartList.add(mProduct);
                    // initRenderCart() is called before every updateItemQty/addToCart in this
                    // adapter. Keep that order in any new cart path.
                    NewCartManager.getInstance().initRenderCart();
                    NewCartManager.getInstance().updateItemQty(v.getContext(), cartList, Constants.CART_SCREEN);
                } else {
                    Log.d("product=====>12", "" + mProduct.qty);
                    mProduct.qty = 0;

                    holder.mRelativeLayoutQty.setVisibility(View.GONE);
                    holder.btn_add_cart.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new DecrementEvents(mItem.discountedPrice, mItem.productId, mItem.productName, 0,1,false));


                }


            }
        });

        holder.mImageViewPlus.setTag(position);
        holder.mImageViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                CategoryProducts mItem = mCategoryProductsList.get(pos);
                Product mProduct;
                // updateItemQty receives the absolute quantity, not a delta. Shown "2" sends qty
                // 3. Empty text counts as 0 and sends qty 1.
                if (!TextUtils.isEmpty(holder.mTextViewQtyValue.getText().toString())) {
                    mProduct = new Product();
                    mProduct.productId = mItem.productId;
                    mProduct.discountedPrice = mItem.discountedPrice;
                    mProduct.discountPercentage = mItem.discountPercentage;
                    mProduct.imgUrl = mItem.imgUrl;
                    int qty = Integer.parseInt(holder.mTextViewQtyValue.getText().toString()) + 1;
                    holder.mTextViewQtyValue.setText(String.valueOf(qty));
                    mProduct.qty = qty;
                    ArrayList<Product> mList = new ArrayList<>();
                    mList.add(mProduct);
                    NewCartManager.getInstance().initRenderCart();
                    NewCartManager.getInstance().updateItemQty(v.getContext(), mList, Constants.CART_SCREEN);
                } else {
                    mProduct = new Product();
                    mProduct.productId = mItem.productId;
                    mProduct.discountedPrice = mItem.discountedPrice;
                    mProduct.discountPercentage = mItem.discountPercentage;
                    mProduct.imgUrl = mItem.imgUrl;
                    mProduct.qty = 1;
                    final ArrayList<Product> mList = new ArrayList<>();
                    mList.add(mProduct);
                    NewCartManager.getInstance().initRenderCart();
                    NewCartManager.getInstance().updateItemQty(v.getContext(), mList, Constants.CART_SCREEN);

                    holder.mTextViewQtyValue.setText(String.valueOf(1));
                }
            }
        });


        holder.btn_add_cart.setTag(position);
        holder.btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int posi = Integer.parseInt(String.valueOf(v.getTag()));
                // Adding needs a non-empty customer id. Without one the login sheet opens with
                // which_from "1" and nothing is added.
                if (!TextUtils.isEmpty(PreferenceManager.getInstance(v.getContext()).getCustomerId())) {

                    CategoryProducts mCategoryProducts = mCategoryProductsList.get(posi);
                    // The click only adds while the button's label equals the txt_add string. Any
                    // other label makes it do nothing.
                    if (holder.btn_add_cart.getText().toString().equalsIgnoreCase(v.getContext().getResources().getString(R.string.txt_add))) {
                        // Products with attach groups open the customize sheet instead of being
                        // added directly. That sheet's callback later rebinds the list.
                        if (isProductCustomized(position)) {
                            showCustomProductBottomSheet(posi);
                        } else {
                            holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
                            holder.btn_add_cart.setVisibility(View.GONE);
                            // The stepper is switched on and shows 1 right after addToCart is
                            // called, without waiting for a result.
                            HashSet<String> mList = new HashSet<>();
                            mList.clear();
                            mList.add(mCategoryProducts.productId);
                            NewCartManager.getInstance().initRenderCart();
                            NewCartManager.getInstance().addToCart(v.getContext(), mList, false);
                            holder.mTextViewQtyValue.setText(String.valueOf(1));
                        }

                    }
                } else {
                    LoginRegisterManagerSheet loginRegisterManagerSheet = new LoginRegisterManagerSheet();
                    final Bundle mBundle = new Bundle();
                    mBundle.putString("which_from", "1");
                    loginRegisterManagerSheet.setArguments(mBundle);
                    loginRegisterManagerSheet.show(mContext.getSupportFragmentManager(), CategoryAdapterNew.class.getSimpleName());
                }
            }
        });
        holder.mRelativeLayoutProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the tagged buttons, this reads the holder's current adapter position at
                // click time.
                openPDPPage(holder.getAdapterPosition());

            }
        });

    }


    private boolean isProductCustomized(int position) {
        // The string comparison is always true. The result therefore depends only on attachGroups
        // and its group_data being non-null.
        return mData.get(position).attachGroups != null && mData.get(position).attachGroups.group_data != null && "1".equalsIgnoreCase("1");
    }

    /**
     * The product goes in through the setter and the arguments bundle stays empty. This adapter is
     * the sheet's GroupAttachToCart callback.
     */
    private void showCustomProductBottomSheet(int position) {
        CustomizeBottomSheetFragment fragment = new CustomizeBottomSheetFragment(this);
        Bundle mBundle = new Bundle();
        fragment.setCategoryProduct(mData.get(position));
        fragment.setArguments(mBundle);
        fragment.show(mContext.getSupportFragmentManager(), CustomizeBottomSheetFragment.class.getSimpleName());
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);


        }
    }

    public static class ViewHolderSingle extends ViewHolder {
        private ImageView img_veg;
        private RelativeLayout txt_offer_lay, mRelativeLayoutQty;
        private CustomViewTextView txt_offer, txt_product_name, pr_pirce, net_price, mTextViewQtyValue, productCutomized;
        private ImageView img_pr;
        private CustomViewTextView mImageViewMinus, mImageViewPlus;
        private AppCompatButton btn_add_cart;
        private RelativeLayout mRelativeLayoutProduct;

        public ViewHolderSingle(View convertView) {
            super(convertView);
            productCutomized = (CustomViewTextView) convertView.findViewById(R.id.productCutomized);
            img_veg = (ImageView) convertView.findViewById(R.id.img_veg);
            txt_offer_lay = (RelativeLayout) convertView.findViewById(R.id.txt_offer_lay);
            mRelativeLayoutQty = (RelativeLayout) convertView.findViewById(R.id.mRelativeLayoutQty);
            txt_offer = (CustomViewTextView) convertView.findViewById(R.id.txt_offer);
            txt_product_name = (CustomViewTextView) convertView.findViewById(R.id.txt_product_name);
            pr_pirce = (CustomViewTextView) convertView.findViewById(R.id.pr_pirce);
            mTextViewQtyValue = (CustomViewTextView) convertView.findViewById(R.id.mTextViewQtyValue);
            net_price = (CustomViewTextView) convertView.findViewById(R.id.net_price);
            img_pr = (ImageView) convertView.findViewById(R.id.img_item);
            btn_add_cart = (AppCompatButton) convertView.findViewById(R.id.btn_add_cart);
            mImageViewMinus = (CustomViewTextView) convertView.findViewById(R.id.mImageViewMinus);
            mImageViewPlus = (CustomViewTextView) convertView.findViewById(R.id.mImageViewPlus);
            mRelativeLayoutProduct = (RelativeLayout) convertView.findViewById(R.id.categoryItemLayoutSingleView);

        }
    }


    /**
     * Changing grid mode rebinds all rows.
     */
    public void setGrid(boolean isGrid) {
        this.isGrid = isGrid;
        notifyDataSetChanged();
    }

    public void setLQtyProduct(UpdateQtyProduct lQtyProduct) {
        this.lQtyProduct = lQtyProduct;
    }


    public int getCartVarient() {
        return cartVarient;

    }

    public void setCartVariant(int cartVarient) {
        this.cartVarient = cartVarient;

    }

    /**
     * Unlike setRenderTypeNew, this rebinds immediately.
     */
    public void setRenderType(String rander_type) {
        this.rander_type = rander_type;
        notifyDataSetChanged();
    }

    /**
     * This does not notify the adapter. The new type applies from the next refresh.
     */
    public void setRenderTypeNew(int newRenderType) {
        this.newRenderType = newRenderType;
    }

    public boolean isGrid() {
        return isGrid;
    }


    /**
     * View types: a positive newRenderType maps 1 to 11, 2 to 12 and 3 to 13, and any other
     * positive value to 14. Otherwise a rander_type containing "rander_type=2" gives 4. Otherwise
     * grid mode gives 2 for portrait or 3 for any other orientation, and list mode gives 1.
     * onCreateViewHolder ignores the type, so it only separates recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        if (newRenderType > 0) {
            if (newRenderType == 1) {
                return GRID_SQUARE_NEW;
            } else if (newRenderType == 2) {
                return GRID_ROUND;
            } else if (newRenderType == 3) {
                return LEFT_IMAGE_SINGLE_LIST;
            } else {
                return RIGHT_IMAGE_SINGLE_LIST;
            }
        } else {
            if (!TextUtils.isEmpty(rander_type) && rander_type.contains("rander_type=2")) {
                return RENDER_TYPE;
            } else {
                if (isGrid) {
                    // getImageOrientation() must not return null here.
                    if (ConfigManager.getInstance().getImageOrientation().equalsIgnoreCase("portrait"))
                        return GRID_PORTRAIT;
                    else
                        return GRID_SQAURE;
                } else {
                    return SINGLE;
                }
            }
        }
    }

    /**
     * The list is rebuilt from the stored guest wishlist on every call. A missing or empty
     * wishlist gives an empty list.
     */
    public ArrayList<String> getListWishlistProduct() {
        listGuestWishlistProductId = new ArrayList<>();
        if (getWishlistGuestUserModel().getmWishLisProducts() != null && getWishlistGuestUserModel().getmWishLisProducts().size() > 0) {
            for (CategoryProducts wishListProduct : getWishlistGuestUserModel().getmWishLisProducts()) {
                listGuestWishlistProductId.add(wishListProduct.productId);
            }
        }
        return listGuestWishlistProductId;
    }


    /**
     * A parse failure of the stored JSON is swallowed and yields a fresh GuestUserModel, so
     * callers never see an exception from here.
     */
    public GuestUserModel getWishlistGuestUserModel() {
        GuestUserModel userModel = new GuestUserModel();
        try {
            userModel = new ObjectMapper().readValue(PreferenceManager.getInstance(mContext).getGuestWishListDetail(), GuestUserModel.class);
        } catch (Exception e) {
            //Do Nothing
        }
        return userModel;
    }

    public void setCoachmarkView(CoachmarkView mCoachView) {
        // Only a weak reference is held, so the adapter does not keep the coachmark view alive.
        coachmarkView = new WeakReference<CoachmarkView>(mCoachView);

    }

    public void referenceViewUpdate(CustomViewTextView mImageCartCount, LinearLayout checkoutBottom, CustomViewTextView totalItemAndAmountText) {

        this.mImageCartCount = mImageCartCount;
        this.checkoutBottom = checkoutBottom;
        this.totalItemAndAmountText = totalItemAndAmountText;
    }

    /**
     * This clears the caller's list itself, not a copy, then rebinds.
     */
    public void reset() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Called after a customized product is attached. All rows are rebound to pick up cart state.
     * The checkout button is refreshed only when the host is one of these two activities, while
     * other hosts only rebind.
     */
    @Override
    public void onGroupAttachToCart() {
        notifyDataSetChanged();
        if (mContext instanceof CategoryListActivityNew) {
            ((CategoryListActivityNew) mContext).refreshCheckoutButton();
        } else if (mContext instanceof HyperLocalAndIntercitySearchActivty) {
            ((HyperLocalAndIntercitySearchActivty) mContext).refreshCheckoutButton();
        }
    }
}
