package com.melrovex.app.features.discovery.search.store;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.SortOrderComparator;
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
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.adapter.RenderWidgetAdapter;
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
import com.melrovex.app.features.discovery.search.adapters.NewCategoryAdapter;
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

public class NewCategoryActivity extends CoachmarkActivity implements RefershListener, SearchInterface, UpdateQtyProduct, CategoryListView, View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener, IAction, DataIndexing, AddressContract, AddressListAdapters.onClicks, AddressSelectedListener, SelectedAddressListener, HomeView, SellerIdClickListener {
    boolean isFromNotification;
    private static int AUTOCOMPLETE_REQUEST_CODE = 1006;

    private static final String TAG = "NearProductListActivity";
    @BindView(R.id.edt_search)
    EditText edt_search;
    boolean firstLoad = true;
    /**
     * A new search sends mPageId; paging, sort and filter requests send pageId. All send mPerPage,
     * which perPage matches for the paging check in loadingMoreOnScroll.
     */
    int mPageId = 1;
    private int mPerPage = 48;
    private int currentSelectedTabIndex = 0;
    private String searchString = "";
    //region Filter & Sort Params
    AppiedFilterSort mAppliedFilterSort = null;
    private List<FilterParent> dynamicFilterParents;
    private List<SortFilter> sorts;
    private AppCompatImageView mImageViewCloseSearch;
    private PreferenceManager manager;
    int appliedPriceMin = 0;
    int appliedPriceMax = 0;

    String lastStoreProductSearch = "";
    String lastProductSearch = "";

    boolean editTextSetByMe = false;
    //endregion
    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();


