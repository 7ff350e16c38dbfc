package com.melrovex.app.features.discovery.storeProducts;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.SortOrderComparator;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.CoachmarkActivity;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.FilterOptions;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.adapter.viewholders.CustomMapView;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.oba.ui.error404.Error404Activity;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.oba.ui.stores.helpers.CustomInfoWindowGoogleMap;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the products of a store, with filter and sort options and a map of the store.
 */
public class StoreProductListActivity extends CoachmarkActivity implements RefershListener,StoreProductInterface, View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener,OnMapReadyCallback
{

    private static final String TAG = "CategoryListActivity";
    /**
     * This field is static, so every instance shares it. The view switch sets 1 for the
     * single-column list and 2 for the two-column grid.
     */
    public static int VIEW_TYPE = 2;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView recyclerView;
    @BindView(R.id.mCoordinateLayoutRootCategory)
    CoordinatorLayout rootCategoryLayout;
    @BindView(R.id.mRelativeLayoutError)
    LinearLayout errorLayout;
    @BindView(R.id.mLinearLayoutFilter)
    LinearLayout filterLayout;
    @BindView(R.id.mTextViewErrorMessage)
    AppCompatTextView errorMessageText;
    @BindView(R.id.mButtonError)
    AppCompatButton errorButton;
    @BindView(R.id.mIsFilterAppliedView)
    View filterAppliedView;
    @BindView(R.id.mLinearLayoutSort)
    LinearLayout sortLayout;
    @BindView(R.id.mImageCartCount)
    ProximaNovaTextViewBold cartCountImage;
    @BindView(R.id.mImageViewCart)
    AppCompatImageView cartImage;
    @BindView(R.id.mImageViewBackButton)
    AppCompatImageView backButton;
    @BindView(R.id.mImageViewSwitch)
    AppCompatImageView imageViewSwitch;
    @BindView(R.id.mTextViewToolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.mImageViewToolbarSearch)
    AppCompatImageView searchToolbar;
    @BindView(R.id.mNavigationLayout)
    LinearLayout navigationLayout;
    @BindView(R.id.mBottomNavigationHomeLayout)
    LinearLayout bottomNavigationHomeLayout;
    @BindView(R.id.mBottomNavigationCategoriesLayout)
    LinearLayout bottomNavigationCategoriesLayout;
    @BindView(R.id.mBottomNavigationScanLayout)
    LinearLayout mBottomNavigationScanLayout;
    @BindView(R.id.mBottomNavigationDealsLayout)
    LinearLayout bottomNavigationDealsLayout;
    @BindView(R.id.mBottomNavigationWishlistLayout)
    LinearLayout bottomNavigationWishlistLayout;
    @BindView(R.id.mBottomNavigationProfileLayout)
    LinearLayout bottomNavigationProfileLayout;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout loadMoreItemsLayout;
    @BindView(R.id.include_Sort)
    RelativeLayout sortIncludedLayout;
    @BindView(R.id.mButtonFilter)
    View buttonFilter;

    CategoryAdapter mCategoryAdapter;
    GridLayoutManager gridLayoutManager;
    StoreProductPresenter mCategoryListPresenter;
    BottomSheetDialog mSortBottomSheetDialog, mSimilarProductBottomSheetDialog;
    CollapsingToolbarLayout collapsingToolbar;
    int categoryData;
    private Unbinder unbinder;

    String mToolbarTitleString;

    private boolean isInForeground;
    private boolean wasFilterFragmentRequested;

    /**
     * These callbacks do nothing on this screen.
     */
    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void noInternetConnection() {

    }


    @Override
    public void showFirstTimeProducts() {

    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> freeProductsAvailableList, boolean apiCall, boolean isOffersAvailable) {

    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo response) {

    }

    @Override
    public void onCartResponseFailure() {

    }

    @Override
    public void onRefresh() {

    }

    ProgressDialog mProgressDialog;


