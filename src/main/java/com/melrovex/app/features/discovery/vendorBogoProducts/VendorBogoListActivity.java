package com.melrovex.app.features.discovery.vendorBogoProducts;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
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

import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.SortOrderComparator;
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
import com.melrovex.app.features.discovery.filter.OldFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the products of the vendor ids passed in the launch bundle, one page per request through
 * VendorBogoProductPresenter. It also handles filter and sort, the grid/list toggle, a
 * similar-products sheet and coachmarks.
 */
public class VendorBogoListActivity extends CoachmarkActivity implements RefershListener, VendorBogoInterface,
        View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener {
    private static final String TAG = "CategoryListActivity";
    /**
     * Static and shared by all instances. The switch sets 1 for the list view and 2 for the grid.
     */
    public static int VIEW_TYPE = 2;
    @BindView(R.id.mNavigationLayout)
    LinearLayout navigationLayout;
    @BindView(R.id.mImageViewBackButton)
    AppCompatImageView backButton;
    @BindView(R.id.mRelativeLayoutError)
    LinearLayout errorLayout;
    @BindView(R.id.mTextViewToolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.mTextViewErrorMessage)
    AppCompatTextView errorMessageText;
    @BindView(R.id.mIsFilterAppliedView)
    View filterAppliedView;
    @BindView(R.id.mButtonError)
    AppCompatButton errorButton;
    @BindView(R.id.mImageViewToolbarSearch)
    AppCompatImageView searchToolbar;
    @BindView(R.id.mImageViewCart)
    AppCompatImageView cartImage;
    @BindView(R.id.mImageCartCount)
    ProximaNovaTextViewBold cartCountImage;
    @BindView(R.id.include_Sort)
    RelativeLayout sortIncludedLayout;
    @BindView(R.id.mLinearLayoutFilter)
    LinearLayout filterLayout;
    @BindView(R.id.mButtonFilter)
    View buttonFilter;
    @BindView(R.id.mImageViewSwitch)
    AppCompatImageView imageViewSwitch;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView recyclerView;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout loadMoreItemsLayout;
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
    @BindView(R.id.mCoordinateLayoutRootCategory)
    CoordinatorLayout rootCategoryLayout;
    String MID;
    int perPage = 20;
    /**
     * Pages are numbered from 1, and a filter or sort apply resets to 1.
     */
    int pageId = 1;
    int firstVisiblePosition = 0;
    @BindView(R.id.mLinearLayoutSort)
    LinearLayout sortLayout;
    JSONObject mFilterJson = null;
    JSONObject mSortJson = null;
    GridLayoutManager gridLayoutManager;
    boolean loadFilterOnce = false;
    boolean onApplyFilterButton = false;
    int productCount = 0;
    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();
    CategoryAdapter mCategoryAdapter;
    boolean firstLoad = true;
    int min = 0;
    int max = 0;
    FilterOptions mFilterOptions;
    BottomSheetDialog mSortBottomSheetDialog;
    private List<FilterParent> mFilterParents;
    private ArrayList<String> mSortFIlterNameList;
    List<ProductCore> productCoreList = new ArrayList<>();
    BottomSheetDialog mSimilarProductBottomSheetDialog;
    ProgressDialog mProgressDialog;
    AppiedFilterSort mAppliedFilterSort = null;
    int appliedPriceMin = 0;
    int appliedPriceMax = 0;
    boolean isFromDeepLinking = false;
    boolean isFilterAppliedState = false;
    OldFilterDialogFragment filterDialogFragment = null;
    String mToolbarTitleString;
    private GoogleApiClient client;
    private Unbinder unbinder;
    VendorBogoProductPresenter mCategoryListPresenter;
    private boolean isGridEnabled = true;
    private boolean isLoadingMoreItems = false;
    private boolean mIsLastPage = false;
    private int sortPosition = -1;
    private boolean isFromSearchScreen = false;
    private JSONObject sortjson = new JSONObject();
    private int sort_selected_position = 0;
    private long mLastClickTime = 0;
    /**
     * -1 until the first successful response supplies the total.
     */
    private Integer totalProductcount = -1;
    private String parent = "";
    private String appLinkUrl = null;
    private boolean isInForeground;
    private boolean wasFilterFragmentRequested;
    ArrayList<String> vendorId;
    int categoryData;

    @Override
    public void initView() {
        navigationLayout.setVisibility(View.VISIBLE);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mCategoryAdapter = new CategoryAdapter(this, getSupportFragmentManager(), this, mCategoryProductsList, 1);
        mCategoryAdapter.setCoachmarkView(this);
        recyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setGrid(true);
        recyclerView.setAdapter(mCategoryAdapter);
        PreferenceManager preferenceManager = PreferenceManager.getInstance(VendorBogoListActivity.this);
        errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        String viewType = null;
        // A stored category view type is used only while the user has not switched views. Any
        // value other than GRID gives a single column. With no stored type, the saved arrange flag
        // decides, and true means a single column.
        if (preferenceManager.getCategoryListViewType() != null && !preferenceManager.hasUserChangedViewType()) {
            viewType = preferenceManager.getCategoryListViewType();
        }
        if (viewType != null ? !viewType.equals(Constants.GRID) : preferenceManager.getProductListArrangeType()) {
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

        if (filterLayout != null) {
            filterLayout.setOnClickListener(this);
        }
        errorButton.setOnClickListener(this);
        // The page size is written to preferences and read back as 10. A "perPage" value in the
        // launch bundle, read later in onCreate, overrides it.
        PreferenceManager.getInstance(VendorBogoListActivity.this).insertInt(10);
        perPage = PreferenceManager.getInstance(VendorBogoListActivity.this).getInt();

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
        setContentView(R.layout.activity_category_new);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        unbinder = ButterKnife.bind(this);
        // initView must run before the intent is read. It creates mFilterJson, which the vendorId
        // put below writes into, and sets the defaults that the bundle values then override.
        initView();
        if (getIntent() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("deepNotify"))
                isFromDeepLinking = getIntent().getExtras().getBoolean("deepNotify");
            if (getIntent().getExtras() != null) {
                Bundle mainBundle = getIntent().getExtras().getBundle("bundle");
                if (mainBundle.containsKey("vendorId")) {
                    vendorId = mainBundle.getStringArrayList("vendorId");
                    // Passed to the filter dialog as its category value whenever vendor ids are
                    // supplied.
                    categoryData = 1;
                    try {
                        mFilterJson.put("vendorId", vendorId);
                        LogUtils.logE("FILTER: " + mFilterJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (mainBundle.containsKey("pageId")) {
                    pageId = mainBundle.getInt("pageId");
                }
                if (mainBundle.containsKey("perPage")) {
                    perPage = mainBundle.getInt("perPage");
                }
                if (mainBundle.containsKey("MID")) {
                    MID = mainBundle.getString("MID");
                }
                if (mainBundle.containsKey("isFromSearch")) {
                    isFromSearchScreen = mainBundle.getBoolean("isFromSearch");
                    // "parent" is used only in the search analytics call on the first result page.
                    parent = mainBundle.getString("parent");
                }
                // The first malformed value aborts the rest of this block. Values read before it
                // are kept, and the exception is logged and reported.
                try {
                    if (mainBundle.containsKey("filter"))
                        mFilterJson = new JSONObject(mainBundle.getString("filter"));
                    if (mainBundle.containsKey("sort"))
                        mSortJson = new JSONObject(mainBundle.getString("sort"));
                    if (mainBundle.containsKey("AppliedList")) {
                        String mapAsString = mainBundle.getString("AppliedList");
                        ObjectMapper objectMapper = new ObjectMapper();
                        mAppliedFilterSort = objectMapper.readValue(mapAsString, AppiedFilterSort.class);
                    }
                    if (mainBundle.containsKey("Minimum")) {
                        // "Maximum" is read only when "Minimum" is present. Bundle.getInt returns
                        // 0 for a missing key.
                        appliedPriceMin = mainBundle.getInt("Minimum");
                        appliedPriceMax = mainBundle.getInt("Maximum");
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);
                    }

                } catch (Exception e) {
                    LogUtils.logE(TAG, e.toString());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        // The presenter is created after the intent is parsed so that the first request uses the
        // bundle's page, filter and sort.
        mCategoryListPresenter = new VendorBogoProductPresenter(this, this, this);
        setCoachmarksPresenter(mCategoryListPresenter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                // Pages are requested only when the last item is on screen, no page request is in
                // flight and mIsLastPage is false. firstVisibleItemPosition is -1 while the list
                // is empty, so an empty list never triggers paging. isLoadingMoreItems is set
                // before the request so repeated scroll callbacks cannot send the same page twice.
                if (!isLoadingMoreItems && !mIsLastPage && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    isLoadingMoreItems = true;
                    // pageId is advanced before the range check, so it keeps growing even when the
                    // request is skipped.
                    pageId++;
                    onApplyFilterButton = false;
                    firstLoad = false;
                    // Worked example: 45 total products at 10 per page gives ceil(4.5) = 5 pages,
                    // so reaching pageId 6 shows the toast instead of calling the API. Until the
                    // first response arrives, totalProductcount is -1, so count_check is not
                    // positive and every scroll request ends in the toast.
                    double count_check = Math.ceil((Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage))));
                    if (pageId > count_check) {
                        showToastMessge(getResources().getString(R.string.no_more_product), false);
                    } else {
                        mCategoryListPresenter.callVendorProductApi(VendorBogoListActivity.this, vendorId,
                                pageId, perPage, firstLoad, mFilterJson, mSortJson, mAppliedFilterSort);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // check for when recycler view stop scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisiblePosition == 0) {

                        // Coachmark 3 is shown at most once per key, and only in grid mode when
                        // item 0 is fully visible, so its view is laid out.
                        if (mCategoryAdapter.isGrid() && coachmarkedViewVisibility.indexOfKey(3) < 0) {
                            View view = gridLayoutManager.findViewByPosition(0).findViewById(R.id.mImageViewSimilarProductGrid);
                            onCoachmarkedViewVisible(view, 3);
                        }
                    } else {
                        // Scrolling item 0 out of full view hides coachmark 3 again.
                        onCoachMarkHidden(3);
                    }
                }
            }
        });
        imageViewSwitch.setOnClickListener(this);
        mCategoryListPresenter.callVendorProductApi(this, vendorId,
                pageId, perPage, firstLoad, mFilterJson, mSortJson, mAppliedFilterSort);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The indexing session opened here is closed in onStop, keeping connect and disconnect
        // paired across start and stop.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the window goes away.
        cancelProgressDialog();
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
        isInForeground = true;
        refreshCartCount();
        // A fragment cannot be shown after onSaveInstanceState without an IllegalStateException. A
        // filter request made while in the background is therefore deferred to here.
        if (wasFilterFragmentRequested) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }
        Analytics.getInstance().resumeTracking(this);
        if (!ConfigManager.getInstance().isConfigDataAvailable())
            ConfigManager.getInstance().getConfigResponse(this, null);
        if (mCategoryAdapter != null) {
            mCategoryAdapter.getListWishlistProduct();
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the activity as unable to show fragments until the next onResume.
        isInForeground = false;
    }

    private void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        // Negative counts are shown as 0, and a count of 0 hides the badge.
        count = count >= 0 ? count : 0;
        String mCartCount = String.valueOf(count);
        cartCountImage.setText(mCartCount);
        if (count <= 0)
            cartCountImage.setVisibility(View.GONE);
        else
            cartCountImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void noInternetConnection() {

    }


    @Override
    public void showProgressDialog(String title, boolean
            setIndeterminate, boolean setCancelable) {
        // Showing is skipped once the activity is no longer alive.
        if (isAlive() && mProgressDialog != null) {
            mProgressDialog.setIndeterminate(setIndeterminate);
            mProgressDialog.setMessage(title);
            mProgressDialog.setCancelable(setCancelable);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {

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
    public void notifyAdapter() {
    }

    @Override
    public void callSimilarProduct(Context context, String productId) {
        mCategoryListPresenter.callSimilarProduct(this, productId);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {
        // One bottom sheet is reused, but its content view is set again for each response, so the
        // list and close button are fresh views each time.
        if (isAlive()) {
            productCoreList = similarProductData.products;
            if (mSimilarProductBottomSheetDialog == null) {
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(this);
            }
            SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(VendorBogoListActivity.this, productCoreList, this, "Similar", "Product List");
            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);
            RecyclerView mRecyclerViewSimilarProduct = (RecyclerView) mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            AppCompatImageView mImageViewCloseSimilarProduct = (AppCompatImageView) mSimilarProductBottomSheetDialog.findViewById(R.id.imageViewCloseSimilarProduct);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VendorBogoListActivity.this, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerViewSimilarProduct.setLayoutManager(linearLayoutManager);
            mRecyclerViewSimilarProduct.setAdapter(similarProductAdapter);
            mImageViewCloseSimilarProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSimilarProductBottomSheetDialog.dismiss();
                }
            });
            mSimilarProductBottomSheetDialog.show();
        }
    }

    @Override
    public void onSimilarProductApiFailure(String message) {
        if (isAlive()) {
            showToastMessge(message, false);
        }
    }

    @Override
    public void onVendorBogoApiSuccess(CategoryListData categoryListData) {
        // The filter options from each response replace the previous ones; the sort sheet reads
        // its options from them.
        if (isAlive()) {
            mFilterOptions = new FilterOptions();
            mFilterOptions = categoryListData.funnelOptions;
        }
        // A response with no products leaves the list, the counters and the loading flag
        // unchanged.
        if (categoryListData.products.size() > 0) {
            if (isFromSearchScreen && categoryListData != null) {
                // Search-originated opens report the first category name together with the search
                // "parent" and the total count.
                if (categoryListData.categoryDetails.size() > 0) {
                    OmnitureAnalytics.getInstance().trackActionAutoSuggestion(categoryListData.categoryDetails.get(0).categoryName, parent, categoryListData.totalProducts);
                }
            }
            // Results from a filter or sort apply replace the list. Scroll paging clears this
            // flag, so its results are appended.
            if (onApplyFilterButton) {
                mCategoryProductsList.clear();
            }
            for (CategoryProducts categoryProducts : categoryListData.products) {
                mCategoryProductsList.add(categoryProducts);
            }
            mCategoryAdapter.notifyDataSetChanged();
            // The loading flag is cleared only here, on a page that has products.
            isLoadingMoreItems = false;
            if (errorButton != null && errorButton.getVisibility() == View.VISIBLE) {
                if (mCategoryProductsList.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    toggleFilterSortLayout(true);
                }
            }
            // Both counters take the server total. The filter dialog receives productCount, and
            // paging uses totalProductcount.
            productCount = categoryListData.totalProducts;
            totalProductcount = categoryListData.totalProducts;
            double count_check = Math.ceil((Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage))));
            if (pageId > count_check) {
                showToastMessge("No more products", false);
            }
            // The firstLoad field turns false at the first scroll page and is never set back. This
            // toast therefore only appears before the user has paged.
            if (firstLoad) {
                showToastMessge(categoryListData.totalProducts + " Products", false);
            }
            if (onApplyFilterButton) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onVendorBogoApiFailure(String message) {
        if (isLoadingMoreItems && !onApplyFilterButton) {
            pageId--;
        }
        isLoadingMoreItems = false;
        if (isAlive()) {
            showToastMessge(message, true);
            cancelProgressDialog();
            hideMoreItemsProgressBar();
        }
    }


    @Override
    public void onFirstFilterLoad(List<FilterParent> mFilterParents) {
        if (isAlive()) {
            try {
                this.mFilterParents = mFilterParents;
                loadFilterOnce = true;
                // The indicator is shown when an applied filter list exists and is non-empty, or,
                // failing that, when a price maximum above 0 came with the launch bundle.
                if (this.mAppliedFilterSort != null && this.mAppliedFilterSort.getAppliedFilterList() != null && this.mAppliedFilterSort.getAppliedFilterList().size() > 0) {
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
    public void categoryDetails(List<CategoryData> categoryData) {
        if (isAlive()) {
            try {
                if (categoryData != null && categoryData.size() > 0) {
                    mToolbarTitleString = categoryData.get(0).categoryName;
                }
                toolbarTitle.setText(mToolbarTitleString);
                if (firstLoad) {
                    OmnitureAnalytics.getInstance().trackStateFeedScreen(mToolbarTitleString, LoginManager.getInstance(VendorBogoListActivity.this).isUserLoggedIn());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showToast(String message, int length) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void showErrorLayout(String errorMessage) {
        if (isAlive()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                toggleFilterSortLayout(false);
                errorLayout.setVisibility(View.VISIBLE);
                errorMessageText.setText(errorMessage);
            }
        }
    }

    @Override
    public void redirectToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void toggleFilterSortLayout(boolean isShowLayout) {
        if (isShowLayout) {
            sortIncludedLayout.setVisibility(View.VISIBLE);
            // Coachmarks 2 and 4 need the sort bar's final layout to position themselves. The
            // listener removes itself after the first pass, so it fires once per show. The removal
            // method was renamed at API 16.
            sortIncludedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    VendorBogoListActivity.this.onCoachmarkedViewVisible(buttonFilter, 2);
                    VendorBogoListActivity.this.onCoachmarkedViewVisible(imageViewSwitch, 4);
                    if (Build.VERSION.SDK_INT >= 16) {
                        VendorBogoListActivity.this.sortIncludedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        VendorBogoListActivity.this.sortIncludedLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        } else {
            sortIncludedLayout.setVisibility(View.GONE);
            // Dropping keys 2 and 4 lets those coachmarks be placed again the next time the bar is
            // shown.
            coachmarkedViewVisibility.remove(2);
            coachmarkedViewVisibility.remove(4);
        }
    }


    @Override
    public void onClick(View v) {
        // Preventing multiple clicks, using threshold of 0.5 second
        if (SystemClock.elapsedRealtime() - this.mLastClickTime < 500)
            return;
        this.mLastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(v);

    }

    public void pressedOnClick(View v) {
        // Built for every click, but used only by the bottom navigation cases. Each of them passes
        // its own "homeScreen" index: 1 home, 2 categories, 3 deals, 4 wishlist, 5 profile, 6
        // scanner.
        Intent openHomeScreen = new Intent(this, HomeActivity.class);
        switch (v.getId()) {
            case R.id.mButtonError:
                if (CommonUtils.isInternetAvailable(this)) {
                    loadFilterOnce = false;
                    filterAppliedView.setVisibility(View.GONE);
                    // Retry keeps the current pageId and mAppliedFilterSort but sends no filter or
                    // sort JSON, and marks the call as a first load.
                    mCategoryListPresenter.callVendorProductApi(VendorBogoListActivity.this, vendorId,
                            pageId, perPage, true, null, null, mAppliedFilterSort);
                } else {
                    CommonUtils.showSnackBar(rootCategoryLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE);
                }
                break;
            case R.id.mImageViewBackButton:
                finish();
                break;
            case R.id.mTextViewToolbarTitle:
                Intent intent = new Intent(this, SearchActivityNew.class);
                startActivity(intent);
                break;
            case R.id.mImageViewCart:
                OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
                Intent intentCheckout = new Intent(this, CheckoutActivity.class);
                startActivity(intentCheckout);
                break;
            case R.id.mImageViewToolbarSearch:
                Intent i = new Intent(this, SearchActivityNew.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
            case R.id.mImageViewSwitch:
                // The same layout manager is reused with a new span count and set again on the
                // RecyclerView. The position saved when scrolling last stopped is then restored,
                // and the choice is stored in preferences.
                if (isGridEnabled) {
                    isGridEnabled = false;
                    VIEW_TYPE = 1;
                    if (gridLayoutManager == null) {
                        gridLayoutManager = new GridLayoutManager(this, 1);
                    }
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
                    if (gridLayoutManager == null) {
                        gridLayoutManager = new GridLayoutManager(this, 2);
                    }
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
            case R.id.mBottomNavigationDealsLayout:
                //sending event to omniture
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Deals");
                openHomeScreen.putExtra("homeScreen", 3);
                startActivity(openHomeScreen);
                break;
            case R.id.mBottomNavigationProfileLayout:
                //sending event to omniture
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Profile");
                openHomeScreen.putExtra("homeScreen", 5);
                startActivity(openHomeScreen);
                break;
            case R.id.mBottomNavigationCategoriesLayout:
                //sending event to omniture
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Categories");
                openHomeScreen.putExtra("homeScreen", 2);
                startActivity(openHomeScreen);
                break;
            case R.id.mBottomNavigationHomeLayout:
                //sending event to omniture
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Home");
                openHomeScreen.putExtra("homeScreen", 1);
                startActivity(openHomeScreen);
                break;
            case R.id.mBottomNavigationWishlistLayout:
                //sending event to omniture
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Wishlist");
                openHomeScreen.putExtra("homeScreen", 4);
                startActivity(openHomeScreen);
                break;
            case R.id.mBottomNavigationScanLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Scanner");
                openHomeScreen.putExtra("homeScreen", 6);
                startActivity(openHomeScreen);
                break;
            case R.id.mLinearLayoutFilter:
                // The filter dialog is only available after onFirstFilterLoad has delivered the
                // filter tree.
                if (mFilterParents != null) {
                    // The list of filters to show is always passed empty.
                    filterDialogFragment = new OldFilterDialogFragment().newInstance(mFilterParents, min,
                            max, new ArrayList<String>(), firstLoad, productCount, perPage, pageId, categoryData, isFilterAppliedState, this);

                    // Shown now only while in the foreground; otherwise onResume shows it.
                    if (isInForeground) {
                        filterDialogFragment.show(getSupportFragmentManager(), "");
                    } else {
                        wasFilterFragmentRequested = true;
                    }
                }
                break;
            case R.id.mLinearLayoutSort:
                if (sortLayout != null && mFilterOptions != null && mFilterOptions.sort != null) {
                    showSortBottomSheetDialog(sort_selected_position);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onApplyDyanamicFilterClick(int filterType, JSONArray jsonArray, JSONObject mSortJSONobject, int min, int max, ArrayList<String> mFilterListToShow, boolean callFilterApi, boolean callCatProdApi, boolean isSortChanged, boolean isFromFilter, AppiedFilterSort appiedFilterSort) {

    }


    @Override
    public void onApplyButtonAndSortFilterClick(int filterType, JSONObject mFilterJson, JSONObject mSortJson, int min, int max, ArrayList<String> mFilterListToShow, boolean callFilterApi, boolean callCatProdApi, boolean isSorting, boolean isFilterAppliedState, AppiedFilterSort appiedFilterSort) {
        this.isFilterAppliedState = isFilterAppliedState;
        // Only filter type 1 replaces the applied filter list. Min, max and the filter JSON are
        // updated for every type.
        if (filterType == 1) {
            this.mAppliedFilterSort = appiedFilterSort;
        }
        this.min = min;
        this.max = max;
        // The indicator follows callCatProdApi, but a non-empty filter object below turns it on
        // regardless.
        if (callCatProdApi) {
            filterAppliedView.setVisibility(View.VISIBLE);
        } else {
            filterAppliedView.setVisibility(View.GONE);
        }

        // The filter is rebuilt on every apply. It starts empty and takes the incoming object only
        // when that object has keys, and vendorId is always written back in. When the incoming
        // object is kept, vendorId is written into that same object.
        this.mFilterJson = new JSONObject();
        LogUtils.logE("FILTER: " + this.mFilterJson);
        if (mFilterJson != null)
            if (mFilterJson.length() > 0) {
                this.mFilterJson = mFilterJson;
                filterAppliedView.setVisibility(View.VISIBLE);
            }

        try {
            this.mFilterJson.put("vendorId", vendorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new filter restarts at page 1, and onApplyFilterButton makes the success callback
        // replace the list instead of appending to it.
        onApplyFilterButton = true;
        pageId = 1;
        mCategoryListPresenter.callVendorProductApi(VendorBogoListActivity.this, vendorId,
                pageId, perPage, true, this.mFilterJson, this.mSortJson, mAppliedFilterSort);

        CleverTapAnalytics.getInstance(this).onCategoryFilterApplied(this, this.mFilterJson, this.mSortJson, vendorId, null, "", false);
    }


    @Override
    public void getSortPosition(int position) {
        sortPosition = position;
    }

    @Override
    public void onClearFilterApplied(boolean flag, int min, int max) {
        // State is reset only for a usable range, with min at least 0 and max above 0. The
        // indicator is hidden in every case.
        if (min >= 0 && max > 0) {
            isFilterAppliedState = false;
            this.min = min;
            this.max = max;
        }
        filterAppliedView.setVisibility(View.GONE);
    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo cartParentResponsePojo) {

    }

    @Override
    public void onCartResponseFailure() {

    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancelable, boolean isCancelableOnTouchOutside) {

    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> listNonDorvanexProducts, boolean isStockAvailble, boolean isDorvanexProducts) {

    }

    @Override
    public void showFirstTimeProducts() {

    }

    private void showSortBottomSheetDialog(int position) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView listView = (ListView) mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        ArrayList<SortFilter> listSortFilter = new ArrayList<>();
        if (mFilterOptions != null) {
            if (mFilterOptions.sort != null) {
                if (mFilterOptions.sort.size() > 0) {
                    try {
                        // Each sort group is flattened into one entry per option, so every row
                        // carries a single value in filtersData. If an exception is thrown here,
                        // the entries built so far are kept.
                        for (SortFilter sortFilter : mFilterOptions.sort) {
                            for (int i = 0; i < sortFilter.filtersData.size(); i++) {
                                SortFilter customSortFilter = new SortFilter();
                                customSortFilter.apiKey = sortFilter.apiKey;
                                customSortFilter.esFilterName = sortFilter.esFilterName;
                                customSortFilter.name = sortFilter.name;
                                customSortFilter.selectType = sortFilter.selectType;
                                customSortFilter.filtersData.add(sortFilter.filtersData.get(i));
                                listSortFilter.add(customSortFilter);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Row indices refer to this sorted order, and sort_selected_position stores an index into
        // it.
        Collections.sort(listSortFilter, new SortOrderComparator());


        final SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(this, listSortFilter);
        listView.setAdapter(sortFilterAdapter);
        sortFilterAdapter.setSelectionParent(position);
        // Selecting a row dismisses the sheet and requests page 1 with the new sort, keeping the
        // current filter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mSortSelectedPosition, long id) {
                try {
                    mSortBottomSheetDialog.dismiss();
                    sort_selected_position = mSortSelectedPosition;
                    mSortJson = new JSONObject();
                    SortFilter sortFilter = sortFilterAdapter.getItem(mSortSelectedPosition);
                    // Each flattened row holds exactly one value, so index 0 is the chosen option.
                    String sortValue = sortFilter.filtersData.get(0);
                    String apiKey = sortFilter.apiKey;
                    // Popularity is sent under an empty key, while other options use their group's
                    // apiKey.
                    if (sortValue.equalsIgnoreCase("Popularity")) {
                        mSortJson.put("", sortValue);
                    } else {
                        mSortJson.put(apiKey, sortValue);
                    }
                    sortFilterAdapter.setSelectionParent(mSortSelectedPosition);
                    // A new sort restarts at page 1 and replaces the list, as a filter apply does.
                    pageId = 1;
                    onApplyFilterButton = true;

                    // Track the Sortby option used by a user
                    OmnitureAnalytics.getInstance().trackActionSortUsage(sortValue);
                    mCategoryListPresenter.callVendorProductApi(VendorBogoListActivity.this, vendorId,
                            pageId, perPage, true, mFilterJson, mSortJson, mAppliedFilterSort);
                } catch (Exception e) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        mSortBottomSheetDialog.show();
    }

    @Override
    public void openProductActivity(String productId) {
        if (isAlive()) {
            Intent productIntent = new Intent(this, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", productId);
            productIntent.putExtra("bundle", bundle);
            startActivity(productIntent);
        }
    }


    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName(getResources().getString(R.string.txt_categpryList_page))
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
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }


    @Override
    public void onBackPressed() {
        // When opened from a notification deep link, home is started first, so leaving this screen
        // does not leave the app.
        if (isFromDeepLinking) {
            Intent openHomeScreen = new Intent(this, HomeActivity.class);
            startActivity(openHomeScreen);
        }
        finish();
    }


    public void priceStateChanged(int min, int max) {
        // Same range rule as clearing: a range with max 0 or a negative min is ignored.
        if (min >= 0 && max > 0) {
            isFilterAppliedState = true;
            this.min = min;
            this.max = max;
        }
    }


    private void rotateView(AppCompatImageView view) {
        // A 200 ms flip of the switch icon about its Y axis, from 0 to 180 degrees.
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "rotationY",
                0, 180f);
        translate.setDuration(200);
        translate.start();
    }


    @Override
    protected Bundle getLoggableFields() {
        // Returns the nested "bundle" extra, which is null when the activity was started without
        // one.
        return getIntent().getBundleExtra("bundle");
    }

    private void showToastMessge(String mTitle, boolean isError) {
        // Toasts are suppressed once the activity is finishing or no longer alive.
        if (!isAlive() || isFinishing()) {
            return;
        }
        ToastUtils.showToast(this, mTitle, isError);
    }
}
