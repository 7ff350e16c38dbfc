package com.melrovex.app.features.discovery.search.store;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.SortOrderComparator;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.CoachmarkActivity;
import com.melrovex.app.features.common.activities.HomeView;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.voice.IAction;
import com.melrovex.app.features.common.managers.voice.customview.DataIndexing;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryListPresenter;
import com.melrovex.app.features.discovery.category.CategoryListView;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapterNew;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.events.AddressUpdate;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.home.homeScreen.homeactivity.HomeViewPresenter;
import com.melrovex.app.features.discovery.home.homeScreen.homeactivity.HomeViewPresenterInterface;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.DataPersonalization;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.search.SearchInteractor;
import com.melrovex.app.features.discovery.search.SearchInterface;
import com.melrovex.app.features.discovery.search.SearchPresenter;
import com.melrovex.app.features.discovery.search.SellerIdClickListener;
import com.melrovex.app.features.discovery.search.adapters.StoreNearmeAdapter;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;
import com.melrovex.app.features.oba.ui.addressBook.SelectedAddressListener;
import com.melrovex.app.features.oba.ui.addressBook.adapter.AddressListAdapters;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.address.listeners.AddressSelectedListener;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.helper.location.GPSTracker;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.helper.voice.Payload;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.SweetAlertDialog;
import com.melrovex.app.utils.networking.ToastUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search results screen for one query, split into two tabs: products (0) and stores (1). Results
 * are paged, filtered and sorted through SearchPresenter. EventBus events keep the cart badge, the
 * checkout bar and the delivery location up to date.
 */