    int perPage = 20;
    int pageId = 1;
    int firstVisiblePosition = 0;
    /**
     * mSortJson stays null unless a "sort" extra arrives or the user picks a sort. It is passed to
     * the presenter as it is.
     */
    JSONObject mFilterJson = null, mSortJson = null;
    JSONArray dynamicFilterJsonArray = null;
    boolean  loadFilterOnce = false, onApplyFilterButton = false;
    int productCount = 0;
    ArrayList<String> storeId;
    private List<FilterParent> mFilterParents;

    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();
    private ArrayList<String> mSortFIlterNameList;
    FilterOptions mFilterOptions;
    boolean firstLoad = true;
    /**
     * This is the price range handed to the filter dialog. It is updated by priceStateChanged and
     * onClearFilterApplied.
     */
    int min = 0, max = 0;
    List<ProductCore> productCoreList = new ArrayList<>();
    String MID;
    AppiedFilterSort mAppliedFilterSort = null;
    int appliedPriceMin = 0, appliedPriceMax = 0;
    boolean isFromDeepLinking = false;
    boolean isFilterAppliedState = false;
    DynamicFilterDialogFragment filterDialogFragment = null;

    private boolean isGridEnabled = true;
    private boolean isLoadingMoreItems = false;
    private boolean mIsLastPage = false;

    private int sortPosition = -1;
    private boolean isFromSearchScreen = false;
    private JSONObject sortjson = new JSONObject();
    private int sort_selected_position=0;
    private GoogleApiClient client;
    private long mLastClickTime = 0;
    /**
     * This is -1 until the first successful response sets the real total.
     */
    private Integer totalProductcount=-1;
    private String parent="";
    private String appLinkUrl=null;

    // Store details and map
    Store storeObject;
    private GoogleMap mMap;
    /**
     * Default map centre, used only when no store object was passed.
     */
    double lats=23.5574739;
    double longs=80.1959733;
    ImageView imageStore;
    RelativeLayout layImage;
    protected CustomMapView mMapView;


