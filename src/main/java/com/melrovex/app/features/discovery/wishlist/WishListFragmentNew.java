package com.melrovex.app.features.discovery.wishlist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.melrovex.app.features.common.managers.cart.CartResponseEvent;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.menu.MenuListener;
import com.melrovex.app.features.common.managers.menu.MenuManager;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.discovery.category.CategoryListPresenter;
import com.melrovex.app.features.discovery.category.CategoryListView;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.menu.adapters.ExpandableListViewAdapter;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.IsAliveException;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.helper.errorPage.ErrorPage;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wishlist screen for both signed-in users, whose list comes from the server, and guests, whose
 * list is kept in preferences. Moving an item to the cart runs as a chain: the item is added
 * through NewCartManager, and only when the CartResponseEvent arrives is it removed from the
 * wishlist.
 */
public class WishListFragmentNew extends BaseFragment implements CategoryListView, WishListManagerInterface,
        CoachmarkView, View.OnClickListener, WishListSelectionInterface,
        MenuListener, UpdateQtyProduct {

    public static final String TAG = "WishListFragment";
    @BindView(R.id.arrow_back_lay)
    RelativeLayout arrow_back_lay;
    @BindView(R.id.txt_location)
    TextView txt_location;
    /**
     * setWishListRecycler hands this list to the adapter, and every callback clears and refills
     * this same instance before notifying. Assigning a new list here would leave the adapter
     * showing the old rows.
     */
    ArrayList<WishCategoryProducts> mWishListArray;
    RecyclerView mWishListRecycler;
    WishListManager wishListManager;
    Product updateValue;
    LinearLayout li_location;
    Unbinder unbinder;
    LinearLayout noWishListlayout;
    RelativeLayout mWishListLayout;
    RelativeLayout locationHeader;
    RelativeLayout mRelativeLayoutCart, mAnnouncementl;
    ProgressDialog mProgressDialog;
    CategoryListPresenter mCategoryListPresenter;
    WishListRecyclerAdapterNew mWishListAdapter;
    private ExpandableListViewAdapter adapter;
    MenuListener menuListener;
    ArrayList<HashMap<String, String>> AnnouncementArrayList = new ArrayList<>();
    ProductEvent event;
    /**
     * Chooses the toast shown after a successful server removal. It is set to true on the
     * move-to-cart path and to false on a plain remove.
     */
    boolean movedToCart = false;
    @BindView(R.id.mImageCartCount)
    ProximaNovaTextViewBold imageCartCount;
    private MelrovexButton mContinueShoppingButton;
    private AppCompatImageView mNoItemsImageView;
    private AppCompatTextView mNoItemTitle;
    private AppCompatTextView mNoItemBody;
    private ExpandableListView mParentExpandableListView;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private Gson gson;
    @BindView(R.id.mRelativeLayoutError404)
    RelativeLayout mRelativeLayoutError404;

    /**
     * The arguments bundle is empty. Nothing is read from it.
     */
    public static WishListFragmentNew newInstance() {
        Bundle args = new Bundle();
        WishListFragmentNew fragment = new WishListFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wishlist_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Kept because several callbacks and the guest toasts use this context rather than
        // getActivity().
        mContext = activity;
        FirebaseCrashlytics.getInstance().setCustomKey("initState", activity.toString() + "," + this.toString());
    }


    private HashMap<String, String> getAnnouncement(String viewtype) {
        HashMap<String, String> AnnouncementMap = new HashMap<>();
        if (AnnouncementArrayList != null && AnnouncementArrayList.size() > 0) {
            for (HashMap<String, String> map : AnnouncementArrayList) {
                if (map.containsKey("viewType") && map.get("viewType").equalsIgnoreCase(viewtype)) {
                    AnnouncementMap.put("content", map.get("content"));
                    AnnouncementMap.put("textColor", map.get("textColor"));
                    AnnouncementMap.put("backgroundColor", map.get("backgroundColor"));
                    AnnouncementMap.put("style", map.get("style"));
                    break;
                }
            }
        }
        return AnnouncementMap;
    }


    private void spacingInRecyclerView(Drawable horizontal_DividerLine) {
        DividerItemDecoration horizontal_divider = new DividerItemDecoration(requireActivity(),
                DividerItemDecoration.HORIZONTAL);
        horizontal_divider.setDrawable(horizontal_DividerLine);
        while (mWishListRecycler.getItemDecorationCount() > 0) {
            mWishListRecycler.removeItemDecorationAt(0);
        }
        mWishListRecycler.addItemDecoration(horizontal_divider);

    }

    private void initView(View view) {

        updateValue = new Product();
        mWishListRecycler = view.findViewById(R.id.WishListRecycler);
        mParentExpandableListView = view.findViewById(R.id.mParentExpandableListView);
        mContinueShoppingButton = (MelrovexButton) view.findViewById(R.id.mContinueShoppingButton);
        mContinueShoppingButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));
        noWishListlayout = (LinearLayout) view.findViewById(R.id.noWishListlayout);
        mWishListLayout = (RelativeLayout) view.findViewById(R.id.mWishListlayout);
        mNoItemsImageView = (AppCompatImageView) view.findViewById(R.id.mNoItemsImageView);
        mNoItemTitle = (AppCompatTextView) view.findViewById(R.id.mNoItemTitle);
        mNoItemBody = (AppCompatTextView) view.findViewById(R.id.mNoItemBody);
        locationHeader = view.findViewById(R.id.locationHeader);
        li_location = view.findViewById(R.id.li_location);
        mRelativeLayoutCart = view.findViewById(R.id.mRelativeLayoutCart);
        arrow_back_lay = view.findViewById(R.id.arrow_back_lay);
        // setNestedScrollingEnabled only exists from Lollipop on. Older devices get a larger
        // bottom margin on the empty-state layout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mParentExpandableListView.setNestedScrollingEnabled(true);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noWishListlayout.getLayoutParams();
            params.bottomMargin = 168;
            noWishListlayout.setLayoutParams(params);
            noWishListlayout.requestLayout();
        }

        menuListener = this;
        mWishListArray = new ArrayList<>();
        mCategoryListPresenter = new CategoryListPresenter(requireActivity(), this, this);
        wishListManager = new WishListManager(getActivity(), this);
        mContinueShoppingButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor()));
        // The analytics timestamp uses the device's local time zone and the "yyyy-MM-dd HH:mm:ss"
        // pattern.
        if (Connectivity.isConnected(mContext)) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateandTime = dateFormat.format(new Date());
            Utils.setAnylyticDataForFireBase(TAG, "WishListFragmentPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), "", "", "APP_ANDROID_WISHLIST_PAGE", "", currentDateandTime);
        }

        if (CommonUtils.isInternetAvailable(getActivity())) {
            if (LoginManager.getInstance(getContext()).isUserLoggedIn()) {
                // Only the signed-in path shows the blocking dialog. Success and failure callbacks
                // both dismiss it through hideProgressDialog.
                showProgressDialogNew(getString(R.string.loading), false, false);
                wishListManager.getWishListDetails(0, new LikeButton(mContext), this, 0, null);
            } else {
                ArrayList<String> mTempWishListArray = WishListManager.getInstance(getActivity()).getListWishlistProduct();
                if (mTempWishListArray != null && mTempWishListArray.size() > 0) {
                    // Reverses the stored guest ids in place. The reversed list is saved as the
                    // sorted order, which setGuestModelListSorted later applies to the API result.
                    Collections.reverse(mTempWishListArray);
                    WishListManager.getInstance(getActivity()).setSortedGuestUserList(mTempWishListArray);
                    WishListManager.getInstance(getActivity()).addProductToWishListForGuest(mTempWishListArray, this);
                } else {
                    if (getActivity() != null && isAdded())
                        showEmptyWishlistScreen();
                }
            }
            mContinueShoppingButton.setOnClickListener(this);
            // The adapter is attached right away even though the data arrives later. The async
            // callbacks fill mWishListArray and call notifyDataSetChanged.
            setWishListRecycler();
            OmnitureAnalytics.getInstance().trackStateWishlistScreen(LoginManager.getInstance(getContext()).isUserLoggedIn());
        } else {
            showEmptyWishlistScreen();
        }

        imageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(requireActivity()).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);

        String ondcenabled = PreferenceManager.getInstance(requireActivity()).getOndcenabled();
        if("1".equalsIgnoreCase("1")){
            // The location header stays hidden unless the stored preference is exactly "1",
            // compared case-insensitively.
            if(ondcenabled!=null && ondcenabled.length()>0 && ondcenabled.equalsIgnoreCase("1")){
                locationHeader.setVisibility(View.VISIBLE);
                txt_location.setText(PreferenceManager.getInstance(requireActivity()).getSearchSelectedLocation());
            }
        }
        arrow_back_lay.setOnClickListener(this);
        locationHeader.setOnClickListener(this);
        mRelativeLayoutCart.setOnClickListener(this);
    }

    /**
     * With no customer id or no address id, the user picks a location. Otherwise the address list
     * sheet opens, starting with an empty list.
     */
    private void showLocationWindow() {
        if(TextUtils.isEmpty(PreferenceManager.getInstance(requireActivity()).getCustomerId()) || TextUtils.isEmpty(PreferenceManager.getInstance(requireActivity()).getAddressId())) {
            LocationBottomSheet bottomSheetFragment = new LocationBottomSheet();
            bottomSheetFragment.show(requireActivity().getSupportFragmentManager(), "WishListFragment");
        }else {
            AddressListBottomSheetFragment fragment = new AddressListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", new ArrayList<String>());
            fragment.setArguments(bundle);
            fragment.show(requireActivity().getSupportFragmentManager(), "WishListFragment");
        }
    }

    private void setWishListRecycler() {
        mWishListAdapter = new WishListRecyclerAdapterNew(this, getContext(), mWishListArray, this);
        mWishListAdapter.setLQtyProduct(this);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Two columns. The HORIZONTAL divider added just before draws the line between the two
        // columns.
        gridLayoutManager.setSpanCount(2);
        spacingInRecyclerView(ContextCompat.getDrawable(requireActivity(), R.drawable.light_divider_recyclerview));
        mWishListRecycler.setLayoutManager(gridLayoutManager);
        mWishListRecycler.setAdapter(mWishListAdapter);
    }


    /**
     * When a new currency is applied, prices have to be fetched again, so the whole list is
     * reloaded and a fresh adapter is bound.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ApplyCurrency applyCurrency) {
        if (applyCurrency.getAppliedCurrency()) {

            if (CommonUtils.isInternetAvailable(getActivity())) {
                if (LoginManager.getInstance(getContext()).isUserLoggedIn())
                    wishListManager.getWishListDetails(0, new LikeButton(mContext), this, 0, null);
                else {
                    ArrayList<String> mTempWishListArray = WishListManager.getInstance(getActivity()).getListWishlistProduct();
                    if (mTempWishListArray != null && mTempWishListArray.size() > 0) {
                        Collections.reverse(mTempWishListArray);
                        WishListManager.getInstance(getActivity()).setSortedGuestUserList(mTempWishListArray);
                        WishListManager.getInstance(getActivity()).addProductToWishListForGuest(mTempWishListArray, this);
                    } else {
                        if (getActivity() != null && isAdded())
                            showEmptyWishlistScreen();
                    }
                }
                mContinueShoppingButton.setOnClickListener(this);
                // No dialog was opened on this path. This only clears one that may still be
                // showing from an earlier load.
                hideProgressDialog();
                setWishListRecycler();
                OmnitureAnalytics.getInstance().trackStateWishlistScreen(LoginManager.getInstance(getContext()).isUserLoggedIn());
            } else {
                showEmptyWishlistScreen();
            }
        }
    }

    @Override
    public void updateItem(Product product) {
        ArrayList<Product> cartProductList = new ArrayList<>();
        cartProductList.add(product);
        // Sends the single updated product to the presenter as a one-item list.
        mCategoryListPresenter.updateCartDetailResponse(requireActivity(), cartProductList, "Hii");
        MelrovexApplication.getInstance().onAppInForeground();
    }

    /**
     * The server returns the remaining wishlist, so the local list is rebuilt from it rather than
     * just dropping one row.
     */
    @Override
    public void onRemoveFromWishListSuccess(WishListProductList wishListProductList) {
        hideProgressDialog();
        ArrayList<Long> tempWishListArray = new ArrayList<>();

        ToastUtils.showToastNormal(getActivity(), getResources().getString(movedToCart ? R.string.item_moved_to_cart : R.string.item_removed_wish));
        if (wishListProductList != null && wishListProductList.wishListProduct.size() > 0) {

            mWishListArray.clear();
            for (CategoryProducts productsModel : wishListProductList.wishListProduct) {
                // JSON round trip that turns a CategoryProducts into a WishCategoryProducts by
                // matching field names. Fields that exist only on the target are left at their
                // defaults.
                String categoryProductsModel = gson.toJson(productsModel);
                WishCategoryProducts wishListProducts = gson.fromJson(categoryProductsModel, WishCategoryProducts.class);
                mWishListArray.add(wishListProducts);
                // productId must be numeric. Long.parseLong throws NumberFormatException on any
                // other text.
                tempWishListArray.add(Long.parseLong(productsModel.productId));
            }
            // The global id list is replaced with exactly what is still on the server.
            Constants.mWishIdList = tempWishListArray;
            mWishListAdapter.notifyDataSetChanged();
        } else {

            // An empty or missing result switches to the empty-state screen.
            mWishListRecycler.setVisibility(View.INVISIBLE);
            mWishListAdapter.notifyDataSetChanged();
            showEmptyWishlistScreen();
        }
    }

    @Override
    public void onGetWishListDetailsSuccess(int viewType, LikeButton likeButton, WishListProductLists wishListProductLists, int position, CategoryAdapter.ViewHolder viewholder) {
        hideProgressDialog();
        // The response can arrive after the view is gone. Skipping the UI work then avoids
        // touching views that are no longer valid.
        if (isAlive()) {
            if (wishListProductLists != null && wishListProductLists.wishListProduct != null && wishListProductLists.wishListProduct.size() > 0) {
                // The list is reloaded as a whole, e.g. after a currency change or a retry
                mWishListArray.clear();
                for (WishCategoryProducts productList : wishListProductLists.wishListProduct)
                    mWishListArray.add(productList);
                mWishListAdapter.notifyDataSetChanged();
                Log.d("mWishListProductList=>", "" + wishListProductLists.wishListProduct.size());
            } else {
                mWishListAdapter.notifyDataSetChanged();
                showEmptyWishlistScreen();
            }
        }
    }


    /**
     * Does nothing unless the fragment is alive. Category menus are shown as suggestions. If
     * MenuManager has none cached, they are requested and onMenuSuccess fills the list in.
     */
    private void showEmptyWishlistScreen() {
        if (isAlive()) {
            mWishListLayout.setVisibility(View.GONE);
            noWishListlayout.setVisibility(View.VISIBLE);
            mNoItemTitle.setText(R.string.No_items_yet);
            mNoItemBody.setText(R.string.no_wishlist_data);

            if (MenuManager.getInstance().getMenuList() != null) {
                mParentExpandableListView.setVisibility(View.VISIBLE);
                adapter = new ExpandableListViewAdapter(getActivity(), (ArrayList<Menu>) MenuManager.getInstance().getMenuList(),
                        false, mParentExpandableListView);
                mParentExpandableListView.setAdapter(adapter);
            } else {
                MenuManager.getInstance().getCategoryMenuResponse(getContext(), this.menuListener);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // greenrobot EventBus throws if the same subscriber is registered twice, and onResume can
        // run again without onStop in between. This check pairs with the unregister in onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // If the cart is not loaded yet, the badge is refreshed once more after 5 seconds, on the
        // assumption that the cart has arrived by then.
        if (CartManager.getInstance().getCartProducts() != null) {
            refreshCartCount();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        refreshCartCount();
                    }
                }
            }, 5000L);
        }
        AppFunction.setLocale(PreferenceManager.getInstance(requireActivity()).getSavedLocale(), requireActivity());
    }

    /**
     * A count of zero or less hides the badge. Negative counts would show as "0" if the badge were
     * visible.
     */
    public void refreshCartCount() {
        int mCartCount = CartManager.getInstance().getCartCount(requireActivity());
        String cartCount;
        if(mCartCount>0) {
            cartCount=String.valueOf(mCartCount);
        } else {
            cartCount=String.valueOf(0);
        }
        imageCartCount.setText(cartCount);
        if (mCartCount<=0) {
            imageCartCount.setVisibility(View.GONE);
        } else {
            imageCartCount.setVisibility(View.VISIBLE);
        }
    }

    //Adding selected product to cart
    public void onMessageEvent(WishCategoryProducts wishCategoryProducts,String cartType,String cartSource,int position) {
        // Set before the cart call so the server-removal toast reads "moved to cart".
        movedToCart = true;
        PreferenceManager.getInstance(requireActivity()).setDorvanexAi(false);
        ProductCore productCore = new Product();
        productCore.productId = wishCategoryProducts.productId;
        productCore.timeOfView = 1L;
        // Marks the item as in stock with a view time of 1. The other price and tag fields are
        // copied straight from the wishlist row.
        productCore.setIsInStock(1);
        productCore.imgUrl = wishCategoryProducts.imgUrl;
        productCore.productName = wishCategoryProducts.productName;
        productCore.regularPrice = wishCategoryProducts.regularPrice;
        productCore.tags = wishCategoryProducts.tags;
        productCore.discountedPrice = wishCategoryProducts.discountedPrice;
        productCore.discountPercentage = wishCategoryProducts.discountPercentage;
        // The row position travels with the event. The guest branch of removingFromWishList uses
        // it to drop the row locally.
        productCore.selectedPosition = position;
        onMessageEvent(new ProductEvent(productCore));
    }

    //Removing product from whishlist
    public void removingFromWishList(ProductEvent productEvent) {
        if (productEvent != null && productEvent.getProductCore() != null) {
            String productId = productEvent.getProductCore().productId;
            int position = productEvent.getProductCore().selectedPosition;
            if (LoginManager.getInstance(getActivity()).isUserLoggedIn()) {
                // Integer.parseInt needs a numeric productId that fits in an int.
                wishListManager.removeFromWishList(Integer.parseInt(productId), this);
            } else {
                hideProgressDialog();
                ArrayList<CategoryProducts> mTempWishListArray = getWishlistGuestUserModel().getmWishLisProducts();
                if (mTempWishListArray != null && mTempWishListArray.size() > 0) {
                    for (int i = 0; i < mTempWishListArray.size(); i++) {
                        if (mTempWishListArray.get(i).productId.equalsIgnoreCase("" + productId)) {
                            mTempWishListArray.remove(i);
                            ToastUtils.showToastWarning(mContext, getString(R.string.item_moved_to_cart));
                            // Prevents an IndexOutOfBoundsException when the position is past the
                            // end of the visible list.
                            if (mWishListArray != null && mWishListArray.size() > position) {
                                mWishListArray.remove(position);
                            }
                        }
                    }

                    mWishListAdapter.notifyDataSetChanged();
                    try {
                        ObjectMapper mapper = new ObjectMapper();

                        GuestUserModel guestUserModel = new GuestUserModel();
                        guestUserModel.setmWishLisProducts(mTempWishListArray);
                        String itemsUser = mapper.writeValueAsString(guestUserModel);
                        // The list is written back only while the fragment is attached, because
                        // getActivity() is null after detaching.
                        if (isAdded())
                            PreferenceManager.getInstance(getActivity()).setGuestWishListDetail(itemsUser);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

            }
            // Removing the last item switches to the empty-state screen.
            if (mWishListArray.size() == 0) {
                showEmptyWishlistScreen();
            }
        }
    }

    /**
     * This method is called directly by the move-to-cart path, not through EventBus. It stores the
     * event so that the later CartResponseEvent knows which product to remove from the wishlist.
     */
    public void onMessageEvent(ProductEvent productEvent) {
        event = productEvent;
        PreferenceManager.getInstance(requireActivity()).setDorvanexAi(false);
        Log.d("onMessageEvent==>", String.valueOf(productEvent.getProductCore().getProductId()));
        // A product with an empty or null id never reaches the cart, and event still points to it.
        if(productEvent.getProductCore().getProductId() != null && productEvent.getProductCore().getProductId().length()>0){
            addingToCart(productEvent);
        }
    }

    //Adding product to cart
    public void  addingToCart(ProductEvent productEvent){
        if (productEvent.getProductCore().getProductId() != null && productEvent.getProductCore().getProductId().length()>0) {
            // The cart is prepared before each add.
            NewCartManager.getInstance().initRenderCart();
            HashSet<String> productIds = new HashSet<>();
            productIds.add(productEvent.getProductCore().getProductId());
            // This dialog is dismissed either by the out-of-stock branch of the cart response or
            // by the later removal callbacks.
            showProgressDialogNew("Moving to cart", false, false);
            NewCartManager.getInstance().addToCart(mContext, productIds, false);
            getString(R.string.something_wrong_with_this_product);
        }
    }

    //Get response from cart
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CartResponseEvent cartResponseEvent) {
        // The only result that leaves the item in the wishlist is a null response flagged as out
        // of stock. Every other response goes on to remove the item stored in event.
        if (cartResponseEvent.responsePojo == null && cartResponseEvent.productIsOutOfStock) {
            hideProgressDialog();
        } else {
            if(event!=null) {
                removingFromWishList(event);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the isRegistered check in onResume, so registration matches the started
        // state.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAddToWishListManagerSucces(int viewType, LikeButton likeButton, WishListProductList wishListProductList, int position, CategoryAdapter.ViewHolder viewholder) {

    }

    @Override
    public void onAddToWishListManagerSucces(WishListProductList wishListProductList) {

    }


    /**
     * Only the single-argument removal callback is used on this screen. This overload and the
     * other empty interface methods are intentionally left blank.
     */
    @Override
    public void onRemoveFromWishListSuccess(int viewType, LikeButton likeButton, WishListProductList wishListProductList, int position, CategoryAdapter.ViewHolder viewholder) {

    }

    @Override
    public void onGetWishListDetailsSuccess(WishListProductList wishListProductList) {

    }

    @Override
    public void onRemoveWishListApiFailure() {
        // The item stays in the list. Only the blocking dialog is cleared.
        hideProgressDialog();
    }

    @Override
    public void onAddWishListApiFailure() {

    }

    /**
     * Shows the error page. Its button goes home on a 404 and retries the wishlist load on any
     * other code.
     */
    @Override
    public void onGetWishListApiFailure(int errorCode, String msg, String errorTitle) {
        hideProgressDialog();
        if (isAlive()) {
            try {
                // These Crashlytics keys, together with "initState" from onAttach, record the host
                // and fragment at failure time.
                FirebaseCrashlytics.getInstance().setCustomKey("finalState", ((getActivity() != null) ? (getActivity().toString() + "," + this.toString()) : ("," + this.toString())));
                FirebaseCrashlytics.getInstance().setCustomKey("context", (getContext() != null) ? getContext().toString() : null);
                mRelativeLayoutError404.setVisibility(View.VISIBLE);
                // requireContext throws IllegalStateException once the fragment is detached. That
                // exception is caught below and recorded with the lifecycle flags instead of
                // crashing.
                ErrorPage errorPage = new ErrorPage(requireContext());
                errorPage.init(true, mRelativeLayoutError404, errorCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (errorCode == 404) {
                            gotoHome();
                        } else {
                            mRelativeLayoutError404.setVisibility(View.GONE);
                            showProgressDialogNew(getString(R.string.loading), false, false);
                            wishListManager.getWishListDetails(0, new LikeButton(mContext), WishListFragmentNew.this, 0, null);
                        }
                    }
                });
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().setCustomKey("postException", ((getActivity() != null) ? getActivity().toString() : "") + "," + this.toString());
                if (getActivity() != null)
                    FirebaseCrashlytics.getInstance().setCustomKey("isFinishing", String.valueOf(getActivity().isFinishing()));
                FirebaseCrashlytics.getInstance().setCustomKey("isAdded", String.valueOf(isAdded()));
                FirebaseCrashlytics.getInstance().setCustomKey("isDetached", String.valueOf(isDetached()));
                FirebaseCrashlytics.getInstance().setCustomKey("isRemoving", String.valueOf(isRemoving()));
                FirebaseCrashlytics.getInstance().setCustomKey("isVisible", String.valueOf(isVisible()));
                FirebaseCrashlytics.getInstance().recordException(new IsAliveException(e));
            }


        }
    }

    /**
     * The clear-task flags make HomeActivity the only activity in a new task. This activity is
     * then finished.
     */
    public void gotoHome() {
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            // This cast requires the fragment to be hosted by HomeActivity. Index 1 selects which
            // default fragment to switch to.
            case R.id.mContinueShoppingButton:

                ((HomeActivity) getActivity()).switchCaseForDefaultFragment(1);

                break;

            case R.id.mRelativeLayoutCart:
                OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
                startActivity(new Intent(requireActivity(), CheckoutActivity.class));
                break;

            case R.id.arrow_back_lay:
                requireActivity().onBackPressed();
                break;

            case R.id.locationHeader:
                showLocationWindow();
                break;
        }
    }

    /**
     * The adapter calls this to remove an item without moving it to the cart. movedToCart is reset
     * so the server toast reads "removed".
     */
    @Override
    public void onWishListItemClick(int productId, int position, boolean isInStock) {
        movedToCart = false;
        if (LoginManager.getInstance(getActivity()).isUserLoggedIn()) {
            // Offline, the dialog is skipped but the removal is still attempted. The failure
            // callback dismisses any dialog that is showing.
            if (Connectivity.isConnected(getActivity())) {
                showProgressDialogNew("Removing From Wishlist", false, false);
            }
            wishListManager.removeFromWishList(productId, this);
        } else {
            // getWishlistGuestUserModel falls back to an empty model, so this list may be null.
            // That is why it is checked before use.
            ArrayList<CategoryProducts> mTempWishListArray = getWishlistGuestUserModel().getmWishLisProducts();
            if (mTempWishListArray != null && mTempWishListArray.size() > 0) {
                for (int i = 0; i < mTempWishListArray.size(); i++) {
                    if (mTempWishListArray.get(i).productId.equalsIgnoreCase("" + productId)) {
                        mTempWishListArray.remove(i);
                        ToastUtils.showToastWarning(mContext, "Item Removed From Wishlist");
                        // The row is removed by the position the adapter passed in, separately
                        // from the id match in the stored list.
                        if (mWishListArray != null && mWishListArray.size() > position) {
                            mWishListArray.remove(position);
                        }
                    }
                }

                mWishListAdapter.notifyDataSetChanged();
                try {
                    ObjectMapper mapper = new ObjectMapper();

                    GuestUserModel guestUserModel = new GuestUserModel();
                    guestUserModel.setmWishLisProducts(mTempWishListArray);
                    String itemsUser = mapper.writeValueAsString(guestUserModel);
                    if (isAdded())
                        PreferenceManager.getInstance(getActivity()).setGuestWishListDetail(itemsUser);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            if (mWishListArray.size() == 0) {
                showEmptyWishlistScreen();
            }
        }
    }


    @Override
    public void notifyAdapter() {

    }

    @Override
    public void pageUrl(String url) {

    }

    @Override
    public void categoryDetails(List<CategoryData> categoryDataList) {

    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {

    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> cartResponseList, boolean couponCode, boolean is404) {

    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> cartResponseList, boolean couponCode, boolean is404, String exists, boolean addToCart, CartSummary CheckoutDetails) {

    }

    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean cancelable) {

    }

    /**
     * Each call creates a new dialog and overwrites the field, so hideProgressDialog only
     * dismisses the most recent one.
     */
    private void showProgressDialogNew(String title, boolean determinate, boolean cancelable) {
        mProgressDialog = new ProgressDialog(requireContext());
        mProgressDialog.setIndeterminate(determinate);
        mProgressDialog.setMessage(title);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    /**
     * Dismissing after the window is gone can throw. That is caught here so the callbacks that
     * call this are not interrupted.
     */
    private void hideProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelProgressDialog() {

    }

    @Override
    public void showToast(String message, int duration) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void sharePageUrl(String url) {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public void showFirstTimeProducts() {

    }

    @Override
    public void hideMoreItemsProgressBar() {

    }

    @Override
    public void showMoreItemsProgressBar() {

    }

    @Override
    public void showCoachmark(int adapterPosition) {

    }

    @Override
    public void dismissCoachmark(int currentVisiblePosition) {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void showErrorLayout(String string, int position) {

    }

    @Override
    public boolean isCoachmarkedViewVisible(int currentVisiblePosition) {
        return false;
    }

    @Override
    public void onCoachMarkVisibleInChildView(View view, int mPosition) {

    }

    @Override
    public void openProductDetailActivity(String productId) {
        Intent productDetailActivityIntent = new Intent(getActivity(),
                ProductDetailActivity.class);
        productDetailActivityIntent.putExtra("product_id", productId);
        startActivity(productDetailActivityIntent);
    }

    @Override
    public void callSimilarProduct(Context context, String similarClickProductId) {

    }

    @Override
    public void onCustomMenuFailure(String errorMessage) {

    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo body) {

    }

    /**
     * Uses MenuManager's cached list rather than the argument. The cast requires the manager to
     * hold an ArrayList.
     */
    @Override
    public void onMenuSuccess(List<Menu> menu) {
        mParentExpandableListView.setVisibility(View.VISIBLE);
        adapter = new ExpandableListViewAdapter(getActivity(), (ArrayList<Menu>) MenuManager.getInstance().getMenuList(), false, mParentExpandableListView);
        mParentExpandableListView.setAdapter(adapter);
    }

    @Override
    public void onMenuFailure(int call) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog before the window goes away, so a load still running does not leave
        // it attached to a dead view.
        hideProgressDialog();
    }

    /**
     * Reads the guest wishlist JSON from preferences with Jackson. Any read or parse failure,
     * including no stored value, gives an empty GuestUserModel.
     */
    private GuestUserModel getWishlistGuestUserModel() {
        GuestUserModel guestUserModel;
        try {
            ObjectMapper mapperAdd = new ObjectMapper();
            String itemsUser = PreferenceManager.getInstance(getActivity()).getGuestWishListDetail();
            guestUserModel = mapperAdd.readValue(itemsUser, GuestUserModel.class);
        } catch (Exception e) {
            guestUserModel = new GuestUserModel();
        }
        return guestUserModel;
    }

    @Override
    public void onGuestWishlistApiSuceess(List<CategoryProducts> list) {
        // Cleared first so that a reload, such as after a currency change, does not duplicate
        // rows.
        mWishListArray.clear();
        if (list.size() > 0) {
            // Reorders the API result into the stored guest order before it is shown.
            ArrayList<CategoryProducts> guestProducts = setGuestModelListSorted(list);
            String json = gson.toJson(guestProducts);
            // The TypeToken carries the generic List<WishCategoryProducts> type, which erasure
            // would otherwise drop, so Gson can build the typed list.
            Type listType = new TypeToken<List<WishCategoryProducts>>() {
            }.getType();
            List<WishCategoryProducts> products = gson.fromJson(json, listType);
            mWishListArray.addAll(products);
            mWishListAdapter.notifyDataSetChanged();
        } else {
            showEmptyWishlistScreen();
        }
    }

    /**
     * Returns the products in the order of the sorted guest id list. Ids are compared
     * case-insensitively. Products whose id is not in that list are dropped, an id listed twice
     * produces two rows, and with no sorted list the result is empty. Example: sorted ["12","7"]
     * and products [7, 12, 30] give [12, 7].
     */
    private ArrayList<CategoryProducts> setGuestModelListSorted(List<CategoryProducts> guestProducts) {
        ArrayList<CategoryProducts> mTempList = new ArrayList<>();
        if (getActivity() != null && isAdded() && WishListManager.getInstance(getActivity()).getSortedGuestUserList() != null && WishListManager.getInstance(getActivity()).getSortedGuestUserList().size() > 0) {
            ArrayList<String> sortedGuestUserList = WishListManager.getInstance(getActivity()).getSortedGuestUserList();
            for (int i = 0; i < sortedGuestUserList.size(); i++) {
                for (CategoryProducts products : guestProducts) {
                    if (products.productId.equalsIgnoreCase(sortedGuestUserList.get(i))) {
                        mTempList.add(products);
                    }
                }
            }
        }
        return mTempList;
    }

    @Override
    public void onGuestWishlistApiFailure(String errorMsg) {
        showEmptyWishlistScreen();
    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD genAIActionResponse) {

    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> parentFilterData) {

    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryList) {

    }

    @Override
    public void onCategoryListApiFailure(String message, int errorCode) {

    }

    @Override
    public void onCategoryAndFeedCountApiSuceess(CategoryCountData categoryList) {

    }

    @Override
    public void onCategoryAndFeedCountApiFailure(String message) {

    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {

    }

    @Override
    public void onSimilarProductApiFailure(String message) {

    }


    /**
     * Adds the same offset on all four sides of each item. Neighbours therefore end up twice the
     * offset apart while the outer edges get it once. Example: 8px gives a 16px gap between items
     * and 8px at the border.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private final int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * Converts a dimension resource to whole pixels for the current screen density.
         */
        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