public class NewStoreAndItemActivity extends CoachmarkActivity implements RefershListener, SearchInterface, UpdateQtyProduct, CategoryListView, View.OnClickListener
        , CommonFilterClick, CartMangerListener, SimilarProductListener, HomeView, IAction, DataIndexing,
        AddressContract, AddressListAdapters.onClicks, AddressSelectedListener, SelectedAddressListener, SellerIdClickListener {
    private final static String TAG = "NearProductListActivity";

    @BindView(R.id.notFoundImage)
    LinearLayout notFoundImage;
    @BindView(R.id.recycler_nearbyme)
    RecyclerView recyclerProductNearByMe;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;

    /**
     * True until paging starts. It is sent with each request and gates the first-load count toast.
     */
    boolean firstLoad = true;
    int mPageId = 1;
    private int mPerPage = 48;
    @BindView(R.id.all_stores_)
    CustomViewTextView all_stores_;

    @BindView(R.id.tb_rest)
    TabLayout tb_rest;
    @BindView(R.id.recycler_store_nearbyme)
    RecyclerView recyclerStoreNearMe;

    @BindView(R.id.mImageViewCart)
    AppCompatImageView mImageViewCart;
    @BindView(R.id.mImageCartCount)
    CustomViewTextView cartCountImage;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout mLoadMoreItemsLayout;
    @BindView(R.id.mIsFilterAppliedView)
    View filterAppliedView;
    BottomSheetDialog mSortBottomSheetDialog;


    @BindView(R.id.mImageViewSwitch)
    AppCompatImageView imageViewSwitch;
    ArrayList<String> categoryIdList;

    LinearLayoutManager layoutManager;


    private SearchPresenter searchPresenter;
    @BindView(R.id.mLinearLayoutSort)
    LinearLayout sortLayout;
    @BindView(R.id.edt_search)
    CustomViewEditTextView edt_search;
    private CategoryListPresenter mCategoryListPresenter;
    CategoryAdapterNew mCategoryAdapter;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.include_Sort)
    RelativeLayout include_Sort;

    private List<SortFilter> sorts;
    private int currentSelectedTabIndex = 0;
    boolean isFromNotification;
    private String searchString = "";
    AppiedFilterSort mAppliedFilterSort = null;
    AppiedFilterSort appiedFilterSort;
    int appliedPriceMin = 0;
    int appliedPriceMax = 0;
    private boolean wasFilterFragmentRequested;
    String lastStoreProductSearch = "";
    String lastProductSearch = "";

    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();


    int categoryData = 2;

    private ProximaNovaTextViewRegular noResultsQuery;
    private StoreNearmeAdapter storeNearmeAdapter;
    private ArrayList<String> storeList;
    private String appLinkUrl = null;
    private boolean isFromSearchScreen = true;
    private String parent = "";

    boolean onApplyFilterButton = false;
    private boolean isLoadingMoreItems = false;
    private List<HashMap<String, ArrayList<CategoryProducts>>> product_list;
    int productCount = 0;
    /**
     * Stays -1 until the first product response sets it. ceil(-1 / 48) is -0.0, so
     * loadingMoreOnScroll turns down every next page until a real total arrives.
     */
    private Integer totalProductcount = -1;
    /**
     * pageId and perPage drive the last-page check and are handed to the filter dialog. A new
     * search sends mPageId; paging, sort and filter requests send pageId. All send mPerPage, which
     * perPage matches.
     */
    int pageId = 1;
    int perPage = 48;

    private long mLastClickTime = 0;
    int firstVisiblePosition = 0;
    private static int AUTOCOMPLETE_REQUEST_CODE = 1006;
    private boolean isLocationPopup = false;
    public HomeViewPresenterInterface homeViewPresenter;
    public AddressListBottomSheetFragment bottomSheetLocationFragment;
    private AppCompatImageView mImageViewCloseSearch;


    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;
    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.home_search_clear)
    ImageView home_search_clear;
    @BindView(R.id.totalItemAndAmountText)
    public CustomViewTextView totalItemAndAmountText;
    @BindView(R.id.btn_checkout)
    CustomViewButtonView btn_checkout;
    @BindView(R.id.checkoutBottom)
    LinearLayout checkoutBottom;

    private JSONArray mFilterJson;
    private JSONObject filterJson;
    private JSONObject sortjson;
    private List<FilterParent> dynamicFilterParents;
    JSONArray dynamicFilterJsonArray;
    DynamicFilterDialogFragment filterDialogFragment = null;
    int min = 0;
    int max = 0;
    boolean isFilterAppliedState = false;
    private int sort_selected_position = 0;
    /**
     * True when no request is pending for that tab; searchStart sets both to false. On a tab
     * switch, the spinner shows while the selected tab's flag is false.
     */
    boolean storeDataLoaded = true;
    boolean productDataLoaded = true;

    @Override
    public void initView() {

        product_list = new ArrayList<>();
        storeList = new ArrayList<>();
        sortjson = new JSONObject();
        mFilterJson = new JSONArray();
        searchPresenter = new SearchPresenter(this, null);
        mCategoryListPresenter = new CategoryListPresenter(this, this, this);
        searchPresenter.setInteractor(new SearchInteractor(this, searchPresenter, new TrackApiTimeResponse(this)));

        storenearme();
        productnearme();
        // Tab 0 is products, with filter, sort, and the checkout bar when the cart is not empty.
        // Tab 1 is stores, with those hidden.
        tb_rest.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    filterLayout.setVisibility(View.VISIBLE);
                    currentSelectedTabIndex = 0;
                    all_stores_.setText("Your Search result for \"" + textChange + "\"");
                    recyclerStoreNearMe.setVisibility(View.GONE);
                    recyclerProductNearByMe.setVisibility(View.VISIBLE);
                    include_Sort.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(productDataLoaded ? View.GONE : View.VISIBLE);
                    if(CartManager.getInstance().getCartCount(NewStoreAndItemActivity.this)==0){
                        checkoutBottom.setVisibility(View.GONE);
                    }else {
                        checkoutBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    filterLayout.setVisibility(View.GONE);
                    currentSelectedTabIndex = 1;
                    all_stores_.setText("Store related to \"" + textChange + "\"");
                    recyclerStoreNearMe.setVisibility(View.VISIBLE);
                    recyclerProductNearByMe.setVisibility(View.GONE);
                    include_Sort.setVisibility(View.GONE);
                    loadingProgress.setVisibility(storeDataLoaded ? View.GONE : View.VISIBLE);
                    checkoutBottom.setVisibility(View.GONE);
                }
                shoHideNotFoundImage();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        searchInit();
    }

    /**
     * Shows the not-found view when the visible tab's adapter is missing or its list is null or
     * empty.
     */
    private void shoHideNotFoundImage() {


        if (currentSelectedTabIndex == 0) {
            if (recyclerProductNearByMe.getAdapter() instanceof CategoryAdapterNew) {
                if (mCategoryAdapter != null) {
                    if (mCategoryAdapter.mData == null || mCategoryAdapter.mData.size() == 0) {
                        showNotFoundImage();
                    } else {
                        hideNotFoundImage();
                    }
                } else {
                    showNotFoundImage();
                }
            } else if (recyclerStoreNearMe.getAdapter() instanceof StoreNearmeAdapter) {
                if (storeNearmeAdapter != null) {
                    if (storeNearmeAdapter.storeList == null || storeNearmeAdapter.storeList.size() == 0) {
                        showNotFoundImage();
                    } else {
                        hideNotFoundImage();
                    }
                } else {
                    showNotFoundImage();
                }
            }
        } else {
            if (storeNearmeAdapter != null) {
                if (storeNearmeAdapter.storeList == null || storeNearmeAdapter.storeList.size() == 0) {
                    showNotFoundImage();
                } else {
                    hideNotFoundImage();
                }
            } else {
                showNotFoundImage();
            }
        }


    }

    String textChange = "";


    private void searchInit() {

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isUserTyping = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear button follows the trimmed text, so a query made only of spaces hides
                // it.
                if (editable.toString().trim().length() > 0) {
                    home_search_clear.setVisibility(View.VISIBLE);
                } else {
                    home_search_clear.setVisibility(View.GONE);
                    all_stores_.setText("");
                }


                // Three or more characters, untrimmed, schedule a search. Anything shorter resets
                // the screen: tabs and filter are hidden, both lists are emptied and the not-found
                // view is shown.
                if (editable.toString().length() > 2) {
                    textChange = editable.toString();
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);

                } else {
                    filterLayout.setVisibility(View.GONE);
                    tb_rest.setVisibility(View.GONE);
                    isUserTyping = false;
                    textChange = editable.toString();
                    loadingProgress.setVisibility(View.GONE);
                    lastStoreProductSearch = textChange;
                    lastProductSearch = textChange;
                    if (recyclerProductNearByMe.getAdapter() instanceof CategoryAdapterNew) {
                        if (mCategoryAdapter != null) {
                            mCategoryAdapter.mData.clear();
                            mCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                    if (recyclerStoreNearMe.getAdapter() instanceof StoreNearmeAdapter) {

                        if (storeNearmeAdapter != null) {
                            if (storeNearmeAdapter.storeList != null) {
                                storeNearmeAdapter.storeList.clear();
                                storeNearmeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    showNotFoundImage();
                }
            }
        });

    }

    long delay = 1000; // 1 seconds after user stops typing
    long last_text_edit = 0;
    Handler handler = new Handler();
    boolean isUserTyping = false;
    boolean isFromSearch = false;
    /**
     * Every edit of three or more characters posts one of these, and none are removed. A run
     * searches only if the last edit is more than delay - 500 ms old and no search is in flight.
     * Example: edits at 0 and 300 ms. The run from 0 ms fires at 1000, sees 1000 > 300 + 500, and
     * searches with the latest text. The run from 300 ms fires at 1300 and is dropped while
     * isLoading is still true.
     */
    private final Runnable input_finish_checker = new Runnable() {
        public void run() {
            if (System.currentTimeMillis() > (last_text_edit + delay - 500) && !isLoading) {
                if (textChange.length() > 2) {
                    // the user has stopped typing: run the search
                    searchStart();
                }
            }
        }
    };

    /**
     * Shared gate for typing and paging. Only searchStart sets it; only the list, load-more and
     * no-result callbacks clear it. While it is true, input_finish_checker and loadingMoreOnScroll
     * do nothing.
     */
    boolean isLoading = false;

    /**
     * Fires the product and the store search together with the same page and size, so switching
     * tabs needs no new request. isFromSearch makes both answers replace their lists. The query is
     * kept per tab for later paging, sort and filter calls.
     */
    private void searchStart() {
        String trendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        isLoading = true;
        isUserTyping = false;
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        loadingProgress.setVisibility(View.VISIBLE);
        if (currentSelectedTabIndex == 0) {
            all_stores_.setText("Your Search result for \"" + textChange + "\"");
        } else {
            all_stores_.setText("Store related to \"" + textChange + "\"");
        }
        storeDataLoaded = false;
        productDataLoaded = false;
        lastStoreProductSearch = textChange;
        lastProductSearch = textChange;
        isFromSearch = true;
        pageId = 1;
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastProductSearch, mPageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString, -1);
        searchPresenter.getStoreProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastStoreProductSearch, mPageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString);
    }


    /**
     * Marks the activity as no longer in the foreground once state is saved. pressedOnClick then
     * defers the filter dialog to onResume, because committing a fragment after this point throws
     * IllegalStateException.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        isInForeground = false;
    }

    /**
     * Lets address events open the location sheet again after returning to this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isLocationPopup = false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_item_store);
        ButterKnife.bind(this);
        initialize();

    }

    /**
     * Extras are read before initView. If the AppliedList JSON fails to parse, the error goes to
     * Crashlytics and mAppliedFilterSort stays null. A bad filter string leaves filterJson empty.
     * Maximum is read only when Minimum is present, and both are saved to preferences.
     */
    private void initialize() {

        implementWhiteLableInTabs();
        btnShape();
        filterJson = new JSONObject();
        sortjson = new JSONObject();
        updateValue = new Product();

        if (filterLayout != null) {
            filterLayout.setOnClickListener(this);
        }

        if (sortLayout != null) {
            sortLayout.setOnClickListener(this);
        }
        mImageViewCart.setOnClickListener(this);
        imageViewSwitch.setOnClickListener(this);
        img_left_arrow.setOnClickListener(this);
        home_search_clear.setOnClickListener(this);
        homeViewPresenter = new HomeViewPresenter(this);

        rl_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationPopup();
            }
        });


        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                if (bundle.containsKey("query")) {
                    searchString = bundle.getString("query");
                }
                if (bundle.containsKey("deepNotify")) {
                    isFromNotification = bundle.getBoolean("deepNotify");
                }

                if (bundle.containsKey("AppliedList")) {
                    try {
                        String object = bundle.getString("AppliedList");
                        mAppliedFilterSort = new ObjectMapper().readValue(object, AppiedFilterSort.class);

                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);

                    }
                }


                try {

                    if (bundle.containsKey("filter")) {
                        filterJson = new JSONObject(bundle.getString("filter"));

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                if (bundle.containsKey("Minimum")) {
                    appliedPriceMin = bundle.getInt("Minimum");
                    appliedPriceMax = bundle.getInt("Maximum");
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);
                }


            }
        }


        // initView uses the bound views, so it must run after ButterKnife.bind in onCreate.
        initView();

        // The location row shows only when getOndcenabled is "1". The sheet opens when no lat/lng
        // is saved, or when no address id is saved. Errors here are ignored.
        try {
            if ("1".equalsIgnoreCase("1")) {
                if (PreferenceManager.getInstance(this).getOndcenabled() != null && PreferenceManager.getInstance(this).getOndcenabled().length() > 0) {
                    if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
                        rl_locations.setVisibility(View.VISIBLE);
                        txt_location.setVisibility(View.VISIBLE);
                        if (PreferenceManager.getInstance(this).getSearchSelectedLatLng() != null && PreferenceManager.getInstance(this).getSearchSelectedLatLng().length() > 0) {
                            txt_location.setVisibility(View.VISIBLE);
                            if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
                                txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());

                            } else {
                                txt_location.setText("");
                                locationPopup();
                            }
                        } else {
                            locationPopup();
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The fixed tab colours apply only when getDorvanexDefaultColor is non-empty; parse errors leave
     * the default colours.
     */
    private void implementWhiteLableInTabs() {

        if (!PreferenceManager.getInstance(this).getDorvanexDefaultColor().isEmpty()) {

            try {
                String colorPicker = "#" + "FF6746";
                int tabSelectedColor = Color.parseColor(colorPicker);
                colorPicker = "#" + "4F4E4D";
                int tabDefaultColor = Color.parseColor(colorPicker);
                tb_rest.setSelectedTabIndicatorColor(tabSelectedColor);
                tb_rest.setTabTextColors(tabDefaultColor, tabSelectedColor);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a new sheet on each call and keeps it in bottomSheetLocationFragment, so onResume can
     * refresh its addresses.
     */
    private void locationPopup() {
        bottomSheetLocationFragment = new AddressListBottomSheetFragment();
        Bundle args = new Bundle();
        ArrayList<Address> userAddress = new ArrayList<>();
        args.putSerializable("list", userAddress);
        args.putString("screen", "14");
        bottomSheetLocationFragment.setArguments(args);
        bottomSheetLocationFragment.show(getSupportFragmentManager(), "BottomSheetLocationFragment");
    }


    private void storenearme() {

        recyclerStoreNearMe.setLayoutManager(new LinearLayoutManager(this));
        storeNearmeAdapter = new StoreNearmeAdapter(this, this);
        recyclerStoreNearMe.setAdapter(storeNearmeAdapter);

    }

    /**
     * Eight radii are four corners times x and y, 10 px each. The colour preference must parse, or
     * Color.parseColor throws.
     */
    private void btnShape() {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        if (!PreferenceManager.getInstance(this).getDorvanexDefaultColor().isEmpty()) {
            drawable.setColor(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor())));
        }
        btn_checkout.setBackground(drawable);
    }

    private void initProductListViewNew() {
        mCategoryAdapter = new CategoryAdapterNew(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
        mCategoryAdapter.setPresenter(mCategoryListPresenter);
        layoutManager = new LinearLayoutManager(this);
        recyclerProductNearByMe.setLayoutManager(layoutManager);
        mCategoryAdapter.setGrid(false);
        mCategoryAdapter.setCoachmarkView(this);
        recyclerProductNearByMe.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setLQtyProduct(this);
    }

    /**
     * Saves the picked place's name, address and "lat,lng"; e.g. 12.97 and 77.59 are saved as
     * "12.97,77.59".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            LogUtils.logI(TAG, "Place: 0" + place.getName() + ", " + place.getId());
            LogUtils.logI(TAG, "Place: 1" + place.getLatLng().latitude + " longitude:" + place.getLatLng().longitude);
            txt_location.setText(place.getAddress());
            PreferenceManager.getInstance(this).setCityName(place.getName());
            PreferenceManager.getInstance(this).saveSearchSelectedLocation(place.getAddress());
            PreferenceManager.getInstance(this).saveSearchSelectedLatLng(place.getLatLng().latitude + "," + place.getLatLng().longitude);
        }
    }

    /**
     * For request 12, both of the first two results must be granted. The city from the current fix
     * is then shown and saved with its "lat,lng".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 12) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getResources().getString(R.string.location_permission_msg), Toast.LENGTH_LONG).show();
                    GPSTracker tempLocation = new GPSTracker(this);
                    if (tempLocation.getLocation() != null) {
                        String city = AppFunction.fetchCity(this, tempLocation.getLatitude(), tempLocation.getLongitude());
                        AppFunction.fetchAddress(this, tempLocation.getLatitude(), tempLocation.getLongitude());
                        txt_location.setText(city);
                        PreferenceManager.getInstance(this).setCityName(city);
                        PreferenceManager.getInstance(this).saveSearchSelectedLocation(city);
                        PreferenceManager.getInstance(this).saveSearchSelectedLatLng(tempLocation.getLatitude() + "," + tempLocation.getLongitude());

                    }

                }
            }
        }
    }


    private void productnearme() {
        initProductListViewNew();
        final Rect scrollBounds = new Rect();
        nestedScrollView.getHitRect(scrollBounds);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Loads the next page only when scrolled exactly to the end, where scrollY equals
                // content height minus viewport height. Example: 5000 px of content in an 1800 px
                // viewport fires at scrollY 3200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
                        View child = nestedScrollView.getChildAt(i);
                        if (child != null) {
                            if (child.getLocalVisibleRect(scrollBounds)) {
                                firstVisiblePosition = i;
                                break;
                            }
                        }
                    }
                    loadingMoreOnScroll();
                }
            }
        });

    }


    /**
     * The same drawable serves as both the horizontal and the vertical divider.
     */
    private void spacingInRecyclerView(Drawable res) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(res);
        dividerItemDecoration1.setDrawable(res);
        recyclerProductNearByMe.addItemDecoration(dividerItemDecoration);
        recyclerProductNearByMe.addItemDecoration(dividerItemDecoration1);

    }


    private void showNotFoundImage() {
        notFoundImage.setVisibility(View.VISIBLE);
    }

    private void hideNotFoundImage() {
        notFoundImage.setVisibility(View.GONE);
    }


    /**
     * Paging rule: pageId is bumped, then checked against ceil(totalProductcount / perPage).
     * Example: 100 products at 48 per page give ceil(2.08) = 3 pages, so a bump to 4 is rolled back
     * to 3 with a "No more" toast. Nothing happens while a page or a search is loading.
     */
    private void loadingMoreOnScroll() {
        if (!isLoadingMoreItems) {
            if (!isLoading) {
                pageId++;
                Log.i(TAG, "onScrolled: " + pageId);
                double quotient = Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage));
                double ceilValue = Math.ceil(quotient);
                Log.i(TAG, "onScrolled: " + ceilValue + "    " + quotient + " " + Double.parseDouble(String.valueOf(pageId)));
                if (pageId > ceilValue) {
                    pageId = pageId - 1;
                    Log.i(TAG, "pageid increase: Error" + pageId + " " + ceilValue);

                    if (currentSelectedTabIndex == 0) {
                        showToastMessge("No more products", false);
                    } else
                        showToastMessge("No more store", false);
                    return;
                }

                // Reset only by the list, load-more and no-result callbacks.
                isLoadingMoreItems = true;
                mLoadMoreItemsLayout.setVisibility(View.VISIBLE);
                onApplyFilterButton = false;
                // After the first paging call there is no further "N Products" toast. isFromSearch
                // false makes the answers append instead of replace.
                firstLoad = false;
                isFromSearch = false;
                callApi();
            }
        }
    }

    private void callApi() {
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        String trendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        if (currentSelectedTabIndex == 0) {

            searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastProductSearch, pageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString, -1);
        } else {
            searchPresenter.getStoreProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastStoreProductSearch, pageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString);
        }
    }


    /**
     * 500 ms debounce on SystemClock.elapsedRealtime, which wall-clock changes do not affect. A
     * click within 500 ms of the last accepted one is dropped.
     */
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(view);
    }

    /**
     * Recorded only for a usable range, min at least 0 and max above 0; otherwise the earlier
     * values stay.
     */
    public void priceStateChanged(int minValue, int maxValue) {
        if (minValue >= 0 && maxValue > 0) {
            this.isFilterAppliedState = true;
            min = minValue;
            max = maxValue;
        }

    }


    /**
     * Always removes index 0, since the remaining decorations shift down after each removal.
     */
    private void removeItemDecoration() {

        while (recyclerProductNearByMe.getItemDecorationCount() > 0) {
            recyclerProductNearByMe.removeItemDecorationAt(0);
        }
    }


    /**
     * 200 ms half-turn about the Y axis.
     */
    private void rotateView(AppCompatImageView v) {

        ObjectAnimator rotateContract = ObjectAnimator.ofFloat(v, "rotationY", 0, 180);
        rotateContract.setDuration(200);
        rotateContract.start();

    }

    @Override
    public void getSortPosition(int position) {

    }

    @Override
    public void scrollPage(int position) {

    }

    @Override
    public void indexing(int position, Payload payload) {

    }

    @Override
    public void buyProduct(View view, Payload payload) {

    }

    @Override
    public void checkout(View view, Payload payload) {

    }

    @Override
    public void placeOrder(View view, Payload payload) {

    }

    @Override
    public boolean isCoachmarkedViewVisible(int position) {
        return false;
    }

    @Override
    public void onApplyButtonAndSortFilterClick(int type, JSONObject filterJson, JSONObject sortJson, int min, int max, ArrayList<String> categoryIds, boolean isFilterApplied, boolean isSortApplied, boolean isPriceChanged, boolean isCategoryChanged, AppiedFilterSort filterSort) {

    }

    /**
     * Ignored until the current tab has a query. The dot on the filter button shows when a sort is
     * applied or the filter array is non-empty. A null or empty array clears the filters. The page
     * resets to 1 and the answer replaces the list.
     */
    @Override
    public void onApplyDyanamicFilterClick(int type, JSONArray filterJson, JSONObject sortJson, int min, int max, ArrayList<String> categoryIds, boolean isFilterApplied, boolean isSortApplied, boolean isPriceChanged, boolean isCategoryChanged, AppiedFilterSort filterSort) {


        if (currentSelectedTabIndex == 0) {
            if (lastProductSearch.isEmpty())
                return;
        } else {
            if (lastStoreProductSearch.isEmpty())
                return;
        }
        this.isFilterAppliedState = isCategoryChanged;
        // Only type 1 replaces the stored applied filter state.
        if (type == 1){
            mAppliedFilterSort = filterSort;
        }
        this.min = min;
        this.max = max;
        if (isSortApplied) {
            filterAppliedView.setVisibility(View.VISIBLE);
        } else {
            filterAppliedView.setVisibility(View.GONE);
        }
        mFilterJson = new JSONArray();
        dynamicFilterJsonArray = new JSONArray();

        if (filterJson != null) {
            if (filterJson.length() > 0) {
                dynamicFilterJsonArray = filterJson;
                filterAppliedView.setVisibility(View.VISIBLE);
            }

        }

        mFilterJson = dynamicFilterJsonArray;
        onApplyFilterButton = true;

        pageId = 1;
        loadingProgress.setVisibility(View.VISIBLE);
        isFromSearch = false;
        callApi();
        CleverTapAnalytics.getInstance(this).onCategoryFilterApplied(this, this.filterJson,
                this.sortjson,
                categoryIdList,
                null,
                "",
                false);

    }

    /**
     * Answers are dropped once the query box is empty, so late responses cannot refill a cleared
     * screen. productOrStore 0 goes to the product list; any other value goes to the store list.
     */
    @Override
    public void onSearchListApiSuccess(CategoryListData categoryData, boolean showRefersh) {

        if (!textChange.isEmpty()) {
            tb_rest.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            isLoadingMoreItems = false;
            mLoadMoreItemsLayout.setVisibility(View.GONE);
            if (currentSelectedTabIndex == 0) {
                filterLayout.setVisibility(View.VISIBLE);
            } else {
                filterLayout.setVisibility(View.GONE);
            }
            isLoading = false;
            if (categoryData.productOrStore == 0) {
                productDataLoaded = true;
                setSearchProductList(categoryData);
                filterLayout.setVisibility(View.VISIBLE);
            } else {
                storeDataLoaded = true;
                setStoreSearchProductList(categoryData);

            }

            shoHideNotFoundImage();
        }
    }

    private boolean isInForeground;

    @Override
    protected void onResume() {
        super.onResume();

        isInForeground = true;

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Refreshes the addresses of a location sheet opened earlier.
        if (bottomSheetLocationFragment != null) {
            bottomSheetLocationFragment.presentrator.fetchAddress(this);
        }

        refreshCartCount(1);

        // Shows a filter dialog requested while state was saved, then clears the request.
        if (wasFilterFragmentRequested) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }

        Analytics.getInstance().resumeTracking(this);

        // Fetches config only when none is available yet.
        if (!ConfigManager.getInstance().isConfigDataAvailable()) {

            ConfigManager.getInstance().getConfigResponse(this, null);
        }
    }

    /**
     * Returns if the activity is gone, so late answers do not touch views. A feed id becomes the
     * category id handed to the filter dialog. sorts is reset to empty on each response unless new
     * ones arrive.
     */
    private void setSearchProductList(CategoryListData categoryData) {
        if (!isAlive()) {
            return;
        }

        if (categoryData.feedDetails != null && !TextUtils.isEmpty(String.valueOf(categoryData.feedDetails.feedId))) {
            categoryIdList = new ArrayList<>();
            categoryIdList.add(String.valueOf(categoryData.feedDetails.feedId));
            this.categoryData = 2;
        }
        sorts = new ArrayList<>();
        if (categoryData.sorts != null && categoryData.sorts.size() > 0) {
            sorts = categoryData.sorts;
        }
        if (appLinkUrl != null) {
            if (categoryData.categoryDetails != null) {
                categoryData.categoryDetails.size();
            }
            if (categoryIdList == null || categoryIdList.size() == 0) {
                categoryIdList = new ArrayList<>();
                categoryIdList.add(categoryData.categoryId != null ? categoryData.categoryId : categoryData.feedId);
            }
        }
        if (categoryData.products.size() > 0) {
            if (isFromSearchScreen) {
                if (categoryData.categoryDetails != null && categoryData.categoryDetails.size() > 0)
                    OmnitureAnalytics.getInstance().trackActionAutoSuggestion(categoryData.categoryDetails.get(0).categoryName, parent, categoryData.totalProducts);
            }
            // Replace or append: a new search (isFromSearch) or an applied filter or sort
            // (onApplyFilterButton) clears the list first, and paging appends. An empty products
            // list leaves the current rows untouched.
            if (onApplyFilterButton || isFromSearch) {
                mCategoryProductsList.clear();
            }

            mCategoryProductsList.addAll(categoryData.products);

            mCategoryAdapter.notifyDataSetChanged();

            setVisibilityAndPutList(categoryData);
        }
    }

    /**
     * Stores the total used for paging; e.g. 100 products at 48 per page make page 3 the last.
     */
    private void setVisibilityAndPutList(CategoryListData categoryData) {
        runLayoutAnimation(recyclerProductNearByMe);
        isLoadingMoreItems = false;
        productCount = categoryData.totalProducts;
        totalProductcount = categoryData.totalProducts;

        final double quotient = Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage));
        final double ceilValue = Math.ceil(quotient);
        if (pageId > ceilValue) {
            showToastMessge("No more products", false);
        }

        // The "N Products" toast appears only on the first load.
        if (firstLoad) {
            showToastMessge(categoryData.totalProducts + " Products", false);
        }
        // After a filter or sort, return to the top.
        if (onApplyFilterButton) {
            if (recyclerProductNearByMe != null) {
                recyclerProductNearByMe.scrollTo(0, 0);
            }
        }

    }

    private void showToastMessge(String msg, boolean isShortToast) {
        if (isAlive() && !isFinishing()) {
            ToastUtils.showToast(this, msg, isShortToast);
        }
    }

    /**
     * On a new search the adapter gets null, then the fresh results. On paging the results are
     * added to the adapter's current list, which is handed back. Paged results are dropped if that
     * list is null.
     */
    private void setStoreSearchProductList(CategoryListData categoryData) {
        ArrayList<CategoryProducts> storeList = categoryData.products;
        if (isFromSearch) {
            storeNearmeAdapter.addChildList(null);
            storeNearmeAdapter.addChildList(storeList);
        } else {
            if (storeNearmeAdapter.storeList != null) {
                List<CategoryProducts> mList = storeNearmeAdapter.storeList;
                mList.addAll(storeList);
                storeNearmeAdapter.addChildList(mList);
            }
        }

    }


    @Override
    public void onCartResponseSuccess(CartParentResponsePojo cartResponse) {

    }

    @Override
    public void onCartResponseFailure() {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public void showAddresses(ArrayList<Address> addressList) {

    }

    @Override
    public void setOrderPhoneNumber(String phoneNumber) {

    }

    @Override
    public void showFirstTimeProducts() {

    }

    @Override
    public void loadMoreItemsNotifyAdapter(CategoryListData categoryData) {

        Log.d("Loading_data==>", "" + categoryData.products.size());
        loadingProgress.setVisibility(View.GONE);
        isLoadingMoreItems = false;
        mLoadMoreItemsLayout.setVisibility(View.GONE);
        isLoading = false;
        if (categoryData.productOrStore == 0) {
            productDataLoaded = true;
            setSearchProductList(categoryData);
        } else {
            storeDataLoaded = true;
            setStoreSearchProductList(categoryData);
        }

        shoHideNotFoundImage();
    }


    @Override
    public void onFirstFilterLoad(List<FilterParent> filters) {
        if (!isAlive()) {
            return;
        }
        try {
            LogUtils.logE(TAG, "onFirstFilterLoad: applied =" + filters.size());

            this.dynamicFilterParents = new ArrayList<>();
            this.dynamicFilterParents.addAll(filters);

            LogUtils.logE(TAG, "onFirstFilterLoad: applied after=" + filters.size());

            if (mAppliedFilterSort != null && mAppliedFilterSort.getAppliedFilterList() != null) {

                if (mAppliedFilterSort.getAppliedFilterList().size() > 0) {
                    filterAppliedView.setVisibility(View.VISIBLE);

                } else if (appliedPriceMax > 0) {
                    filterAppliedView.setVisibility(View.VISIBLE);
                }
            } else if (appliedPriceMax > 0) {
                filterAppliedView.setVisibility(View.VISIBLE);
            }


        } catch (Exception ex) {
            LogUtils.logE(TAG, "onFirstFilterLoad: Exception =" + ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void showSnackBar(String errorMessage) {

    }

    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean cancelable) {

    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {

    }

    @Override
    public void cancelProgressDialog() {

    }

    @Override
    public void showMoreItemsProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void hideMoreItemsProgressBar() {

    }

    @Override
    public void pageUrl(String url) {

    }

    @Override
    public void sharePageUrl(String url) {

    }

    /**
     * Tags 2 and 3 differ only in the logs; the cart count is refreshed for every response, null
     * included.
     */
    @Override
    public void setData(CartParentResponsePojo response, ArrayList<Product> mProducts, boolean isRefresh, boolean applyCoupon, String couponCode, boolean isMOB, CartSummary mCartItem) {
        if (response != null && response.s.intValue() == 1 && response.d.products.size() > 1) {
            refreshCartCount(2);
        } else if (response != null && response.s.intValue() == 1 && response.d.products.size() > 1) {
            refreshCartCount(2);
        } else {
            refreshCartCount(3);
        }
    }

    @Override
    public void setData(CartParentResponsePojo response, ArrayList<Product> mProducts, boolean isRefresh, boolean applyCoupon) {

    }

    @Override
    public void showProgressBar() {

    }

    /**
     * Rows carry only name, esFilterName and orderBy, ordered by SortOrderComparator. pos marks the
     * preselected row.
     */
    private void showSortBottomSheetDialog(int pos) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView mSortListview = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);

        TextView sortT = mSortBottomSheetDialog.findViewById(R.id.sortT);
        ArrayList<SortFilter> sortdata = new ArrayList<>();
        if (sorts != null && sorts.size() > 0) {
            try {
                for (int i = 0; i < sorts.size(); i++) {
                    SortFilter sortItem = new SortFilter();
                    sortItem.esFilterName = sorts.get(i).esFilterName;
                    sortItem.name = sorts.get(i).name;
                    sortItem.orderBy = sorts.get(i).orderBy;
                    sortdata.add(sortItem);
                }
            } catch (Exception e) {
                Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }

        }
        Collections.sort(sortdata, new SortOrderComparator());
        SortFilterAdapter sortAdapter = new SortFilterAdapter(this, sortdata);
        mSortListview.setAdapter(sortAdapter);

        sortAdapter.setSelectionParent(pos);

        // Ignored until the current tab has a query. The chosen sort becomes a single-key object
        // {esFilterName: orderBy}, e.g. {"price":"asc"}. The page resets to 1, and
        // onApplyFilterButton makes the answer replace the list and scroll to the top.
        mSortListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {

                    if (currentSelectedTabIndex == 0) {
                        if (lastProductSearch.isEmpty())
                            return;
                    } else {
                        if (lastStoreProductSearch.isEmpty())
                            return;
                    }

                    mSortBottomSheetDialog.dismiss();
                    sort_selected_position = position;
                    sortjson = new JSONObject();
                    SortFilter selectedSort = sortdata.get(position);
                    String key = selectedSort.esFilterName;
                    String value = selectedSort.orderBy;
                    sortjson.put(key, value);
                    JSONObject newSortJson = new JSONObject();
                    newSortJson = sortjson;
                    sortAdapter.setSelectionParent(position);
                    pageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(key);
                    loadingProgress.setVisibility(View.VISIBLE);
                    isFromSearch = false;
                    callApi();

                } catch (Exception ex) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + ex.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(ex);

                }

            }

        });

        mSortBottomSheetDialog.show();
    }

    /**
     * Add to cart from a product event. The server add goes through the presenter, and a local
     * copy built in updateValue is appended to the stored cart list. Only when the stored list was
     * empty are the size saved and the add-to-cart analytics event logged. Products without an id
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (productEvent.getProductCore().getProductId() != null && productEvent.getProductCore().getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productEvent.getProductCore().getProductId(), 2, 2);

            mCategoryListPresenter.addingToCart(this, productEvent.getProductCore().getProductId(), "tag", Constants.AddToCart, false);

            updateValue.setDiscountedPrice(productEvent.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(productEvent.getProductCore().getImgUrl());
            updateValue.setIsInStock(productEvent.getProductCore().getIsInStock());
            updateValue.setProductId(productEvent.getProductCore().getProductId());
            updateValue.setProductName(productEvent.getProductCore().getProductName());
            updateValue.setRegularPrice(productEvent.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(productEvent.getProductCore().getTimeOfView());
            updateValue.setTags(productEvent.getProductCore().getTags());

            ArrayList<Product> cartproducts = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartproducts != null && cartproducts.size() > 0) {
                cartproducts = PreferenceManager.getInstance(this).getCartProductV2();
                cartproducts.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(cartproducts);

                refreshCartCount(4);

            } else {
                ArrayList<Product> temp = new ArrayList<>();
                temp.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(temp);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(temp.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productEvent.getProductCore().getProductId(), productEvent.getProductCore().getIsInStock());

                refreshCartCount(4);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageAddress(String address) {
        // Empty addresses are ignored. With POSTING delivery, the ApplyCurrency(true) post reaches
        // this activity's own subscriber synchronously, and that subscriber reloads the current
        // tab.
        if (!TextUtils.isEmpty(address)) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(address);
            ApplyCurrency ap = new ApplyCurrency(true);
            EventBus.getDefault().post(ap);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ApplyCurrency applyCurrency) {

        // Reloads the current tab only when an address id is saved and the query has three or more
        // characters, the same threshold the search box uses.
        if (applyCurrency.getAppliedCurrency()) {
            if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
                if (textChange != null && !textChange.isEmpty()) {
                    if (textChange.length() > 2) {
                        loadingProgress.setVisibility(View.VISIBLE);
                        isFromSearch = false;
                        callApi();
                    }
                }
            }
        }
    }

    /**
     * page_index 0 means an address was chosen: the popup guard is reset and ApplyCurrency
     * triggers a reload. 1 opens the location sheet once, until isLocationPopup is reset. 3
     * reopens it only when no address id is saved. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete addressUpdateDelete) {

        if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            if (addressUpdateDelete.page_index == 0) {
                isLocationPopup = false;
                EventBus.getDefault().post(new ApplyCurrency(true));

                txt_location.setText(addressUpdateDelete.address);
            } else if (!isLocationPopup && addressUpdateDelete.page_index == 1) {
                isLocationPopup = true;
                locationPopup();
                txt_location.setText("");
                PreferenceManager.getInstance(this).setDorvanexAi(false);
                txt_location.setText(addressUpdateDelete.address);
            } else if (addressUpdateDelete.page_index == 3) {
                if (PreferenceManager.getInstance(this).getAddressId().length() == 0) {
                    locationPopup();
                    txt_location.setText("");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageReceived(AddressUpdate event) {

        // Opens the location sheet at most once while isLocationPopup is set. It opens only when
        // location is enabled and no address id is saved.
        if (!isLocationPopup && event.data) {
            if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
                if (PreferenceManager.getInstance(this).getAddressId().length() == 0) {
                    isLocationPopup = true;
                    locationPopup();
                    txt_location.setText("");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Boolean refreshCart) {
        refreshCartCount(4);
    }


    public void onMessageEvent(Product updateValue, ProximaNovaTextViewBold cartCountImageCoach) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (updateValue.getProductId() != null && updateValue.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(updateValue.getProductId(), 2, 2);
            ArrayList<Product> cartproducts = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartproducts != null && cartproducts.size() > 0) {
                cartproducts = PreferenceManager.getInstance(this).getCartProductV2();
                cartproducts.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(cartproducts);
                int cartCount = CartManager.getInstance().getCartCount(this);
                cartCount = cartCount >= 0 ? cartCount : 0;
                cartCountImageCoach.setText(String.valueOf(cartCount));
                cartCountImageCoach.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                ArrayList<Product> temp = new ArrayList<>();
                temp.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(temp);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(temp.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, updateValue.getProductId(), updateValue.getIsInStock());

                PreferenceManager.getInstance(this).setCartProductV2(temp);
                int cartCount = CartManager.getInstance().getCartCount(this);
                cartCount = cartCount >= 0 ? cartCount : 0;
                cartCountImageCoach.setText(String.valueOf(cartCount));
                cartCountImageCoach.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Updates the given badge, then this screen's own badge and checkout bar.
     */
    public void refreshCartCount(CustomViewTextView cartCountImage) {
        int cartCount = CartManager.getInstance().getCartCount(this);
        cartCount = cartCount >= 0 ? cartCount : 0;
        cartCountImage.setText(String.valueOf(cartCount));
        cartCountImage.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        refreshCartCount(1);
    }

    /**
     * source only tags the log lines. A zero from getCartCount falls back to the size of the cart
     * product list, and negative counts show as 0. The checkout bar is hidden on the store tab or
     * for an empty cart. Otherwise it shows the count and the sum of discountedPrice over the cart
     * entries, skipping null prices.
     */
    public void refreshCartCount(int source) {
        int cartCount = CartManager.getInstance().getCartCount(this);

        Log.d("refreshCartCount==>2", cartCount + "==>" + source);
        if (cartCount == 0) {
            cartCount = CartManager.getInstance().getCartProducts().size();
            Log.d("refreshCartCount==>0", cartCount + "==>" + source);
        }
        Log.d("refreshCartCount==>1", cartCount + "==>" + source);
        cartCount = cartCount >= 0 ? cartCount : 0;
        cartCountImage.setText(String.valueOf(cartCount));
        cartCountImage.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);

        ArrayList<Product> products = CartManager.getInstance().getCartProduct(this);


        if (cartCount == 0 || currentSelectedTabIndex == 1) {
            checkoutBottom.setVisibility(View.GONE);
        } else {
            checkoutBottom.setVisibility(View.VISIBLE);
            double price = 0.0;

            for (Product product : products) {
                if (product != null) {
                    if (product.discountedPrice != 0) {
                        price = price + product.discountedPrice;
                    }
                }
            }
            // Commas are stripped from the formatted amount, so "1,299.50" shows as "1299.50"
            // after the currency icon.
            String Item_total = Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + Utils.getNumberFormatInstance(price).replaceAll(",", "");
            totalItemAndAmountText.setText(cartCount+" Item(s) | "+ Item_total);
        }
    }

    /**
     * Called directly, not through EventBus. Only is_in_stock == 1 adds to cart; null or any other
     * value shows the out-of-stock toast.
     */
    public void onMessageEvent(CategoryListPresenter mCategoryListPresenter, Context ctx, String productId, Integer is_in_stock, CustomViewTextView cartCountImageCoach) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (is_in_stock != null && is_in_stock == 1) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productId, 2, 2);

            mCategoryListPresenter.addingToCart(ctx, productId, "tag", Constants.AddToCart, false);

            Product addedProduct = new Product();
            addedProduct.setProductId(productId);
            addedProduct.setIsInStock(is_in_stock);
            ArrayList<Product> cartproducts = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartproducts != null && cartproducts.size() > 0) {
                cartproducts = PreferenceManager.getInstance(this).getCartProductV2();
                cartproducts.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(cartproducts);
                refreshCartCount(cartCountImageCoach);
            } else {
                ArrayList<Product> temp = new ArrayList<>();
                temp.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(temp);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(temp.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productId, is_in_stock);

                refreshCartCount(cartCountImageCoach);
            }

        } else {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
        }
    }

    Product updateValue;

    @Override
    public void updateItem(Product product) {
        ArrayList<Product> list = new ArrayList<>();
        list.add(product);
        mCategoryListPresenter.updateCartDetailResponse(this, list, "Hii");
        MelrovexApplication.getInstance().onAppInForeground();
    }

    @Override
    public void getSearchProductApiFailure(String error) {

    }

    @Override
    public void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> autoSuggestionResults) {

    }

    @Override
    public void noInternetConnection() {

    }

    private void pressedOnClick(View v) {

        int id = v.getId();

        if (id == R.id.filterLayout) {

            try {
                filterDialogFragment = new DynamicFilterDialogFragment().newInstance(dynamicFilterParents, min, max, categoryIdList, firstLoad, productCount, perPage, pageId, categoryData, isFilterAppliedState, this, false, "");
                // Shown at once only in the foreground; otherwise the request is remembered and
                // onResume shows the dialog.
                if (isInForeground) {
                    filterDialogFragment.show(getSupportFragmentManager(), "");
                } else {
                    this.wasFilterFragmentRequested = true;
                }
            } catch (Exception ex) {

            }
        } else if (id == R.id.mLinearLayoutSort) {
            // Sorting opens only after a product response has supplied sorts.
            if (sortLayout != null && sorts != null) {
                showSortBottomSheetDialog(sort_selected_position);
            }
        } else if (id == R.id.home_search_clear) {
            edt_search.setText("");
        } else if (id == R.id.mImageViewCart) {
            OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
            startActivity(new Intent(this, CheckoutActivity.class));
        } else if (id == R.id.img_left_arrow) {

            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        refreshCartCount(1);
    }

    /**
     * selectedPosition 0 marks the store request finished, and any other value marks the product
     * one. Both lists stay as they were.
     */
    @Override
    public void showNoResultsFoundLayout(int selectedPosition, String message, List<Object> categoryDetails, boolean showButton) {

        if (selectedPosition == 0) {
            storeDataLoaded = true;
            notResultFound(message);
        } else {
            productDataLoaded = true;
            notResultFound(message);
        }

    }

    /**
     * Clears both loading flags and the spinners so typing and paging can start again.
     */
    private void notResultFound(String message) {
        try {
            isLoading = false;
            isLoadingMoreItems = false;
            loadingProgress.setVisibility(View.GONE);
        } catch (Exception ex) {
            isLoadingMoreItems = false;
            isLoading = false;
            loadingProgress.setVisibility(View.GONE);
        }

        isLoadingMoreItems = false;
        mLoadMoreItemsLayout.setVisibility(View.GONE);

    }

    @Override
    public void showErrorLayout(String errorMessage, int type) {

    }

    @Override
    public void onRemoveFromCartSuccess(Context context) {

    }

    @Override
    public void onMoveToWishlistSuccess() {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryData) {

    }

    @Override
    public void onCategoryListApiFailure(String message, int sourceApi) {

    }

    @Override
    public void callSimilarProduct(Context context, String id) {

    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {

    }

    @Override
    public void onSimilarProductApiFailure(String successString) {

    }

    @Override
    public void openProductActivity(String prodId) {
    }

    /**
     * The address text is geocoded for lat/lng. The saved label is "city,country", e.g.
     * "Pune,India". The location text shows only when an address id is saved.
     */
    @Override
    public void onSelectedAddress(Address address) {
        LatLng currentLatLng = AppFunction.fetchAddresstoLocation(this, address.getAddress());
        PreferenceManager.getInstance(this).saveSearchSelectedLocation(address.getCity() + "," + address.country);
        PreferenceManager.getInstance(this).saveSearchSelectedLatLng(currentLatLng.latitude + "," + currentLatLng.longitude);
        txt_location.setVisibility(View.VISIBLE);
        if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
            txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
        } else {
            txt_location.setText("");
        }
    }


    /**
     * Sets the cart shipping address and lets the location sheet open again.
     */
    @Override
    public void onAddressSelected(Address selectedAddress) {
        CartManager.getInstance().setShippingAddress(selectedAddress);
        isLocationPopup = false;
    }

    /**
     * The dialog edits a field-by-field copy, not the listed address.
     */
    @Override
    public void onEdit(Address address) {
        Address editAddress = new Address();
        editAddress.addressId = address.addressId;
        editAddress.defaultAddress = address.defaultAddress;
        editAddress.firstName = address.firstName;
        editAddress.lastName = address.lastName;
        editAddress.pincode = address.pincode;
        editAddress.city = address.city;
        editAddress.state = address.state;
        editAddress.address = address.address;
        editAddress.phoneNo = address.phoneNo;
        editAddress.email = address.email;
        editAddress.country = address.country;
        editAddress.countryPhoneCode = address.countryPhoneCode;
        editAddress.locality = address.locality;
        editAddress.building = address.building;

        NewAddressBottomSheet.newInstance(3, false, editAddress, false).show(getSupportFragmentManager(), "AddNewAddressDialog");
    }

    @Override
    public void onRemove(String addressId) {
        // The address is removed only after "Yes".
        new SweetAlertDialog(this, 3)
                .setTitleText(getString(R.string.remove_address))
                .setContentText(getString(R.string.are_u_sure_delete_address))
                .setConfirmText("Yes")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        homeViewPresenter.removeAddress(getApplicationContext(), addressId);
                    }
                })
                .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                    }
                }).show();
    }

    @Override
    public void onClick(String addressId) {

    }

    @Override
    public void onClickForPersonalizeData(String addressId) {

    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD genAIActionResponseD) {

    }

    @Override
    public void onFailureVoiceAction(String body) {

    }

    @Override
    public void openNewAddressDialogFragment(int source, boolean isEditMode, Address address, boolean isH2HFlow) {

    }


    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo customMenuDetailPojo) {

    }

    @Override
    public void onCustomMenuFailure(String errorMessage) {

    }

    @Override
    public void onClearFilterApplied(boolean isFilterApplied, int minValue, int maxValue) {

    }


    @Override
    public void onFailureAddress(String msg) {

    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
    }

    @Override
    public void categoryDetails(List<CategoryData> data) {

    }

    @Override
    public void setMoreOptionPersonalizeData(List<DataPersonalization> dataPersonalizations) {

    }

    @Override
    public void onFailureProvider(String errorMessage) {

    }

    @Override
    public void onSuccessProvider(ArrayList<ProductCore> products) {

    }

    @Override
    public void onTrendingNowApiSuccess(List<Object> data, String title) {

    }

    @Override
    public void onTrendingSearchFailure() {

    }

    @Override
    public void onTrendingSearchSuccess() {

    }

    @Override
    public void onPDPFailure() {

    }

    @Override
    public void onPDPSuccess(PdpParentPojo pdpParentPojo) {

    }

    @Override
    public void onAutosuggestionFailure(String error) {

    }

    @Override
    public void onPersonalizeMoreDataApiFailure(String message) {

    }

    @Override
    public void updateNotificationCountFailure(int sourceApi, String errorResponse) {

    }

    @Override
    public void updateNotificationCountSuccess(JsonObject voidResponse) {

    }
}