    //region filter and sort Json Array Assigning Variable
    private JSONArray mFilterJson;
    private JSONObject sortjson;
    private JSONObject filterJson;
    int categoryData = 2;
    private boolean isCategoryId = false;
    private String appLinkUrl = null;
    private boolean isFromSearchScreen = true;
    private String parent = "";
    boolean onApplyFilterButton = false;
    //endregion
    public AddressListBottomSheetFragment bottomSheetLocationFragment;
    @BindView(R.id.mImageViewCart)
    AppCompatImageView mImageViewCart;
    @BindView(R.id.mIsFilterAppliedView)
    View filterAppliedView;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout mLoadMoreItemsLayout;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.mImageViewSwitch)
    AppCompatImageView imageViewSwitch;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.mLinearLayoutFilter)
    LinearLayout filterLayout;

    @BindView(R.id.mImageCartCount)
    CustomViewTextView cartCountImage;


    @BindView(R.id.mLinearLayoutSort)
    LinearLayout sortLayout;
    @BindView(R.id.notFoundImage)
    LinearLayout notFoundImage;
    private int radner_type = 2;
    private int renderTypeNew = 0;
    private int currentRenderType = 0;
    private int cartVarient = 0;
    private boolean isLoadingMoreItems = false;
    int productCount = 0;
    /**
     * -1 until a product response gives the total.
     */
    private Integer totalProductcount = -1;
    int pageId = 1;
    int perPage = 48;
    boolean isSingleView = false;
    private long mLastClickTime = 0;
    int firstVisiblePosition = 0;
    private boolean isLocationPopup = false;
    private boolean isInForeground;
    private boolean wasFilterFragmentRequested;
    //region Fragments
    BottomSheetDialog mSortBottomSheetDialog;
    DynamicFilterDialogFragment filterDialogFragment = null;
    //endregion
    int min = 0;
    int max = 0;
    boolean isFilterAppliedState = false;
    @BindView(R.id.recycler_cat)
    RecyclerView recycler_cat;

    @BindView(R.id.recycler_nearbyme)
    RecyclerView recyclerProductNearByMe;

    @BindView(R.id.recycler_store_nearbyme)
    RecyclerView recyclerStoreNearMe;

    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;

    @BindView(R.id.include_Sort)
    RelativeLayout include_Sort;

    public HomeViewPresenterInterface homeViewPresenter;

    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;

    @BindView(R.id.all_stores_)
    ProximaNovaTextViewBold all_stores_;

    private StoreNearmeAdapter storeNearmeAdapter;

    private SearchPresenter searchPresenter;

    private ProximaNovaTextViewRegular noResultsQuery;

    private int sort_selected_position = 0;

    Product updateValue;

    CategoryAdapter mCategoryAdapter;

    RenderWidgetAdapter mRenderWidgetAdapter;

    GridLayoutManager gridLayoutManager;

    LinearLayoutManager layoutManager;

    private ArrayList<String> storeList;

    private List<HashMap<String, ArrayList<CategoryProducts>>> product_list;

    private CategoryListPresenter mCategoryListPresenter;
    JSONArray dynamicFilterJsonArray;
    ArrayList<String> categoryIdList;

    @Override
    public void initView() {
        product_list = new ArrayList<>();

        storeList = new ArrayList<String>();

        sortjson = new JSONObject();
        mFilterJson = new JSONArray();

        searchPresenter = new SearchPresenter(this, null);
        mCategoryListPresenter = new CategoryListPresenter(this, this, this);
        searchPresenter.setInteractor(new SearchInteractor(this, searchPresenter, new TrackApiTimeResponse(this)));
        newcategroy_setup();
        storenearme();
        productnearme();
        TabLayout tab_layout = findViewById(R.id.tb_rest);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks the next text change as made by the screen, so afterTextChanged skips its
                // search or clear branch once. The flag stays set until afterTextChanged next
                // runs, which then clears it.
                editTextSetByMe = true;
                if (tab.getPosition() == 0) {
                    currentSelectedTabIndex = 0;
                    all_stores_.setText("All stores nearby");
                    recyclerStoreNearMe.setVisibility(View.VISIBLE);
                    recyclerProductNearByMe.setVisibility(View.GONE);
                    include_Sort.setVisibility(View.GONE);
                    // The spinner for a tab follows that tab's loaded flag. searchStart clears
                    // both flags, and each tab's response or no-result callback sets its own flag
                    // again.
                    loadingProgress.setVisibility(storeDataLoaded ? View.GONE : View.VISIBLE);
                } else {
                    currentSelectedTabIndex = 1;
                    all_stores_.setText("All product nearby");
                    recyclerStoreNearMe.setVisibility(View.GONE);
                    recyclerProductNearByMe.setVisibility(View.VISIBLE);
                    include_Sort.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(productDataLoaded ? View.GONE : View.VISIBLE);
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
     * Uses whichever adapter is attached to the product list. If it is neither type, the image is
     * left as it is.
     */
    private void shoHideNotFoundImage() {
        if (currentSelectedTabIndex == 0) {
            if (storeNearmeAdapter != null) {
                if (storeNearmeAdapter.storeList != null && storeNearmeAdapter.storeList.size() != 0) {
                    hideNotFoundImage();
                } else {
                    showNotFoundImage();
                }
            } else {
                showNotFoundImage();
            }
        } else {
            if (recyclerProductNearByMe.getAdapter() instanceof CategoryAdapter) {
                if (mCategoryAdapter != null) {
                    if (mCategoryAdapter.mData != null && mCategoryAdapter.mData.size() != 0) {
                        hideNotFoundImage();
                    } else {
                        showNotFoundImage();
                    }
                } else {
                    showNotFoundImage();
                }
            } else if (recyclerProductNearByMe.getAdapter() instanceof RenderWidgetAdapter) {
                if (mRenderWidgetAdapter != null) {
                    if (mRenderWidgetAdapter.mCategoryProductsList != null && mRenderWidgetAdapter.mCategoryProductsList.size() != 0) {
                        hideNotFoundImage();
                    } else {
                        showNotFoundImage();
                    }
                } else {
                    showNotFoundImage();
                }
            }

        }
    }


    boolean isUserTyping = false;
    boolean isFromSearch = false;

    Runnable userStoppedTyping = new Runnable() {
        public void run() {
            searchStart();
        }
    };
    long delay = 1000L;
    long last_text_edit = 0;

    Handler handler = new Handler();
    String textChange = "";
    private void searchInit() {
        edt_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isUserTyping = true;

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!editTextSetByMe) {
                    // Three or more characters schedule a debounced search. Shorter text clears
                    // both result lists at once and shows the not-found image, without calling the
                    // server.
                    if (s.toString().length() > 2){
                        textChange = s.toString();

                        last_text_edit = System.currentTimeMillis();
                        handler.postDelayed(input_finish_checker, delay);
                    } else {
                        isUserTyping = false;
                        textChange = s.toString();
                        loadingProgress.setVisibility(View.GONE);
                        // Short text is still stored as the last search, so filter and sort only
                        // return early when the box is empty.
                        lastStoreProductSearch = textChange;
                        lastProductSearch = textChange;
                        // null is passed here, as at the start of a fresh store search in
                        // setStoreSearchProductList.
                        storeNearmeAdapter.addChildList(null);
                        if (recyclerProductNearByMe.getAdapter() instanceof CategoryAdapter) {
                            if (mCategoryAdapter != null) {
                                mCategoryAdapter.mData.clear();
                                mCategoryAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (recyclerProductNearByMe.getAdapter() instanceof RenderWidgetAdapter) {
                                if (mRenderWidgetAdapter != null) {
                                    mRenderWidgetAdapter.mCategoryProductsList.clear();
                                    mRenderWidgetAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        showNotFoundImage();
                    }
                }
                editTextSetByMe = false;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

    }
    private final Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Debounce check. Every keystroke posts this runnable 1000 ms ahead, and none are
            // removed. A run only searches if no edit came in the last 500 ms. Example: edits at
            // t=0 and t=700. The run from t=0 fires at 1000, which is not past 700+1000-500=1200,
            // so it is skipped. The run from t=700 fires at 1700 and searches.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500) && !isLoading) {
                if(textChange.length()>2){
                    searchStart();
                }
            }
        }
    };
    boolean isLoading = false;
    /**
     * Starts a new query on both tabs at once with the same text. Both loaded flags are cleared so
     * each tab's spinner runs until its own response arrives.
     */
    private void searchStart() {
        String trendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        isLoading = true;
        isUserTyping = false;
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        loadingProgress.setVisibility(View.VISIBLE);
        storeDataLoaded = false;
        productDataLoaded = false;
        // Both last-search strings always hold the same text after a search. callApi reads the one
        // for the current tab.
        lastProductSearch = lastStoreProductSearch = textChange;
        // isFromSearch makes the next responses replace the lists instead of appending to them.
        isFromSearch = true;
        pageId = 1;
        searchPresenter.getStoreProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastStoreProductSearch, mPageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString);
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastProductSearch, mPageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString, -1);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fragment transactions after onSaveInstanceState throw IllegalStateException. Clearing
        // this flag makes the filter click defer the dialog until onResume.
        isInForeground = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Allows the address sheet to be opened again by an address event after the user comes
        // back to this screen.
        isLocationPopup = false;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must be set before ButterKnife.bind, and binding must come before initialize,
        // which uses the bound views.
        setContentView(R.layout.activity_new_category);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        manager = PreferenceManager.getInstance(this);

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
        homeViewPresenter = new HomeViewPresenter(this);
        rl_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationPopup();
            }
        });

        final Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Extras arrive nested under the "bundle" key.
                Bundle item = extras.getBundle("bundle");
                if (item != null) {
                    if (item.containsKey("query")) {
                        searchString = item.getString("query");
                    }
                    if (item.containsKey("deepNotify")) {
                        isFromNotification = item.getBoolean("deepNotify");
                    }
                    if (item.containsKey("AppliedList")) {
                        try {
                            String applied = item.getString("AppliedList");
                            // On a Jackson parse failure the error is sent to Crashlytics and
                            // mAppliedFilterSort stays null.
                            mAppliedFilterSort = new ObjectMapper().readValue(applied, AppiedFilterSort.class);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    try {
                        if (item.containsKey("filter")) {
                            filterJson = new JSONObject(item.getString("filter"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Maximum is read only when Minimum is present. Bundle.getInt returns 0 for a
                    // missing key.
                    if (item.containsKey("Minimum")) {
                        appliedPriceMin = item.getInt("Minimum");
                        appliedPriceMax = item.getInt("Maximum");
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);
                    }
                }
            }
        }

        // Runs after the extras are read, so mAppliedFilterSort and the price range are ready for
        // the list setup.
        initView();

        try {

            boolean isAutoSuggestion = true;
            // The location row only shows when getOndcenabled is "1". The address sheet opens when
            // no location or no address id is saved.
            if (isAutoSuggestion && PreferenceManager.getInstance(this).getOndcenabled() != null && PreferenceManager.getInstance(this).getOndcenabled().length() > 0 && PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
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
        } catch (Exception e) {
        }
    }

    /**
     * Each call creates and shows a new sheet. Callers use isLocationPopup to avoid stacking them.
     */
    private void locationPopup() {
        {
                bottomSheetLocationFragment = new AddressListBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", new ArrayList<>());
                bundle.putString("screen", "14");
                bottomSheetLocationFragment.setArguments(bundle);
                bottomSheetLocationFragment.show(getSupportFragmentManager(), "BottomSheetLocationFragment");
            }
    }

    private void newcategroy_setup() {
        // A HORIZONTAL grid with span 2 lays items out in two rows that scroll sideways.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        recycler_cat.setLayoutManager(linearLayoutManager);
        // This local adapter is separate from the mCategoryAdapter field, which is left untouched.
        NewCategoryAdapter mCategoryAdapter = new NewCategoryAdapter(this);
        recycler_cat.setAdapter(mCategoryAdapter);


    }

    private void storenearme() {
        recyclerStoreNearMe.setLayoutManager(new LinearLayoutManager(this));
        storeNearmeAdapter = new StoreNearmeAdapter(this, this);
        recyclerStoreNearMe.setAdapter(storeNearmeAdapter);
    }

    /**
     * Layout for a server render type: 1 is a grid with dividers, 2 a grid without, anything else
     * a single list. currentRenderType starts here so the switch button cycles from this mode.
     */
    private void initProductListViewNew() {

        mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
        mCategoryAdapter.setPresenter(mCategoryListPresenter);

        if (renderTypeNew == 1) {

            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanCount(2);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(true);
            spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
        } else if (renderTypeNew == 2) {

            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanCount(2);
            imageViewSwitch.setImageResource(R.drawable.category_grid_view);
            recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(true);
        } else if (renderTypeNew == 3) {

            layoutManager = new LinearLayoutManager(this);
            recyclerProductNearByMe.setLayoutManager(layoutManager);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            mCategoryAdapter.setGrid(false);
        } else {
            layoutManager = new LinearLayoutManager(this);
            recyclerProductNearByMe.setLayoutManager(layoutManager);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            mCategoryAdapter.setGrid(false);
        }
        currentRenderType = renderTypeNew;
        mCategoryAdapter.setCoachmarkView(this);
        recyclerProductNearByMe.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setRenderTypeNew(renderTypeNew);
        mCategoryAdapter.setLQtyProduct(this);
        mCategoryAdapter.setCartVariant(cartVarient);
    }

    /**
     * Legacy layout, used when renderTypeNew is 0. Which branch runs depends on radner_type and
     * isSingleView.
     */
    private void initProductListView() {
        //region initListview
        if (radner_type == 1) {

            gridLayoutManager = new GridLayoutManager(this, 1);
            gridLayoutManager.setSpanCount(1);
            spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
            recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
            mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
            mCategoryAdapter.setPresenter(mCategoryListPresenter);
            mCategoryAdapter.setCoachmarkView(this);
            mCategoryAdapter.setGrid(true);
            recyclerProductNearByMe.setAdapter(mCategoryAdapter);
            recyclerProductNearByMe.setHasFixedSize(false);

            // Server-configured view type wins until the user has changed the view type; otherwise
            // the stored arrangement decides.
            isSingleView = (manager.getCategoryListViewType() != null && !manager.hasUserChangedViewType()) ?
                    !manager.getCategoryListViewType().equals(Constants.GRID) : manager.getProductListArrangeType();


            if (radner_type == 1 && isSingleView) {
                gridLayoutManager = new GridLayoutManager(this, 1);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                mCategoryAdapter.setGrid(false);
            } else if (radner_type == 1 && !isSingleView) {

                gridLayoutManager = new GridLayoutManager(this, 2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && !isSingleView) {

                gridLayoutManager = new GridLayoutManager(this, 2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && isSingleView) {

                layoutManager = new LinearLayoutManager(this);
                recyclerProductNearByMe.setLayoutManager(layoutManager);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
            }
        } else if (radner_type == 2) {

            PreferenceManager manager = PreferenceManager.getInstance(this);
            isSingleView = (manager.getCategoryListViewType() != null && !manager.hasUserChangedViewType()) ?
                    !manager.getCategoryListViewType().equals(Constants.GRID) : manager.getProductListArrangeType();

            spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));

            if (radner_type == 1 && isSingleView) {
                gridLayoutManager = new GridLayoutManager(this, 1);
                gridLayoutManager.setSpanCount(1);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setCoachmarkView(this);
                recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setGrid(false);
            } else if (radner_type == 1 && !isSingleView) {

                gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanCount(2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setCoachmarkView(this);
                recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && !isSingleView) {

                gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanCount(2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setCoachmarkView(this);
                recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setGrid(true);

            } else if (radner_type == 2 && isSingleView) {
                layoutManager = new LinearLayoutManager(this);
                recyclerProductNearByMe.setLayoutManager(layoutManager);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                // RenderWidgetAdapter and CategoryAdapter share mCategoryProductsList, so
                // switching between them keeps the loaded items.
                mRenderWidgetAdapter = new RenderWidgetAdapter(this, mCategoryProductsList, this);
                recyclerProductNearByMe.setAdapter(mRenderWidgetAdapter);

            }
        }
        //endregion initListview
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle the result for the address search request
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the selected place details
                Place place = Autocomplete.getPlaceFromIntent(data);
                LogUtils.logI(TAG, "Place: 0" + place.getName() + ", " + place.getId());
                LogUtils.logI(TAG, "Place: 1" + place.getLatLng().latitude + " longitude:" + place.getLatLng().longitude);
                txt_location.setText(place.getAddress());
                PreferenceManager.getInstance(this).setCityName(place.getName());
                PreferenceManager.getInstance(this).saveSearchSelectedLocation(place.getAddress());
                PreferenceManager.getInstance(this).saveSearchSelectedLatLng(place.getLatLng().latitude + "," + place.getLatLng().longitude);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads grantResults[1], so request 12 must have asked for two permissions; both have to
        // be granted.
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 12) { // If request is cancelled, the result arrays are empty.
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(NewCategoryActivity.this, getResources().getString(R.string.location_permission_msg), Toast.LENGTH_LONG).show();
                    GPSTracker mgpsTracker;
                    mgpsTracker = new GPSTracker(this);


                    // City, address and "lat,lng" are saved only when the tracker has a location.
                    if (mgpsTracker.getLocation() != null) {
                        String city_fetch = AppFunction.fetchCity(this, mgpsTracker.getLatitude(), mgpsTracker.getLongitude());
                        AppFunction.fetchAddress(this, mgpsTracker.getLatitude(), mgpsTracker.getLongitude());
                        txt_location.setText(city_fetch);
                        PreferenceManager.getInstance(this).setCityName(city_fetch);
                        PreferenceManager.getInstance(this).saveSearchSelectedLocation(city_fetch);
                        PreferenceManager.getInstance(this).saveSearchSelectedLatLng(mgpsTracker.getLatitude() + "," + mgpsTracker.getLongitude());
                    }
                }
            }
        }
    }

    private void productnearme() {

        // Must run before the layout choice below, which reads renderTypeNew.
        initRendarTypeVar();
        if (renderTypeNew > 0) {
            initProductListViewNew();
        } else {
            initProductListView();
        }

        Rect scrollBounds = new Rect();
        nestedScrollView.getHitRect(scrollBounds);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom of the scroll view is reached when scrollY equals content height minus
                // viewport height. Example: 3000 px of content in a 1800 px viewport gives 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // i counts children of the NestedScrollView, not rows of the RecyclerView. It
                    // is later passed to scrollToPosition when the view type is switched.
                    for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
                        View child = nestedScrollView.getChildAt(i);
                        if (child != null && child.getLocalVisibleRect(scrollBounds)) {
                            firstVisiblePosition = i;
                            break;
                        }
                    }

                    loadingMoreOnScroll();

                }
            }

        });
    }

    /**
     * Each call adds two more decorations. removeItemDecoration clears all of them.
     */
    private void spacingInRecyclerView(Drawable drawable) {
        DividerItemDecoration decoration1 = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration decoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration1.setDrawable(drawable);
        decoration2.setDrawable(drawable);
        recyclerProductNearByMe.addItemDecoration(decoration1);
        recyclerProductNearByMe.addItemDecoration(decoration2);

    }

    /**
     * Both values are parsed together. A non-numeric value throws and is caught, leaving the
     * fields as set so far. An empty render type keeps renderTypeNew at 0, which selects the
     * legacy layout.
     */
    private void initRendarTypeVar() {

        try {
            String mSiteCartVariant = PreferenceManager.getInstance(this).getMSiteCartVariant();
            String mSiteRenderType = PreferenceManager.getInstance(this).getMSiteRenderType();


            if (!mSiteRenderType.isEmpty()) {
                renderTypeNew = Integer.parseInt(mSiteRenderType);
                cartVarient = Integer.parseInt(mSiteCartVariant);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setLinearLayManagerScroll() {
        final int visibleItemCount = layoutManager.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();
        final int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

    }

    private void setGridLayManagerScroll() {

        final int visibleItemCount = gridLayoutManager.getChildCount();
        final int totalItemCount = gridLayoutManager.getItemCount();
        final int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

    }

    private void showNotFoundImage() {
        notFoundImage.setVisibility(View.VISIBLE);
    }

    private void hideNotFoundImage() {
        notFoundImage.setVisibility(View.GONE);
    }

    private void loadingMoreOnScroll() {
        // Either flag being set means a request is already out, so repeated bottom-of-scroll
        // events while waiting add no extra pages.
        if (!isLoadingMoreItems && !isLoading) {
            // pageId is moved up first and moved back below if it goes past the last page. It only
            // ever moves by one, so a rollback returns it to its previous value.
            pageId = pageId + 1;

            Log.i(TAG, "onScrolled: " + pageId);
            // Page count is ceil(totalProductcount / perPage). Example: 100 products at 48 per
            // page gives 2.08, so 3 pages; a move to pageId 4 is rolled back and a "No more" toast
            // shown.
            double count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
            double perCount = Math.ceil(count);
            Log.i(TAG, "onScrolled: " + perCount + "    " + count + " " + Double.parseDouble(String.valueOf(pageId)));
            if (pageId > perCount) {
                pageId = pageId - 1;
                Log.i(TAG, "pageid increase: Error" + pageId + " " + perCount);
                if (currentSelectedTabIndex == 0) {
                    showToastMessge("No more store", false);
                } else {
                    showToastMessge("No more products", false);
                }
            } else {
                isLoadingMoreItems = true;
                mLoadMoreItemsLayout.setVisibility(View.VISIBLE);
                onApplyFilterButton = false;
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
            searchPresenter.getStoreProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastStoreProductSearch, pageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString);
        } else {
            searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, lastProductSearch, pageId, mPerPage, mAppliedFilterSort, trendSearch, autoSuggestionString, -1);
        }
    }

    @Override
    public void onClick(View selectedView) {
        // Taps less than 500 ms apart are ignored. elapsedRealtime is monotonic, so wall-clock
        // changes do not affect the gap.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(selectedView);
    }

    public void priceStateChanged(int min, int max) {
        // Only a range with max above 0 is recorded; (0, 0) leaves the previous state in place.
        if (min >= 0 && max > 0) {
            isFilterAppliedState = true;
            this.min = min;
            this.max = max;
        }
    }

    @Override
    public void onClick(String categoryId) {

    }

    @Override
    public void onClickForPersonalizeData(String screenType) {

    }

    private void removeItemDecoration() {

        // Index 0 is removed until none remain, because indices shift down after each removal.
        while (recyclerProductNearByMe.getItemDecorationCount() > 0) {

            recyclerProductNearByMe.removeItemDecorationAt(0);
        }

    }


    private void rotateView(AppCompatImageView view) {
        // Flips the icon 180° around Y over 200 ms, always starting from 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 180.0f);
        anim.setDuration(200);
        anim.start();
    }


    @Override
    public void onApplyDyanamicFilterClick(int selected_sort_index, JSONArray filter, JSONObject sort, int mininmum, int max, ArrayList<String> categoryId, boolean isCoachMark, boolean
            isFilterApplied, boolean isPriceChanged, boolean isFilterApplied_Select_clear, AppiedFilterSort appliedFilterSort) {
        // Filters are ignored until the current tab has any search text.
        if (currentSelectedTabIndex == 0) {
            if (lastStoreProductSearch.isEmpty()) {
                return;
            }
        } else {
            if (lastProductSearch.isEmpty()) {
                return;
            }
        }
        isFilterAppliedState = isFilterApplied_Select_clear;
        // The applied filter and sort state is only replaced when selected_sort_index is 1.
        if (selected_sort_index == 1) {
            mAppliedFilterSort = appliedFilterSort;
        }
        this.min = mininmum;
        this.max = max;
        if (isFilterApplied) {
            filterAppliedView.setVisibility(View.VISIBLE);
        } else {
            filterAppliedView.setVisibility(View.GONE);
        }
        mFilterJson = new JSONArray();
        dynamicFilterJsonArray = new JSONArray();
        // A non-empty filter array always shows the applied marker, even when isFilterApplied is
        // false.
        if (filter != null && filter.length() > 0) {
            dynamicFilterJsonArray = filter;
            filterAppliedView.setVisibility(View.VISIBLE);
        }
        mFilterJson = dynamicFilterJsonArray;


        // Resets paging and makes the response replace the list and scroll back to the top.
        onApplyFilterButton = true;
        pageId = 1;
        loadingProgress.setVisibility(View.VISIBLE);
        isFromSearch = false;
        callApi();
        CleverTapAnalytics.getInstance(this).onCategoryFilterApplied(this, filterJson, sortjson, categoryIdList, null, "", false);
    }

    /**
     * Both flags start true, so no spinner shows before the first search.
     */
    boolean storeDataLoaded = true;
    boolean productDataLoaded = true;

    @Override
    public void onSearchListApiSuccess(CategoryListData data, boolean isFromBanner) {

        // A response is dropped once the query text is empty, so results from an earlier query do
        // not refill a cleared screen.
        if(!textChange.isEmpty()) {

            Log.d("Loading_data==>", "" + data.products.size());

            loadingProgress.setVisibility(View.GONE);
            isLoadingMoreItems = false;
            mLoadMoreItemsLayout.setVisibility(View.GONE);
            isLoading = false;
            // productOrStore 1 marks a store response (SearchInteractor sets 0 for products);
            // any other value is treated as a product response.
            if (data.productOrStore == 1) {
                storeDataLoaded = true;
                setStoreSearchProductList(data);
            } else {
                productDataLoaded = true;
                setSearchProductList(data);
            }
            shoHideNotFoundImage();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        // Registers on every resume unless already registered, so events reach this screen once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (bottomSheetLocationFragment != null) {
            // Refreshes the address list of a sheet created earlier.
            bottomSheetLocationFragment.presentrator.fetchAddress(this);
        }
        refreshCartCount(1);
        // Shows the filter dialog that was requested while the activity could not commit
        // fragments.
        if (wasFilterFragmentRequested) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }
        Analytics.getInstance().resumeTracking(this);
        if (!ConfigManager.getInstance().isConfigDataAvailable()) {
            ConfigManager.getInstance().getConfigResponse(this, null);
        }

        // On the product tab, wishlist state is reloaded on return so the hearts match changes
        // made elsewhere.
        if (currentSelectedTabIndex == 1) {
            if (mCategoryAdapter != null) {
                mCategoryAdapter.getListWishlistProduct();
                mCategoryAdapter.notifyDataSetChanged();
                runLayoutAnimation(recyclerProductNearByMe);
            }
        }
    }

    /** Pairs with the register in onResume, so a closed screen gets no more events. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setSearchProductList(CategoryListData searchList) {
        if (isAlive()) {

            if (searchList.feedDetails != null) {
                if (!TextUtils.isEmpty(String.valueOf(searchList.feedDetails.feedId))) {
                    categoryData = 2;
                    categoryIdList = new ArrayList<>();
                    categoryIdList.add(String.valueOf(searchList.feedDetails.feedId));
                    isCategoryId = false;
                }
            }
            // sorts is reset on every product response and stays empty if the response has none.
            // The sort sheet then opens with no entries.
            sorts = new ArrayList<>();
            if (searchList.sorts != null && searchList.sorts.size() > 0) {
                sorts = searchList.sorts;
            }

            if (appLinkUrl != null) {
                isCategoryId = searchList.categoryDetails != null && searchList.categoryDetails.size() > 0;
                if (categoryIdList == null || categoryIdList.size() == 0) {
                    categoryIdList = new ArrayList<>();
                    categoryIdList.add(searchList.categoryId != null ? searchList.categoryId : searchList.feedId);
                }
            }

            // A response with no products leaves the current list unchanged; only the not-found
            // image is re-evaluated afterwards.
            if (searchList.products.size() > 0) {


                if (isFromSearchScreen && searchList.categoryDetails != null && searchList.categoryDetails.size() > 0) {
                    OmnitureAnalytics.getInstance().trackActionAutoSuggestion(searchList.categoryDetails.get(0).categoryName, parent, searchList.totalProducts);
                }

                // A new search or an applied filter or sort replaces the list. A next-page
                // response (both flags false) is appended to it.
                if (onApplyFilterButton || isFromSearch) {
                    mCategoryProductsList.clear();

                }
                mCategoryProductsList.addAll(searchList.products);

                // The new render types share one adapter. The shared list was already updated
                // above, so notifying it is enough.
                if (renderTypeNew > 0) {
                    mCategoryAdapter.notifyDataSetChanged();
                    runLayoutAnimation(recyclerProductNearByMe);
                    isLoadingMoreItems = false;
                    productCount = searchList.totalProducts;
                    totalProductcount = searchList.totalProducts;
                    double count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                    double perCount = Math.ceil(count);
                    if (pageId > perCount) {
                        showToastMessge("No more products", false);
                    }
                    if (firstLoad) {
                        showToastMessge(searchList.totalProducts + " Products", false);
                    }

                    if (onApplyFilterButton) {
                        if (recyclerProductNearByMe != null) {
                            recyclerProductNearByMe.scrollTo(0, 0);
                        }
                    }
                } else {
                    if (mCategoryAdapter != null && recyclerProductNearByMe != null && manager.getCategoryListViewType() != null && radner_type == 1 && !manager.getCategoryListViewType().equals(Constants.GRID)) {
                        mCategoryAdapter.notifyDataSetChanged();
                        runLayoutAnimation(recyclerProductNearByMe);
                        isLoadingMoreItems = false;
                        productCount = searchList.totalProducts;
                        totalProductcount = searchList.totalProducts;
                        double count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                        double perCount = Math.ceil(count);
                        if (pageId > perCount) {
                            showToastMessge("No more products", false);
                        }

                        if (firstLoad) {
                            showToastMessge(searchList.totalProducts + " Products", false);
                        }


                        if (onApplyFilterButton) {
                            if (recyclerProductNearByMe != null) {
                                recyclerProductNearByMe.scrollTo(0, 0);
                            }
                        }

                    } else {
                        if (Constants.GRID.equals(manager.getCategoryListViewType()) && radner_type == 1) {
                            mCategoryAdapter.notifyDataSetChanged();
                            runLayoutAnimation(recyclerProductNearByMe);
                            isLoadingMoreItems = false;
                            productCount = searchList.totalProducts;
                            totalProductcount = searchList.totalProducts;
                            double count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                            double perCount = Math.ceil(count);
                            if (pageId > perCount) {
                                showToastMessge("No more products", false);
                            }

                            if (firstLoad) {
                                showToastMessge(searchList.totalProducts + " Products", false);
                            }

                            if (onApplyFilterButton) {
                                if (recyclerProductNearByMe != null) {
                                    recyclerProductNearByMe.scrollTo(0, 0);
                                }
                            }
                        } else {

                            // Grid in the legacy layout is built with a fresh CategoryAdapter over
                            // the same shared product list.
                            if (!isSingleView && radner_type == 2) {
                                Log.d("test==>", Constants.GRID.equals(manager.getCategoryListViewType()) + "");
                                gridLayoutManager = new GridLayoutManager(this, 2);
                                gridLayoutManager.setSpanCount(2);
                                recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                                mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 2);
                                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                                mCategoryAdapter.setCoachmarkView(this);
                                mCategoryAdapter.setGrid(true);
                                recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                                runLayoutAnimation(recyclerProductNearByMe);
                                isLoadingMoreItems = false;
                                productCount = searchList.totalProducts;
                                totalProductcount = searchList.totalProducts;
                                double count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                                double perCount = Math.ceil(count);

                                if (pageId > perCount) {
                                    showToastMessge("No more products", false);
                                }
                                if (firstLoad) {
                                    showToastMessge(searchList.totalProducts + " Products", false);
                                }

                                if (onApplyFilterButton) {
                                    if (recyclerProductNearByMe != null) {
                                        recyclerProductNearByMe.scrollTo(0, 0);
                                    }
                                }
                            } else {

                                // The single-column legacy view is backed by RenderWidgetAdapter,
                                // which holds the same mCategoryProductsList.
                                mRenderWidgetAdapter.notifyDataSetChanged();
                                runLayoutAnimation(recyclerProductNearByMe);
                                isLoadingMoreItems = false;
                                productCount = searchList.totalProducts;
                                totalProductcount = searchList.totalProducts;
                                double count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                                double perCount = Math.ceil(count);
                                if (pageId > perCount) {
                                    showToastMessge("No more products", false);
                                }
                                if (firstLoad) {
                                    showToastMessge(searchList.totalProducts + " Products", false);
                                }


                                if (onApplyFilterButton) {
                                    if (recyclerProductNearByMe != null) {
                                        recyclerProductNearByMe.scrollTo(0, 0);
                                    }
                                }

                                if (mCategoryAdapter != null && recyclerProductNearByMe != null && manager != null && manager.getCategoryListViewType() != null && radner_type == 1 && !manager.getCategoryListViewType().equals(Constants.GRID)) {
                                    mCategoryAdapter.notifyDataSetChanged();
                                    runLayoutAnimation(recyclerProductNearByMe);
                                    isLoadingMoreItems = false;
                                    productCount = searchList.totalProducts;
                                    totalProductcount = searchList.totalProducts;
                                    count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                                    perCount = Math.ceil(count);
                                    if (pageId > perCount) {
                                        showToastMessge("No more products", false);
                                    }

                                    if (firstLoad) {
                                        showToastMessge(searchList.totalProducts + " Products", false);
                                    }


                                    if (onApplyFilterButton) {
                                        if (recyclerProductNearByMe != null) {
                                            recyclerProductNearByMe.scrollTo(0, 0);
                                        }
                                    }

                                } else {
                                    if (Constants.GRID.equals(manager.getCategoryListViewType()) && radner_type == 1) {
                                        mCategoryAdapter.notifyDataSetChanged();
                                        runLayoutAnimation(recyclerProductNearByMe);
                                        isLoadingMoreItems = false;
                                        productCount = searchList.totalProducts;
                                        totalProductcount = searchList.totalProducts;
                                        count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                                        perCount = Math.ceil(count);
                                        if (pageId > perCount) {
                                            showToastMessge("No more products", false);
                                        }

                                        if (firstLoad) {
                                            showToastMessge(searchList.totalProducts + " Products", false);
                                        }

                                        if (onApplyFilterButton) {
                                            if (recyclerProductNearByMe != null) {
                                                recyclerProductNearByMe.scrollTo(0, 0);
                                            }
                                        }
                                    } else {
                                        if (!isSingleView && radner_type == 2) {

                                            gridLayoutManager = new GridLayoutManager(this, 2);
                                            gridLayoutManager.setSpanCount(2);
                                            recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                                            mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 2);
                                            mCategoryAdapter.setPresenter(mCategoryListPresenter);
                                            mCategoryAdapter.setCoachmarkView(this);
                                            mCategoryAdapter.setGrid(true);
                                            recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                                            mCategoryAdapter.notifyDataSetChanged();
                                            runLayoutAnimation(recyclerProductNearByMe);
                                            isLoadingMoreItems = false;
                                            productCount = searchList.totalProducts;
                                            totalProductcount = searchList.totalProducts;
                                            count = (Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                                            perCount = Math.ceil(count);

                                            if (pageId > perCount) {
                                                showToastMessge("No more products", false);
                                            }


                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
    }


    /**
     * Toasts are skipped once the activity is finishing or no longer alive.
     */
    private void showToastMessge(String message, boolean isSetLength) {
        if (isAlive() && !isFinishing()) {
            ToastUtils.showToast(this, message, isSetLength);
        }
    }

    /**
     * A new search or an applied filter or sort replaces the store list, as it does the product
     * list. A later page is appended to the adapter's own list and handed back. If that list is
     * null, the page is dropped.
     */
    private void setStoreSearchProductList(CategoryListData searchList) {
        ArrayList<CategoryProducts> products = searchList.products;
        if (onApplyFilterButton || isFromSearch) {
            storeNearmeAdapter.addChildList(null);
            storeNearmeAdapter.addChildList(products);
        } else {
            if (storeNearmeAdapter.storeList != null) {
                List<CategoryProducts> mProducts = storeNearmeAdapter.storeList;
                mProducts.addAll(products);
                storeNearmeAdapter.addChildList(mProducts);
            }
        }
    }

    /**
     * Same handling as onSearchListApiSuccess, but without the empty-query check.
     */
    @Override
    public void loadMoreItemsNotifyAdapter(CategoryListData data) {

        Log.d("Loading_data==>", "" + data.products.size());
        loadingProgress.setVisibility(View.GONE);
        isLoadingMoreItems = false;
        mLoadMoreItemsLayout.setVisibility(View.GONE);
        isLoading = false;
        if (data.productOrStore == 1) {
            storeDataLoaded = true;
            setStoreSearchProductList(data);
        } else {
            productDataLoaded = true;
            setSearchProductList(data);
        }
        shoHideNotFoundImage();

    }


    /**
     * Copies the filter groups for the filter dialog. The applied marker shows for a non-empty
     * applied list, or for a maximum price from the intent above 0.
     */
    @Override
    public void onFirstFilterLoad(List<FilterParent> parents) {
        if (isAlive()) {
            try {
                LogUtils.logE(TAG, "onFirstFilterLoad: applied =" + parents.size());
                dynamicFilterParents = new ArrayList<>();
                dynamicFilterParents.addAll(parents);
                LogUtils.logE(TAG, "onFirstFilterLoad: applied after=" + parents.size());
                if (mAppliedFilterSort != null && mAppliedFilterSort.getAppliedFilterList() != null && mAppliedFilterSort.getAppliedFilterList().size() > 0) {
                    filterAppliedView.setVisibility(View.VISIBLE);
                } else {
                    if (appliedPriceMax > 0) {
                        filterAppliedView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                LogUtils.logE(TAG, "onFirstFilterLoad: Exception =" + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void showSortBottomSheetDialog(int selected_sort_index) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView sortByListView = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        TextView sortT = mSortBottomSheetDialog.findViewById(R.id.sortT);

        ArrayList<SortFilter> sortFilterList = new ArrayList<>();
        if (sorts != null && sorts.size() > 0) {
            // The click reads sorts by row, so sorts takes the rows' order.
            Collections.sort(sorts, new SortOrderComparator());
            try {
                for (int i = 0; i < sorts.size(); i++) {
                    SortFilter sort = new SortFilter();
                    sort.esFilterName = sorts.get(i).esFilterName;
                    sort.name = sorts.get(i).name;
                    sortFilterList.add(sort);
                }
            } catch (Exception e) {
                Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }

        // The sheet entries carry only name and esFilterName, ordered by SortOrderComparator.
        Collections.sort(sortFilterList, new SortOrderComparator());
        SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(this, sortFilterList);
        sortByListView.setAdapter(sortFilterAdapter);
        sortFilterAdapter.setSelectionParent(selected_sort_index);

        sortByListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    if (currentSelectedTabIndex == 0) {
                        if (lastStoreProductSearch.isEmpty()) {
                            return;
                        }
                    } else {
                        if (lastProductSearch.isEmpty()) {
                            return;
                        }
                    }
                    // The sort needs a search on the current tab. Otherwise the tap is ignored and
                    // the sheet stays open.
                    mSortBottomSheetDialog.dismiss();
                    sort_selected_position = position;
                    // Only one sort is sent at a time: a fresh object holding esFilterName →
                    // orderBy.
                    sortjson = new JSONObject();
                    String key = sorts.get(position).esFilterName;
                    String value = sorts.get(position).orderBy;

                    sortjson.put(key, value);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject = sortjson;

                    sortFilterAdapter.setSelectionParent(position); //set The selection
                    pageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(key);
                    loadingProgress.setVisibility(View.VISIBLE);
                    isFromSearch = false;
                    callApi();
                } catch (Exception e) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        mSortBottomSheetDialog.show();
    }

    /**
     * updateValue is one shared Product. Each event overwrites its fields before it is appended to
     * the stored cart list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final ProductEvent productCore) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        Log.d("onMessageEvent==>", String.valueOf(productCore.getProductCore().getProductId()));
        if (productCore.getProductCore().getProductId() != null && productCore.getProductCore().getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productCore.getProductCore().getProductId(), 2, 2);
            mCategoryListPresenter.addingToCart(this, productCore.getProductCore().getProductId(), "tag", Constants.AddToCart, false);

            updateValue.setDiscountedPrice(productCore.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(productCore.getProductCore().getImgUrl());
            updateValue.setIsInStock(productCore.getProductCore().getIsInStock());
            updateValue.setProductId(productCore.getProductCore().getProductId());
            updateValue.setProductName(productCore.getProductCore().getProductName());
            updateValue.setRegularPrice(productCore.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(productCore.getProductCore().getTimeOfView());
            updateValue.setTags(productCore.getProductCore().getTags());

            ArrayList<Product> tempList = PreferenceManager.getInstance(this).getCartProductV2();
            if (tempList != null && tempList.size() > 0) {
                ArrayList<Product> productList = PreferenceManager.getInstance(this).getCartProductV2();
                productList.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(productList);
                refreshCartCount(4);
            } else {
                ArrayList<Product> productList = new ArrayList<>();
                productList.add(updateValue);
                PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
                preferenceManager.setCartProductV2(productList);

                // The stored cart size is only written when this product starts an empty cart.
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productCore.getProductCore().getProductId(), productCore.getProductCore().getIsInStock());
                refreshCartCount(4);
            }
        }
    }

    /**
     * ApplyCurrency is posted on the same thread (POSTING), so the re-query in
     * onMessageEvent(ApplyCurrency) runs before this method returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(address);
            ApplyCurrency applyCurrency = new ApplyCurrency(true);
            EventBus.getDefault().post(applyCurrency);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ApplyCurrency applyCurrency) {
        // Re-query only when an address is saved and the current text is long enough to be a
        // search (3+ characters). The answer replaces the current tab's list from its first page,
        // as a filter's does.
        if (applyCurrency.getAppliedCurrency()) {
            if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
                if (textChange != null && !textChange.isEmpty() && textChange.length() > 2) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    pageId = 1;
                    onApplyFilterButton = true;
                    isFromSearch = false;
                    callApi();
                }
            }
        }
    }

    /**
     * page_index 0 means an address was set: show it and re-query through ApplyCurrency. 1 opens
     * the address sheet, at most once while isLocationPopup is set. 3 opens it only when no
     * address id is saved.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete addressUpdate) {
        if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            if (addressUpdate.page_index == 0) {
                isLocationPopup = false;
                EventBus.getDefault().post(new ApplyCurrency(true));

                txt_location.setText(addressUpdate.address);
            } else if (!isLocationPopup && addressUpdate.page_index == 1) {
                isLocationPopup = true;

                locationPopup();
                txt_location.setText("");
                PreferenceManager.getInstance(this).setDorvanexAi(false);
                txt_location.setText(addressUpdate.address);
            } else if (addressUpdate.page_index == 3) {
                if (PreferenceManager.getInstance(this).getAddressId().length() == 0) {
                    locationPopup();
                    txt_location.setText("");

                }
            }
        }
    }

    /**
     * Opens the address sheet when no address is saved and none is already open. isLocationPopup
     * keeps repeated events from stacking sheets.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageReceived(AddressUpdate address) {
        if (!isLocationPopup && address.data) {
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
    public void onMessageEvent(Boolean check) {
        refreshCartCount(4);
    }


    public void onMessageEvent(final Product product, ProximaNovaTextViewBold cart_view) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);

        if (product.getProductId() != null && product.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(product.getProductId(), 2, 2);
            ArrayList<Product> tempList = PreferenceManager.getInstance(this).getCartProductV2();
            if (tempList != null && tempList.size() > 0) {
                ArrayList<Product> productList = PreferenceManager.getInstance(this).getCartProductV2();
                productList.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(productList);

                int count = CartManager.getInstance().getCartCount(this);
                cart_view.setText(String.valueOf((count >= 0) ? count : 0));
                cart_view.setVisibility((count <= 0) ? View.GONE : View.VISIBLE);
            } else {

                ArrayList<Product> productList = new ArrayList<>();
                productList.add(product);
                PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
                preferenceManager.setCartProductV2(productList);

                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, product.getProductId(), product.getIsInStock());
                PreferenceManager.getInstance(this).setCartProductV2(productList);
                int count = CartManager.getInstance().getCartCount(this);
                cart_view.setText(String.valueOf((count >= 0) ? count : 0));
                cart_view.setVisibility((count <= 0) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Negative counts display as 0, and the badge is hidden for any count of 0 or less.
     */
    public void refreshCartCount(CustomViewTextView cart_view) {
        int count = CartManager.getInstance().getCartCount(this);
        String cartCount = String.valueOf((count >= 0) ? count : 0);
        cart_view.setText(cartCount);
        cart_view.setVisibility((count <= 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * source is only used in the log lines. A count of 0 from CartManager falls back to the size
     * of its product list before the badge is updated.
     */
    public void refreshCartCount(int source) {
        int count = CartManager.getInstance().getCartCount(this);
        Log.d("refreshCartCount==>2", count + "==>" + source);
        if (count == 0) {
            count = CartManager.getInstance().getCartProducts().size();
            Log.d("refreshCartCount==>0", count + "==>" + source);
        }
        Log.d("refreshCartCount==>1", count + "==>" + source);
        String cartCount = String.valueOf((count >= 0) ? count : 0);
        cartCountImage.setText(cartCount);
        cartCountImage.setVisibility((count <= 0) ? View.GONE : View.VISIBLE);
    }


    /**
     * Only isInStock == 1 adds to cart; null or any other value shows the out-of-stock toast. The
     * stored list gets a product built from item_id and isInStock.
     */
    public void onMessageEvent(final CategoryListPresenter categoryListPresenter, Context context, String item_id, Integer isInStock, CustomViewTextView cart_view) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (isInStock != null && isInStock == 1) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(item_id, 2, 2);
            categoryListPresenter.addingToCart(context, item_id, "tag", Constants.AddToCart, false);
            Product addedProduct = new Product();
            addedProduct.setProductId(item_id);
            addedProduct.setIsInStock(isInStock);
            ArrayList<Product> tempList = PreferenceManager.getInstance(this).getCartProductV2();
            if (tempList != null && tempList.size() > 0) {
                ArrayList<Product> productList = PreferenceManager.getInstance(this).getCartProductV2();
                productList.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(productList);
                refreshCartCount(cart_view);

            } else {

                ArrayList<Product> productList = new ArrayList<>();
                productList.add(addedProduct);
                PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
                preferenceManager.setCartProductV2(productList);

                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, item_id, isInStock);

                refreshCartCount(cart_view);
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A single changed product is sent as a one-item list.
     */
    @Override
    public void updateItem(Product item) {
        ArrayList<Product> products = new ArrayList<>();
        products.add(item);
        mCategoryListPresenter.updateCartDetailResponse(this, products, "Hii");
        MelrovexApplication.getInstance().onAppInForeground();
    }

    private void pressedOnClick(View v) {
        switch (v.getId()) {

            // With a server render type, each tap cycles 1 → 2 → 3 → 4 → 1. That is: grid with
            // dividers, plain grid, list, list with the other icon. Any other value restarts at 1.
            case R.id.mImageViewSwitch:

                Log.d("renderTypeNew====>", renderTypeNew + "");
                if (renderTypeNew > 0) {

                    if (currentRenderType == 1) {

                        isLoadingMoreItems = false;
                        currentRenderType = 2;

                        gridLayoutManager = new GridLayoutManager(this, 2);
                        gridLayoutManager.setSpanCount(2);
                        recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                        // Grid with dividers is the only mode that adds decorations, so the other
                        // modes strip them first.
                        removeItemDecoration();

                        imageViewSwitch.setImageResource(R.drawable.category_grid_view);


                    } else if (currentRenderType == 2) {

                        isLoadingMoreItems = false;
                        currentRenderType = 3;

                        layoutManager = new LinearLayoutManager(this);
                        recyclerProductNearByMe.setLayoutManager(layoutManager);
                        removeItemDecoration();
                        imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                    } else if (currentRenderType == 3) {

                        isLoadingMoreItems = false;
                        currentRenderType = 4;

                        layoutManager = new LinearLayoutManager(this);
                        recyclerProductNearByMe.setLayoutManager(layoutManager);
                        removeItemDecoration();
                        imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                    } else {
                        isLoadingMoreItems = false;
                        currentRenderType = 1;
                        gridLayoutManager = new GridLayoutManager(this, 2);
                        gridLayoutManager.setSpanCount(2);
                        recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                        spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
                        imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                    }

                    // The adapter is rebuilt with the new render type, so items are laid out for
                    // it. It reuses the shared product list, so no reload is needed.
                    mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 2);
                    mCategoryAdapter.setPresenter(mCategoryListPresenter);
                    mCategoryAdapter.setRenderTypeNew(currentRenderType);
                    mCategoryAdapter.setCartVariant(cartVarient);
                    mCategoryAdapter.setLQtyProduct(this);
                    // Scroll is requested before the new adapter is attached.
                    recyclerProductNearByMe.scrollToPosition(firstVisiblePosition);
                    recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                    rotateView(imageViewSwitch);
                } else {

                    // Server-configured view type wins until the user has changed the view; after
                    // that the stored arrangement is used.
                    isSingleView = (manager.getCategoryListViewType() != null && !manager.hasUserChangedViewType()) ?
                            !manager.getCategoryListViewType().equals(Constants.GRID) : manager.getProductListArrangeType();

                    Log.d("radner_type==>", radner_type + "");
                    Log.d("radner_type==>", isSingleView + "");

                    if (!isSingleView && radner_type == 1) {
                        isLoadingMoreItems = false;
                        gridLayoutManager = new GridLayoutManager(this, 1);
                        gridLayoutManager.setSpanCount(1);
                        recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                        recyclerProductNearByMe.scrollToPosition(firstVisiblePosition);
                        OmnitureAnalytics.getInstance().trackActionSwitchView("List");
                        imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                        rotateView(imageViewSwitch);
                        manager.setCategoryListViewType(Constants.GRID);
                        mCategoryAdapter.setGrid(true);
                        PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(true);
                    } else if (isSingleView && radner_type == 1) {
                        isLoadingMoreItems = false;
                        gridLayoutManager = new GridLayoutManager(this, 1);
                        // A GridLayoutManager created with one column is widened to two here.
                        gridLayoutManager.setSpanCount(2);
                        recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                        recyclerProductNearByMe.scrollToPosition(firstVisiblePosition);
                        OmnitureAnalytics.getInstance().trackActionSwitchView("List");
                        imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                        rotateView(imageViewSwitch);
                        PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(false);
                        manager.setCategoryListViewType(null);

                    } else if (!isSingleView && radner_type == 2) {
                        isLoadingMoreItems = false;
                        layoutManager = new LinearLayoutManager(this);
                        recyclerProductNearByMe.setLayoutManager(layoutManager);
                        recyclerProductNearByMe.scrollToPosition(firstVisiblePosition);
                        OmnitureAnalytics.getInstance().trackActionSwitchView("List Render");
                        imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                        rotateView(imageViewSwitch);

                        PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(true);
                        // Switching to single view in the legacy layout swaps in
                        // RenderWidgetAdapter over the same product list.
                        mRenderWidgetAdapter = new RenderWidgetAdapter(this, mCategoryProductsList, this);

                        recyclerProductNearByMe.setAdapter(mRenderWidgetAdapter);
                        manager.setCategoryListViewType(null);
                    } else {
                        isLoadingMoreItems = false;
                        OmnitureAnalytics.getInstance().trackActionSwitchView("Grid");
                        gridLayoutManager = new GridLayoutManager(this, 2);
                        gridLayoutManager.setSpanCount(2);
                        recyclerProductNearByMe.setLayoutManager(gridLayoutManager);
                        recyclerProductNearByMe.scrollToPosition(firstVisiblePosition);
                        firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                        rotateView(imageViewSwitch);
                        imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                        PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(false);
                        // Going back to grid rebuilds CategoryAdapter, since the single view had
                        // replaced it with RenderWidgetAdapter.
                        mCategoryAdapter = new CategoryAdapter(cartCountImage, this, getSupportFragmentManager(), this, mCategoryProductsList, 2);
                        mCategoryAdapter.setPresenter(mCategoryListPresenter);
                        mCategoryAdapter.setCoachmarkView(this);
                        recyclerProductNearByMe.setAdapter(mCategoryAdapter);
                        mCategoryAdapter.setGrid(true);

                        manager.setCategoryListViewType(Constants.GRID);
                    }
                }

                break;

            // Builds the dialog from the current filter groups, price range and paging state; any
            // exception is caught.
            case R.id.mLinearLayoutFilter:
                try {
                    filterDialogFragment = new DynamicFilterDialogFragment().newInstance(dynamicFilterParents, min, max, categoryIdList, firstLoad, productCount, perPage, pageId,
                            categoryData, isFilterAppliedState, this, false, "");
                    // Only show the dialog while fragment transactions are allowed. Otherwise
                    // onResume shows it.
                    if (isInForeground) {
                        filterDialogFragment.show(getSupportFragmentManager(), "");
                    } else {
                        wasFilterFragmentRequested = true;
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.mLinearLayoutSort:
                // The sort sheet opens only after a product response has set sorts.
                if (sortLayout != null && sorts != null) {
                    showSortBottomSheetDialog(sort_selected_position);
                }
                break;

            case R.id.mImageViewCart:
                OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
                startActivity(new Intent(this, CheckoutActivity.class));
                break;

            case R.id.img_left_arrow:
                super.onBackPressed();
                break;
        }
    }

    /**
     * The badge is refreshed in every case; the source number only appears in the logs.
     */
    @Override
    public void setData(CartParentResponsePojo cart, ArrayList<Product> rawProductFinalOrder, boolean callApi, boolean premiumLabelCallApi, String entryPoint, boolean isFromCart, CartSummary cartSummary) {
        if (cart != null && cart.s == 1 && cart.d.products.size() > 1) {
            refreshCartCount(2);
        } else if (cart != null && cart.s == 1 && cart.d.products.size() > 1) {
            refreshCartCount(2);
        } else {
            refreshCartCount(3);
        }
    }

    @Override
    public void onRefresh() {
        refreshCartCount(1);
    }

    /**
     * requestType 0 is the store query. Marking that tab loaded stops its spinner, while the
     * results already shown stay in place.
     */
    @Override
    public void showNoResultsFoundLayout(int requestType, String requestQuery, List<Object> previousArray, boolean isTrendingLoad) {
        if (requestType == 0) { //Store Search Query
            storeDataLoaded = true;
            notResultFound(requestQuery);
        } else {
            productDataLoaded = true;
            notResultFound(requestQuery);
        }

    }

    private void notResultFound(String requestQuery) {
        try {
            isLoading = false;
            isLoadingMoreItems = false;
            loadingProgress.setVisibility(View.GONE);
        } catch (Exception e) {
            isLoadingMoreItems = false;
            isLoading = false;
            loadingProgress.setVisibility(View.GONE);
        }

        isLoadingMoreItems = false;
        mLoadMoreItemsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message, int len) {
        Toast.makeText(this, message, len).show();
    }

    @Override
    public void onSelectedAddress(Address mAddress) {
        // The address text is geocoded. The saved label is "city,country", shown only when an
        // address id is saved.
        LatLng mLatlng = AppFunction.fetchAddresstoLocation(this, mAddress.getAddress());
        PreferenceManager.getInstance(this).saveSearchSelectedLocation(mAddress.getCity() + "," + mAddress.country);
        PreferenceManager.getInstance(this).saveSearchSelectedLatLng(mLatlng.latitude + "," + mLatlng.longitude);
        txt_location.setVisibility(View.VISIBLE);
        if (PreferenceManager.getInstance(this).getAddressId() != null && PreferenceManager.getInstance(this).getAddressId().length() > 0) {
            txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
        } else {
            txt_location.setText("");
        }
    }

    @Override
    public void onEdit(Address mAddress) {

        boolean h2h=false;
        // Fields are copied into a new Address, so the dialog edits the copy.
        Address address = new Address();
        address.addressId = mAddress.addressId;
        address.defaultAddress = mAddress.defaultAddress;
        address.firstName = mAddress.firstName;
        address.lastName = mAddress.lastName;
        address.pincode = mAddress.pincode;
        address.city = mAddress.city;
        address.state = mAddress.state;
        address.address = mAddress.address;
        address.phoneNo = mAddress.phoneNo;
        address.email = mAddress.email;
        address.country = mAddress.country;
        address.countryPhoneCode = mAddress.countryPhoneCode;
        address.locality = mAddress.locality;
        address.building = mAddress.building;
        NewAddressBottomSheet
                .newInstance(3, h2h, address, false)
                .show(getSupportFragmentManager(), "AddNewAddressDialog");

    }

    @Override
    public void onRemove(String mAddress) {
        // The address is removed only after the user confirms.
        SweetAlertDialog alertDialog1 = new SweetAlertDialog(this, 3);
        alertDialog1.setTitleText(getString(R.string.remove_address))
                .setContentText(getString(R.string.are_u_sure_delete_address))
                .setConfirmText("Yes")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        homeViewPresenter.removeAddress(getApplicationContext(), mAddress);
                    }
                })

                .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();

    }



    @Override
    public void onAddressSelected(Address address) {
        // Sets the shipping address and lets the address sheet be opened again.
        CartManager.getInstance().setShippingAddress(address);
        isLocationPopup = false;
    }

    /**
     * The callbacks below do nothing on this screen.
     */
    @Override
    public void openProductActivity(String productId) {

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
    public void getSearchProductApiFailure(String requestBody) {

    }

    @Override
    public void categoryDetails(List<CategoryData> list) {

    }

    @Override
    public boolean isCoachmarkedViewVisible(int position) {
        return false;
    }

    @Override
    public void scrollPage(int position) {

    }

    @Override
    public void onApplyButtonAndSortFilterClick(int selected_sort_index, JSONObject sort, JSONObject filter, int min, int max, ArrayList<String> categoryId, boolean isCoachMark, boolean isFilterApplied, boolean isPriceChanged, boolean isFilterApplied_Select_clear, AppiedFilterSort appliedFilterSort) {
    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public void setOrderPhoneNumber(String phoneNumber) {

    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void pageUrl(String url) {

    }

    @Override
    public void showFirstTimeProducts() {

    }

    @Override
    public void showErrorLayout(String message, int status) {

    }

    @Override
    public void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> autoSuggestionResult) {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void updateNotificationCountSuccess(JsonObject jsonObject) {

    }

    @Override
    public void updateNotificationCountFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void onAutosuggestionFailure(String strMessage) {

    }

    @Override
    public void setData(CartParentResponsePojo cart, ArrayList<Product> rawProductFinalOrder, boolean callApi, boolean premiumLabelCallApi) {

    }

    @Override
    public void showMoreItemsProgressBar() {

    }

    @Override
    public void hideMoreItemsProgressBar() {

    }

    @Override
    public void sharePageUrl(String url) {

    }

    @Override
    public void setMoreOptionPersonalizeData(List<DataPersonalization> productSet) {

    }

    @Override
    public void onPersonalizeMoreDataApiFailure(String url) {

    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData data) {

    }

    @Override
    public void onSimilarProductApiFailure(String data) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void showAddresses(ArrayList<Address> addressList) {

    }

    @Override
    public void openNewAddressDialogFragment(int source, boolean isEditMode, Address address, boolean isH2HFlow) {

    }

    @Override
    public void onFailureAddress(String strError) {

    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD actionData) {

    }

    @Override
    public void onFailureProvider(String string) {

    }

    @Override
    public void onFailureVoiceAction(String string) {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean cancelable) {

    }

    @Override
    public void cancelProgressDialog() {

    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo response) {

    }

    @Override
    public void onCartResponseFailure() {

    }

    @Override
    public void onMoveToWishlistSuccess() {

    }

    @Override
    public void onRemoveFromCartSuccess(Context context) {

    }

    @Override
    public void onPDPSuccess(PdpParentPojo response) {

    }

    @Override
    public void onPDPFailure() {

    }

    @Override
    public void onClearFilterApplied(boolean selected_sort_index, int mininmum, int max) {

    }

    @Override
    public void indexing(int selected_sort_index, Payload payload) {

    }

    @Override
    public void getSortPosition(int position) {

    }

    @Override
    public void callSimilarProduct(Context context, String productId) {

    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData data) {

    }

    @Override
    public void onCategoryListApiFailure(String msg, int pageId) {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void onSuccessProvider(ArrayList<ProductCore> products) {

    }

    @Override
    public void onCustomMenuFailure(String message) {

    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo pojo) {

    }

    @Override
    public void onTrendingNowApiSuccess(List<Object> list, String type) {

    }

    @Override
    public void onTrendingSearchFailure() {

    }

    @Override
    public void onTrendingSearchSuccess() {

    }
}
