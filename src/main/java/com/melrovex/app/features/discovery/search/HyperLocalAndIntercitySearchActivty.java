package com.melrovex.app.features.discovery.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.SortOrderComparator;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.WishListManagerInterface;
import com.melrovex.app.features.common.managers.address.AddressIntractor;
import com.melrovex.app.features.common.managers.address.AddressManger;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartResponseEvent;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.common.managers.cart.RemoveCartResponseEvent;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryListPresenter;
import com.melrovex.app.features.discovery.category.CategoryListView;
import com.melrovex.app.features.discovery.category.CategoryPojo.AddOnRequestDataModel;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapterNew;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.events.DecrementEvents;
import com.melrovex.app.features.discovery.category.events.IncrementEvents;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.events.AddressUpdate;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.search.adapters.RecentSearchAdapter;
import com.melrovex.app.features.discovery.search.adapters.StoreNearmeAdapter;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.base.SearchUtils;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HyperLocalAndIntercitySearchActivty extends AppCompatActivity implements View.OnClickListener, CommonFilterClick,
        TextWatcher, SearchInterface, CoachmarkView, CategoryListView, UpdateQtyProduct,
        RefershListener, SelectedRecentSearchListener, SellerIdClickListener, AddressIntractor {

    @BindView(R.id.recycler_store_nearbyme)
    RecyclerView hyperlocalRecyclerStore;
    @BindView(R.id.btn_checkout)
    CustomViewButtonView btn_checkout;
    @BindView(R.id.recent_search_recycler)
    RecyclerView recent_search_recycler;
    @BindView(R.id.edt_search)
    CustomViewEditTextView edt_search;
    @BindView(R.id.img_location)
    ImageView img_location;
    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;
    @BindView(R.id.rl_grid)
    RelativeLayout rl_grid;
    @BindView(R.id.tb_rest)
    TabLayout tb_rest;
    @BindView(R.id.txt_no_result)
    CustomViewTextView txt_no_result;
    @BindView(R.id.all_stores_)
    CustomViewTextView all_stores_;
    @BindView(R.id.down_arrow)
    ImageView down_arrow;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;
    @BindView(R.id.mTextViewToolbarTitle)
    CustomViewTextView mTextViewToolbarTitle;
    @BindView(R.id.rl_recent_search)
    RelativeLayout rl_recent_search;
    @BindView(R.id.txt_location)
    CustomViewTextView txt_location;
    @BindView(R.id.checkoutBottom)
    LinearLayout checkoutBottom;
    @BindView(R.id.totalItemAndAmountText)
    CustomViewTextView totalItemAndAmountText;
    @BindView(R.id.mImageCartCount)
    CustomViewTextView mImageCartCount;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    /**
     * Varible Declaration
     **/
    int firstVisiblePosition = 0;
    AppiedFilterSort appiedFilterSort;
    @BindView(R.id.mRelativeLayoutCart)
    RelativeLayout mRelativeLayoutCart;
    @BindView(R.id.mIsFilterAppliedView)
    View mIsFilterAppliedView;
    @BindView(R.id.mIsSortAppliedView)
    View mIsSortAppliedView;
    @BindView(R.id.rl_veg)
    RelativeLayout rl_veg;
    @BindView(R.id.rl_no_Veg)
    RelativeLayout rl_no_Veg;

    private ArrayList<Address> addresses;
    private AddressListBottomSheetFragment bottomSheetLocationFragment;
    private boolean isLocationPopup = false;
    int categoryData = 2;
    private boolean isCategoryId = false;
    ArrayList<String> categoryIdList;
    private String appLinkUrl = null;

    private boolean isFromSearchScreen = true;
    private String parent = "";
    private boolean isUserTyping = false;
    private ArrayList<String> wishList_pr_id = new ArrayList<>();
    long last_text_edit = 0L;
    long delay = 1000L;
    Handler handler = new Handler();
    boolean isLoading = false;
    boolean storeDataLoaded = true;
    boolean productDataLoaded = true;
    boolean isFromSearch = false;
    String lastStoreProductSearch = "";
    String lastProductSearch = "";
    boolean prvFilter = false;


    boolean firstLoad = true;
    int totalCount = 0;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout mLoadMoreItemsLayout;
    @BindView(R.id.mLoadMoreItemsHyperLocalLayout)
    RelativeLayout mLoadMoreItemsHyperLocalLayout;
    // Sort By Dialog
    private BottomSheetDialog mSortBottomSheetDialog;
    // Sort By List
    private ArrayList<SortFilter> mList;
    @BindView(R.id.mLinearLayoutSort)
    LinearLayout mLinearLayoutSort;
    @BindView(R.id.mLinearLayoutFilter)
    LinearLayout mLinearLayoutFilter;
    @BindView(R.id.mSearchLayout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.mCoordinateLayoutRootCategory)
    CoordinatorLayout mCoordinateLayoutRootCategory;
    @BindView(R.id.mCategoryBodyLayout)
    LinearLayout mCategoryBodyLayout;
    // Filter Json Param
    private JSONArray mFilterJson;
    // Sort Json Param
    private JSONObject mSortJson;
    AppiedFilterSort mAppliedFilterSort = null;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView intercityRecyclerViewProducts;
    @BindView(R.id.recycler_nearbyme)
    RecyclerView hyperlocalRecyclerProduct;
    // Search Presenter
    private SearchPresenter searchPresenter;
    // Filter List Obeject
    private List<FilterParent> mFilterParents;
    // Sort List Object
    private List<SortFilter> sort;

    // Load Filter Once
    private boolean loadFilterOnce = false;
    // App Applied Minimum Value
    private int appliedPriceMin = 0;
    // Applied Maximum Value
    private int appliedPriceMax = 0;

    private boolean isVegNonVegFilter = false;
    private int currentSelectedTabIndex = 0;
    // Products List
    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();
    boolean onApplyFilterButton = false;
    boolean onApplySortButton = false;
    // is Loading MORE ITEMS
    private boolean isLoadingMoreItems = false;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    @BindView(R.id.notFoundImage)
    LinearLayout notFoundImage;

    private CategoryListPresenter mCategoryListPresenter;
    private LinearLayoutManager hyperLocalProductLayoutManager;
    SearchListAdapter intercitySearchListAdapter;

    private int count;
    Handler bottomHandler = new Handler();

    /*NearBy m site nearBy me*/
    private LinearLayoutManager hyperlocalStoreLayoutManager;

    private CategoryAdapterNew hyperlocalItemListAdapter;
    private StoreNearmeAdapter hyperlocalStoreListAdapter;
    private GridLayoutManager intercityGridLayoutManager;

    LinearLayout cs_layout_store;
    CustomViewTextView txt_distnace, txt_store_name;
    ImageView img_shop;

    /*Pagination loading item*/
    int mPageId = 1;
    private int mPerPage = 48;
    private JSONObject filterJson;
    private JSONObject sortjson;
    private List<SortFilter> sorts;
    private Integer productCount;
    private Integer totalProductcount;
    private String textChange;
    private double totalAmount = 0.0;
    /**
     * Posted by afterTextChanged about 1000 ms after each edit of three or more characters.
     */
    private final Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Fires only if more than 500 ms (delay minus 500) have passed since the last edit,
            // not a full delay. Example: edits at 0 and 600 post runs at 1000 and 1600. At 1000
            // the check is 1000 > 1100 and fails; at 1600 it is 1600 > 1100 and passes.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500) && !isLoading) {
                // Both the text captured when the run was posted and the field's current text must
                // be longer than two characters. Clearing the field before the run fires cancels
                // the search.
                if (textChange.length() > 2 && edt_search.getText().toString().trim().length() > 2) {
                    appLinkUrl = null;
                    if (edt_search.getText().toString().trim().length() > 2) {
                        // A new query drops the veg choice, the sort and the filter and sort dots,
                        // and clears all lists before searching from the first page.
                        is_veg = -1;
                        onApplyFilterButton = false;
                        onApplySortButton = false;
                        sortjson = new JSONObject();
                        resetAllAdapter(false);
                        searchStart();
                    }
                }
            }

        }
    };

    private void searchStart() {
        String trendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        isLoading = false;
        isUserTyping = false;
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        productDataLoaded = false;
        storeDataLoaded = false;
        isFromSearch = true;
        // Both values are stored so a later result can be matched to the text that started it.
        lastProductSearch = lastStoreProductSearch = textChange;
        // When paging, the list stays on screen and only the footer spinner shows. A fresh search
        // asks for the first page, which replaces the lists, and shows the full-screen loader.
        if (!isLoadingMoreItems) {
            mPageId = 1;
            firstLoad = true;
            rl_grid.setVisibility(View.GONE);
            mCoordinateLayoutRootCategory.setVisibility(View.GONE);
            showLoading();
        }
        // Sends sortjson, the object set up in setSearchInteractor, which holds the sort chosen in
        // the sort sheet until a new query. The page is mPageId, so a load-more call and a fresh
        // search share this path.
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastProductSearch, mPageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString, is_veg);
    }

    /**
     * keepProducts true keeps the rows already loaded. Every call resets firstLoad and the
     * category ids.
     */
    private void resetAllAdapter(boolean keepProducts) {
        firstLoad = true;
        if (!keepProducts) {
            if (mCategoryProductsList != null) {
                mCategoryProductsList.clear();
            }
        }
        if (categoryIdList != null) {
            categoryIdList.clear();
        }
        if (intercitySearchListAdapter != null) {
            intercitySearchListAdapter.reset();
        }
        if (hyperlocalItemListAdapter != null) {
            hyperlocalItemListAdapter.reset();
        }
        if (hyperlocalStoreListAdapter != null) {
            hyperlocalStoreListAdapter.reset();
        }
    }


    /**
     * The quote list must not be empty when present; Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    private void showLoading() {
        loading_text_one.setText(getString(R.string.loading_products));
        if (ConfigManager.getInstance()!=null&&ConfigManager.getInstance().getQuotes()!=null) {
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt((ConfigManager.getInstance().getQuotes()).size())));
        }else {
            loading_text_two.setVisibility(View.GONE);
        }
        loading_back.setVisibility(View.VISIBLE);
    }

    /**
     * is_veg is 0 while rl_veg is selected, 1 while rl_no_Veg is selected, and -1 for neither.
     * Tapping the selected button again clears it. Each tap searches again from the first page.
     */
    private void veg_noveg_toggle() {
        rl_veg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (is_veg == 0) {
                    is_veg = -1;
                    rl_veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_rectengle, null));
                } else {
                    is_veg = 0;
                    rl_veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_selected, null));
                }
                rl_no_Veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_rectengle, null));
                searchStart();
            }
        });

        rl_no_Veg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (is_veg == 1) {
                    is_veg = -1;
                    rl_veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_rectengle, null));
                    rl_no_Veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_rectengle, null));
                } else {
                    is_veg = 1;
                    rl_veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_rectengle, null));
                    rl_no_Veg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sort_filter_selected, null));
                }
                searchStart();
            }
        });
    }

    /**
     * Also ends any load-more in progress, so the next scroll to the end can request a page.
     */
    private void hideLoading() {
        loading_back.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        isLoadingMoreItems = false;
        mLoadMoreItemsLayout.setVisibility(View.GONE);
        mLoadMoreItemsHyperLocalLayout.setVisibility(View.GONE);
        notFoundImage.setVisibility(View.GONE);
    }

    private boolean isInterCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyper_local_and_intercity_search_activty);
        // Binds the @BindView fields. Every view access below depends on this.
        ButterKnife.bind(this);
        AddressManger addressManger = AddressManger.getInstance();
        addressManger.showAddresses(this);
        addressManger.fetchAddressList(this);
        initFindIds();
        setClickListener();
        // Must run before initListViewAdapterObject, setFilterAndCallApi and setAppLinkUrl. Those
        // read searchPresenter and mCategoryListPresenter, which are created here.
        setSearchInteractor();
        initListViewAdapterObject();
        setCheckOutBottomView();
        setFilterAndCallApi();
        setAppLinkUrl();
        // Creates updateValue, which the ProductEvent handler writes into.
        // Subscribers are only registered in onResume, after this.
        setLocation();
        veg_noveg_toggle();
    }

    private void initFindIds() {
        cs_layout_store = findViewById(R.id.cs_layout_store);
        txt_distnace = findViewById(R.id.txt_distnace);
        txt_store_name = findViewById(R.id.txt_store_name);
        img_shop = findViewById(R.id.img_shop);
        // The stored colour must be a string that Color.parseColor accepts.
        mImageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);

        // Guest users get a default location
        if (TextUtils.isEmpty(PreferenceManager.getInstance(this)
                .getCustomerId())) {
            // Only when no customer id is stored. A guest's saved locality, coordinates, city and
            // search location are overwritten with one fixed value set on every launch.
            txt_location.setText("400088");
            PreferenceManager.getInstance(this).saveLocality("Nagpur" + "");
            PreferenceManager.getInstance(this).saveSearchSelectedLatLng("19.0500" + "," + "72.9394");
            PreferenceManager.getInstance(this).setCityName("Nagpur" + "");
            PreferenceManager.getInstance(this).saveSearchSelectedLocation("400088");
        }
    }

    private int is_veg = -1;

    /**
     * Sets the recycler view height to the height of the device
     */
    private void recyclerViewHeight(RecyclerView hyperlocalRecyclerProduct) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        hyperlocalRecyclerProduct.getLayoutParams().height = deviceHeight;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls, such as the "city" read in
        // onCategoryListApiSuccess, see the new extras.
        setIntent(intent);
        initfilter();
    }

    /**
     * Refreshes the product list and the checkout bar after a product is removed from the cart.
     *
     * @param removeCartResponseEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RemoveCartResponseEvent removeCartResponseEvent) {
        // POSTING delivers on the poster's thread. The view updates here need the event posted
        // from the main thread.
        if (hyperlocalItemListAdapter != null)
            hyperlocalItemListAdapter.notifyDataSetChanged();
        refreshCheckoutButton();
    }

    public void refreshCheckoutButton() {
        // An empty cart hides the bar. Otherwise the total is rebuilt from zero so no earlier sum
        // is added twice.
        if (NewCartManager.getInstance().getCartCount(this) == 0) {
            checkoutBottom.setVisibility(View.GONE);
        } else {
            checkoutBottom.setVisibility(View.VISIBLE);
            totalAmount = 0;
            setCheckOutBottomView();
        }
    }


    /**
     * Total = sum of each product's discountedPrice (added once, whatever its qty) plus its addon
     * prices. The item count is the sum of qty. Example: A (qty 2, 100) and B (qty 1, 250, addon
     * "20.5") give "3 Item(s) | " + currency + "370.5".
     */
    private void setCheckOutBottomView() {
        totalAmount = 0;
        count = 0;
        if (NewCartManager.getInstance().getCartProducts() != null && NewCartManager.getInstance().getCartProducts().size() > 0) {

            // this.count was just reset to 0, so the badge is set to "0" and hidden here.
            // refreshCartCount at the end writes the real count from CartManager.
            int count = this.count < 0 ? 0 : this.count;
            String cartCount = String.valueOf(count);
            mImageCartCount.setText(cartCount);

            mImageCartCount.setVisibility(this.count <= 0 ? View.GONE : View.VISIBLE);
            for (Product product : NewCartManager.getInstance().getCartProducts()) {
                totalAmount = totalAmount + product.discountedPrice;
                double addonOnPrice = 0.0;
                // If an addon price does not parse, the addons parsed before it still count, and
                // the rest of that product's addons are skipped.
                try {

                    if (product.addons != null && product.addons.size() > 0) {
                        for (AddOnRequestDataModel cp : product.addons) {
                            addonOnPrice += (Double.parseDouble(cp.price));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                totalAmount += addonOnPrice;
                this.count = this.count + product.qty;
            }
            String currency = PreferenceManager.getInstance(this).getCurrencyIcon(mImageCartCount.getContext());
            String mCurrencySymbol = "" + Html.fromHtml(currency);
            String amountStr = mCurrencySymbol + totalAmount;

            String TotalText = this.count + " Item(s)" + " | " + amountStr;
            totalItemAndAmountText.setText(TotalText);

            refreshCartCount(mImageCartCount);
        } else {
            // The true branch does not make checkoutBottom visible. Callers such as
            // onMessageEvent(CartResponseEvent) and refreshCheckoutButton do that before calling.
            checkoutBottom.setVisibility(View.GONE);
        }
    }

    private void setClickListener() {
        img_left_arrow.setOnClickListener(this);
        rl_locations.setOnClickListener(this);
        mRelativeLayoutCart.setOnClickListener(this);
        edt_search.addTextChangedListener(this);
        mLinearLayoutFilter.setOnClickListener(this);
        mLinearLayoutSort.setOnClickListener(this);
        btn_checkout.setOnClickListener(this);
    }


    /**
     * Also called from the ApplyCurrency handler. That replaces both presenters and resets
     * filterJson and sortjson to empty objects without starting a search. The adapters keep the
     * presenter they were given earlier.
     */
    private void setSearchInteractor() {


        filterJson = new JSONObject();
        sortjson = new JSONObject();

        // The presenter is created without an interactor. setInteractor follows because the
        // SearchInteractor needs the presenter reference.
        searchPresenter = new SearchPresenter(this, null);
        mCategoryListPresenter = new CategoryListPresenter(this, this,
                this);

        searchPresenter.setInteractor(
                new SearchInteractor(this, searchPresenter,
                        new TrackApiTimeResponse(this)));

    }


    /**
     * Refreshes the cart count and the checkout bar after a product is added to the cart.
     *
     * @param cartResponseEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CartResponseEvent cartResponseEvent) {

        refreshCartCount(mImageCartCount);

        checkoutBottom.setVisibility(View.VISIBLE);
        totalAmount = 0;
        setCheckOutBottomView();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_checkout:
                Intent checkoutIntent = new Intent(this, NewPaymentActivity.class);
                startActivity(checkoutIntent);
                break;
            case R.id.rl_locations:
                showLocationWindow();
                break;
            case R.id.img_left_arrow:
                onBackPressed();
                break;
            case R.id.mRelativeLayoutCart:

                new UrlHandler(this).startCartEmptyOrPaymentPage(this);
                break;
            case R.id.mLinearLayoutFilter:

                // The filter sheet opens only after onFirstFilterLoad has supplied the filter
                // tree. Before that the tap does nothing.
                if (mFilterParents != null) {
                    DynamicFilterDialogFragment newFragment = new DynamicFilterDialogFragment().newInstance(mFilterParents, min, max, new ArrayList<>(), firstLoad, totalCount, mPerPage,
                            mPageId, 3, prvFilter, this, true, "");
                    newFragment.clickEvent(this);
                    newFragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.mLinearLayoutSort:
                showSortBottomSheetDialog(sort_selected_position);
                break;

            default:
                break;
        }
    }

    int min = 0, max = 0;

    /**
     * Accepted only when min >= 0 and max > 0. Example: (0, 500) is stored and (100, 0) is
     * ignored.
     */
    public void priceStateChanged(int min, int max) {
        if (min >= 0 && max > 0) {
            prvFilter = true;
            this.min = min;
            this.max = max;
        }
    }

    private int sort_selected_position = -1;


    /**
     * The sheet is rebuilt on every open. selected is the row index picked last time, or -1 when
     * nothing has been picked.
     */
    private void showSortBottomSheetDialog(int selected) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView mListView = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        TextView sortTitle = mSortBottomSheetDialog.findViewById(R.id.sortT);
        mList = new ArrayList<>();
        try {
            if (sort != null && sort.size() > 0) {
                for (int i = 0; i < sort.size(); i++) {
                    SortFilter defSort = new SortFilter();
                    defSort.esFilterName = sort.get(i).esFilterName;
                    defSort.name = sort.get(i).name;
                    mList.add(defSort);
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
        }

        // The rows and the list the click reads take the same order.
        SortOrderComparator sortOrderComparator = new SortOrderComparator();
        if (sort != null) {
            Collections.sort(sort, sortOrderComparator);
        }
        Collections.sort(mList, sortOrderComparator);

        final SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(this, mList);
        mListView.setAdapter(sortFilterAdapter);
        sortFilterAdapter.setSelectionParent(selected);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    mSortBottomSheetDialog.dismiss();
                    // Resets to page 1 and sends only this sort object, which sortjson keeps for the
                    // later pages. mSortJson is kept for the seller product request in
                    // onClick(String).
                    sort_selected_position = position;
                    mSortJson = new JSONObject();
                    SortFilter sort1 = sort.get(position);
                    String key = sort1.esFilterName;
                    String valueObject = sort1.orderBy;
                    mSortJson.put(key, valueObject);
                    JSONObject searchJson = new JSONObject();
                    searchJson = mSortJson;
                    sortjson = mSortJson;
                    Log.d("getSearchObject====>", searchJson.toString());
                    sortFilterAdapter.setSelectionParent(position);
                    mPageId = 1;
                    firstLoad = true;
                    onApplySortButton = true;

                    OmnitureAnalytics.getInstance().trackActionSortUsage(key);

                    String trendSearch = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getTrendSearch();
                    String autoSuggestionString = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getAutoSuggestionString();

                    showLoading();
                    searchPresenter.getProductsForSearchQuery(true, searchJson, mFilterJson, firstLoad, edt_search.getText().toString(), mPageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString, is_veg);
                } catch (Exception e) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        mSortBottomSheetDialog.show();
    }

    private void locationPopup() {
        bottomSheetLocationFragment = new AddressListBottomSheetFragment();
        Bundle b = new Bundle();
        b.putSerializable("list", new ArrayList<>());
        b.putString("screen", "14");
        bottomSheetLocationFragment.setArguments(b);
        bottomSheetLocationFragment.show(getSupportFragmentManager(), "BottomSheetLocationFragment");
    }

    private void showLocationWindow() {
        // With saved addresses the address list sheet opens; with none, the location picker opens.
        if (PreferenceManager.getInstance(this).getAddressCount() > 0) {
            AddressListBottomSheetFragment bottomSheetLocationFragment = new AddressListBottomSheetFragment();
            Bundle b = new Bundle();
            b.putSerializable("list", new ArrayList<Address>());
            b.putString("screen", "14");
            bottomSheetLocationFragment.setArguments(b);
            bottomSheetLocationFragment.show(getSupportFragmentManager(), TAG);
        } else {
            LocationBottomSheet locationFragment = new LocationBottomSheet();
            locationFragment.show(getSupportFragmentManager(), TAG);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        isUserTyping = true;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * An empty field brings back recent searches and clears the result title. One or two
     * characters hide the results without searching. Three or more schedule the delayed search.
     */
    @Override
    public void afterTextChanged(Editable s) {

        String strText = s.toString().trim();
        if (strText.length() > 0) {
            rl_recent_search.setVisibility(View.GONE);
        } else {
            if (SearchUtils.getSearchResponses(this) != null && SearchUtils.getSearchResponses(this).size() > 0)
                rl_recent_search.setVisibility(View.VISIBLE);
            else rl_recent_search.setVisibility(View.GONE);
            recentSearch();
            isLoading = false;
            all_stores_.setText("");
            txt_no_result.setVisibility(View.GONE);
        }
        if (strText.length() > 2) {
            textChange = strText;
            rl_grid.setVisibility(View.GONE);
            mCoordinateLayoutRootCategory.setVisibility(View.GONE);
            last_text_edit = System.currentTimeMillis();
            // Earlier posts are not removed. The time check in input_finish_checker decides
            // whether a given run searches.
            handler.postDelayed(input_finish_checker, delay);

        } else {
            mCoordinateLayoutRootCategory.setVisibility(View.GONE);
            rl_grid.setVisibility(View.GONE);
            isUserTyping = false;
        }

    }

    /**
     * Adds the product to the cart when its quantity is increased.
     *
     * @param incrementEvents
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(IncrementEvents incrementEvents) {
        // The running total changes only on adds. The product must be in stock (isStock == 1) to
        // reach the cart; otherwise a toast is shown.
        if (incrementEvents.isAdd == true) {
            totalAmount = totalAmount + incrementEvents.discountedPrice;
            checkoutBottom.setVisibility(View.VISIBLE);
            /*isStock=1 then add to cart*/
            if (incrementEvents.isStock != null && incrementEvents.isStock == 1) {
                mCategoryListPresenter.addingToCart(this, incrementEvents.product_id, "tag",
                        Constants.AddToCart, false);

                /*Store the product locally*/
                Product incremented = new Product();
                incremented.setProductId(incrementEvents.product_id);
                incremented.setDiscountedPrice(incrementEvents.discountedPrice);
                incremented.setIsInStock(incrementEvents.isStock);
                ArrayList<Product> cartProductsList = PreferenceManager.getInstance(this).getCartProductV2();
                if (cartProductsList != null && cartProductsList.size() > 0) {
                    ArrayList<Product> cartProducts = PreferenceManager.getInstance(this).getCartProductV2();
                    cartProducts.add(incremented);
                    PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                    refreshCartCount(mImageCartCount);
                } else {
                    // Only the first-item branch records the list size and sends the add-to-cart
                    // analytics event.
                    ArrayList<Product> cartProducts = new ArrayList<>();
                    cartProducts.add(incremented);
                    PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                    PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartProducts.size());
                    CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2,
                            incrementEvents.product_id, incrementEvents.isStock);
                    refreshCartCount(mImageCartCount);
                }
            } else {
                Toast.makeText(this, "" + getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks to remove the product from the cart when its quantity is decreased.
     *
     * @param decrementEvents
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DecrementEvents decrementEvents) {
        // Nothing is removed until the user confirms in the sheet.
        removeCart(decrementEvents.product_id, decrementEvents.product_name);
    }

    private void removeCart(String product_id, String product_name) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.app_delete_address_modal);

        // A one-element array, because the lambdas below need a mutable flag and may only capture
        // effectively final locals.
        final boolean[] isFromRemove = {false};
        CustomViewTextView deleteAddr = bottomSheetDialog.findViewById(R.id.delete_addr);
        CustomViewTextView doNotDelete = bottomSheetDialog.findViewById(R.id.are_you_sur);
        CustomViewButtonView notDelete = bottomSheetDialog.findViewById(R.id.do_not_dele);
        CustomViewButtonView deleteAddress = bottomSheetDialog.findViewById(R.id.btn_delete);
        ImageView alertImage = bottomSheetDialog.findViewById(R.id.img_alert);

        deleteAddr.setText("Remove 1 item");
        doNotDelete.setText("Are you sure you want to remove this item?");
        deleteAddress.setText(getResources().getString(R.string.remove));
        notDelete.setText(getResources().getString(R.string.move_to_wishList));

        CustomStyles.icon_location(alertImage);
        CustomStyles.txtDarkColor_16SP(deleteAddr);
        CustomStyles.txtDarkColorRegular_12SP(doNotDelete);
        CustomStyles.btn_box_stroke(deleteAddress);
        CustomStyles.btn_box_fill(notDelete);

        // Closing the sheet without removing redraws the rows, so the quantity stepper shows the
        // cart's quantity again.
        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (hyperlocalItemListAdapter != null && !isFromRemove[0]) {
                hyperlocalItemListAdapter.notifyDataSetChanged();
            }
        });

        notDelete.setOnClickListener(v -> {
            // The list is shared with earlier calls, so it is cleared and holds only this product.
            wishList_pr_id.clear();
            wishList_pr_id.add(product_id);
            WishListManager.getInstance(v.getContext()).addProductToWishList(wishList_pr_id, new WishListManagerInterface() {
                @Override
                public void onGetWishListDetailsSuccess(WishListProductList wishProducts) {

                }

                @Override
                public void onGetWishListDetailsSuccess(int categoryId, LikeButton likeButton, WishListProductLists wishList, int position, CategoryAdapter.ViewHolder holder) {

                }

                @Override
                public void onGetWishListApiFailure(int statusCode, String networkError, String message) {

                }

                @Override
                public void onRemoveFromWishListSuccess(WishListProductList removeProduct) {

                }

                @Override
                public void onRemoveFromWishListSuccess(int categoryId, LikeButton likeButton, WishListProductList wishList, int position, CategoryAdapter.ViewHolder holder) {

                }

                @Override
                public void onRemoveWishListApiFailure() {

                }

                // "Move to wishlist" removes the item from the cart only after the wishlist add
                // succeeds. On failure the sheet stays open and the cart is unchanged.
                @Override
                public void onAddToWishListManagerSucces(WishListProductList removeProduct) {

                    NewCartManager.getInstance().initRenderCart();
                    NewCartManager.getInstance().removeCart(v.getContext(),
                            product_id, "product_removed_from_cart", product_name);
                    bottomSheetDialog.dismiss();
                }

                @Override
                public void onAddToWishListManagerSucces(int categoryId, LikeButton likeButton, WishListProductList wishList, int position, CategoryAdapter.ViewHolder holder) {

                }

                @Override
                public void onAddWishListApiFailure() {

                }

                @Override
                public void onGuestWishlistApiSuceess(List<CategoryProducts> mProductList) {

                }

                @Override
                public void onGuestWishlistApiFailure(String statusCode) {

                }

                @Override
                public void onCategoryAndFeedCountApiSuceess(CategoryCountData data) {

                }

                @Override
                public void onCategoryAndFeedCountApiFailure(String networkError) {

                }
            }, new ArrayList<>(), false, false, "", "", 0);

        });

        deleteAddress.setOnClickListener(v -> {
            // Set before dismiss so the dismiss listener sees it and skips the redraw.
            isFromRemove[0] = true;
            bottomSheetDialog.dismiss();
            NewCartManager.getInstance().initRenderCart();
            NewCartManager.getInstance().removeCart(v.getContext(),
                    product_id, "product_removed_from_cart", product_name);
        });


        bottomSheetDialog.show();
    }

    /**
     * The view argument is not read. This always delegates with log value 1.
     */
    private void refreshCartCount(CustomViewTextView cartCount, double totalAmount) {
        refreshCartCount(1, totalAmount);
    }

    /**
     * CartManager's count, with a negative value shown as 0 and the badge hidden.
     */
    public void refreshCartCount(CustomViewTextView cartCount) {
        int count = CartManager.getInstance().getCartCount(this);
        cartCount.setText(String.valueOf(count >= 0 ? count : 0));
        cartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void storenearme() {

        hyperlocalStoreLayoutManager = new LinearLayoutManager(this);
        hyperlocalRecyclerStore.setLayoutManager(hyperlocalStoreLayoutManager);

        hyperlocalStoreListAdapter = new StoreNearmeAdapter(this, this);
        hyperlocalRecyclerStore.setAdapter(hyperlocalStoreListAdapter);

    }


    @Override
    public void notifyAdapter() {

    }

    @Override
    public void showErrorLayout(String errorMsg, int errorCode) {

    }

    @Override
    public void showProgressBar(String method, String message, boolean cancellable, boolean showImage) {

    }

    @Override
    public void showToast(String message, int errorCode) {

    }

    @Override
    public void setData(CartParentResponsePojo mCartParentResponsePojo, ArrayList<Product> cartProductId, boolean isFromAdd, boolean isFromRemove) {
        if (mCartParentResponsePojo != null && mCartParentResponsePojo.s == 1 && mCartParentResponsePojo.d.products.size() > 1) {
            // In refreshCartCount(int) the number is only used in log lines. With s == 1,
            // d.products must be non-null.
            refreshCartCount(2);
        } else if (mCartParentResponsePojo != null && mCartParentResponsePojo.s == 1 && mCartParentResponsePojo.d.products.size() > 1) {
            refreshCartCount(2);
        } else {
            refreshCartCount(3);
        }
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> suggestionResults) {

    }


    @Override
    public void getSearchProductApiFailure(String message) {
    }

    @Override
    public void onRemoveFromCartSuccess(Context context) {
        MelrovexApplication.getInstance().onAppInForeground();
    }


    @Override
    public void onSearchListApiSuccess(CategoryListData categoryListData, boolean isFromCache) {
        hideLoading();
        // A null or empty product list only hides the loader here; nothing else on screen changes.
        if (categoryListData.products != null && !categoryListData.products.isEmpty()) {
            txt_no_result.setVisibility(View.GONE);

            if (categoryListData.products != null && categoryListData.products.size() > 0) {
                // The list is cleared before renderView, so each fresh search starts with only
                // this response's rows.
                mCategoryProductsList.clear();
                hyperlocalItemListAdapter.notifyDataSetChanged();
                hyperlocalStoreListAdapter.notifyDataSetChanged();
                renderView(categoryListData);
            } else {
                isLoading = false;
                mCategoryProductsList.clear();
                hyperlocalItemListAdapter.notifyDataSetChanged();
                hyperlocalStoreListAdapter.notifyDataSetChanged();
                txt_no_result.setVisibility(View.VISIBLE);
            }
            appliedFilterAndSortDot();
        }
    }

    private int mCounts = 0;

    /**
     * The filter dot needs both a filter applied through the dynamic dialog and a stored
     * AppiedFilterSort.
     */
    private void appliedFilterAndSortDot() {
        if (onApplyFilterButton && appiedFilterSort != null) {
            mIsFilterAppliedView.setVisibility(View.VISIBLE);
        } else {
            mIsFilterAppliedView.setVisibility(View.GONE);
        }

        if (onApplySortButton) {
            mIsSortAppliedView.setVisibility(View.VISIBLE);
        } else {
            mIsSortAppliedView.setVisibility(View.GONE);
        }
    }

    private int renderTypeNew = 0;

    private int currentRenderType = 0;
    private int cartVarient = 0;

    private void renderView(CategoryListData categoryListRespons) {
        // Any non-null availableFilters lets the product tab show the veg / non-veg bar.
        if (categoryListRespons != null && categoryListRespons.availableFilters != null) {
            isVegNonVegFilter = true;
        } else {
            isVegNonVegFilter = false;
        }

        if (categoryListRespons.metaInfo != null) {
            // Switching on a null listing_render_type throws NullPointerException. A type other
            // than the two cases renders nothing and registers no scroll listener.
            switch (categoryListRespons.metaInfo.listing_render_type) {
                case "left_image_card":
                    mCategoryBodyLayout.setVisibility(View.GONE);
                    // select() on a tab that is already selected goes to onTabReselected, which is
                    // empty. So the store-list visibility is also set directly below instead of
                    // relying on onTabSelected.
                    tb_rest.getTabAt(0).select();
                    currentSelectedTabIndex = 0;
                    all_stores_.setText(getString(R.string.store_related_to) + " \"" + textChange + "\"");
                    rl_grid.setVisibility(View.VISIBLE);
                    tb_rest.setVisibility(View.VISIBLE);
                    mCoordinateLayoutRootCategory.setVisibility(View.GONE);
                    filterLayout.setVisibility(View.GONE);
                    isLoading = false;
                    productDataLoaded = true;
                    hyperlocalRecyclerProduct.setVisibility(View.GONE);
                    hyperlocalRecyclerStore.setVisibility(View.VISIBLE);
                    SearchUtils.checkValidationsForRecentSearch(HyperLocalAndIntercitySearchActivty.this, edt_search.getText().toString());
                    setSearchProductList(categoryListRespons);
                    filterLayout.setVisibility(View.GONE);

                    isInterCity = false;
                    setStoreSearchProductList(categoryListRespons);

                    // Every call adds another scroll listener without removing the old ones. The
                    // isLoadingMoreItems check in loadingMoreOnScroll lets only the first listener
                    // request the next page for a given scroll.
                    registerLoadMoreScrollListener();
                    break;
                case "grid":
                    SearchUtils.checkValidationsForRecentSearch(HyperLocalAndIntercitySearchActivty.this, edt_search.getText().toString());
                    // A copy of the response's product list, to which the presenter appends later
                    // pages itself; renderIntercityView hands that list to the new adapter, and
                    // later pages are appended to this one.
                    mCategoryProductsList = new ArrayList<>(categoryListRespons.products);
                    mCategoryBodyLayout.setVisibility(View.VISIBLE);
                    rl_grid.setVisibility(View.GONE);
                    mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
                    totalCount = categoryListRespons.totalProducts;
                    totalProductcount = categoryListRespons.totalProducts;
                    isInterCity = true;
                    String mIsNearMe = "0"; //Intercity
                    renderIntercityView(categoryListRespons, "grid", mIsNearMe);

                    registerLoadMoreScrollListener();
                    break;
            }
        } else {
            // Without metaInfo the grid view is used.
            SearchUtils.checkValidationsForRecentSearch(HyperLocalAndIntercitySearchActivty.this, edt_search.getText().toString());
            mCategoryProductsList = new ArrayList<>(categoryListRespons.products);
            mCategoryBodyLayout.setVisibility(View.VISIBLE);
            rl_grid.setVisibility(View.GONE);
            mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
            totalCount = categoryListRespons.totalProducts;
            totalProductcount = categoryListRespons.totalProducts;
            isInterCity = true;
            String mIsNearMe = "1"; //default grid
            renderIntercityView(categoryListRespons, "grid", mIsNearMe);
            registerLoadMoreScrollListener();
        }
    }

    private void setStoreSearchProductList(CategoryListData categoryListResponse) {
        ArrayList<CategoryProducts> categoryProductsList = categoryListResponse.products;
        totalProductcount = categoryListResponse.totalProducts;
        // A fresh search first passes null to clear the adapter, then passes the new list. A later
        // page is appended onto the adapter's own storeList and handed back. If storeList is still
        // null, that page is dropped.
        if (isFromSearch) {
            hyperlocalStoreListAdapter.addChildList(null);
            hyperlocalStoreListAdapter.addChildList(categoryProductsList);
        } else {
            /*Load more: set from existing adapter*/
            if (hyperlocalStoreListAdapter.storeList != null) {
                List<CategoryProducts> categoryProductsList1 = hyperlocalStoreListAdapter.storeList;
                categoryProductsList1.addAll(categoryProductsList);
                hyperlocalStoreListAdapter.addChildList(categoryProductsList1);
            }
        }

    }

    private void runLayoutAnimation(RecyclerView hyperlocalRecyclerProduct) {
        hyperlocalRecyclerProduct.scheduleLayoutAnimation();
    }

    private void setVisibilityAndPutList(CategoryListData categoryListRespons) {
        runLayoutAnimation(hyperlocalRecyclerProduct);
        isLoadingMoreItems = false;
        productCount = categoryListRespons.totalProducts;
        totalProductcount = categoryListRespons.totalProducts;
        // The jump to the top applies only to the first result after a filter was applied.
        if (onApplyFilterButton) {
            if (hyperlocalRecyclerProduct != null) {
                hyperlocalRecyclerProduct.scrollTo(0, 0);
            }
        }
    }

    int pageId = 1;
    private String TAG = "HyperLocalAndIntercitySearchActivty";


    /**
     * No toast while the activity is finishing.
     */
    private void showToastMessge(String message, boolean isLong) {
        if (!isFinishing()) {
            ToastUtils.showToast(this, message, isLong);
        }

    }


    /**
     * @param categoryListResponse
     */
    private void setSearchProductList(CategoryListData categoryListResponse) {


        // A non-null feed id replaces categoryIdList with just that id.
        if (categoryListResponse.feedDetails != null && !TextUtils.isEmpty(String.valueOf(categoryListResponse.feedDetails.feedId))) {
            categoryData = 2;
            categoryIdList = new ArrayList<>();
            categoryIdList.add(String.valueOf(categoryListResponse.feedDetails.feedId));
        }

        // Only for app-link screens. If no ids were set, it falls back to categoryId, then feedId.
        if (appLinkUrl != null) {

            int size = categoryListResponse.categoryDetails != null ?
                    categoryListResponse.categoryDetails.size() : 0;
            if (categoryIdList == null || categoryIdList.size() == 0) {
                categoryIdList = new ArrayList<>();
                categoryIdList.add(categoryListResponse.categoryId != null ? categoryListResponse.categoryId : categoryListResponse.feedId);
            }
        }

        // Products accumulate in mCategoryProductsList; callers clear it before the first page.
        // products must be non-null.
        if (categoryListResponse.products.size() > 0) {
            mCategoryProductsList.addAll(categoryListResponse.products);
            hyperlocalItemListAdapter.mData = mCategoryProductsList;
            hyperlocalItemListAdapter.notifyDataSetChanged();
            setVisibilityAndPutList(categoryListResponse);
        }


    }


    /**
     * Clears both footer spinners and the loading flags before the page is applied, so a failed
     * render cannot block later pages.
     */
    @Override
    public void loadMoreItemsNotifyAdapter(CategoryListData categoryListResponse) {
        hideLoading();
        loadingProgress.setVisibility(View.GONE);
        isLoadingMoreItems = false;
        mLoadMoreItemsLayout.setVisibility(View.GONE);
        mLoadMoreItemsHyperLocalLayout.setVisibility(View.GONE);

        isLoading = false;
        // 0 means a product page; anything else is a store page for the left-image store list.
        if (categoryListResponse.productOrStore == 0) {
            productDataLoaded = true;
            if (categoryListResponse.metaInfo != null) {
                switch (categoryListResponse.metaInfo.listing_render_type) {
                    case "left_image_card":
                        rl_grid.setVisibility(View.VISIBLE);
                        mCategoryBodyLayout.setVisibility(View.GONE);
                        setSearchProductList(categoryListResponse);
                        break;
                    case "grid":
                        mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
                        mCategoryProductsList.addAll(categoryListResponse.products);
                        // The grid adapter is created only once. Later pages reuse it by pointing
                        // mData at the growing product list.
                        if (intercitySearchListAdapter == null) {
                            rl_grid.setVisibility(View.GONE);
                            mCategoryBodyLayout.setVisibility(View.VISIBLE);
                            mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
                            String mIsNearMe = "0"; //Intercity
                            renderIntercityView(categoryListResponse, "grid", mIsNearMe);
                        } else {
                            intercitySearchListAdapter.mData = mCategoryProductsList;
                            intercitySearchListAdapter.notifyDataSetChanged();
                        }

                        break;

                }
            } else {
                mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
                mCategoryProductsList.addAll(categoryListResponse.products);
                if (intercitySearchListAdapter == null) {
                    rl_grid.setVisibility(View.GONE);
                    mCategoryBodyLayout.setVisibility(View.VISIBLE);
                    mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
                    String mIsNearMe = "0";
                    renderIntercityView(categoryListResponse, "grid", mIsNearMe);
                } else {
                    intercitySearchListAdapter.mData = mCategoryProductsList;
                    intercitySearchListAdapter.notifyDataSetChanged();
                }
            }

        } else {
            storeDataLoaded = true;
            setStoreSearchProductList(categoryListResponse);
        }
    }


    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParentsList) {
        /*--first time load Filter From API*/
        if (!onApplyFilterButton || mFilterParents == null) {
            // Once a filter has been applied, the user's filter tree is kept and later lists from
            // the API do not replace it, unless none is held yet.
            mFilterParents = filterParentsList;
        }

        loadFilterOnce = true;
        if (mAppliedFilterSort != null && mAppliedFilterSort.getAppliedChildList() != null && mAppliedFilterSort.getAppliedChildList().size() > 0) {
            appliedFilterAndSortDot();
        } else if (appliedPriceMax > 0) {
            appliedFilterAndSortDot();
        }
    }

    @Override
    public void showNoResultsFoundLayout(int mErrorCode, String mErrorMsg, List<Object> mList, boolean isFromfilter) {
        hideLoading();

        // If rows are already showing in the hyperlocal view, they stay. The adapters are reset
        // with the rows kept, and the not-found image is shown over them.
        if (mCategoryProductsList == null || mCategoryProductsList.size() == 0) {
            mCoordinateLayoutRootCategory.setVisibility(View.GONE);
            rl_grid.setVisibility(View.GONE);
            rl_recent_search.setVisibility(View.GONE);
            // Shown 500 ms later, and only when the screen was not opened from an app link.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (appLinkUrl == null) {
                        txt_no_result.setVisibility(View.VISIBLE);
                    } else {
                        txt_no_result.setVisibility(View.GONE);
                    }
                }
            }, 500);
        } else if (!isInterCity) {
            rl_grid.setVisibility(View.VISIBLE);
            notFoundImage.setVisibility(View.VISIBLE);
            resetAllAdapter(true);
        }

    }


    @Override
    public void setData(CartParentResponsePojo mCartParentResponsePojo, ArrayList<Product> cartProducts, boolean isFromAdd, boolean isFromRemove, String method, boolean finalUpdate, CartSummary summary) {
        if (mCartParentResponsePojo != null && mCartParentResponsePojo.s == 1 && mCartParentResponsePojo.d.products.size() > 1) {
            refreshCartCount(2);
        } else if (mCartParentResponsePojo != null && mCartParentResponsePojo.s == 1 && mCartParentResponsePojo.d.products.size() > 1) {
            refreshCartCount(2);
        } else {
            refreshCartCount(3);
        }
    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryListData) {
        hideLoading();
        // seller_id is set by onClick(String) and is not cleared. Once a store was tapped, every
        // later category-list result renders as that store's products.
        if (!TextUtils.isEmpty(seller_id)) {
            hyperlocalRecyclerProduct.setVisibility(View.VISIBLE);
            hyperlocalRecyclerStore.setVisibility(View.GONE);
            mCategoryProductsList = categoryListData.products;
            cs_layout_store.setVisibility(View.VISIBLE);
            if (categoryListData.products != null && categoryListData.products.size() > 0) {
                CategoryProducts storeProduct = categoryListData.products.get(0);
                if (!TextUtils.isEmpty(storeProduct.vendorName)) {
                    txt_store_name.setText(storeProduct.vendorName);
                    edt_search.setHint(Html.fromHtml("Search in <b>" + storeProduct.vendorName + "</b>"));
                }
                // A logo containing "http" (which also covers "https") is used as is. Anything
                // else is turned into a MEDIUM image URL.
                if (storeProduct.vendorLogo != null && storeProduct.vendorLogo.length() > 0
                        && (storeProduct.vendorLogo.contains("http") || storeProduct.vendorLogo.contains("https"))) {
                    Picasso.get().load(storeProduct.vendorLogo).into(img_shop);
                } else {
                    Picasso.get().load(URLConstants.getImageUrl(storeProduct.vendorLogo, URLConstants.ImageType.MEDIUM)).into(img_shop);
                }
                // Math.round on a double returns a long. Example: 2.5 km shows "3 Km", 2.4 km
                // shows "2 Km".
                long distance = Math.round(storeProduct.distance);
                try {
                    if (getIntent().hasExtra("city")) {
                        String city = getIntent().getStringExtra("city");
                        txt_distnace.setText(String.valueOf(distance + " Km, " + city));
                    } else {
                        txt_distnace.setText(String.valueOf(distance + " Km"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mCategoryBodyLayout.setVisibility(View.GONE);
            tb_rest.getTabAt(0).select();
            currentSelectedTabIndex = 0;
            all_stores_.setText("Store related to " + "\"" + textChange + "\"");
            rl_grid.setVisibility(View.GONE);
            tb_rest.setVisibility(View.GONE);
            mCoordinateLayoutRootCategory.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            isLoading = false;
            productDataLoaded = true;
            SearchUtils.checkValidationsForRecentSearch(HyperLocalAndIntercitySearchActivty.this, edt_search.getText().toString());
            setSearchProductList(categoryListData);
            filterLayout.setVisibility(View.GONE);
            setStoreSearchProductList(categoryListData);
            isInterCity = false;
            registerLoadMoreScrollListener();
        } else {
            cs_layout_store.setVisibility(View.GONE);
            if (categoryListData.products != null && categoryListData.products.size() > 0) {
                txt_no_result.setVisibility(View.GONE);
            } else {
                txt_no_result.setVisibility(View.VISIBLE);
            }
            mTextViewToolbarTitle.setVisibility(View.GONE);
            rl_recent_search.setVisibility(View.GONE);
            SearchUtils.checkValidationsForRecentSearch(HyperLocalAndIntercitySearchActivty.this, edt_search.getText().toString());
            mCategoryProductsList = categoryListData.products;
            mCategoryBodyLayout.setVisibility(View.VISIBLE);
            rl_grid.setVisibility(View.GONE);
            mCoordinateLayoutRootCategory.setVisibility(View.VISIBLE);
            totalCount = categoryListData.totalProducts;
            isInterCity = true;
            String mIsNearMe = "1"; //default grid
            renderIntercityView(categoryListData, "grid", mIsNearMe);
            registerLoadMoreScrollListener();
        }
    }

    /**
     * As with no results, the message appears 500 ms after the lists are hidden.
     */
    @Override
    public void onCategoryListApiFailure(String message, int errorCode) {
        hideLoading();
        mCoordinateLayoutRootCategory.setVisibility(View.GONE);
        rl_grid.setVisibility(View.GONE);
        rl_recent_search.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_no_result.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void showMoreItemsProgressBar() {

    }

    @Override
    public void hideMoreItemsProgressBar() {

    }

    @Override
    public void showProgressDialog(String title, boolean cancellable, boolean autoDismiss) {

    }

    @Override
    public void cancelProgressDialog() {

    }

    @Override
    public void onFailureProvider(String message) {

    }

    @Override
    public void onSuccessProvider(ArrayList<ProductCore> nearByStoreCores) {
    }

    @Override
    public void sharePageUrl(String pageUrl) {

    }


    @Override
    public void pageUrl(String url) {
    }

    @Override
    public void showFirstTimeProducts() {
    }


    @Override
    public void callSimilarProduct(Context context, String productId) {

    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData mSimilarProductData) {

    }

    @Override
    public void onSimilarProductApiFailure(String message) {

    }

    @Override
    public void getSortPosition(int position) {
    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo mCustomMenuDetailPojo) {

    }

    @Override
    public void onCustomMenuFailure(String message) {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void categoryDetails(List<CategoryData> detailPojos) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void openNewAddressDialogFragment(int mPageIndex, boolean isEdit, Address address, boolean nonCoverage) {

    }

    @Override
    public void onMoveToWishlistSuccess() {

    }

    @Override
    public void onTrendingNowApiSuccess(List<Object> mTrendingProductlist, String count) {

    }

    @Override
    public void onTrendingSearchFailure() {

    }

    @Override
    public void onTrendingSearchSuccess() {

    }

    @Override
    public void onAutosuggestionFailure(String message) {

    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD actionResponse) {

    }

    /**
     * An intent whose "bundle" holds "AppliedList" (an AppiedFilterSort as JSON) or "Minimum"
     * starts a search at once. Any other intent shows recent searches.
     */
    private void setFilterAndCallApi() {
        Bundle bundle1 = new Bundle();

        if (getIntent().getExtras() != null) {

            bundle1 = getIntent().getExtras().getBundle("bundle");

            if (bundle1 != null) {

                if (bundle1.containsKey("AppliedList") || bundle1.containsKey("Minimum")) {

                    if (bundle1.containsKey("AppliedList")) {

                        try {
                            String objJson = bundle1.getString("AppliedList");

                            ObjectMapper objectMapper = new ObjectMapper();
                            // If parsing fails, the error is recorded and the search below still
                            // runs, with mAppliedFilterSort left unchanged.
                            mAppliedFilterSort = objectMapper.readValue(objJson, AppiedFilterSort.class);

                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    if (bundle1.containsKey("Minimum")) {
                        // "Maximum" is read only when "Minimum" is present. A missing key reads as
                        // 0.
                        appliedPriceMin = bundle1.getInt("Minimum");
                        appliedPriceMax = bundle1.getInt("Maximum");
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);

                    }

                    // Runs before setAppLinkUrl and before any text is typed, so textChange may
                    // still be null here.
                    searchStart();
                }
            } else {
                recentSearch();
            }
        } else {
            recentSearch();
        }
    }

    /**
     * Same parsing as setFilterAndCallApi, but no search is started. Used by onNewIntent. Keep the
     * two in step.
     */
    private void initfilter() {
        Bundle bundle1 = new Bundle();

        if (getIntent().getExtras() != null) {

            bundle1 = getIntent().getExtras().getBundle("bundle");

            if (bundle1 != null) {

                if (bundle1.containsKey("AppliedList")) {

                    try {
                        String objJson = bundle1.getString("AppliedList");

                        ObjectMapper objectMapper = new ObjectMapper();
                        mAppliedFilterSort = objectMapper.readValue(objJson, AppiedFilterSort.class);

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                if (bundle1.containsKey("Minimum")) {
                    appliedPriceMin = bundle1.getInt("Minimum");
                    appliedPriceMax = bundle1.getInt("Maximum");
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);

                }
            }
        }
    }

    /**
     * Sets up the tabs and the product and store lists
     */
    private void initListViewAdapterObject() {
        // storenearme must run before the first search result arrives; onSearchListApiSuccess
        // calls hyperlocalStoreListAdapter without a null check.
        implementWhiteLableInTabs();
        initProductListViewNew();
        storenearme();
    }

    private void renderIntercityView(CategoryListData categoryListRespons, String view_type, String mIsNearMe) {


        Log.d("renderIntercityView===>", categoryListRespons.toString());
        productCount = categoryListRespons.totalProducts;
        totalProductcount = categoryListRespons.totalProducts;
        mTextViewToolbarTitle.setText(getString(R.string.your_search_results_for) + " " + "\"" + edt_search.getText().toString() + "\"");
        initRendarTypeVar();
        // A new adapter and layout manager are built on every call. Any earlier grid adapter and
        // its position are dropped.
        intercitySearchListAdapter = new SearchListAdapter(mImageCartCount, this, getSupportFragmentManager(), this,
                categoryListRespons.products, 2);
        intercitySearchListAdapter.setPresenter(mCategoryListPresenter);
        intercityGridLayoutManager = new GridLayoutManager(this, 2);
        intercityGridLayoutManager.setSpanCount(2);
        intercityRecyclerViewProducts.setLayoutManager(intercityGridLayoutManager);
        // Each call adds one more divider decoration to the same RecyclerView.
        spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
        currentRenderType = renderTypeNew;
        intercitySearchListAdapter.setRenderTypeNew(currentRenderType);
        intercitySearchListAdapter.setLQtyProduct(this);
        intercitySearchListAdapter.setCartVariant(cartVarient);
        intercityRecyclerViewProducts.setAdapter(intercitySearchListAdapter);
        runLayoutAnimation(intercityRecyclerViewProducts);

        // Sort options come from the latest grid response. With none, the sort sheet shows an
        // empty list.
        sort = new ArrayList<>();
        if (categoryListRespons.sorts != null && categoryListRespons.sorts.size() > 0) {
            sort = categoryListRespons.sorts;
        }

        Log.d("renderIntercityView===>", "" + intercityRecyclerViewProducts.getVisibility());


    }


    private void initRendarTypeVar() {
        try {
            String cartVarientType = PreferenceManager.getInstance(this).getMSiteCartVariant();
            String renderType = PreferenceManager.getInstance(this).getMSiteRenderType();
            // Both values are parsed only when a render type is stored. If the cart variant fails
            // to parse, renderTypeNew is already updated and cartVarient keeps its old value.
            // Example: "2" and "" give renderTypeNew 2.
            if (!renderType.isEmpty()) {
                renderTypeNew = Integer.parseInt(renderType);
                cartVarient = Integer.parseInt(cartVarientType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the tab colours and switches between the store and product lists
     */
    private void implementWhiteLableInTabs() {
        // A stored colour only switches this styling on. The indicator and text use the two fixed
        // colours below, not the stored one.
        if (!PreferenceManager.getInstance(this).getDorvanexDefaultColor().isEmpty()) {
            try {
                int defColor = Color.parseColor("#FF6746");
                int darkColor = Color.parseColor("#4F4E4D");
                tb_rest.setSelectedTabIndicatorColor(defColor);
                tb_rest.setTabTextColors(darkColor, defColor);
            } catch (Exception e) {

            }
        }
        tb_rest.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab 0 shows stores and tab 1 shows products. Either change re-registers the
                // scroll listener for the list now visible.
                if (tab.getPosition() == 0) {
                    currentSelectedTabIndex = 0;
                    hyperlocalRecyclerStore.setVisibility(View.VISIBLE);
                    hyperlocalRecyclerProduct.setVisibility(View.GONE);
                    filterLayout.setVisibility(View.GONE);
                    all_stores_.setText("Store related to " + "\"" + textChange + "\"");
                    checkoutBottom.setVisibility(View.GONE);
                } else {
                    // Depends on the last renderView call: the bar shows only if that response
                    // carried availableFilters.
                    if (isVegNonVegFilter) {
                        filterLayout.setVisibility(View.VISIBLE);
                    } else {
                        filterLayout.setVisibility(View.GONE);
                    }

                    all_stores_.setText("Your Search result for " + "\"" + textChange + "\"");
                    currentSelectedTabIndex = 1;
                    hyperlocalRecyclerStore.setVisibility(View.GONE);
                    hyperlocalRecyclerProduct.setVisibility(View.VISIBLE);

                    // The checkout bar shows only on the product tab, and only while the cart has
                    // items.
                    if (NewCartManager.getInstance().getCartCount(HyperLocalAndIntercitySearchActivty.this) > 0) {
                        checkoutBottom.setVisibility(View.VISIBLE);
                        setCheckOutBottomView();
                    } else {
                        checkoutBottom.setVisibility(View.GONE);
                    }
                }
                registerLoadMoreScrollListener();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initProductListViewNew() {

        // The adapter holds the list object that mCategoryProductsList points to now. When that
        // field is reassigned later, the adapter sees the new list only after mData is set again.
        hyperlocalItemListAdapter = new CategoryAdapterNew(mImageCartCount, this, getSupportFragmentManager(), this,
                mCategoryProductsList, 1);
        hyperlocalItemListAdapter.setPresenter(mCategoryListPresenter);
        hyperlocalItemListAdapter.referenceViewUpdate(mImageCartCount, checkoutBottom, totalItemAndAmountText);
        hyperLocalProductLayoutManager = new LinearLayoutManager(this);

        hyperlocalRecyclerProduct.setLayoutManager(hyperLocalProductLayoutManager);
        hyperlocalItemListAdapter.setGrid(false);
        /*setGrid(false) : list view*/
        hyperlocalItemListAdapter.setCoachmarkView(this);
        hyperlocalRecyclerProduct.setAdapter(hyperlocalItemListAdapter);
        hyperlocalItemListAdapter.setLQtyProduct(this);
    }


    @Override
    public void dismissCoachmark(int index) {

    }

    @Override
    public void showCoachmark(int index) {

    }

    @Override
    public boolean isCoachmarkedViewVisible(int adapterPosition) {
        return false;
    }

    @Override
    public void onCoachMarkVisibleInChildView(View childMoreOption, int i) {

    }


    @Override
    public void updateItem(Product product) {
        ArrayList<Product> cartProductList = new ArrayList<>();
        cartProductList.add(product);
        mCategoryListPresenter.updateCartDetailResponse(this, cartProductList, "Hii");

        MelrovexApplication.getInstance().onAppInForeground();
    }

    @Override
    public void onRefresh() {
        refreshCartCount(1);
    }


    /**
     * value only appears in the log lines. Callers pass 1 to 4 just to tell their calls apart.
     */
    public void refreshCartCount(int value) {
        Log.d("refreshCartCount==>1", CartManager.getInstance().getCartProduct(this).toString());
        this.count = CartManager.getInstance().getCartCount(this);
        Log.d("refreshCartCount==>2", this.count + "==>" + value);
        // A zero count falls back to the size of CartManager's product list. A negative count is
        // shown as 0 with the badge hidden.
        if (this.count == 0) {
            this.count = CartManager.getInstance().getCartProducts().size();
            Log.d("refreshCartCount==>0", this.count + "==>" + value);
        }
        Log.d("refreshCartCount==>1", this.count + "==>" + value);
        int count = this.count < 0 ? 0 : this.count;
        String cartCount = String.valueOf(count);
        // The text is written 500 ms later. cartCount is fixed now, but the count in the label,
        // the badge visibility and totalAmount are read from the fields when the runnable runs.
        bottomHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImageCartCount.setText(cartCount);
                mImageCartCount.setVisibility(HyperLocalAndIntercitySearchActivty.this.count > 0 ? View.VISIBLE : View.GONE);
                String currency = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getCurrencyIcon(mImageCartCount.getContext());
                String mCurrencySymbol = "" + Html.fromHtml(currency);
                String amountStr = mCurrencySymbol + totalAmount;
                //3 Item(s) | INR 1,325.10
                String TotalText = HyperLocalAndIntercitySearchActivty.this.count + " Item(s)" + " | " + amountStr;
                totalItemAndAmountText.setText(TotalText);
            }
        }, 500);

    }


    public void refreshCartCount(int value, double amount) {
        Log.d("refreshCartCount==>1", CartManager.getInstance().getCartProduct(this).toString());
        this.count = CartManager.getInstance().getCartCount(this);
        Log.d("refreshCartCount==>2", this.count + "==>" + value);
        if (this.count == 0) {
            this.count = CartManager.getInstance().getCartProducts().size();
            Log.d("refreshCartCount==>0", this.count + "==>" + value);
        }
        Log.d("refreshCartCount==>1", this.count + "==>" + value);
        int count = this.count < 0 ? 0 : this.count;
        String cartCount = String.valueOf(count);
        Log.d("amountStr===>1", "" + totalAmount);
        bottomHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImageCartCount.setText(cartCount);
                mImageCartCount.setVisibility(HyperLocalAndIntercitySearchActivty.this.count > 0 ? View.VISIBLE : View.GONE);
                String currency = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getCurrencyIcon(mImageCartCount.getContext());
                String mCurrencySymbol = "" + Html.fromHtml(currency);
                // Unlike refreshCartCount(int), this shows the amount passed in, not the
                // totalAmount field.
                String amountStr = mCurrencySymbol + amount;
                //3 Item(s) | INR 1,325.10
                String TotalText = HyperLocalAndIntercitySearchActivty.this.count + " Item(s)" + " | " + amountStr;
                totalItemAndAmountText.setText(TotalText);
            }
        }, 500);

    }

    /**
     * Adds the selected product to the cart
     *
     * @param productEvent
     */

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (productEvent.getProductCore().getProductId() != null && productEvent.getProductCore().getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productEvent.getProductCore().getProductId(), 2, 2);
            mCategoryListPresenter.addingToCart(this, productEvent.getProductCore().getProductId(), "tag",
                    Constants.AddToCart, false);

            // updateValue is reused and overwritten on every event. The same object can be
            // appended to the stored cart list more than once.
            updateValue.setDiscountedPrice(productEvent.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(productEvent.getProductCore().getImgUrl());
            updateValue.setIsInStock(productEvent.getProductCore().getIsInStock());
            updateValue.setProductId(productEvent.getProductCore().getProductId());
            updateValue.setProductName(productEvent.getProductCore().getProductName());
            updateValue.setRegularPrice(productEvent.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(productEvent.getProductCore().getTimeOfView());
            updateValue.setTags(productEvent.getProductCore().getTags());

            // The cart is both requested from the server (addingToCart) and stored locally in
            // preferences, so the badge updates before the server replies.
            ArrayList<Product> cartProductsList = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartProductsList != null && cartProductsList.size() > 0) {
                ArrayList<Product> cartProducts = PreferenceManager.getInstance(this).getCartProductV2();
                cartProducts.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                refreshCartCount(4);
            } else {
                ArrayList<Product> cartProducts = new ArrayList<>();
                cartProducts.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartProducts.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productEvent.getProductCore().getProductId(), productEvent.getProductCore().getIsInStock());
                refreshCartCount(4);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshCartCount(1);
        setCheckOutBottomView();
        // Reruns the search from the first page on every resume while text is present.
        if (!TextUtils.isEmpty(edt_search.getText().toString())) {

            searchStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressPincode selectedAddressPincode) {
        if (!TextUtils.isEmpty(selectedAddressPincode.selected_address)) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(selectedAddressPincode.selected_address);
            ApplyCurrency applyCurrency = new ApplyCurrency(true);
            // This activity also receives ApplyCurrency and rebuilds its presenters there.
            EventBus.getDefault().post(applyCurrency);
        }
    }

    /**
     * The layout manager is chosen from the tab selected when the scroll happens, not when the
     * listener was added.
     */
    private void setLoadMoreScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastItemPosition;
                if (currentSelectedTabIndex == 0) {
                    lastItemPosition = hyperlocalStoreLayoutManager.findLastCompletelyVisibleItemPosition();
                } else {
                    lastItemPosition = hyperLocalProductLayoutManager.findLastCompletelyVisibleItemPosition();
                }
                boolean lastItemVisible = isRecyclerOnLast(lastItemPosition);
                loadingMoreOnScroll(lastItemVisible);
            }
        });
    }

    private void registerLoadMoreScrollListener() {
        RecyclerView rView = getRecyclerForScroll();
        if (rView == null) {
            return;
        }
        // The grid uses its own layout manager. The hyperlocal store and product lists share
        // setLoadMoreScrollListener.
        if (isInterCity) {
            rView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int lastItemPosition = intercityGridLayoutManager.findLastCompletelyVisibleItemPosition();
                    boolean lastItemVisible = isRecyclerOnLast(lastItemPosition);
                    loadingMoreOnScroll(lastItemVisible);
                }
            });
        } else {
            setLoadMoreScrollListener(rView);
        }
    }

    private boolean isRecyclerOnLast(int position) {
        if (isInterCity) {
            // With an empty list, size() - 1 is -1, which equals RecyclerView.NO_POSITION. So an
            // empty list with nothing fully visible counts as scrolled to the end. Example: 48
            // rows is on the last row at position 47.
            return (intercitySearchListAdapter != null && intercitySearchListAdapter.mData != null && intercitySearchListAdapter.mData.size() - 1 == position);
        } else if (currentSelectedTabIndex == 0) {
            return (hyperlocalStoreListAdapter != null && hyperlocalStoreListAdapter.storeList != null && hyperlocalStoreListAdapter.storeList.size() - 1 == position);
        } else {
            return ((hyperlocalItemListAdapter != null && hyperlocalItemListAdapter.mData != null && hyperlocalItemListAdapter.mData.size() - 1 == position));
        }
    }

    private RecyclerView getRecyclerForScroll() {
        RecyclerView scrollView;
        if (isInterCity) {
            scrollView = intercityRecyclerViewProducts;
        } else if (currentSelectedTabIndex == 0) {
            scrollView = hyperlocalRecyclerStore;


        } else {
            scrollView = hyperlocalRecyclerProduct;
        }
        return scrollView;
    }

    private void loadingMoreOnScroll(boolean lastItemVisible) {
        if (!isLoadingMoreItems && !isLoading && lastItemVisible) {
            mPageId = mPageId + 1;
            Log.i(TAG, "onScrolled: " + mPageId);
            double totalNumberOfPage = 0;
            if (totalProductcount != null) {
                // Page count is ceil(total / per page). Example: 100 products at 48 per page gives
                // 2.08, so 3 pages. Scrolling past page 3 would make page 4, which is rolled back
                // with a toast. A null totalProductcount gives 0 pages, so every scroll is rolled
                // back.
                totalNumberOfPage = Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(mPerPage));
            }
            double numberOfPage = Math.ceil(totalNumberOfPage);
            Log.i(TAG, "onScrolled: " + numberOfPage + "    " + totalNumberOfPage + " " + Double.parseDouble(String.valueOf(mPageId)));
            // mPageId was increased before this check. It is decreased again here so the next
            // scroll retries from the same page.
            if (mPageId > numberOfPage) {
                mPageId = mPageId - 1;
                Log.i(TAG, "pageid increase: Error" + mPageId + " " + numberOfPage);
                //Hyperlocal and intercity

                if (currentSelectedTabIndex == 0 && !isInterCity) {
                    showToastMessge("No more store", false);
                } else {
                    showToastMessge("No more products", false);
                }

            } else {
                // Set before the request. hideLoading and loadMoreItemsNotifyAdapter clear it
                // again when a response arrives.
                isLoadingMoreItems = true;

                mLoadMoreItemsLayout.setVisibility(View.VISIBLE);
                mLoadMoreItemsHyperLocalLayout.setVisibility(View.VISIBLE);
                onApplyFilterButton = false;
                onApplySortButton = false;
                firstLoad = false;
                // isFromSearch false makes setStoreSearchProductList append the next store page
                // instead of replacing the list.
                isFromSearch = false;
                searchStart();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ApplyCurrency applyCurrency) {

        // Acts only when an address id is stored and the query has three or more characters. No
        // search is started here.
        if (applyCurrency.getAppliedCurrency()) {
            if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {

                if (textChange != null && !textChange.isEmpty() && textChange.length() > 2) {
                    isFromSearch = false;
                    setSearchInteractor();
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete addressUpdateDelete) {
        // Only acts while getOndcenabled is "1". isLocationPopup stops the sheet from reopening on
        // repeated events; page_index 0 clears it.
        if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            if (addressUpdateDelete.page_index == 0) {
                isLocationPopup = false;
                EventBus.getDefault().post(new ApplyCurrency(true));
                txt_location.setText(addressUpdateDelete.address);
            } else if (!isLocationPopup && addressUpdateDelete.page_index == 1) {
                isLocationPopup = true;
                showLocationWindow();
                txt_location.setText("");
                PreferenceManager.getInstance(this).setDorvanexAi(false);
                txt_location.setText(addressUpdateDelete.address);
            } else if (addressUpdateDelete.page_index == 3 && PreferenceManager.getInstance(this).getAddressId().length() == 0) {
                // Assumes getAddressId() is non-null.
                showLocationWindow();
                txt_location.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageReceived(AddressUpdate addressUpdate) {
        // Opens the sheet at most once until an AddressUpdateDelete event with page_index 0 clears
        // the flag.
        if (!isLocationPopup && addressUpdate.data
                && PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")
                && PreferenceManager.getInstance(this).getAddressId().length() == 0) {
            isLocationPopup = true;
            showLocationWindow();
            txt_location.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Boolean refresh) {
        refreshCartCount(4);
    }

    public void onMessageEvent(Product product, ProximaNovaTextViewBold cartCountView) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (product.getProductId() != null && product.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(product.getProductId(), 2, 2);
            ArrayList<Product> cartProductsList = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartProductsList != null && cartProductsList.size() > 0) {
                ArrayList<Product> cartProducts = PreferenceManager.getInstance(this).getCartProductV2();
                cartProducts.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                int count = CartManager.getInstance().getCartCount(this);
                cartCountView.setText(String.valueOf(count >= 0 ? count : 0));
                cartCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            } else {
                ArrayList<Product> cartProducts = new ArrayList<>();
                cartProducts.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartProducts.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, product.getProductId(), product.getIsInStock());
                PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                int count = CartManager.getInstance().getCartCount(this);
                cartCountView.setText(String.valueOf(count >= 0 ? count : 0));
                cartCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void spacingInRecyclerView(Drawable drawable) {
        // HORIZONTAL orientation draws a vertical divider to the right of each item, between the
        // two grid columns.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(drawable);
        intercityRecyclerViewProducts.addItemDecoration(itemDecoration);
    }

    // apply price filter
    @Override
    public void onApplyButtonAndSortFilterClick(int closeCode, JSONObject offlineFilterJson, JSONObject sortJsonObject, int min,
                                                int max, ArrayList<String> categoryIds, boolean pricePerPageApplied, boolean
                                                        isTrendingFilterApplied, boolean isMinMaxChangedAndApplied, boolean
                                                        resetFlag, AppiedFilterSort appiedFilterSort) {

        // The filter is sent through appiedFilterSort with an empty filter array. closeCode 1 also
        // keeps it as the filter for later pages.
        mFilterJson = new JSONArray();
        this.appiedFilterSort = appiedFilterSort;
        prvFilter = resetFlag;
        if (closeCode == 1) {
            mAppliedFilterSort = appiedFilterSort;
        }
        this.min = min;
        this.max = max;
        String trendSearch = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getAutoSuggestionString();

        showLoading();

        // A first page again, with firstLoad passed as true.
        mPageId = 1;
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, edt_search.getText().toString(), mPageId, mPerPage,
                appiedFilterSort, trendSearch, autoSuggestionString, is_veg);
    }

    /**
     * Unlike the price-and-sort path, this one marks a filter as applied for the dot and sends the
     * dialog's filter JSON directly.
     */
    @Override
    public void onApplyDyanamicFilterClick(int closeCode, JSONArray offlineFilterJson, JSONObject
            sortJsonObject, int min, int max, ArrayList<String> categoryIds, boolean pricePerPageApplied,
                                           boolean prvFilter, boolean isMinMaxChangedAndApplied,
                                           boolean resetFlag, AppiedFilterSort appiedFilterSort) {
        //set and validate for Dot Applied
        onApplyFilterButton = true;
        LogUtils.logE("ITS APPLIED " + offlineFilterJson);
        this.appiedFilterSort = appiedFilterSort;
        if (closeCode == 1) {
            mAppliedFilterSort = appiedFilterSort;
        }
        this.prvFilter = prvFilter;

        String trendSearch = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(HyperLocalAndIntercitySearchActivty.this).getAutoSuggestionString();
        try {
            showLoading();
            mPageId = 1;
            searchPresenter.getProductsForSearchQuery(true, sortjson, offlineFilterJson, true, edt_search.getText().toString(), mPageId, mPerPage,
                    appiedFilterSort, trendSearch, autoSuggestionString, is_veg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClearFilterApplied(boolean fliterApplied, int priceMin, int priceMax) {

        // Same range rule as priceStateChanged. The filter dot is hidden without running a new
        // search.
        if (priceMin >= 0 && priceMax > 0) {
            prvFilter = false;
            this.min = priceMin;
            this.max = priceMax;
        }
        mIsFilterAppliedView.setVisibility(View.GONE);
    }

    // recent search
    private void recentSearch() {
        // Rebuilds the layout manager and adapter on every call with the current recent-search
        // list.
        if (SearchUtils.getSearchResponses(this) != null && SearchUtils.getSearchResponses(this).size() > 0)
            rl_recent_search.setVisibility(View.VISIBLE);
        else
            rl_recent_search.setVisibility(View.GONE);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        recent_search_recycler.setLayoutManager(flexboxLayoutManager);
        RecentSearchAdapter recentSearchAdapter = new RecentSearchAdapter(this, SearchUtils.getSearchResponses(this), this);
        recent_search_recycler.setAdapter(recentSearchAdapter);

    }


    private void setAppLinkUrl() {
        appLinkUrl = getIntent().getStringExtra("web_url");

        // A "web_url" extra loads its items through the category presenter instead of showing
        // recent searches.
        if (appLinkUrl != null) {

            showLoading();
            rl_recent_search.setVisibility(View.GONE);
            mCategoryListPresenter.getAppLinkItems(appLinkUrl, this);

        } else {

            recentSearch();
        }
    }


    @Override
    public void onRecentClick(String value) {
        // Setting the text goes through afterTextChanged, so a value of three or more characters
        // starts the usual delayed search.
        textChange = value;

        edt_search.setText(value);
    }

    @Override
    public void onClick(String id) {

        // Read later by onCategoryListApiSuccess to choose the store layout. The request uses the
        // saved sort, no veg filter and the current page.
        seller_id = id;

        mCategoryListPresenter.sellerProduct(this, mPageId, mPerPage, id, mSortJson, firstLoad, mAppliedFilterSort, -1);

    }

    private String seller_id;

    /**
     * addresses may still be null here. The location prompt is checked anyway.
     */
    @Override
    public void onFailureAddress(String errorMessage) {
        Log.d("showAddresses==>", String.valueOf(addresses));
        showAddress();
    }

    @Override
    public void showAddresses(ArrayList<Address> response) {
        Log.d("showAddresses==>", response.toString());
        addresses = response;
        showAddress();
    }

    private void setLocation() {
        updateValue = new Product();

        // "1".equalsIgnoreCase("1") is always true, so this depends only on the stored
        // getOndcenabled value being "1".
        if ("1".equalsIgnoreCase("1") && PreferenceManager.getInstance(this).getOndcenabled() != null && PreferenceManager.getInstance(this).getOndcenabled().length() > 0 &&
                PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            rl_locations.setVisibility(View.VISIBLE);
            txt_location.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance(this).getSearchSelectedLatLng() != null &&
                    PreferenceManager.getInstance(this).getSearchSelectedLatLng().length() > 0) {

                txt_location.setVisibility(View.VISIBLE);
                if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
                    txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
                } else {
                    txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());

                }

            }
        }
    }

    Product updateValue;

    /**
     * Opens the location sheet when no coordinates are saved, or when they are saved but no
     * address id is. Guests get coordinates from initFindIds, so without an address id they still
     * see the sheet.
     */
    private void showAddress() {
        if ("1".equalsIgnoreCase("1") && PreferenceManager.getInstance(this).getOndcenabled() != null && PreferenceManager.getInstance(this).getOndcenabled().length() > 0 &&
                PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            if (PreferenceManager.getInstance(this).getSearchSelectedLatLng() != null &&
                    PreferenceManager.getInstance(this).getSearchSelectedLatLng().length() > 0) {

                txt_location.setVisibility(View.VISIBLE);
                if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
                    txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
                } else {
                    txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());

                    showLocationWindow();
                }

            } else {
                showLocationWindow();
            }
        }
    }
}
