package com.melrovex.app.features.discovery.category;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.ClipboardManager;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.oba.ui.error404.Error404Activity;
import com.melrovex.app.features.oba.ui.notification.NotificationDialogActivity;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paged product list for one widget element, with a grid/list toggle, sort and dynamic filters, a
 * similar-products sheet, cart badge and bottom navigation.
 */
public class MoreProductListActivity extends CoachmarkActivity implements RefershListener, CategoryListView, View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener {

    private static final String TAG = "CategoryListActivity";
    public static int VIEW_TYPE = 2;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView recyclerView;
    @BindView(R.id.mButtonError)
    AppCompatButton errorButton;
    @BindView(R.id.mLinearLayoutFilter)
    LinearLayout filterLayout;
    @BindView(R.id.mImageViewBackButton)
    AppCompatImageView backButton;
    @BindView(R.id.mImageViewCart)
    AppCompatImageView cartImage;
    @BindView(R.id.mTextViewErrorMessage)
    AppCompatTextView errorMessageText;
    @BindView(R.id.mRelativeLayoutError)
    LinearLayout errorLayout;
    @BindView(R.id.mRelativeLayoutError404)
    LinearLayout errorLayout404;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout loadMoreItemsLayout;
    @BindView(R.id.mImageViewSwitch)
    AppCompatImageView imageViewSwitch;
    @BindView(R.id.mImageViewToolbarSearch)
    AppCompatImageView searchToolbar;
    @BindView(R.id.mNavigationLayout)
    LinearLayout navigationLayout;
    @BindView(R.id.mLinearLayoutSort)
    LinearLayout sortLayout;
    @BindView(R.id.mTextViewToolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.include_Sort)
    RelativeLayout sortIncludedLayout;
    @BindView(R.id.mImageCartCount)
    ProximaNovaTextViewBold cartCountImage;
    @BindView(R.id.mBottomNavigationHomeLayout)
    LinearLayout bottomNavigationHomeLayout;
    @BindView(R.id.mBottomNavigationScanLayout)
    LinearLayout mBottomNavigationScanLayout;
    @BindView(R.id.mBottomNavigationDealsLayout)
    LinearLayout bottomNavigationDealsLayout;
    @BindView(R.id.mBottomNavigationCategoriesLayout)
    LinearLayout bottomNavigationCategoriesLayout;
    @BindView(R.id.mBottomNavigationNotifLayout)
    LinearLayout mBottomNavigationNotifLayout;
    @BindView(R.id.mBottomNavigationWishlistLayout)
    LinearLayout bottomNavigationWishlistLayout;
    @BindView(R.id.mBottomNavigationProfileLayout)
    LinearLayout bottomNavigationProfileLayout;
    @BindView(R.id.mCoordinateLayoutRootCategory)
    CoordinatorLayout rootCategoryLayout;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    @BindView(R.id.chat)
    ImageView chat;


    @BindView(R.id.mContinueShoppingButton)
    TextView mContinueShoppingButton;
    @BindView(R.id.mIsFilterAppliedView)
    View filterAppliedView;

    @BindView(R.id.mButtonFilter)
    View buttonFilter;

    GridLayoutManager gridLayoutManager;
    ProgressDialog mProgressDialog;
    LinearLayout include_SortTwo;
    String MID;
    int perPage = 30;
    int pageId = 1;
    String mToolbarTitleString;
    int firstVisiblePosition = 0;
    JSONObject mFilterJson = null;
    JSONObject mSortJson = null;
    BottomSheetDialog mSortBottomSheetDialog;
    BottomSheetDialog mSimilarProductBottomSheetDialog;
    boolean loadFilterOnce = false;
    boolean onApplyFilterButton = false;
    int productCount = 0;
    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();
    ArrayList<String> categoryId;
    int categoryData ;
    boolean firstLoad = true;
    CategoryListPresenter mCategoryListPresenter;
    FilterOptions mFilterOptions;
    CategoryAdapter mCategoryAdapter;
    int min = 0;
    int max = 0;
    List<ProductCore> productCoreList =  new ArrayList<>();
    AppiedFilterSort mAppliedFilterSort = null;
    int appliedPriceMin = 0;
    int appliedPriceMax = 0;
    boolean isFromDeepLinking = false;
    boolean isFilterAppliedState = false;
    private List<FilterParent> mFilterParents;
    private List<FilterParent> dynamicFilterParents;
    DynamicFilterDialogFragment filterDialogFragment = null;
    private boolean wasFilterFragmentRequested;
    private String widgetId;
    private String elementId;
    private Unbinder unbinder;
    private boolean isGridEnabled = true;
    private boolean isLoadingMoreItems = false;
    private boolean isInForeground;
    private ArrayList<String> mSortFIlterNameList;
    private final boolean mIsLastPage = false;
    /**
     * Last sort position reported by the filter dialog through getSortPosition.
     */
    private int sortPosition = -1;
    private final boolean isFromSearchScreen = false;
    private JSONObject sortjson = new JSONObject();
    private int sort_selected_position=0;
    private boolean isCategoryId = true;
    private long mLastClickTime = 0;
    private String feedId;
    /**
     * Stays -1 until the first successful response; the scroll listener's page limit relies on
     * that.
     */
    private Integer totalProductcount = -1;
    private final String parent = "";
    private final String appLinkUrl = null;
    JSONArray dynamicFilterJsonArray;
    String pageShareUrl = null;
    private GoogleApiClient client;