    @Override
    public void initView() {
        navigationLayout.setVisibility(View.VISIBLE);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts as a two-column grid. The preference check below may switch it to one
        // column.
        mCategoryAdapter = new CategoryAdapter(this, getSupportFragmentManager(),this , mCategoryProductsList, 1);
        mCategoryAdapter.setCoachmarkView(this);
        recyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setGrid(true);
        recyclerView.setAdapter(mCategoryAdapter);
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        // persist view state if user has not changed it
        if ((preferenceManager.getCategoryListViewType() != null && !preferenceManager.hasUserChangedViewType())
                ? !preferenceManager.getCategoryListViewType().equals(Constants.GRID) : preferenceManager.getProductListArrangeType()) {
            gridLayoutManager = new GridLayoutManager(this, 1);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(false);
            isGridEnabled = false;
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
            imageViewSwitch.setImageResource(R.drawable.category_grid_view);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(true);
            isGridEnabled = true;
        }

        mProgressDialog = new ProgressDialog(this);
        toolbarTitle.setText("");
        if (filterLayout!=null)
            filterLayout.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        // perPage is read back from the preference just written. A "perPage" extra read later in
        // onCreate overrides it, because initView runs before the intent is parsed.
        PreferenceManager.getInstance(this).insertInt(10);
        perPage=PreferenceManager.getInstance(this).getInt();
        sortLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cartImage.setOnClickListener(this);
        searchToolbar.setOnClickListener(this);
        mFilterJson = new JSONObject();
        sortjson = new JSONObject();
        bottomNavigationCategoriesLayout.setOnClickListener(this);
        bottomNavigationDealsLayout.setOnClickListener(this);
        bottomNavigationHomeLayout.setOnClickListener(this);
        bottomNavigationProfileLayout.setOnClickListener(this);
        bottomNavigationWishlistLayout.setOnClickListener(this);
        mBottomNavigationScanLayout.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_store_products);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        unbinder = ButterKnife.bind(this);
        // initView needs the ButterKnife-bound views. It must also run before the intent is
        // parsed, because it creates the mFilterJson that the storeId is written into.
        initView();
        // Set dorvanex default color
        errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if(getIntent().getExtras().containsKey("deepNotify")){
                    isFromDeepLinking = getIntent().getExtras().getBoolean("deepNotify");
                }
            }
            if(getIntent().getExtras()!=null){
                Bundle bundle = getIntent().getExtras().getBundle("bundle");
                if (bundle.containsKey("storeId")) {
                    storeId = bundle.getStringArrayList("storeId");
                    // This value is passed to the filter dialog as its categoryData argument.
                    categoryData=1;
                    try {
                        // Only the first store id is used. It goes here as an integer and later,
                        // as a string, into every product request, so the "storeId" list must be
                        // present and non-empty.
                        mFilterJson.put("storeId",Integer.parseInt(storeId.get(0)));
                        LogUtils.logE("FILTER: " + mFilterJson);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }

                if (bundle.containsKey("storeName")) {

                    mToolbarTitleString = bundle.getString("storeName");
                }

                if (bundle.containsKey("pageId")) {
                    pageId = bundle.getInt("pageId");
                }
                if (bundle.containsKey("perPage")) {
                    perPage = bundle.getInt("perPage");
                }
                if (bundle.containsKey("MID")) {
                    MID = bundle.getString("MID");
                }
                if (bundle.containsKey("isFromSearch")) {
                    isFromSearchScreen = bundle.getBoolean("isFromSearch");
                    // "parent" is read only alongside "isFromSearch". It is used for the
                    // auto-suggestion analytics on a non-empty result.
                    parent = bundle.getString("parent");
                }

                try {
                    if (bundle.containsKey("filter")) {
                        // A "filter" extra replaces the whole object, so the storeId put above is
                        // not kept when both are given.
                        mFilterJson = new JSONObject(bundle.getString("filter"));
                    }
                    if (bundle.containsKey("sort")) {
                        mSortJson = new JSONObject(bundle.getString("sort"));
                    }
                    if(bundle.containsKey("AppliedList")) {
                        String appliedList = bundle.getString("AppliedList");
                        ObjectMapper objectMapper = new ObjectMapper();
                        mAppliedFilterSort = objectMapper.readValue(appliedList, AppiedFilterSort.class);
                    }
                    if (bundle.containsKey("Minimum")) {
                        appliedPriceMin = bundle.getInt("Minimum");
                        // "Maximum" is only read when "Minimum" is present. Both are also stored
                        // in the preferences.
                        appliedPriceMax = bundle.getInt("Maximum");

                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);

                    }
                } catch (Exception e) {
                    LogUtils.logE(TAG, e.toString());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            if (getIntent().hasExtra("storeObject")){
                storeObject = (Store) getIntent().getSerializableExtra("storeObject");
            }
        }

        // The presenter is created after the intent is parsed, so the first request below uses the
        // parsed page, page size, filter and sort.
        mCategoryListPresenter = new StoreProductPresenter(this,this,this);
        setCoachmarksPresenter(mCategoryListPresenter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                // Pages load when the last laid-out item reaches the end of the adapter. pageId is
                // incremented before the range check, so a page past the end is counted even
                // though no request is sent. In that case isLoadingMoreItems stays true, and
                // scrolling fires no further requests.
                if (!isLoadingMoreItems && !mIsLastPage) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        isLoadingMoreItems = true;
                        pageId++;
                        onApplyFilterButton = false;
                        firstLoad=false;
                        // Worked example: 45 products at perPage 10 gives ceil(4.5) = 5 pages, so
                        // scrolling to page 6 only shows the toast. Before the first success,
                        // totalProductcount is -1, which gives ceil(-0.1) = -0. Every page then
                        // counts as past the end.
                        double totalPages = Math.ceil(Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage)));
                        if (pageId > totalPages) {
                            showToastMessge("No more products",false);
                        }else{
                            mCategoryListPresenter.callStoreProductApi(StoreProductListActivity.this,storeId.get(0), pageId, perPage, firstLoad,mFilterJson,mSortJson,mAppliedFilterSort);

                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The position is captured only when scrolling settles. The grid/list switch
                    // scrolls back to it.
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisiblePosition == 0) {
                        // Coachmark 3 points at the similar-products button of the first grid
                        // item. It is registered once, while item 0 is fully visible, and hidden
                        // as soon as it is not.
                        if (mCategoryAdapter.isGrid() && coachmarkedViewVisibility.indexOfKey(3) < 0) {
                            View listSimilarProductsButton = gridLayoutManager.findViewByPosition(0).findViewById(R.id.mImageViewSimilarProductGrid);
                            onCoachmarkedViewVisible(listSimilarProductsButton, 3);
                        }
                    } else {
                        onCoachMarkHidden(3);
                    }
                }
            }
        });
        imageViewSwitch.setOnClickListener(this);
        // This is the first page request. It relies on storeId having been filled from the intent.
        mCategoryListPresenter.callStoreProductApi(StoreProductListActivity.this,storeId.get(0), pageId, perPage, firstLoad,mFilterJson,mSortJson,mAppliedFilterSort);

        // AppIndex Integration
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        initMap();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // AppIndex Integration
        client.connect();
        Action viewAction = getIndexApiAction();
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // finished activity.
        cancelProgressDialog();
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.getInstance().pauseTracking(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInForeground is cleared in onSaveInstanceState because showing a DialogFragment after
        // state is saved throws IllegalStateException. A filter tap made in that window sets
        // wasFilterFragmentRequested, and the dialog is shown here on the next resume.
        isInForeground = true;
        refreshCartCount();
        if (wasFilterFragmentRequested) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }
        Analytics.getInstance().resumeTracking(this);
        if (!ConfigManager.getInstance().isConfigDataAvailable()) {
            ConfigManager.getInstance().getConfigResponse(this, null);
        }

        if ( mCategoryAdapter!= null) {
            mCategoryAdapter.getListWishlistProduct();
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // From here until the next onResume, filter dialogs are deferred instead of shown.
        isInForeground = false;
    }

    private void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        // A negative count is shown as "0", and the badge is hidden whenever the count is 0 or
        // less.
        String text = String.valueOf(count >= 0 ? count : 0);
        cartCountImage.setText(text);
        cartCountImage.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgressDialog(String msg, boolean isIndeterminate, boolean isCancelable) {
        // Dialog and layout calls are guarded by isAlive, so late presenter callbacks after the
        // screen goes away are skipped.
        if (isAlive() && mProgressDialog != null) {
            mProgressDialog.setIndeterminate(isIndeterminate);
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.show();
        }
    }

    @Override
    public void cancelProgressDialog() {
        if (isAlive() && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showMoreItemsProgressBar() {
        if (isAlive()) {
            loadMoreItemsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideMoreItemsProgressBar() {
        if (isAlive()) {
            loadMoreItemsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void callSimilarProduct(Context mContext, String pId) {
        mCategoryListPresenter.callSimilarProduct(this, pId);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {
        if (isAlive()) {
            // The bottom sheet is created once and reused. Its content and adapter are rebuilt on
            // each response, so the list always matches the latest product set.
            productCoreList = similarProductData.products;
            if (mSimilarProductBottomSheetDialog == null) {
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(this);
            }
            SimilarProductAdapter mSimilarProductAdapter = new SimilarProductAdapter(this, productCoreList, this, "Similar","Product List");
            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);
            RecyclerView mSimilarProductRecyclerView = mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            AppCompatImageView mSimilarProductCloseImageView = mSimilarProductBottomSheetDialog.findViewById(R.id.imageViewCloseSimilarProduct);
            mSimilarProductRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mSimilarProductRecyclerView.setAdapter(mSimilarProductAdapter);
            mSimilarProductCloseImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSimilarProductBottomSheetDialog.dismiss();
                }
            });
            mSimilarProductBottomSheetDialog.show();
        }
    }

    @Override
    public void onSimilarProductApiFailure(String msg) {
        if (isAlive())
            showToastMessge(msg,false);
    }

    @Override
    public void onStoreProductApiSuccess(CategoryListData categoryListData) {
        if (isAlive()) {
            mFilterOptions = new FilterOptions();
            mFilterOptions = categoryListData.funnelOptions;

            // If no store id came in the intent, it is taken from the response, using categoryId
            // when present and feedId otherwise.
            if (storeId == null || storeId.size() == 0) {
                storeId = new ArrayList<>();
                storeId.add(categoryListData.categoryId != null ? categoryListData.categoryId : categoryListData.feedId);
            }
        }
        // An empty products list changes nothing. The list, the counts and isLoadingMoreItems all
        // stay as they were.
        if (categoryListData.products.size() > 0) {
            if(isFromSearchScreen && categoryListData!=null && categoryListData.categoryDetails.size()>0)
                OmnitureAnalytics.getInstance().trackActionAutoSuggestion(categoryListData.categoryDetails.get(0).categoryName,parent,categoryListData.totalProducts);
            // onApplyFilterButton separates a fresh result from a scroll page. After a filter or
            // sort change the list is replaced. After a scroll-triggered page the new items are
            // appended.
            if (onApplyFilterButton)
                mCategoryProductsList.clear();
            for (CategoryProducts products : categoryListData.products) {
                mCategoryProductsList.add(products);
            }
            mCategoryAdapter.notifyDataSetChanged();
            isLoadingMoreItems = false;
            // The error layout is only hidden when the retry button is showing and products exist.
            if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList.size() > 0) {
                errorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                toggleFilterSortLayout(true);
            }
            productCount = categoryListData.totalProducts;
            totalProductcount = categoryListData.totalProducts;

            // Same page arithmetic as the scroll listener, using the total just received. For
            // example, 45 products at perPage 10 and pageId 6 shows "No more products".
            double totalPages = Math.ceil(Double.parseDouble(String.valueOf(totalProductcount))/Double.parseDouble(String.valueOf(perPage)));
            if(pageId>totalPages){
                showToastMessge("No more products",false);
            }
            // firstLoad only becomes false on the first scroll-triggered page. Until then every
            // successful response toasts the product count, including responses to sort and filter
            // changes.
            if(firstLoad) {
                showToastMessge(categoryListData.totalProducts + " Products", false);
            }
            if (onApplyFilterButton) {
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
            }
        }

    }

    @Override
    public void onnStoreProductistApiFailure(String msg) {
        if (isLoadingMoreItems && !onApplyFilterButton) {
            isLoadingMoreItems = false;
            pageId--;
        }
        if (isAlive()) {
            showToastMessge(msg,true);
            cancelProgressDialog();
            hideMoreItemsProgressBar();
        }
    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterValues) {
        if (isAlive()) {
            try {
                mFilterParents = filterValues;
                loadFilterOnce = true;
                // The filter indicator comes on for a restored non-empty applied-filter list, or
                // for any restored maximum price above 0.
                if (mAppliedFilterSort != null && mAppliedFilterSort.getAppliedFilterList() != null && mAppliedFilterSort.getAppliedFilterList().size() > 0) {
                    filterAppliedView.setVisibility(View.VISIBLE);
                } else if (appliedPriceMax > 0) {
                    filterAppliedView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.logE(TAG, "onFirstFilterLoad: Exception =" + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void categoryDetails(List<CategoryData> category) {
        if (isAlive()) {
            try {
                toolbarTitle.setText(mToolbarTitleString);
                if(firstLoad)
                    OmnitureAnalytics.getInstance().trackStateFeedScreen(mToolbarTitleString, LoginManager.getInstance(this).isUserLoggedIn());

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void showErrorLayout(String message) {
        if (isAlive() && recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            toggleFilterSortLayout(false);
            // The message "404" replaces this screen with Error404Activity. Any other message
            // shows the inline error layout.
            if (!TextUtils.isEmpty(message) && message.equals("404")) {
                startActivity(new Intent(this, Error404Activity.class));
                finish();
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
            errorMessageText.setText(message);
        }
    }

    @Override
    public void redirectToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void toggleFilterSortLayout(boolean show) {
        if (show) {
            sortIncludedLayout.setVisibility(View.VISIBLE);
            // Coachmarks 2 and 4 are registered only after layout, so the filter button and the
            // switch icon have their final positions. The listener removes itself after its first
            // call, and each show adds a fresh one.
            sortIncludedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    onCoachmarkedViewVisible(buttonFilter, 2);
                    onCoachmarkedViewVisible(imageViewSwitch, 4);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        sortIncludedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        //noinspection deprecation
                        sortIncludedLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        } else {
            // Hiding the bar also drops coachmarks 2 and 4, so they are not shown over hidden
            // views.
            sortIncludedLayout.setVisibility(View.GONE);
            coachmarkedViewVisibility.remove(2);
            coachmarkedViewVisibility.remove(4);
        }
    }

    @Override
    public void onClick(View view) {
        // A single 500 ms window is shared by all clickable views, so any second tap inside it is
        // dropped, even on another view.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(view);
    }

    public void pressedOnClick(View view)
    {
        // The homeScreen extra picks the Home tab: 1 Home, 2 Categories, 3 Deals, 4 Wishlist, 5
        // Profile, 6 Scanner.
        Intent homeActivityIntent = new Intent(this, HomeActivity.class);
        switch (view.getId()) {
            case R.id.mImageViewBackButton:
                finish();
                break;
            case R.id.mImageViewCart:
                OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
                Intent cartIntent = new Intent(this, CheckoutActivity.class);
                startActivity(cartIntent);
                break;
            case R.id.mImageViewToolbarSearch:
                Intent searchIntent = new Intent(this, SearchActivityNew.class);
                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(searchIntent);
                break;
            case R.id.mButtonError:
                if (CommonUtils.isInternetAvailable(this)) {
                    loadFilterOnce = false;
                    filterAppliedView.setVisibility(View.GONE);
                    // Retry clears the filter indicator and reloads as a first load, with no
                    // filter or sort JSON. It keeps mAppliedFilterSort and the current pageId.
                    mCategoryListPresenter.callStoreProductApi(StoreProductListActivity.this,storeId.get(0),pageId, perPage, true,null,null,mAppliedFilterSort);
                } else {
                    CommonUtils.showSnackBar(rootCategoryLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE);
                }
                break;
            case R.id.mLinearLayoutSort: {
                if (sortLayout != null) {
                    if (mFilterOptions != null && mFilterOptions.sort != null) {
                        showSortBottomSheetDialog(sort_selected_position);
                    }
                }
                break;
            }
            case R.id.mBottomNavigationHomeLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList","Home");
                homeActivityIntent.putExtra("homeScreen", 1);
                startActivity(homeActivityIntent);
                break;
            case R.id.mBottomNavigationCategoriesLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList","Categories");
                homeActivityIntent.putExtra("homeScreen", 2);
                startActivity(homeActivityIntent);
                break;
            case R.id.mBottomNavigationDealsLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList","Deals");
                homeActivityIntent.putExtra("homeScreen", 3);
                startActivity(homeActivityIntent);
                break;
            case R.id.mBottomNavigationProfileLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList","Profile");
                homeActivityIntent.putExtra("homeScreen", 5);
                startActivity(homeActivityIntent);
                break;
            case R.id.mBottomNavigationWishlistLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Wishlist");
                homeActivityIntent.putExtra("homeScreen", 4);
                startActivity(homeActivityIntent);
                break;
            case R.id.mLinearLayoutFilter:
                if (mFilterParents != null) {
                    // The dialog receives the current price range, counts and page state, and the
                    // store, which its product count is asked for. It is shown at once only while
                    // the activity is in the foreground.
                    filterDialogFragment = new DynamicFilterDialogFragment().newInstance(mFilterParents, min, max, storeId, firstLoad, productCount,perPage, pageId, categoryData, isFilterAppliedState, this, false, "");
                    if (isInForeground) {
                        filterDialogFragment.show(getSupportFragmentManager(), "");
                    } else {
                        wasFilterFragmentRequested = true;
                    }
                }
                break;
            case R.id.mBottomNavigationScanLayout:
                    OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList","Scanner");
                    homeActivityIntent.putExtra("homeScreen", 6);
                    startActivity(homeActivityIntent);
                break;
            case R.id.mTextViewToolbarTitle:
                Intent intent = new Intent(this,SearchActivityNew.class);
                startActivity(intent);
                break;
            case R.id.mImageViewSwitch:
                // Switching reuses the same manager and only changes its span count, then returns
                // to the last settled position. VIEW_TYPE and the preference are updated to match.
                if (isGridEnabled) {
                    isGridEnabled = false;
                    VIEW_TYPE = 1;
                    if (gridLayoutManager == null)
                        gridLayoutManager = new GridLayoutManager(this, 1);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    mCategoryAdapter.setGrid(false);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("List");
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    rotateView(imageViewSwitch);
                    imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                    PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(true);
                } else {
                    isGridEnabled = true;
                    VIEW_TYPE = 2;
                    if (gridLayoutManager == null)
                        gridLayoutManager = new GridLayoutManager(this, 2);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    mCategoryAdapter.setGrid(true);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("Grid");
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                    rotateView(imageViewSwitch);
                    PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(false);
                }
                break;
        }
    }

    @Override
    public void onApplyButtonAndSortFilterClick(int filter_type, JSONObject filterJson, JSONObject sortJson, int pageNo, int perPage, ArrayList<String> categoryId, boolean isFirstLoad, boolean is_filter_applied, boolean is_sort_applied, boolean isClearAll, AppiedFilterSort selectedfilterSort) {
        LogUtils.logE("FILTER: OLD" + mFilterJson);
    }

    @Override
    public void onApplyDyanamicFilterClick(int filter_type, JSONArray jFilterJsonArray, JSONObject filterJson, int pageNo, int perPage, ArrayList<String> categoryId, boolean isFirstLoad, boolean filterApplied, boolean is_sort_applied, boolean isFilterAppliedState, AppiedFilterSort mSelectedfilterSort) {
        this.isFilterAppliedState = isFilterAppliedState;
        // mAppliedFilterSort is only replaced for filter_type 1. Other types keep the previous
        // selection.
        if(filter_type==1){
            mAppliedFilterSort = mSelectedfilterSort;
        }
        if (filterApplied)
            filterAppliedView.setVisibility(View.VISIBLE);
        else
            filterAppliedView.setVisibility(View.GONE);

        // Dynamic filters travel in dynamicFilterJsonArray, and mFilterJson is rebuilt from their
        // groups, as later pages and sorts send it. The request always starts again at page 1 with
        // the current sort.
        mFilterJson = new JSONObject();
        dynamicFilterJsonArray = new JSONArray();
        if (jFilterJsonArray != null && jFilterJsonArray.length()>0) {
            dynamicFilterJsonArray = jFilterJsonArray;
            try {
                for (int i = 0; i < jFilterJsonArray.length(); i++) {
                    JSONObject group = jFilterJsonArray.getJSONObject(i);
                    for (Iterator<String> keys = group.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        mFilterJson.put(key, group.get(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A non-empty dynamic filter array shows the indicator even if filterApplied was
            // false.
            filterAppliedView.setVisibility(View.VISIBLE);
        }
        onApplyFilterButton = true;
        pageId = 1;
        mCategoryListPresenter.callStoreProductApiNew(StoreProductListActivity.this,storeId.get(0), 1, perPage, true, dynamicFilterJsonArray,mSortJson,mAppliedFilterSort);
        CleverTapAnalytics.getInstance(StoreProductListActivity.this).onCategoryFilterApplied(this, mFilterJson, mSortJson, storeId, null, "", false);
    }

    @Override
    public void getSortPosition(int sortParentPosition) {
        this.sortPosition = sortParentPosition;
    }

    @Override
    public void onClearFilterApplied(boolean isFilterApplied,int min, int max) {
        // The range is stored only when max is positive and min is not negative. For example, min
        // 0 and max 0 is ignored, but the indicator is still hidden.
        if(min>=0 && max>0) {
            this.isFilterAppliedState=false;
            this.min = min;
            this.max = max;
        }
        filterAppliedView.setVisibility(View.GONE);
    }

    private void showSortBottomSheetDialog(int selectedPos) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);

        final ListView listView = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        List<SortFilter> sortataList = new ArrayList<>();
        if (mFilterOptions != null && mFilterOptions.sort != null && mFilterOptions.sort.size() > 0) {
            try {
                for (SortFilter sortFilter : mFilterOptions.sort) {
                    // Each sort group is flattened into one entry per option, and each entry
                    // copies the group fields and holds one value. For example, a group with three
                    // options gives three rows. An exception here leaves the rows built so far.
                    for (int i = 0; i < sortFilter.filtersData.size(); i++) {
                        SortFilter sortFilterData = new SortFilter();
                        sortFilterData.apiKey = sortFilter.apiKey;
                        sortFilterData.esFilterName = sortFilter.esFilterName;
                        sortFilterData.name = sortFilter.name;
                        sortFilterData.selectType = sortFilter.selectType;
                        sortFilterData.filtersData.add(sortFilter.filtersData.get(i));
                        sortataList.add(sortFilterData);
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }
        // The rows are ordered by SortOrderComparator. The click position, and
        // sort_selected_position reused on the next open, index into this sorted list.
        Collections.sort(sortataList, new SortOrderComparator());

        final SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(this, sortataList);
        listView.setAdapter(sortFilterAdapter);
        sortFilterAdapter.setSelectionParent(selectedPos);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    mSortBottomSheetDialog.dismiss();
                    sort_selected_position = position;
                    mSortJson = new JSONObject();
                    SortFilter sortFilter = sortFilterAdapter.getItem(position);
                    String sortValue = sortFilter.filtersData.get(0);
                    String apiKey = sortFilter.apiKey;
                    // A "Popularity" choice, in any letter case, is not sent under the option's
                    // apiKey. Every other value is.
                    if (sortValue.equalsIgnoreCase("Popularity")) {
                        mSortJson.put("", sortValue);
                    } else {
                        mSortJson.put(apiKey, sortValue);
                    }
                    sortFilterAdapter.setSelectionParent(position);
                    // A new sort restarts at page 1 and replaces the list instead of appending to
                    // it.
                    pageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(sortValue);
                    mCategoryListPresenter.callStoreProductApi(StoreProductListActivity.this,storeId.get(0), pageId, perPage, true, mFilterJson, mSortJson, mAppliedFilterSort);
                } catch (Exception e) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        mSortBottomSheetDialog.show();
    }

    @Override
    public void openProductActivity(String adapterPosition) {
        if (isAlive()) {
            Intent mProductDetailIntent = new Intent(StoreProductListActivity.this, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", adapterPosition);
            mProductDetailIntent.putExtra("bundle", bundle);
            startActivity(mProductDetailIntent);
        }
    }

    /**
     * Builds the App Indexing view action for this screen.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("CategoryList Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view action is ended before disconnecting, mirroring the start in onStart.
        Action viewAction = getIndexApiAction();
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    @Override
    public void onBackPressed() {
        // When opened from a deep link, HomeActivity is started first, so Back lands inside the
        // app.
        if(isFromDeepLinking)
            startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    public void priceStateChanged(int min,int max)
    {
        // Same guard as onClearFilterApplied. A valid range marks the filter state as applied and
        // is later passed to the filter dialog.
        if(min>=0 && max>0) {
            this.isFilterAppliedState=true;
            this.min = min;
            this.max = max;
        }
    }

    /**
     * Rotates the view around its Y axis.
     *
     * @param view that needs to be rotated.
     */
    private void rotateView(AppCompatImageView view) {
        // Each tap animates from 0 to 180 degrees over 200 ms, starting from 0 every time.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f);
        rotate.setDuration(200L);
        rotate.start();
    }
    @Override
    protected Bundle getLoggableFields() {
        // The loggable fields are the same "bundle" extra that onCreate reads.
        return getIntent().getBundleExtra("bundle");
    }

    private void showToastMessge(String message,boolean isError) {
        // Toasts are skipped once the activity is finishing, as well as when it is not alive.
        if (isAlive() && !isFinishing()) {
            ToastUtils.showToast(this, message,isError);
        }
    }

    @Override
    public void showToast(String text, int colorPosition) {
        ToastUtils.showToast(this, text);
    }


    @Override
    public void showSnackBar(String message) {
        if (isAlive()) {
            try {
                CommonUtils.showSnackBar(rootCategoryLayout, message, Snackbar.LENGTH_SHORT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void initMap(){
        mMapView = (CustomMapView) findViewById(R.id.fragment_embedded_map_view_mapview);
        imageStore = (ImageView)findViewById(R.id.imageStore) ;
        TextView  storeName = (TextView) findViewById(R.id.storeName);
        TextView  txtAddress = (TextView) findViewById(R.id.txtAddress);
        ImageView  imgShowMap = (ImageView) findViewById(R.id.imgShowMap) ;
        ImageView  imgClose = (ImageView) findViewById(R.id.imgClose) ;
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        layImage = (RelativeLayout)findViewById(R.id.layImage);

        // The MapView lifecycle is forwarded by hand. It is created without saved state and
        // resumed before getMapAsync, so onMapReady can fire.
        mMapView.onCreate(null);
        if (mMapView != null) {
            mMapView.onResume();
        }
        mMapView.getMapAsync(this);
        ImageViewAware imageAware = new ImageViewAware(imageStore, false);
        ImageLoader imageLoader = MelrovexApplication.getImageLoader();
        // Without a store object, the image, name and address block is hidden.
        if (storeObject!=null) {
            layImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(storeObject.image, imageAware);
            storeName.setText(storeObject.name);
            txtAddress.setText(storeObject.address);
        }else {
            layImage.setVisibility(View.GONE);
        }

        // Both buttons swap which of the two is visible and toggle the map's visibility. Neither
        // sets a fixed state, so what the user sees depends on the map's starting visibility.
        imgShowMap.setOnClickListener(v -> {
            imgShowMap.setVisibility(View.GONE);
            imgClose.setVisibility(View.VISIBLE);
            if (mMapView.getVisibility() == View.VISIBLE) {
                mMapView.setVisibility(View.GONE);
            } else {
                mMapView.setVisibility(View.VISIBLE);
            }
        });
        imgClose.setOnClickListener(v -> {
            imgShowMap.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.GONE);
            if (mMapView.getVisibility() == View.VISIBLE) {
                mMapView.setVisibility(View.GONE);
            } else {
                mMapView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // With no store object, the camera centres on the default lats/longs at zoom 7.
        LatLng currentLoc = null;
        if (storeObject !=null)
            currentLoc = new LatLng(storeObject.latitude, storeObject.longitude);
        else
            currentLoc = new LatLng(lats, longs);

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLoc,7));
        this.mMap = googleMap;
        CustomInfoWindowGoogleMap customInfoWindow = new CustomInfoWindowGoogleMap(this,false, new CustomInfoWindowGoogleMap.onStoreVisit() {
            @Override
            public void onStoreClick(Store store) {

            }
        });
        mMap.setInfoWindowAdapter(customInfoWindow);

        // Marker failures are caught, so the map still shows without a marker.
        try {
            Marker currentMarker = mMap.addMarker(Utils.drawMarker(this, storeObject));
            currentMarker.setTag(storeObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
