package com.melrovex.app.features.discovery.wishlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.common.managers.WishList.WishListSelectionInterface;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.WishListManagerInterface;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.menu.MenuListener;
import com.melrovex.app.features.common.managers.menu.MenuManager;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.menu.adapters.ExpandableListViewAdapter;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.HyperLocalAndIntercitySearchActivty;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.addresspojo.AddressDetails;
import com.melrovex.app.features.purchase.address.addresspojo.AddressParentData;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.IsAliveException;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.helper.errorPage.ErrorPage;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishListActivity extends AppCompatActivity implements WishListManagerInterface, View.OnClickListener, WishListSelectionInterface, MenuListener,UpdateQtyProduct {
    ProgressDialog mProgressDialog;
    RecyclerView mWishListRecycler;

    LinearLayout noWishListlayout;
    WishListRecyclerAdapterNew mWishListAdapter;

    ArrayList<WishCategoryProducts> mWishListArray;

    RelativeLayout mWishListLayout;
    private ExpandableListViewAdapter adapter;
    private ExpandableListView mParentExpandableListView;

    public static final String TAG = "WishListFragment";
    private GridLayoutManager gridLayoutManager;
    private MelrovexButton mContinueShoppingButton;
    private AppCompatImageView mNoItemsImageView;
    private AppCompatTextView mNoItemTitle, mNoItemBody;
    MenuListener menuListener;
    private ArrayList<Address> addresses;
    @BindView(R.id.mSearchLayout)
    RelativeLayout mSearchLayout;
    private Context mContext;

    @BindView(R.id.img_back)
    ImageView img_back;
    private Gson gson;
    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;

    @BindView(R.id.txt_location)
    CustomViewTextView txt_location;

    private int radner_type=2;
    private int renderTypeNew = 0;
    private int currentRenderType = 0;
    private int cartVarient=0;

    /**
     * Both preferences must be non-empty for either value to be parsed. Otherwise both become -1.
     * A non-numeric value or a null preference is caught, and the fields keep their previous
     * values (0 at start).
     */
    private void initRendarTypeVar(){
        try {
            String cartVariant = PreferenceManager.getInstance(mContext).getMSiteCartVariant();
            String renderType = PreferenceManager.getInstance(mContext).getMSiteRenderType();
            if (renderType.length()>0 && cartVariant.length()>0 && !renderType.isEmpty()){
                renderTypeNew = Integer.parseInt(renderType);
                cartVarient = Integer.parseInt(cartVariant);

            }else {
                renderTypeNew = -1;
                cartVarient = -1;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishlist_activity);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Views must be bound before rl_header and initView use them. mContext must be set before
        // initRendarTypeVar reads preferences through it.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        rl_header.setVisibility(View.VISIBLE);

        initRendarTypeVar();
        // Created before initView, because the wishlist requests started there deliver callbacks
        // that use gson.
        gson=new Gson();
        initView();

        mRelativeLayoutCart.setOnClickListener(this);

        if (CartManager.getInstance().getCartProducts() != null) {
            refreshCartCount();
        }

    }
    public void navigateToCart(){

        UrlHandler urlHandler=new UrlHandler(this);
        urlHandler.startCartEmptyOrPaymentPage(this);

    }

    private void initView() {

        updateValue = new Product();

        mWishListRecycler = findViewById(R.id.WishListRecycler);
        mParentExpandableListView = findViewById(R.id.mParentExpandableListView);
        mContinueShoppingButton = findViewById(R.id.mContinueShoppingButton);
        mContinueShoppingButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

        noWishListlayout = findViewById(R.id.noWishListlayout);
        mWishListLayout = findViewById(R.id.mWishListlayout);
        mNoItemsImageView = findViewById(R.id.mNoItemsImageView);
        mNoItemTitle = findViewById(R.id.mNoItemTitle);
        mNoItemBody = findViewById(R.id.mNoItemBody);
        mSearchLayout.setOnClickListener(this);
        // Below API 21 nested scrolling is unavailable, so the empty layout gets a fixed 168 px
        // bottom margin instead.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mParentExpandableListView.setNestedScrollingEnabled(true);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noWishListlayout.getLayoutParams();
            layoutParams.bottomMargin = 168;
            noWishListlayout.setLayoutParams(layoutParams);
            noWishListlayout.requestLayout();
        }
        img_back.setOnClickListener(this);
        rl_locations.setOnClickListener(this);
        menuListener = this;

        mWishListArray = new ArrayList<WishCategoryProducts>();

        wishListManager = new WishListManager(this, this);

        mContinueShoppingButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        if (Connectivity.isConnected(mContext)) {

            // Current device time in the default locale, in "yyyy-MM-dd HH:mm:ss" form, for
            // example "2024-01-31 18:05:09".
            SimpleDateFormat formateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String strCurrentTime = formateTime.format(date);
            Utils.setAnylyticDataForFireBase(TAG, "WishListFragmentPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), "", "", "APP_ANDROID_WISHLIST_PAGE", "", strCurrentTime);
        }
        // The adapter is only created on this branch, so mWishListAdapter stays null when there is
        // no connection.
        if (CommonUtils.isInternetAvailable(this)) {

            if (LoginManager.getInstance(this).isUserLoggedIn()) {
                showProgressDialogNew(getString(R.string.loading), false, false);
                wishListManager.getWishListDetails(0, new LikeButton(mContext), this, 0, null);

            } else {
                ArrayList<String> productIds = WishListManager.getInstance(this).getListWishlistProduct();
                if (productIds != null && productIds.size() > 0) {
                    // Reverses the list in place before storing it as the sort order, so products
                    // are later shown in the reverse of the stored wishlist order.
                    Collections.reverse(productIds);
                    WishListManager.getInstance(this).setSortedGuestUserList(productIds);
                    WishListManager.getInstance(this).addProductToWishListForGuest(productIds, this);
                } else {
                    showEmptyWishlistScreen();
                }
            }

            mContinueShoppingButton.setOnClickListener(this);

            setWishListRecycler();
            OmnitureAnalytics.getInstance().trackStateWishlistScreen(LoginManager.getInstance(this).isUserLoggedIn());
        } else {
            showEmptyWishlistScreen();
        }
        // setOnClickListener keeps only the last listener, so this replaces the one set from
        // onClick above. The first tap fetches addresses and the next tap opens the location
        // window.
        rl_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addresses != null && addresses.size() > 0) {
                    showLocationWindow();
                } else {
                    fetchAddress(view.getContext());
                }
            }
        });
        if (PreferenceManager.getInstance(this).getSearchSelectedLatLng() != null && PreferenceManager.getInstance(this).getSearchSelectedLatLng().length() > 0) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
        }
        mImageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);

    }

    @BindView(R.id.mImageCartCounts)
    CustomViewTextView mImageCartCount;
    @BindView(R.id.mRelativeLayoutCart)
    RelativeLayout mRelativeLayoutCart;

    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    Unbinder unbinder;

    /**
     * Negative counts from CartManager are shown as 0, and the badge is hidden whenever the count
     * is 0.
     */
    public void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        count = count < 0 ? 0 : count;
        mImageCartCount.setText(String.valueOf(count));
        mImageCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    WishListManager wishListManager;


    /**
     * Logged-in users remove through the server. The progress dialog is only shown when online,
     * but the request is issued either way. productid must parse as an int.
     */
    public void removingFromWishList(String productid, int position) {
        if (LoginManager.getInstance(this).isUserLoggedIn()) {
            if (Connectivity.isConnected(this)) {
                showProgressDialogNew("Moving to cart", false, false);
            }
            wishListManager.removeFromWishList(Integer.parseInt(productid), this);
        } else {
            // Guest users edit the JSON-backed list in preferences. Ids match case-insensitively,
            // and position removes from mWishListArray only when it is in range.
            ArrayList<CategoryProducts> list = getWishlistGuestUserModel().getmWishLisProducts();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).productId.equalsIgnoreCase("" + productid)) {
                        list.remove(i);
                        ToastUtils.showToastWarning(mContext, getString(R.string.item_moved_to_cart));
                        if (mWishListArray != null && mWishListArray.size() > position) {
                            mWishListArray.remove(position);
                        }
                    }
                }
                mWishListAdapter.notifyDataSetChanged();
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    GuestUserModel guestUserModel = new GuestUserModel();
                    guestUserModel.setmWishLisProducts(list);
                    String guestUserCart = objectMapper.writeValueAsString(guestUserModel);
                    PreferenceManager.getInstance(WishListActivity.this).setGuestWishListDetail(guestUserCart);
                } catch (Exception e) {
                    String error = e.getMessage();
                }
            }

            if (mWishListArray.size() == 0) {
                showEmptyWishlistScreen();
            }
        }
    }

    /**
     * Each call creates a new dialog and overwrites the reference, so hideProgressDialog only
     * dismisses the most recent one.
     */
    private void showProgressDialogNew(String message, boolean setIndeterminate, boolean setCancelalbe) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(setIndeterminate);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(setCancelalbe);
        mProgressDialog.show();
    }

    private boolean movedToCart = false;

    public void onMessageEvent(WishCategoryProducts shippingAddress, String AddorRemove, String productId, int position) {
        movedToCart = true;
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        // Builds a cart product from the wishlist item: timeOfView 1 and in-stock 1 are fixed, and
        // prices and tags are copied as they are.
        ProductCore payloadProduct = new Product();
        payloadProduct.productId = shippingAddress.productId;
        payloadProduct.timeOfView = 1;
        payloadProduct.setIsInStock(1);
        payloadProduct.imgUrl = shippingAddress.imgUrl;
        payloadProduct.productName = shippingAddress.productName;
        payloadProduct.regularPrice = shippingAddress.regularPrice;
        payloadProduct.tags= shippingAddress.tags;
        payloadProduct.discountedPrice = shippingAddress.discountedPrice;
        payloadProduct.discountPercentage = shippingAddress.discountPercentage;

        // Only reaches this activity's own subscriber between onResume and onStop; outside that
        // window the post does not reach this activity's handler and only the removal happens.
        ProductEvent productEvent = new ProductEvent(payloadProduct);
        EventBus.getDefault().post(productEvent);

        removingFromWishList(productId, position);
    }

    /**
     * Runs on the posting thread. The product is sent to the server and also appended to the
     * locally stored cart, so the badge updates before the server replies.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);

        Log.d("onMessageEvent==>", String.valueOf(productEvent.getProductCore().getProductId()));

        if (productEvent.getProductCore().getProductId() != null && productEvent.getProductCore().getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productEvent.getProductCore().getProductId(), 2, 2);
            addingToCart(productEvent);
            updateValue.setDiscountedPrice(productEvent.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(productEvent.getProductCore().getImgUrl());
            updateValue.setIsInStock(productEvent.getProductCore().getIsInStock());
            updateValue.setProductId(productEvent.getProductCore().getProductId());
            updateValue.setProductName(productEvent.getProductCore().getProductName());
            updateValue.setRegularPrice(productEvent.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(productEvent.getProductCore().getTimeOfView());
            updateValue.setTags(productEvent.getProductCore().getTags());
            // The same updateValue instance is appended on every event. Only the first-item branch
            // also stores the cart size and sends the CleverTap add-to-cart event.
            ArrayList<Product> cartProductV2 = PreferenceManager.getInstance(WishListActivity.this).getCartProductV2();
            if (cartProductV2 != null && cartProductV2.size() > 0) {
                ArrayList<Product> products = PreferenceManager.getInstance(WishListActivity.this).getCartProductV2();
                products.add(updateValue);
                PreferenceManager.getInstance(WishListActivity.this).setCartProductV2(products);
                refreshCartCount();
            } else {

                ArrayList<Product> cartProduct = new ArrayList<>();
                cartProduct.add(updateValue);
                PreferenceManager.getInstance(WishListActivity.this).setCartProductV2(cartProduct);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartProduct.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this,2,productEvent.getProductCore().getProductId(),productEvent.getProductCore().getIsInStock());
                refreshCartCount();
            }
        }
    }


    Product updateValue;

    /**
     * Request body: {"customerId": id, "products": [{"productId": id, "qty": "1", "flag": "1"}]},
     * with qty and flag sent as strings.
     */
    public void addingToCart(ProductEvent productEvent) {
        if (productEvent.getProductCore().productId != null && productEvent.getProductCore().productId.length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productEvent.getProductCore().productId, 2, 2);
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject productObject = new JSONObject();
            try {
                productObject.put("productId", productEvent.getProductCore().productId);
                productObject.put("qty", "1");
                productObject.put("flag", "1");
                jsonArray.put(productObject);
                jsonObject.put("customerId", PreferenceManager.getInstance(WishListActivity.this).getCustomerId());
                jsonObject.put("products", jsonArray);

                if (Connectivity.isConnected(this)) {
                    APIRequest.Builder<CartParentResponsePojo> builder = new APIRequest.Builder<>(this, Request.Method.POST,
                            CartParentResponsePojo.class, URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM), new Response.Listener<CartParentResponsePojo>() {
                        @Override
                        public void onResponse(CartParentResponsePojo response) {
                            int size = response.d.products.size();
                            PreferenceManager.getInstance(WishListActivity.this).setCartProductSize(size);


                            ArrayList<Product> cartProducts = (ArrayList<Product>) response.d.products;
                            CartManager.getInstance().setCartProducts(cartProducts);

                            int cartCount = 0;
                            if (cartProducts != null && cartProducts.size() > 0) {
                                cartCount = cartProducts.size();
                            }
                            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductV2((ArrayList<Product>) response.d.products);
                            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartCount);

                            refreshCartCount();

                        }

                    }, new Response.ErrorListener() {
                        // Failures are ignored, so the product already appended locally stays in
                        // the stored cart.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                    builder.setRequestBody(jsonObject.toString());
                    APIRequest request = builder.build();
                    // The tag lets the Volley queue cancel this request together with others
                    // carrying the same tag.
                    request.setTag("sendUnsyncedItems");
                    VolleyUtil.getInstance(this).addToRequestQueue(request);
                } else {
                    DialogUtil.showNoNetworkAlert(this);
                }
            } catch (JSONException e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressPincode selectedAddressPincode) {
        if (!TextUtils.isEmpty(selectedAddressPincode.selected_address)) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(selectedAddressPincode.selected_address);
            PreferenceManager.getInstance(this).saveSearchSelectedLatLng(selectedAddressPincode.selected_address);
            ApplyCurrency applyCurrency = new ApplyCurrency(true);
            EventBus.getDefault().post(applyCurrency);

        }
    }

    private void showLocationWindow() {
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getCustomerId()) && (PreferenceManager.getInstance(this).getAddressCount() > 0)) {

            // The local list shadows the addresses field, so the bundle carries a new, empty list
            // under "list".
            AddressListBottomSheetFragment bottomSheetDialogFragmentForCardAndWishList = new AddressListBottomSheetFragment();
            // Logged-in users with at least one saved address get the address sheet. Everyone else
            // gets the generic location sheet.
            Bundle bundle = new Bundle();
            ArrayList<Address> addresses = new ArrayList<Address>();
            bundle.putSerializable("list", addresses);
            bottomSheetDialogFragmentForCardAndWishList.setArguments(bundle);
            bottomSheetDialogFragmentForCardAndWishList.show(getSupportFragmentManager(), "WishListFragment");

        } else {
            new LocationBottomSheet()
                    .show(getSupportFragmentManager(), "WishListFragment");
        }
    }


    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    private void setWishListRecycler() {
        mWishListAdapter = new WishListRecyclerAdapterNew(this, this, mWishListArray, this);
        mWishListAdapter.setLQtyProduct(this);
        // Two-column grid; the horizontal divider decoration draws separators beside each item.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanCount(2);
        spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
        mWishListRecycler.setLayoutManager(gridLayoutManager);
        mWishListRecycler.setAdapter(mWishListAdapter);
    }

    private void spacingInRecyclerView(Drawable drawable) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayout.HORIZONTAL);
        dividerItemDecoration.setDrawable(drawable);
        mWishListRecycler.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Falls back to the category menu. It uses the cached list when present; otherwise it requests
     * the menu and fills it in onMenuSuccess.
     */
    private void showEmptyWishlistScreen() {
        mWishListLayout.setVisibility(View.GONE);
        noWishListlayout.setVisibility(View.VISIBLE);
        mNoItemTitle.setText(R.string.No_items_yet);

        mNoItemBody.setText(R.string.no_wishlist_data);
        if (MenuManager.getInstance().getMenuList() != null) {
            mParentExpandableListView.setVisibility(View.VISIBLE);
            adapter = new ExpandableListViewAdapter(this, (ArrayList) MenuManager.getInstance().getMenuList(), false, mParentExpandableListView);
            // setting list adapter
            mParentExpandableListView.setAdapter(adapter);
        } else {
            MenuManager.getInstance().getCategoryMenuResponse(this, menuListener);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mContinueShoppingButton:
                gotoHome();
                break;

            case R.id.mRelativeLayoutCart:
                navigateToCart();
                break;
            case R.id.mSearchLayout:
                startActivity(new Intent(v.getContext(), HyperLocalAndIntercitySearchActivty.class));
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guarded because onResume runs on every return to the screen, and registering twice
        // throws. The matching unregister is in onStop, so events are only handled while visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (CartManager.getInstance().getCartProducts() != null) {
            refreshCartCount();
        }else {
            // When the cart has not loaded yet, the badge is refreshed once after 5000 ms on this
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCartCount();
                }
            },5000);
        }
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(),WishListActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Same flow as removingFromWishList, but here page is used as the index into mWishListArray.
     */
    @Override
    public void onWishListItemClick(int productId, int page, boolean isManual) {
        if (LoginManager.getInstance(this).isUserLoggedIn()) {
            if (Connectivity.isConnected(this)) {
                showProgressDialogNew("Removing From Wishlist", false, false);
            }
            wishListManager.removeFromWishList(productId, this);
        } else {
            ArrayList<CategoryProducts> list = getWishlistGuestUserModel().getmWishLisProducts();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).productId.equalsIgnoreCase("" + productId)) {
                        list.remove(i);
                        ToastUtils.showToastWarning(mContext, "Item Removed From Wishlist");
                        if (mWishListArray != null && mWishListArray.size() > page) {
                            mWishListArray.remove(page);
                        }
                    }
                }
                mWishListAdapter.notifyDataSetChanged();
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    GuestUserModel guestUserModel = new GuestUserModel();
                    guestUserModel.setmWishLisProducts(list);
                    String guestUserCart = objectMapper.writeValueAsString(guestUserModel);
                    PreferenceManager.getInstance(WishListActivity.this).setGuestWishListDetail(guestUserCart);
                } catch (Exception e) {
                    String error = e.getMessage();
                }
            }

            if (mWishListArray.size() == 0) {
                showEmptyWishlistScreen();
            }
        }

    }

    /**
     * A missing or unparsable stored value yields an empty model, whose product list may be null;
     * callers check for that.
     */
    private GuestUserModel getWishlistGuestUserModel() {
        GuestUserModel mGuestUserModel;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            String guestUserCart = PreferenceManager.getInstance(WishListActivity.this).getGuestWishListDetail();
            mGuestUserModel = objectMapper
                    .readValue(guestUserCart, GuestUserModel.class);
        } catch (Exception e) {
            mGuestUserModel = new GuestUserModel();
        }
        return mGuestUserModel;
    }

    @Override
    public void openProductDetailActivity(String productId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        startActivity(intent);

    }

    @Override
    public void onAddToWishListManagerSucces(int page, LikeButton likeButton, WishListProductList wishLisProducts, int position, CategoryAdapter.ViewHolder viewHolder) {

    }

    @Override
    public void onAddToWishListManagerSucces(WishListProductList wishLisProducts) {

    }

    @Override
    public void onAddWishListApiFailure() {

    }

    /**
     * The server reply is the whole remaining wishlist, so the local list and the global
     * Constants.mWishIdList are rebuilt from it rather than edited.
     */
    @Override
    public void onRemoveFromWishListSuccess(WishListProductList resp) {
        hideProgressDialog();
        ArrayList<Long> mWishListIdList = new ArrayList<Long>();
        ToastUtils.showToastNormal(this, getResources().getString(R.string.item_removed_wish));

        if (resp != null && resp.wishListProduct.size() > 0) {

            mWishListArray.clear();
            for (CategoryProducts is : resp.wishListProduct) {
                String json=gson.toJson(is);
                WishCategoryProducts modelIs=gson.fromJson(json,WishCategoryProducts.class);
                mWishListArray.add(modelIs);
                // Long.parseLong throws on a non-numeric productId, which would stop the rebuild
                // partway through.
                mWishListIdList.add(Long.parseLong(is.productId));
            }
            Constants.mWishIdList=mWishListIdList;

            mWishListAdapter.notifyDataSetChanged();
        } else {
            mWishListRecycler.setVisibility(View.INVISIBLE);
            mWishListAdapter.notifyDataSetChanged();
            showEmptyWishlistScreen();
        }

    }

    @Override
    public void onRemoveFromWishListSuccess(int page, LikeButton likeButton, WishListProductList wishLisProducts, int position, CategoryAdapter.ViewHolder viewHolder) {

    }

    @Override
    public void onRemoveWishListApiFailure() {
        hideProgressDialog();

    }

    @Override
    public void onGetWishListDetailsSuccess(WishListProductList resp) {

    }

    /**
     * Appends without clearing, so each fetch relies on mWishListArray being empty beforehand.
     * That holds on the first load and on the retry after a failure.
     */
    @Override
    public void onGetWishListDetailsSuccess(int page, LikeButton likeButton, WishListProductLists wishLisProducts, int position, CategoryAdapter.ViewHolder viewHolder) {
        hideProgressDialog();

        if (wishLisProducts != null && wishLisProducts.wishListProduct.size() > 0) {
            for (WishCategoryProducts is : wishLisProducts.wishListProduct) {
                mWishListArray.add(is);
            }
            mWishListAdapter.notifyDataSetChanged();

        } else {
            mWishListAdapter.notifyDataSetChanged();
            showEmptyWishlistScreen();
        }
    }

    /**
     * A 404 sends the user home. Any other code hides the error page, and its retry reloads the
     * wishlist into the still-empty list.
     */
    @Override
    public void onGetWishListApiFailure(int errorCode, String msg, String body) {
        try {
            hideProgressDialog();
            FirebaseCrashlytics.getInstance().setCustomKey("finalState", this.toString());
            mRelativeLayoutError404.setVisibility(View.VISIBLE);

            new ErrorPage(this).init(true, mRelativeLayoutError404, errorCode, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        gotoHome();
                    } else {
                        mRelativeLayoutError404.setVisibility(View.GONE);
                        showProgressDialogNew(getString(R.string.loading), false, false);
                        wishListManager.getWishListDetails(0, new LikeButton(mContext),
                                WishListActivity.this, 0, null);
                    }
                }
            });
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("postException", this.toString());
            FirebaseCrashlytics.getInstance().setCustomKey("isFinishing", String.valueOf(isFinishing()));
            FirebaseCrashlytics.getInstance().recordException(new IsAliveException(e));
        }
    }


    @BindView(R.id.mRelativeLayoutError404)
    RelativeLayout mRelativeLayoutError404;

    /**
     * NEW_TASK with CLEAR_TASK empties the back stack, so HomeActivity becomes the only activity
     * and this one finishes.
     */
    public void gotoHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Clears first, so repeated guest callbacks replace the list rather than append to it.
     */
    @Override
    public void onGuestWishlistApiSuceess(List<CategoryProducts> body) {
        mWishListArray.clear();
        if (body.size() > 0) {

           ArrayList<CategoryProducts> models=setGuestModelListSorted(body);

           // The Gson round trip converts CategoryProducts into WishCategoryProducts by matching
           // JSON field names; fields with no counterpart are lost.
           String json=gson.toJson(models);
            Type wlistType = new TypeToken<List<WishCategoryProducts>>() {
            }.getType();
            List<WishCategoryProducts> categoryProductsList = gson.fromJson(json,wlistType );

            mWishListArray.addAll(categoryProductsList);
            mWishListAdapter.notifyDataSetChanged();
        } else {
            showEmptyWishlistScreen();
        }
    }

    /**
     * Orders the server response by the stored guest id order. Ids are compared
     * case-insensitively, products whose id is not in the stored list are dropped, and a repeated
     * stored id adds the product again. Example: stored ["7","3"], body [3, 7, 9] gives [7, 3]. If
     * no stored order exists, the result is empty.
     */
    private ArrayList<CategoryProducts> setGuestModelListSorted(List<CategoryProducts> categoryProductsList) {
        ArrayList<CategoryProducts> guestSortedModelList = new ArrayList<>();
        if (WishListManager.getInstance(WishListActivity.this).getSortedGuestUserList() != null && WishListManager.getInstance(WishListActivity.this).getSortedGuestUserList().size() > 0) {
            ArrayList<String> sortedIds = WishListManager.getInstance(WishListActivity.this).getSortedGuestUserList();
            for (int i = 0; i < sortedIds.size(); i++) {
                for (CategoryProducts wishCategoryProducts : categoryProductsList) {
                    if (wishCategoryProducts.productId.equalsIgnoreCase(sortedIds.get(i))) {
                        guestSortedModelList.add(wishCategoryProducts);
                    }
                }
            }
        }
        return guestSortedModelList;
    }

    @Override
    public void onGuestWishlistApiFailure(String body) {
        showEmptyWishlistScreen();
    }

    @Override
    public void onMenuSuccess(List<Menu> menuList) {
        mParentExpandableListView.setVisibility(View.VISIBLE);
        adapter = new ExpandableListViewAdapter(this, (ArrayList) MenuManager.getInstance().getMenuList(), false, mParentExpandableListView);
        // setting list adapter
        mParentExpandableListView.setAdapter(adapter);
    }

    @Override
    public void onMenuFailure(int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible dialog so it does not outlive the window it was attached to.
        hideProgressDialog();
    }

    @Override
    public void onCategoryAndFeedCountApiSuceess(CategoryCountData resp) {

    }


    @Override
    public void onCategoryAndFeedCountApiFailure(String body) {

    }
    /**
     * Fetches saved addresses. customerId is only sent when present. networkType is 0 on mobile
     * data and 1 otherwise, and both cases send networkSpeed.
     */
    public void fetchAddress(Context mContext) {

        try {
            String TAG = "WishListFragment";
            LogUtils.logI(TAG, "getAddressListResponse: Called");
            JSONObject mJsonObject = new JSONObject();
            Class modelClass = AddressParentData.class;
            TrackApiTimeResponse apiTime = new TrackApiTimeResponse(mContext);
            APIRequest.Builder<AddressParentData> builderr = new APIRequest.Builder<>(mContext, Request.Method.POST,
                    modelClass, URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS), new Response.Listener<AddressParentData>() {
                @Override
                public void onResponse(AddressParentData response) {
                    LogUtils.logI(TAG, "onResponse:Policy Api Success\n" + response.success);
                    ArrayList<Address> addressesLists = new ArrayList<>();
                    apiTime.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                    if (response != null) {
                        if (response.mAddressParentData != null) {
                            if (response.success == 1) {
                                AddressDetails mAddressDetails = response.mAddressParentData;
                                LogUtils.logI("AddressParentData==>", "onResponse: 1" + mAddressDetails);
                                if (mAddressDetails != null && mAddressDetails.mAddressListList != null && mAddressDetails.mAddressListList.size() > 0) {
                                    LogUtils.logI(TAG, "onResponse: 1");

                                    addressesLists = (ArrayList<Address>) mAddressDetails.mAddressListList;
                                    showAddresses(addressesLists);
                                } else {
                                    LogUtils.logI(TAG, "onResponse: 2");
                                    showAddresses(new ArrayList<Address>());
                                }
                                // Only a success of 1 updates the stored address count, which
                                // showLocationWindow reads. A count of 0 is stored when the list
                                // is empty.
                                PreferenceManager.getInstance(mContext).setAddressCount(addressesLists.size());
                            } else if (response.success == 0) {
                                FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list success 0"));
                            }
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().setCustomKey("source", "address list response null");
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                    FirebaseCrashlytics.getInstance().recordException(error);
                    apiTime.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());

                    try {
                        // 401 responses and those without a status code are skipped. Otherwise the
                        // "m" field of the error body is read.
                        if (error.networkResponse != null && error.networkResponse.statusCode > 0 && error.networkResponse.statusCode != 401) {
                            if (error.networkResponse.data != null) {
                                try {
                                    String data = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                    JSONObject mJsonObject = new JSONObject(data);
                                    String mMessage = mJsonObject.getString("m");
                                } catch (Exception e) {
                                    LogUtils.logE(TAG, "onErrorResponse: " + e.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.logI(TAG, "onErrorResponse: Error=" + e.getMessage());
                    }
                }

            });

            if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId()))
                mJsonObject.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());

            if (Connectivity.isConnectedMobile(mContext)) {
                mJsonObject.put("networkType", 0);
                mJsonObject.put("networkSpeed", Connectivity.networkSpeed(mContext));
            } else {
                mJsonObject.put("networkType", 1);
                mJsonObject.put("networkSpeed", Connectivity.networkSpeed(mContext));
            }

            LogUtils.logI("getAddressListResponse===>", "getAddressListResponse:Input jsonObject\n" + mJsonObject.toString());

            builderr.setRequestBody(mJsonObject.toString());
            APIRequest builder = builderr.build();
            // The versioned Accept header is added to the built request's headers before it is
            // queued.
            builder.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");
            VolleyUtil.getInstance(mContext).addToRequestQueue(builder);


        } catch (Exception e) {
            LogUtils.logI(TAG, "getAddressListResponse: Error\n" + e.getMessage());
        }
    }

    /**
     * Only stores the list. Nothing is shown until the next tap on rl_locations.
     */
    private void showAddresses(ArrayList<Address> addressesLists) {
        addresses = addressesLists;
    }

    @Override
    public void updateItem(Product product) {

    }
}