    @Override
    public void initView() {

        navigationLayout.setVisibility(View.VISIBLE);
        gridLayoutManager = new GridLayoutManager(this, 2);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        horizontalDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
        recyclerView.addItemDecoration(horizontalDecoration);
        verticalDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
        recyclerView.addItemDecoration(verticalDecoration);

        errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        recyclerView.setLayoutManager(gridLayoutManager);

        mCategoryAdapter = new CategoryAdapter(MoreProductListActivity.this, getSupportFragmentManager(), this, mCategoryProductsList,1);
        mCategoryAdapter.setCoachmarkView(this);
        mCategoryAdapter.setGrid(true);
        recyclerView.setAdapter(mCategoryAdapter);
        recyclerView.setHasFixedSize(false);

        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);

        chat.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View viewClicked) {

                Utils.startChatService(MoreProductListActivity.this);
            }

        });

        // With no stored type, or after the user switched views, the boolean arrange preference
        // decides and false means grid. Otherwise the stored view type must equal GRID for a
        // two-column grid.
        if ((preferenceManager.getCategoryListViewType() == null || preferenceManager.hasUserChangedViewType())
                ? !preferenceManager.getProductListArrangeType() : preferenceManager.getCategoryListViewType().equals(Constants.GRID)) {
            // A new manager replaces the one made above, so the scroll listener added later in
            // onCreate reads the manager that is actually attached.
            gridLayoutManager = new GridLayoutManager(MoreProductListActivity.this, 2);
            imageViewSwitch.setImageResource(R.drawable.category_grid_view);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(true);
            isGridEnabled = true;
        } else {
            gridLayoutManager = new GridLayoutManager(MoreProductListActivity.this, 1);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(false);
            isGridEnabled = false;
        }

        toolbarTitle.setText(getResources().getString(R.string.txt_search_product));

        if (filterLayout != null)
            filterLayout.setOnClickListener(this);

        errorButton.setOnClickListener(this);
        // perPage is read back from preferences right after 10 is stored, overriding the field's
        // initial 30.
        PreferenceManager.getInstance(this).insertInt(10);
        perPage = PreferenceManager.getInstance(this).getInt();
        sortLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cartImage.setOnClickListener(this);
        searchToolbar.setOnClickListener(this);
        mFilterJson = new JSONObject();
        dynamicFilterJsonArray = new JSONArray();
        sortjson = new JSONObject();
        bottomNavigationCategoriesLayout.setOnClickListener(this);
        bottomNavigationDealsLayout.setOnClickListener(this);
        bottomNavigationHomeLayout.setOnClickListener(this);
        bottomNavigationProfileLayout.setOnClickListener(this);
        bottomNavigationWishlistLayout.setOnClickListener(this);
        mBottomNavigationScanLayout.setOnClickListener(this);
        mBottomNavigationNotifLayout.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);

        include_SortTwo = findViewById(R.id.include_SortTwo);
        mContinueShoppingButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        mContinueShoppingButton.setOnClickListener(view -> {
            onBackPressed();
        });
        include_SortTwo.setVisibility(View.GONE);


        if (ConfigManager.getInstance().getChatBotEnable()){
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getChatBotIcon())){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Picasso
                            .get()
                            .load(ConfigManager.getInstance().getChatBotIcon())
                            .placeholder(R.drawable.ic_placeholders)
                            .error(R.drawable.ic_placeholders)
                            .into(chat);
                }else {
                    Picasso
                            .get()
                            .load(ConfigManager.getInstance().getChatBotIcon())
                            .into(chat);
                }
            }
            chat.setVisibility(View.VISIBLE);
        }else {
            chat.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so vector drawables in the layout can inflate through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_category);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Views must be bound before initView, which dereferences them immediately.
        unbinder = ButterKnife.bind(this);
        initView();

        if (getIntent() != null) {

            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("deepNotify"))
                isFromDeepLinking = getIntent().getExtras().getBoolean("deepNotify");

            // Missing widget or element ids become empty strings, so the product requests never
            // receive null for them.
            if (getIntent().getStringExtra(com.melrovex.app.features.common.Constants.widgetId) != null)
                widgetId = getIntent().getStringExtra(com.melrovex.app.features.common.Constants.widgetId);
            else
                widgetId = "";
            if (getIntent().getStringExtra(com.melrovex.app.features.common.Constants.elementId) != null)
                elementId = getIntent().getStringExtra(com.melrovex.app.features.common.Constants.elementId);
            else
                elementId = "";

        }

        // The presenter is created after initView. Nothing in initView may call it.
        mCategoryListPresenter = new CategoryListPresenter(this, this, this);
        setCoachmarksPresenter(mCategoryListPresenter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Recorded on every idle state so the grid/list toggle can restore this
                    // position.
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();

                    if (firstVisiblePosition == 0) {

                        // Coachmark 3 is the grid's similar-product button. It is registered only
                        // once, when item 0 is fully visible in grid mode; any other position
                        // hides it.
                        if (mCategoryAdapter.isGrid() && coachmarkedViewVisibility.indexOfKey(3) < 0) {

                            View view = gridLayoutManager
                                    .findViewByPosition(0)
                                    .findViewById(R.id.mImageViewSimilarProductGrid);

                            onCoachmarkedViewVisible(view, 3);

                        }
                    }

                    else onCoachMarkHidden(3);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is driven from onScrolled rather than the idle state, so it fires as soon
                // as the end of the list is reached during a fling.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();


                int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoadingMoreItems) {
                    // This fires once the last adapter item is on screen. pastVisibleItems is -1
                    // while nothing is laid out, and the check below excludes that case.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (pastVisibleItems >= 0) {
                            // The flag is set before the limit check. Once the last page has been
                            // passed it stays set, and later scrolls stop incrementing pageId.
                            // Only a success that returns products, or a failure, clears it again.
                            isLoadingMoreItems = true;
                            pageId = pageId + 1;
                            Log.i(TAG, "onScrolled: " + pageId);
                            onApplyFilterButton = false;
                            firstLoad = false;

                            // Pages are capped at ceil(total / perPage). With 95 products and 10
                            // per page the limit is 10, so a request for page 11 is skipped.
                            // Before the first response, totalProductcount is -1, so the limit
                            // rounds to 0 and no further page is requested.
                            double pageCount = Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage));
                            double pageLimit = Math.ceil(pageCount);
                            LogUtils.logI(TAG, "onScrolled: " + pageLimit + "    " + pageCount + " " + Double.parseDouble(String.valueOf(pageId)));
                            if (pageId > pageLimit) {
                                LogUtils.logI(TAG, "pageid increase: Error" + pageId + " " + pageLimit);
                            } else
                                mCategoryListPresenter.callMoreProductsApi(MoreProductListActivity.this, widgetId, elementId,
                                        pageId, perPage, firstLoad, dynamicFilterJsonArray, mSortJson, isCategoryId, mAppliedFilterSort);
                        }
                    }
                }
            }
        });
        imageViewSwitch.setOnClickListener(this);
        // The first request uses page 1 and firstLoad = true. Later pages come only from the
        // scroll listener.
        mCategoryListPresenter.callMoreProductsApi(MoreProductListActivity.this, widgetId, elementId, pageId, perPage
                , firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    // APP INDEXING
    @Override
    protected void onStart() {

        super.onStart();
        // The client is connected before the view is started, and onStop ends the view before
        // disconnecting, so start and end always pair on one connection.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onDestroy() {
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
        // A filter dialog requested while the screen was not resumed is shown here once and the
        // request cleared, since fragments cannot be shown after state is saved.
        if (wasFilterFragmentRequested == true) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }
        Analytics.getInstance().resumeTracking(this);

        if (!ConfigManager.getInstance().isConfigDataAvailable())
            ConfigManager.getInstance().getConfigResponse(MoreProductListActivity.this,null);

        // Wishlist state may have changed on another screen, so it is reloaded and the list
        // redrawn on every resume.
        if (mCategoryAdapter != null) {
            mCategoryAdapter.getListWishlistProduct();
            mCategoryAdapter.notifyDataSetChanged();
            runLayoutAnimation(recyclerView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that state has been saved. onResume sets the flag back to true.
        isInForeground = false;
    }

    private void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        // Negative counts are shown as 0, and a zero count hides the badge entirely.
        count = count < 0 ? 0 : count;
        cartCountImage.setText(String.valueOf(count));

        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        cartCountImage.setVisibility(visibility);
    }

    @Override
    public void showProgressDialog(String message, boolean isIndeterminate, boolean isCancelable) {
        // isAlive guards every callback, since presenter results may arrive after the screen has
        // gone.
        if (isAlive()) {
            recyclerView.setVisibility(View.GONE);
            loading_back.setVisibility(View.VISIBLE);
            loading_text_one.setText(message);
            if (ConfigManager.getInstance()!=null && ConfigManager.getInstance().getQuotes()!=null)
                loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
            else loading_text_two.setText(getString(R.string.quotes));
            errorLayout.setVisibility(View.GONE);
            errorLayout404.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {

    }

    @Override
    public void showToast(String messageResId, int duration) {

    }

    @Override
    public void cancelProgressDialog() {
        // The list is shown again whenever loading ends. onDestroy calls this too, so the loading
        // overlay is always cleared.
        recyclerView.setVisibility(View.VISIBLE);
        loading_back.setVisibility(View.GONE);
    }

    @Override
    public void noInternetConnection() {
    }

    @Override
    public void showFirstTimeProducts() {
    }

    @Override
    public void showMoreItemsProgressBar() {
        if (isAlive())
            loadMoreItemsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMoreItemsProgressBar() {
        if (isAlive())
            loadMoreItemsLayout.setVisibility(View.GONE);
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

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryListData) {
        if (isAlive()) {

            // categoryId is checked after feedId, so it decides the mode when a response carries
            // both.
            if (!TextUtils.isEmpty(categoryListData.feedId)) {
                categoryData =2;
                isCategoryId = false;
            }
            if (!TextUtils.isEmpty(categoryListData.categoryId)) {
                categoryData =1;
                isCategoryId = true;
            }
            mFilterOptions = categoryListData.funnelOptions;

            if (appLinkUrl != null) {
                isCategoryId = categoryListData.categoryDetails != null && categoryListData.categoryDetails.size() > 0;
                if (categoryId == null || categoryId.size() == 0) {
                    categoryId = new ArrayList<>();
                    categoryId.add(categoryListData.categoryId != null ? categoryListData.categoryId : categoryListData.feedId);
                }
            }

            // A filter or sort change that matches nothing empties the list. Otherwise a response
            // with no products leaves the current list, isLoadingMoreItems and the totals exactly
            // as they were.
            if (onApplyFilterButton && categoryListData.products.size() == 0) {
                mCategoryProductsList.clear();
                mCategoryAdapter.notifyDataSetChanged();
            }
            if (categoryListData.products.size() > 0) {

                // After a filter or sort change, pageId restarts at 1, so the previous items are
                // dropped before appending. Plain paging keeps them.
                if (onApplyFilterButton)
                    mCategoryProductsList.clear();

                for (CategoryProducts categoryProducts : categoryListData.products)
                    mCategoryProductsList.add(categoryProducts);

                mCategoryAdapter.notifyDataSetChanged();
                runLayoutAnimation(recyclerView);
                isLoadingMoreItems = false;

                // The error views are hidden only if the error state was showing, which is
                // detected through the retry button's visibility.
                if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    errorLayout404.setVisibility(View.GONE);
                    toggleFilterSortLayout(true);
                }

                // The totals come from every successful response, so a filter change also moves
                // the page limit used by the scroll listener.
                productCount = categoryListData.totalProducts;

                totalProductcount = categoryListData.totalProducts;
                double pageCount = Double.parseDouble(String.valueOf(totalProductcount)) / Double.parseDouble(String.valueOf(perPage));
                double pageLimit = Math.ceil(pageCount);
                // pageId only exceeds the limit once everything has loaded. The toast reports the
                // size of this last batch, not the whole list.
                if (pageId > pageLimit) {
                    showToastMessge(categoryListData.products.size() + " " + getResources().getString(R.string.txt_found_product), false);
                }

                if(onApplyFilterButton && recyclerView != null){
                    recyclerView.scrollTo(0,0);
                }

            }
        }
    }

    @Override
    public void onCategoryListApiFailure(String message,int errorCode) {
        if (isAlive()) {
            showToastMessge(message, true);
            cancelProgressDialog();
            // A failure ends both the full-screen loader and the bottom "load more" indicator,
            // whichever was active.
            hideMoreItemsProgressBar();
            if (isLoadingMoreItems && pageId > 1)
                pageId = pageId - 1;
            isLoadingMoreItems = false;
        }
    }

    @Override
    public void callSimilarProduct(Context context, String productId) {
        mCategoryListPresenter.callSimilarProduct(this, productId);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {
        if (isAlive()) {
            // The bottom sheet is created once and reused. Its content view and adapter are
            // rebuilt for each result so it shows only the latest products.
            productCoreList = similarProductData.products;
            if (mSimilarProductBottomSheetDialog == null)
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(MoreProductListActivity.this);
            SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(this, productCoreList, this, "Similar", "Product List");
            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);
            RecyclerView mRecyclerViewSimilarProducts = mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            AppCompatImageView imageViewCloseSimilarProduct = mSimilarProductBottomSheetDialog.findViewById(R.id.imageViewCloseSimilarProduct);

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(MoreProductListActivity.this, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerViewSimilarProducts.setLayoutManager(layoutManager);
            mRecyclerViewSimilarProducts.setAdapter(similarProductAdapter);

            imageViewCloseSimilarProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSimilarProductBottomSheetDialog.dismiss();
                }


            });
            mSimilarProductBottomSheetDialog.show();
        }
    }

    @Override
    public void onSimilarProductApiFailure(String message) {
        if (isAlive())
            showToastMessge(message, false);
    }

    @Override
    public void setData(CartParentResponsePojo parentResponsePojo, ArrayList<Product> products, boolean isMap, boolean loadFirstData) {
    }

    @Override
    public void setData(CartParentResponsePojo cartParentPojo, ArrayList<Product> products, boolean isMap, boolean loadFresh, String couponCode, boolean isApplyClick, CartSummary summary) {
    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo cartParentPojo) {
    }

    @Override
    public void onCartResponseFailure() {
    }

    @Override
    public void onCustomMenuFailure(String message) {
    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo customMenuDetailPojo) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParents) {
        if (isAlive()) {
            try {
                LogUtils.logE(TAG, "onFirstFilterLoad: applied =" + filterParents.size());
                // dynamicFilterParents is a separate copy, so changes to it do not alter the list
                // kept in mFilterParents.
                dynamicFilterParents = new ArrayList<>();
                dynamicFilterParents.addAll(filterParents);
                mFilterParents = filterParents;
                loadFilterOnce = true;
                // The applied-filter dot is shown when any filter is stored or a maximum price was
                // applied. It is never hidden here.
                if (mAppliedFilterSort != null && mAppliedFilterSort.getAppliedFilterList() != null && mAppliedFilterSort.getAppliedFilterList().size() > 0) {
                    filterAppliedView.setVisibility(View.VISIBLE);
                } else if (appliedPriceMax > 0)
                    filterAppliedView.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                LogUtils.logE(TAG, "onFirstFilterLoad: Exception =" + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void categoryDetails(List<CategoryData> categoryDatas) {
        if (isAlive()) {
            try {
                if (isCategoryId) {
                    // With a category id, the title is the first entry's name. An empty name falls
                    // back to mToolbarTitleString.
                    if (categoryDatas != null && categoryDatas.size() > 0 && categoryDatas.get(0).categoryName != null) {
                        toolbarTitle.setText("" + categoryDatas.get(0).categoryName);
                        if (categoryDatas.get(0).categoryName.isEmpty())
                            toolbarTitle.setText(mToolbarTitleString);
                        // Screen tracking runs only for the first page, not for every page load.
                        if (firstLoad)
                            OmnitureAnalytics.getInstance().trackStateCategoryScreen(categoryDatas.get(0).categoryName, LoginManager.getInstance(MoreProductListActivity.this).isUserLoggedIn());
                    } else if (categoryDatas != null && categoryDatas.size() > 0 && categoryDatas.get(0).categoryName != null) {

                        if (isCategoryId) {
                            OmnitureAnalytics.getInstance().trackStateCategoryScreen("Default Category", LoginManager.getInstance(MoreProductListActivity.this).isUserLoggedIn());
                        } else if (firstLoad) {
                            OmnitureAnalytics.getInstance().trackStateFeedScreen(categoryDatas.get(0).categoryName, LoginManager.getInstance(MoreProductListActivity.this).isUserLoggedIn());
                        }
                    }
                } else {
                    // Feeds have no category name, so the toolbar title string is used for both
                    // the title and the analytics.
                    toolbarTitle.setText(mToolbarTitleString);
                    if (firstLoad)
                        OmnitureAnalytics.getInstance().trackStateFeedScreen(mToolbarTitleString, LoginManager.getInstance(MoreProductListActivity.this).isUserLoggedIn());
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorLayout(String message,int errorCode) {
        if (isAlive()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                // The filter/sort bar is hidden together with the list so no actions are offered
                // without products.
                toggleFilterSortLayout(false);
                // A "404" message replaces this screen with Error404Activity. Any other message
                // shows the inline error with its text.
                if (!TextUtils.isEmpty(message) && message.equals("404")) {
                    LogUtils.logI(TAG,"starting Error404Activity LayoutInflater");
                    startActivity(new Intent(MoreProductListActivity.this, Error404Activity.class));
                    MoreProductListActivity.this.finish();
                } else
                    errorLayout.setVisibility(View.VISIBLE);
                errorMessageText.setText(message);
            }
        }
    }

    private boolean isCategory() {
        return isCategoryId;
    }

    @Override
    public void redirectToHome() {
        Intent intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
        startActivity(intent);
        MoreProductListActivity.this.finish();
    }

    private void toggleFilterSortLayout(boolean visibility) {
        if (visibility) {
            sortIncludedLayout.setVisibility(View.VISIBLE);
            // Coachmark positions need measured views. The listener waits for the next layout pass
            // and then removes itself, so the coachmarks are registered only once per call.
            sortIncludedLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            onCoachmarkedViewVisible(buttonFilter, 2);
                            onCoachmarkedViewVisible(imageViewSwitch, 4);

                            // removeOnGlobalLayoutListener exists only from API 16. Older releases
                            // use the deprecated spelling.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                sortIncludedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                sortIncludedLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
        } else {
            sortIncludedLayout.setVisibility(View.GONE);
            // Hiding the bar also drops coachmark keys 2 and 4, so they are not shown for views
            // that are gone.
            coachmarkedViewVisibility.remove(2);
            coachmarkedViewVisibility.remove(4);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous accepted one are dropped. elapsedRealtime is
        // monotonic, so wall-clock changes cannot break this.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(v);

    }

    /**
     * Called only through onClick's debounce. Every view registered with this listener needs a
     * case here or the click does nothing.
     */
    public void pressedOnClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.mButtonError:
                // Without a connection, the snackbar stays until dismissed instead of a request
                // being made.
                if (CommonUtils.isInternetAvailable(MoreProductListActivity.this)) {
                    loadFilterOnce = false;
                    filterAppliedView.setVisibility(View.GONE);
                    // Retry sends no filter or sort and marks the call as a first load, but keeps
                    // the current pageId.
                    mCategoryListPresenter.callMoreProductsApi(MoreProductListActivity.this, widgetId, elementId,
                            pageId, perPage, true, null, null, isCategory(), mAppliedFilterSort);
                } else
                    CommonUtils.showSnackBar(rootCategoryLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE);
                break;

            case R.id.mImageViewBackButton:

                finish();
                break;
            case R.id.mLinearLayoutSort:
                if (mFilterOptions != null && mFilterOptions.sort != null) {
                    showSortBottomSheetDialog(sort_selected_position);
                }
                break;
            case R.id.mLinearLayoutFilter:
                if (mFilterParents != null) {
                    // Shown at once only while the screen is in the foreground; otherwise onResume
                    // shows it.
                    filterDialogFragment = new DynamicFilterDialogFragment().newInstance(mFilterParents, min, max, new ArrayList<>(), firstLoad, productCount, perPage, pageId, categoryData, isFilterAppliedState, this, false, "");
                    if (isInForeground) {
                        filterDialogFragment.show(getSupportFragmentManager(), "");
                    } else {
                        wasFilterFragmentRequested = true;
                    }
                }
                break;
            case R.id.mImageViewCart:
                OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
                intent = new Intent(this, CheckoutActivity.class);
                startActivity(intent);

                break;
            case R.id.mImageViewSwitch:

                AppCompatImageView appCompatImageView = (AppCompatImageView) v;
                //switching to list
                if (isGridEnabled) {
                    isGridEnabled = false;
                    // VIEW_TYPE is static, so the latest choice here is seen by every instance and
                    // by any other code reading it.
                    VIEW_TYPE = 1;
                    if (gridLayoutManager == null) {
                        gridLayoutManager = new GridLayoutManager(MoreProductListActivity.this, 1);
                    }
                    // The same manager is reused and only its span count changes: 1 column for
                    // list, 2 for grid. The adapter is told separately so item layouts match.
                    gridLayoutManager.setSpanCount(1);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    mCategoryAdapter.setGrid(false);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("List");
                    // Scrolls back to the first item that was fully visible before the switch, so
                    // the user stays in place.
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    rotateView(appCompatImageView);
                    (appCompatImageView).setImageResource(R.drawable.ic_icon_single_view);
                    PreferenceManager.getInstance(MoreProductListActivity.this).setSingleViewArrangeInCategory(true);
                }
                //switching to grid
                else {
                    isGridEnabled = true;
                    VIEW_TYPE = 2;
                    if (gridLayoutManager == null)
                        gridLayoutManager = new GridLayoutManager(MoreProductListActivity.this, 2);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    mCategoryAdapter.setGrid(true);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("Grid");
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    (appCompatImageView).setImageResource(R.drawable.category_grid_view);
                    rotateView(appCompatImageView);
                    PreferenceManager.getInstance(MoreProductListActivity.this).setSingleViewArrangeInCategory(false);
                }
                break;
            case R.id.mImageViewToolbarSearch:
                String url = "APP_ANDROID_SEARCH_PAGE";
                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd" + " " + "HH:mm:ss");
                Date result = new Date();
                String time = simple.format(result);

                Utils.setAnylyticDataForFireBase("MoreProductListActivity", "MoreProductList", "", PreferenceManager.getInstance(MoreProductListActivity.this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(), "Facebook Ads", url, "", time);
                Intent intentSearch = new Intent(MoreProductListActivity.this, SearchActivityNew.class);
                intentSearch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentSearch);
                break;

            case R.id.mBottomNavigationHomeLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Home");
                intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
                intent.putExtra("homeScreen", 1);
                startActivity(intent);
                // Each bottom navigation item opens HomeActivity with its own homeScreen value and
                // finishes this screen, so it does not stay under Home in the back stack.
                finish();
                break;
            case R.id.mBottomNavigationCategoriesLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Categories");
                intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
                intent.putExtra("homeScreen", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.mBottomNavigationDealsLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Deals");
                intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
                intent.putExtra("homeScreen", 3);
                startActivity(intent);
                finish();
                break;
            case R.id.mBottomNavigationWishlistLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Wishlist");

                intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
                intent.putExtra("homeScreen", 4);
                startActivity(intent);
                finish();
                break;
            case R.id.mBottomNavigationProfileLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Profile");

                intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
                intent.putExtra("homeScreen", 5);
                startActivity(intent);
                finish();
                break;
            case R.id.mBottomNavigationScanLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Scanner");

                intent = new Intent(MoreProductListActivity.this, HomeActivity.class);
                intent.putExtra("homeScreen", 6);
                startActivity(intent);
                finish();
                break;

            case R.id.mBottomNavigationNotifLayout:

                Intent intentNotify = new Intent(MoreProductListActivity.this, NotificationDialogActivity.class);
                intentNotify.putExtra("homeScreen", 6);
                startActivity(intentNotify);
                finish();
                break;

            case R.id.mTextViewToolbarTitle:
                Intent intentSearchScreen = new Intent(MoreProductListActivity.this, SearchActivityNew.class);
                startActivity(intentSearchScreen);
                break;

        }
    }


    @Override
    public void onApplyDyanamicFilterClick(int isFilterSort, JSONArray dynamicFilterJsonArray, JSONObject sortJsonObject, int min, int max,
                                           ArrayList<String> mAppliedList, boolean isPriceChanged, boolean isFilterOrSort, boolean isSortApplied, boolean isFilterStateApplied,
                                           AppiedFilterSort mAppliedFilterSort) {
        // Only isFilterSort == 1 replaces the stored applied-filter state. Other values keep the
        // previous one while still reloading.
        this.isFilterAppliedState = isFilterStateApplied;
        if (isFilterSort == 1)
            this.mAppliedFilterSort = mAppliedFilterSort;
        this.min = min;
        this.max = max;
        if (isFilterOrSort)
            filterAppliedView.setVisibility(View.VISIBLE);
        else filterAppliedView.setVisibility(View.GONE);
        // The parameter shadows the field. The field is reset to an empty array and takes the new
        // filters only when some were passed.
        mFilterJson = new JSONObject();
        this.dynamicFilterJsonArray = new JSONArray();
        this.dynamicFilterJsonArray = new JSONArray();
        if (dynamicFilterJsonArray != null && dynamicFilterJsonArray.length() > 0) {
            this.dynamicFilterJsonArray = dynamicFilterJsonArray;
            filterAppliedView.setVisibility(View.VISIBLE);
        }
        onApplyFilterButton = true;
        LogUtils.logE("ITS APPLIED " + isCategoryId + " " + isCategory() + " " + categoryId + " " + categoryData);
        // Filtering restarts at page 1. onApplyFilterButton makes the next success clear the old
        // list first.
        pageId = 1;
        mCategoryListPresenter.callMoreProductsApi(MoreProductListActivity.this, widgetId, elementId,
                                pageId, perPage, true, this.dynamicFilterJsonArray, mSortJson, isCategoryId, this.mAppliedFilterSort);

        CleverTapAnalytics.getInstance(this)
                .onCategoryFilterApplied(this, mFilterJson, mSortJson, categoryId, null, "", false);
    }

    @Override
    public void onApplyButtonAndSortFilterClick(int isFilterSort, JSONObject filterJsonObject, JSONObject sortJsonObject, int min, int max,
                                                ArrayList<String> mAppliedList, boolean isPriceChanged, boolean isFilterOrSort, boolean isSortApplied, boolean isMinMaxChanged, AppiedFilterSort mAppliedFilterSort) {

    }

    @Override
    public void onClearFilterApplied(boolean isFilterClearSort, int isFilterSort, int positionRemoved) {
        filterAppliedView.setVisibility(View.GONE);


    }

    @Override
    public void getSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    private void showSortBottomSheetDialog(int position) {
        mSortBottomSheetDialog = new BottomSheetDialog(MoreProductListActivity.this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView mListViewSortBy = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        ArrayList<SortFilter> sortByList = new ArrayList<>();
        if (mFilterOptions != null && mFilterOptions.sort != null && mFilterOptions.sort.size() > 0) {
            try {
                for (SortFilter sortFilter : mFilterOptions.sort) {
                    // Each sort group with several options becomes one single-option row per
                    // entry. A group with two entries yields two rows sharing the same apiKey, so
                    // getItem(position) maps directly to one option.
                    for (int j = 0; j < sortFilter.filtersData.size(); j++) {
                        SortFilter sortFilter1 = new SortFilter();
                        sortFilter1.apiKey = sortFilter.apiKey;
                        sortFilter1.esFilterName = sortFilter.esFilterName;
                        sortFilter1.name = sortFilter.name;
                        sortFilter1.selectType = sortFilter.selectType;
                        sortFilter1.filtersData.add(sortFilter.filtersData.get(j));
                        sortByList.add(sortFilter1);
                    }
                }
            } catch (Exception e) {
                LogUtils.logI(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }
        // Rows are ordered by SortOrderComparator before the adapter is built. Positions used for
        // the selection therefore refer to the sorted list.
        Collections.sort(sortByList, new SortOrderComparator());
        SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(MoreProductListActivity.this, sortByList);
        mListViewSortBy.setAdapter(sortFilterAdapter);
        sortFilterAdapter.setSelectionParent(position);
        mListViewSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    mSortBottomSheetDialog.dismiss();
                    sort_selected_position = position;
                    mSortJson = new JSONObject();
                    SortFilter sortFilter = sortFilterAdapter.getItem(position);
                    // Each flattened row holds exactly one filtersData entry, so index 0 is the
                    // chosen option.
                    String filterName = sortFilter.filtersData.get(0);
                    String apiKey = sortFilter.apiKey;
                    if (filterName.equalsIgnoreCase("Popularity")) {
                        mSortJson.put("", filterName);
                    } else {
                        mSortJson.put(apiKey, filterName);
                    }

                    sortFilterAdapter.setSelectionParent(position);
                    // A new sort restarts from page 1 and flags the next success to replace the
                    // list rather than append to it.
                    pageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(filterName);
                    mCategoryListPresenter.callMoreProductsApi(MoreProductListActivity.this, widgetId, elementId,
                            pageId, perPage, true, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);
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
            Intent intent = new Intent(this, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", productId);
            intent.putExtra("bundle", bundle);
            startActivity(intent);

        }
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {

    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD nenAIActionDataResponse) {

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

    public void priceStateChanged(int min, int max) {
        // A price range is accepted only when max is positive. (0, 500) is stored, while (0, 0)
        // and (-1, 500) are ignored.
        if (min >= 0 && max > 0) {
            isFilterAppliedState = true;
            this.min = min;
            this.max = max;
        }
    }


    //============================================= Animation ==================================================================================================

    private void rotateView(final AppCompatImageView appCompatImageView) {
        // Every flip starts again from 0 degrees, so repeated toggles replay the same half turn
        // over 200 ms.
        ObjectAnimator animation = ObjectAnimator.ofFloat(appCompatImageView, "rotationY", 0, 180);
        animation.setDuration(200);
        animation.start();
    }


    @Override
    protected Bundle getLoggableFields() {
        // Returns the "bundle" extra as is, which is null when the intent carried none.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        return bundle;
    }

    private void showToastMessge(String text, boolean isError) {
        // Toasts are skipped once the activity is finishing, as well as when it is not alive.
        if (isAlive() && !this.isFinishing())
            ToastUtils.showToast(this, text, isError);
    }

    private void shareListUrl() {
        sharePageUrl(pageShareUrl);
    }

    @Override
    public void pageUrl(String url) {
        pageShareUrl = url;
    }

    @Override
    public void sharePageUrl(String pageUrl) {
        // A null or empty URL produces an error toast instead of a clipboard write.
        if (!TextUtils.isEmpty(pageUrl)) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);

            this.copyToClipBoard(this, pageUrl);

        } else {
            ToastUtils.showToast(this,getString(R.string.something_s_not_right));
        }
    }

    private void copyToClipBoard(MoreProductListActivity activity, String text) {
        // Platforms before API 11 have only android.text.ClipboardManager. Later ones use ClipData
        // with the content ClipboardManager.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }

        ToastUtils.showToastInfo(this,activity.getResources().getString(R.string.txt_link_clipboard));
    }
}
