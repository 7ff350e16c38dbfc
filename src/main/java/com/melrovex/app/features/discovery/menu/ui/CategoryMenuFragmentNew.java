package com.melrovex.app.features.discovery.menu.ui;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.SortOrderComparator;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.voice.IAction;
import com.melrovex.app.features.common.managers.voice.VoiceAssistantManager;
import com.melrovex.app.features.common.managers.voice.customview.DataIndexing;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.category.CategoryListPresenter;
import com.melrovex.app.features.discovery.category.CategoryListView;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.model.VariantProduct;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.scanner.ScannerToolActivity;
import com.melrovex.app.features.discovery.search.SearchInteractor;
import com.melrovex.app.features.discovery.search.SearchInterface;
import com.melrovex.app.features.discovery.search.SearchPresenter;
import com.melrovex.app.features.discovery.search.adapters.AutoSuggestionRecyclerAdapter;
import com.melrovex.app.features.discovery.search.adapters.SuggestionComplexRecyclerAdapter;
import com.melrovex.app.features.discovery.search.model.AutoSuggestionResults;
import com.melrovex.app.features.discovery.search.model.RecentSearch;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.FacebookAnalytics;
import com.melrovex.app.helper.analytics.FirebaseTracker;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.base.SearchUtils;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.helper.voice.Payload;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.ToastUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryMenuFragmentNew extends BaseActivity<BasePresenter<NotificationContract.View>> implements RefershListener, SearchInterface, UpdateQtyProduct, CategoryListView, CoachmarkView, View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener, IAction, DataIndexing {
    private static final String TAG = "SearchActivityNew";

    SearchListAdapter categoryAdapter;
    private LinearLayout mLayoutNoSearchFound;
    private AppCompatTextView mSortButton;
    private ArrayList<SortFilter> mList;
    private List<FilterParent> mFilterParents;
    AppiedFilterSort appiedFilterSort;
    private CategoryListData categoryListData;
    private LinearLayout mLinearLayoutFilter;
    private boolean isLoadingMoreItems;
    private boolean mIsLastPage;
    private int totalItemCount, lastItemPosition;
    @BindView(R.id.mImageCartCount)
    ProximaNovaTextViewBold imageCartCount;
    @BindView(R.id.include_Sort)
    RelativeLayout include_Sort;
    CategoryListPresenter mCategoryListPresenter;
    private RelativeLayout mLoadMoreItemsLayout;
    private ArrayList<CategoryProducts> productList;
    private RecyclerView mRecyclerViewSearchProducts;
    private ProximaNovaTextViewRegular noResultsQuery;
    private AppCompatTextView mFilterClick;
    View mIsFilterAppliedView;
    private CustomViewTextView mSortByButton;
    private BottomSheetDialog mSortBottomSheetDialog;
    private AppCompatImageView mImageViewCart;
    private CustomViewTextView mImageCartCount;
    private TextView clear_data;
    private LinearLayout mLinearLayoutSort;
    GridLayoutManager gridLayoutManager;
    List<ProductCore> productCoreList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    boolean isGridEnabled = true;
    private boolean isFromAutoSuggestion;
    /**
     * When true, the next onTextChanged is ignored and the flag is reset, so exactly one
     * programmatic change skips auto-suggestion.
     */
    boolean isSearchChangeByMe = false;
    /**
     * 1-based page number. It is reset to 1 on every user edit and incremented once per load-more.
     */
    int mPageId = 1;
    private int pageId;
    AutoSuggestionRecyclerAdapter autoSuggestionAdapter;
    boolean isFromNotification;
    BottomSheetDialog mSimilarProductBottomSheetDialog;
    private ArrayList<String> mSortFIlterNameList;
    /**
     * Written by visibleAndTotalCount and read in onScrolled right after it.
     */
    int firstVisibleItemPosition = 0;
    boolean firstLoad = true;
    int min = 0, max = 0;
    boolean loadFilterOnce = false;
    AppiedFilterSort mAppliedFilterSort = null;
    int appliedPriceMin = 0, appliedPriceMax = 0;
    int totalCount = 0;
    boolean prvFilter = false;
    /**
     * Counts product search responses. The polling timer stops requesting once this reaches 5.
     */
    private int mCounts = 0;
    ImageView fab;
    CustomViewTextView mTextViewToolbarTitle;
    RelativeLayout mImageViewBackButton;
    /**
     * isKeyboardShowing is updated by the global layout listener in initView.
     * toggleKeyboardVisibility shows the keyboard only while this is false.
     */
    boolean isKeyboardEnable = true;
    boolean isKeyboardShowing = true;
    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;
    @BindView(R.id.txt_location)
    TextView txt_location;
    private int renderTypeNew = 0;
    private int currentRenderType = 0;
    private int cartVarient = 0;
    private Payload payload_search;
    /**
     * Must match the request code checked in onActivityResult.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 501;
    Product updateValue;
    FloatingActionButton fab_mic;
    private TextToSpeech textToSpeech;
    private Handler mHandler;
    private List<VariantProduct> variantProductList;
    private VoiceAssistantManager voiceAssistantManager;
    SearchPresenter searchPresenter;
    Animation searchAnim;
    LinearLayout mBottomNavigationHomeLayout, mBottomNavigationCategoriesLayout, mBottomNavigationDealsLayout, mBottomNavigationWishlistLayout;
    LinearLayout mBottomNavigationProfileLayout, mBottomNavigationScanLayout;
    private SuggestionComplexRecyclerAdapter mSuggestionAdapter;
    /**
     * The number of auto-suggestion requests sent and not yet answered or failed.
     */
    private final AtomicLong ongoingRequestCounter = new AtomicLong();
    private int mPageCount = 0;
    private List<Object> mSearchList = new ArrayList<>();
    /**
     * Page size. Page n covers items (n - 1) * 20 + 1 to n * 20, so page 3 holds items 41 to 60.
     */
    private int mPerPage = 20;
    private boolean onApplyFilterButton = false;
    private JSONArray mFilterJson = new JSONArray();
    private JSONObject sortjson = new JSONObject();
    private List<SortFilter> sort;
    private JSONObject mSortJson;
    private int sort_selected_position = -1;
    private ImageView mImageViewCloseSearch;
    private EditText mSearchBarEditText;
    private String searchString = "";
    private String parent = "";
    private GoogleApiClient client;
    private boolean isTrendingSearchRequestInProgress;
    private boolean isInForeground = false;
    String pageShareUrl = null;
    private RecyclerView mSearchItemList;
    RelativeLayout relativeLayoutSearch;
    private RelativeLayout mRelativeLayoutCart;
    private LinearLayout mCategoryBodyLayout;
    private ProgressDialog progressDialog;
    /**
     * Set by the polling timer when the query matches a recent search. While true, submitting from
     * the keyboard does not start another timer.
     */
    private boolean waitCount = false;
    Handler handler = new Handler();
    private Timer timer;
    private TextWatcher mSearchTextWatcher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved locale is applied before setContentView so the inflated layout picks up
        // localized resources.
        super.onCreate(savedInstanceState);
        String locale = PreferenceManager.getInstance(this).getSavedLocale();
        AppFunction.setLocale(locale, this);
        setContentView(R.layout.activity_search_suggestion_new);
        fab_mic = findViewById(R.id.fab_mic);
        imageCartCount = findViewById(R.id.mImageCartCount);
        rl_locations = findViewById(R.id.rl_locations);
        txt_location = findViewById(R.id.txt_location);
        include_Sort = findViewById(R.id.include_Sort);
        // The mic button shows only when the slang preference is "1". Its tint comes from the
        // configured color string, which Color.parseColor rejects with IllegalArgumentException if
        // malformed.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).isSlang()) && PreferenceManager.getInstance(this).isSlang().equalsIgnoreCase("1")) {
            fab_mic.setVisibility(View.VISIBLE);
            fab_mic.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor())));
        } else {
            fab_mic.setVisibility(View.GONE);
        }
        variantProductList=new ArrayList<>();
        mHandler = new Handler();
        // Must be built before initialize(), because initView calls readPrompt on it when the
        // intent carries "search_txt".
        voiceAssistantManager = new VoiceAssistantManager(0, 1, "", this, fab_mic, this);
        voiceAssistantManager.setDataIndexing(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initialize();
        initRendarTypeVar();
        productList = new ArrayList<>();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> shareListUrl());
        updateValue = new Product();
        if (ConfigManager.getInstance().getChatBotEnable()) {
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getChatBotIcon())) {
                // From API 21 the chat-bot icon loads with a placeholder and error drawable. Older
                // versions load it bare.
                if (Build.VERSION.SDK_INT >= 21) {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(fab);
                } else {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).into(fab);
                }
            }
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
        imageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);
        String enableLoc = PreferenceManager.getInstance(this).getOndcenabled();
        if ("1".equalsIgnoreCase("1") && enableLoc != null && enableLoc.length() > 0 && enableLoc.equalsIgnoreCase("1")) {
            rl_locations.setVisibility(View.VISIBLE);
            txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
        }
        rl_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocationWindow();
            }
        });

    }

    /**
     * Without a customer id or address id the location picker opens. Otherwise the address list
     * opens with an empty "list" argument.
     */
    private void showLocationWindow() {
        if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getCustomerId()) || TextUtils.isEmpty(PreferenceManager.getInstance(this).getAddressId())) {
            LocationBottomSheet LocalBottomCartDialog = new LocationBottomSheet();
            LocalBottomCartDialog.show(getSupportFragmentManager(), TAG);
        } else {
            AddressListBottomSheetFragment addressNewBottomSheetDialog = new AddressListBottomSheetFragment();
            Bundle args = new Bundle();
            args.putSerializable("list", new ArrayList<>());
            addressNewBottomSheetDialog.setArguments(args);
            addressNewBottomSheetDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Reads launch options from a Bundle nested under "bundle" in the intent extras: "query",
     * "deepNotify", "AppliedList" and "Minimum"/"Maximum". A missing extras object or missing
     * inner bundle leaves every field at its current value. initView runs in every case.
     */
    private void initialize() {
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
                // "AppliedList" holds JSON that Jackson maps onto AppiedFilterSort. A parse
                // failure is only recorded, and mAppliedFilterSort keeps its previous value.
                if (bundle.containsKey("AppliedList")) {
                    try {
                        String appliedList = bundle.getString("AppliedList");
                        ObjectMapper mapper = new ObjectMapper();
                        mAppliedFilterSort = mapper.readValue(appliedList, AppiedFilterSort.class);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // "Maximum" is read only when "Minimum" is present. An absent int reads as 0. Both
                // values are also stored in preferences.
                if (bundle.containsKey("Minimum")) {
                    appliedPriceMin = bundle.getInt("Minimum");
                    appliedPriceMax = bundle.getInt("Maximum");
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);
                }
            }
        }
        initView();
    }

    /**
     * The voice assistant's screen state is reset before super.onPause, and the keyboard is hidden
     * while the screen is away.
     */
    @Override
    protected void onPause() {
        if (voiceAssistantManager != null) {
            voiceAssistantManager.setScreen_state(0);
        }
        super.onPause();
        String locale = PreferenceManager.getInstance(this).getSavedLocale();
        AppFunction.setLocale(locale, this);
        isInForeground = false;
        Analytics.getInstance().pauseTracking(this);
        toggleKeyboardVisibility(false);
    }

    /**
     * isInForeground must be set true before toggleKeyboardVisibility(true) below, which refuses
     * to show the keyboard otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String locale = PreferenceManager.getInstance(this).getSavedLocale();
        AppFunction.setLocale(locale, this);
        isInForeground = true;
        Analytics.getInstance().resumeTracking(this);
        refreshCartCount();
        if (!ConfigManager.getInstance().isConfigDataAvailable()) {
            ConfigManager.getInstance().getConfigResponse(this, null);
        }

        if (null != categoryAdapter) {
            categoryAdapter.getListWishlistProduct();
            categoryAdapter.notifyDataSetChanged();
        }
        ConfigManager.getInstance().getConfigResponse(this, null);
        // The keyboard is raised only while the suggestion list is on screen, not over the results
        // grid.
        if (mSearchItemList.getVisibility() == View.VISIBLE) {
            toggleKeyboardVisibility(true);
        }
        requestTrendingSearchDataIfNotPresent();
    }

    /**
     * The in-progress flag stops duplicate trending requests. onTrendingSearchSuccess and
     * onTrendingSearchFailure clear it.
     */
    private void requestTrendingSearchDataIfNotPresent() {
        if (PreferenceManager.getInstance(this).getTrendSearch() == "" && !isTrendingSearchRequestInProgress) {
            searchPresenter.getTrendingSearches(this, TAG);
            isTrendingSearchRequestInProgress = true;
        }
    }

    /**
     * A negative count is shown as "0", and the badge is hidden for any count of 0 or below. A
     * count of 3 shows "3".
     */
    public void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        mImageCartCount.setText(String.valueOf(count >= 0 ? count : 0));
        mImageCartCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Same rule as refreshCartCount(), but for a badge view supplied by the caller.
     */
    public void refreshCartCount(ProximaNovaTextViewBold imageCartCount) {
        int count =CartManager.getInstance().getCartCount(this);
        imageCartCount.setText(String.valueOf(count>=0?count:0));
        imageCartCount.setVisibility(count<=0?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        mTextViewToolbarTitle = findViewById(R.id.mTextViewToolbarTitle);
        mImageViewBackButton = findViewById(R.id.img_left_arrow_lay);
        mImageViewBackButton.setOnClickListener(this);
        relativeLayoutSearch = findViewById(R.id.relativeLayoutSearch);
        searchPresenter = new SearchPresenter(this, null);
        mCategoryListPresenter = new CategoryListPresenter(this, this, this);
        searchPresenter.setInteractor(new SearchInteractor(this, searchPresenter, new TrackApiTimeResponse(this)));
        mSearchBarEditText = findViewById(R.id.edt_search);
        mSearchItemList = findViewById(R.id.mSearchItemList);
        mSearchItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCategoryBodyLayout = findViewById(R.id.mCategoryBodyLayout);
        mRecyclerViewSearchProducts = findViewById(R.id.mRecyclerViewCategory);
        mLayoutNoSearchFound = findViewById(R.id.layout_no_search_found);
        noResultsQuery = findViewById(R.id.noResultsQuery);
        mRecyclerViewSearchProducts.setLayoutManager(gridLayoutManager);
        mSortByButton = findViewById(R.id.msortbybutton);
        mLoadMoreItemsLayout = findViewById(R.id.mLoadMoreItemsLayout);
        mImageViewCloseSearch = findViewById(R.id.home_search_clear);
        // The touch delegate rect is computed in a posted runnable because getHitRect is only
        // meaningful after layout.
        final View parent = (View) mImageViewCloseSearch.getParent();  // the parent delegates touches to enlarge the clear button's hit area
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                mImageViewCloseSearch.getHitRect(rect);
                // Grows the hit area by 12 dp on every side, so a 24 dp icon becomes a 48 dp
                // target.
                int add = (int) getResources().getDimension(R.dimen.dimen_12dp);
                rect.top -= add;    // increase top hit area
                rect.left -= add;   // increase left hit area
                rect.bottom += add; // increase bottom hit area
                rect.right += add;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, mImageViewCloseSearch));
            }
        });
        mImageViewCloseSearch.setOnClickListener(this);
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        if (preferenceManager.getCategoryListViewType() != null && preferenceManager.hasUserChangedViewType() == false) {
            preferenceManager.getCategoryListViewType().equals(Constants.GRID);
        } else {
            preferenceManager.getProductListArrangeType();
        }
        mRelativeLayoutCart = findViewById(R.id.mRelativeLayoutCart);
        mImageViewCart = findViewById(R.id.mImageViewCart);
        mImageCartCount = findViewById(R.id.mImageCartCount);
        clear_data = findViewById(R.id.clear_data);
        // Only shape, gradient and color backgrounds are tinted with the configured color. Other
        // drawable types keep their own color.
        Drawable background = clear_data.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        }
        mIsFilterAppliedView = findViewById(R.id.mIsFilterAppliedView);
        mFilterClick = findViewById(R.id.mButtonFilter);
        mLinearLayoutFilter = findViewById(R.id.mLinearLayoutFilter);
        mLinearLayoutSort = findViewById(R.id.mLinearLayoutSort);
        mLinearLayoutSort.setOnClickListener(this);
        mLinearLayoutFilter.setOnClickListener(this);
        if (getIntent().hasExtra("search_txt")) {
            payload_search = (Payload) getIntent().getSerializableExtra("search_txt");
            voiceAssistantManager.readPrompt(1, "", payload_search, "Search");
            DialogUtil.showOrHideKeyboard(this, mSearchBarEditText, false);
            waitCount = false;
            sortjson = new JSONObject();
            mFilterJson = new JSONArray();
            mLayoutNoSearchFound.setVisibility(View.GONE);
            OmnitureAnalytics.getInstance().trackActionSearchBarClick(payload_search.item, LoginManager.getInstance(this).isUserLoggedIn());
            OmnitureAnalytics.getInstance().trackStateSearchScreen(payload_search.item, LoginManager.getInstance(this).isUserLoggedIn());
            String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
            Gson gson = new Gson();
            PreferenceManager.getInstance(this).getAutoSuggestionString();
            String searchItem = "";
            // Builds the voice query from the first value of each element's "color" (or "colours")
            // and "material" arrays. Later elements overwrite earlier ones, and material overrides
            // color. For example, color ["Red"], material ["Silk"] and item "Saree" give "silk
            // saree", while color only gives "red saree". An empty array or a JSONException leaves
            // searchItem empty, which shows the try-again toast below.
            if (payload_search.filter != null && !TextUtils.isEmpty(payload_search.filter.toString())) {
                String color = "";
                String material = "";
                String json = gson.toJson(payload_search.filter);
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            if (jsonArray.getJSONObject(i) instanceof JSONObject) {
                                JSONObject filterJson = jsonArray.getJSONObject(i);
                                // getString on an array value returns its JSON text, so the
                                // isEmpty checks only confirm the key has content. getJSONArray
                                // throws JSONException if the value is a plain string, and that
                                // aborts the whole loop.
                                if (filterJson.has("product") && !TextUtils.isEmpty(filterJson.getString("product"))) {
                                    filterJson.getString("product");
                                }
                                if (filterJson.has("color") && !TextUtils.isEmpty(filterJson.getString("color"))) {
                                    if (filterJson.getJSONArray("color").length() > 0) {
                                        color = filterJson.getJSONArray("color").getString(0);
                                    }
                                } else if (filterJson.has("colours") && !TextUtils.isEmpty(filterJson.getString("colours")) && filterJson.getJSONArray("colours").length() > 0) {
                                    color = filterJson.getJSONArray("colours").getString(0);
                                }

                                if (filterJson.has("material") && !TextUtils.isEmpty(filterJson.getString("material"))) {
                                    if (filterJson.getJSONArray("material").length() > 0) {
                                        material = filterJson.getJSONArray("material").getString(0);
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(color)) {
                            searchItem = color.toLowerCase() + " " + payload_search.item.toLowerCase();
                        }
                        if (!TextUtils.isEmpty(material)) {
                            searchItem = material.toLowerCase() + " " + payload_search.item.toLowerCase();
                        }
                        if (TextUtils.isEmpty(color) && TextUtils.isEmpty(material)) {
                            searchItem = payload_search.item.toLowerCase();
                        }
                    }
                } catch (JSONException e) {
                }

            } else {
                searchItem = payload_search.item.toLowerCase();
            }
            Log.d("searchItem===>", searchItem);
            firstLoad = true;
            // An empty voice query shows a try-again toast instead of sending a request.
            if (!TextUtils.isEmpty(searchItem)) {
                searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, searchItem, mPageId, mPerPage, mAppliedFilterSort, mTrendSearch, payload_search.item, -1);
            } else {
                Toast.makeText(this, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
            CleverTapAnalytics.getInstance(this).SearchEventTrack(this, payload_search.item, false, null, null);
            FacebookAnalytics.getInstance(this).searchFacebookEventTrack(payload_search.item, true);
            FirebaseTracker.getInstance(this).searchProductEventTrack(payload_search.item);
            mSearchItemList.setVisibility(View.GONE);

        }

        progressDialog = new ProgressDialog(this);
        // The IME search action is consumed even for whitespace-only text, in which case nothing
        // is sent. Any other action passes through to the default handling.
        this.mSearchBarEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mSearchBarEditText.getText().toString().trim().length() > 0) {
                        SearchUtils.checkValidationsForRecentSearch(CategoryMenuFragmentNew.this, mSearchBarEditText.getText().toString());
                        DialogUtil.showOrHideKeyboard(CategoryMenuFragmentNew.this, mSearchBarEditText, false);
                        waitCount = false;
                        sortjson = new JSONObject();
                        mFilterJson = new JSONArray();
                        mLayoutNoSearchFound.setVisibility(View.GONE);
                        OmnitureAnalytics.getInstance().trackActionSearchBarClick(searchString, LoginManager.getInstance(CategoryMenuFragmentNew.this).isUserLoggedIn());
                        OmnitureAnalytics.getInstance().trackStateSearchScreen(searchString, LoginManager.getInstance(CategoryMenuFragmentNew.this).isUserLoggedIn());
                        searchString = mSearchBarEditText.getText().toString();
                        String mTrendSearch = PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getTrendSearch();
                        String auto = PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getAutoSuggestionString();
                        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, searchString, mPageId, mPerPage, mAppliedFilterSort, mTrendSearch, auto, -1);
                        CleverTapAnalytics.getInstance(CategoryMenuFragmentNew.this).SearchEventTrack(CategoryMenuFragmentNew.this, searchString, false, null, null);
                        FacebookAnalytics.getInstance(CategoryMenuFragmentNew.this).searchFacebookEventTrack(searchString, true);

                        FirebaseTracker.getInstance(CategoryMenuFragmentNew.this).searchProductEventTrack(searchString);

                        mSearchItemList.setVisibility(View.GONE);
                        // Polling starts only when the getOndcenabled flag is "1" and no match to
                        // a recent search has been found yet.
                        if (PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getOndcenabled() != null && PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getOndcenabled().length() > 0 && PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getOndcenabled().equalsIgnoreCase("1")) {
                            if (!waitCount) {
                                timer();
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Drives the suggestion list. When isSearchChangeByMe is set, exactly one change is
        // skipped and the flag is reset. Otherwise any edit resets paging to page 1 and hides the
        // sort bar.
        if (mSearchTextWatcher != null) {
            this.mSearchBarEditText.removeTextChangedListener(mSearchTextWatcher);
        }
        mSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isSearchChangeByMe) {
                    mPageId = 1;
                    include_Sort.setVisibility(View.GONE);
                    // count == 0 means characters were only removed. A removal starting at index 0
                    // (clearing the box or deleting the first character) shows the trending list.
                    // A removal elsewhere requests suggestions for what remains: deleting the last
                    // letter of "silk" gives start 3 and a request for "sil".
                    if (count == 0) {
                        if (start == 0) {
                            mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(CategoryMenuFragmentNew.this, mSearchList);
                            mSearchItemList.setAdapter(mSuggestionAdapter);
                        } else {
                            if (mLayoutNoSearchFound.getVisibility() == View.VISIBLE) {
                                mLayoutNoSearchFound.setVisibility(View.GONE);
                            }
                            if (mCategoryBodyLayout.getVisibility() == View.VISIBLE) {
                                mCategoryBodyLayout.setVisibility(View.GONE);
                            }
                            mSearchItemList.setVisibility(View.VISIBLE);
                            // Each request raises the counter.
                            // displayAutoSuggestionResultsInAdapter or onAutosuggestionFailure
                            // lowers it again, so it holds the number of suggestion requests
                            // without a reply.
                            ongoingRequestCounter.incrementAndGet();
                            searchPresenter.getAutoSuggestionResultsFromQuery(charSequence.toString());
                        }
                    } else {
                        if (mLayoutNoSearchFound.getVisibility() == View.VISIBLE) {
                            mLayoutNoSearchFound.setVisibility(View.GONE);
                        }
                        if (mCategoryBodyLayout.getVisibility() == View.VISIBLE) {
                            mCategoryBodyLayout.setVisibility(View.GONE);
                        }
                        mSearchItemList.setVisibility(View.VISIBLE);
                        ongoingRequestCounter.incrementAndGet();
                        searchPresenter.getAutoSuggestionResultsFromQuery(charSequence.toString());
                    }
                } else {
                    isSearchChangeByMe = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box falls back to the trending list. Every change, including clearing,
                // is sent to analytics. A blank box also resets the voice state to 0, so later
                // paging takes its query from the search box again.
                int length = mSearchBarEditText.getText().toString().length();
                if (length == 0) {
                    mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(CategoryMenuFragmentNew.this, mSearchList);
                    mSearchItemList.setAdapter(mSuggestionAdapter);
                }
                sendDataToFirebaseAnalytics(editable.toString());
                if (mSearchBarEditText.getText().toString().trim().length() == 0) {
                    mImageViewCloseSearch.setVisibility(View.GONE);
                    PreferenceManager.getInstance(CategoryMenuFragmentNew.this).setActiveVoiceState(0);
                } else {
                    mImageViewCloseSearch.setVisibility(View.VISIBLE);
                }

            }
        };
        this.mSearchBarEditText.addTextChangedListener(mSearchTextWatcher);
        // Infinite scroll. The next page is requested when the last loaded item is on screen. For
        // example, with 20 items loaded, first visible 14 and 6 visible, 14 + 6 >= 20 triggers
        // page 2. firstVisibleItemPosition >= 0 skips the -1 reported when nothing is laid out.
        mRecyclerViewSearchProducts.clearOnScrollListeners();
        mRecyclerViewSearchProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] visibleAndTotalCount = visibleAndTotalCount();
                int visibleItemCount = visibleAndTotalCount[0];
                int totalItemCount = visibleAndTotalCount[1];
                if (!isLoadingMoreItems && !mIsLastPage && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0)
                {
                    // Set before the request so further scroll events do not request the same page
                    // again. Only loadMoreItemsNotifyAdapter clears it, and only when an adapter
                    // exists.
                    isLoadingMoreItems = true;
                    mPageId++;
                    onApplyFilterButton = false;
                    String query = "";
                    // Voice state 1 means the results came from a voice payload. The query is then
                    // rebuilt from payload_search rather than from the search box. Unlike the
                    // initial voice search, this reads the filter through toString() and looks
                    // only at "color", not "colours". When both are present the material still
                    // wins.
                    if (PreferenceManager.getInstance(CategoryMenuFragmentNew.this).activeVoiceState() == 1) {
                        if (payload_search.filter != null && !TextUtils.isEmpty(payload_search.filter.toString())) {
                            try {
                                JSONArray jsonArray = new JSONArray(payload_search.filter.toString());
                                if (jsonArray.length() > 0) {
                                    String material = "";
                                    String color = "";
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) instanceof JSONObject) {
                                            JSONObject filterJson = jsonArray.getJSONObject(i);
                                            if (filterJson.has("color") && !TextUtils.isEmpty(filterJson.getString("color"))) {
                                                if (filterJson.getJSONArray("color").length() > 0) {
                                                    color = filterJson.getJSONArray("color").getString(0);
                                                }
                                            }

                                            if (filterJson.has("material") && !TextUtils.isEmpty(filterJson.getString("material"))) {
                                                if (filterJson.getJSONArray("material").length() > 0) {
                                                    material = filterJson.getJSONArray("material").getString(0);
                                                }
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(color)) {
                                        query = color.toLowerCase() + " " + payload_search.item.toLowerCase();
                                    }
                                    if (!TextUtils.isEmpty(material)) {
                                        query = material.toLowerCase() + " " + payload_search.item.toLowerCase();
                                    }
                                    if (TextUtils.isEmpty(color) && TextUtils.isEmpty(material)) {
                                        query = payload_search.item.toLowerCase();
                                    }
                                }
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                query = payload_search.item.toLowerCase();
                            }
                        } else {
                            query = payload_search.item.toLowerCase();
                        }
                    } else {
                        query = mSearchBarEditText.getText().toString();
                    }
                    Log.d("test==>", query);
                    searchPresenter.onLoadMoreItems(false, sortjson, mFilterJson, false, query, mPageId, mPerPage, mAppliedFilterSort, -1);
                }
            }
        });


        mSortByButton.setOnClickListener(this);
        mRelativeLayoutCart.setOnClickListener(this);
        // Seeds the suggestion list from the cached trending response before any text is typed.
        onTrendingNowApiSuccess(SearchUtils.getSearchResponse(this), "");
        // A query from the launch intent is prefilled and searched. setText here also fires the
        // TextWatcher, so a suggestion request goes out alongside the product search.
        if (!searchString.equalsIgnoreCase("")) {
            OmnitureAnalytics.getInstance().trackStateSearchScreen(searchString, LoginManager.getInstance(this).isUserLoggedIn());
            mSearchBarEditText.setText(searchString);
            mSearchBarEditText.setSelection(searchString.length());
            String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
            String auto = PreferenceManager.getInstance(this).getAutoSuggestionString();
            productList.clear();
            searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, searchString, mPageId, mPerPage, mAppliedFilterSort, mTrendSearch,auto, -1);
        }
        //bottom Bar
        mBottomNavigationHomeLayout = findViewById(R.id.mBottomNavigationHomeLayout);
        mBottomNavigationCategoriesLayout = findViewById(R.id.mBottomNavigationCategoriesLayout);
        mBottomNavigationDealsLayout = findViewById(R.id.mBottomNavigationDealsLayout);
        mBottomNavigationWishlistLayout = findViewById(R.id.mBottomNavigationWishlistLayout);
        mBottomNavigationProfileLayout = findViewById(R.id.mBottomNavigationProfileLayout);
        mBottomNavigationScanLayout = findViewById(R.id.mBottomNavigationScanLayout);
        mBottomNavigationCategoriesLayout.setOnClickListener(this);
        mBottomNavigationDealsLayout.setOnClickListener(this);
        mBottomNavigationHomeLayout.setOnClickListener(this);
        mBottomNavigationProfileLayout.setOnClickListener(this);
        mBottomNavigationWishlistLayout.setOnClickListener(this);
        mBottomNavigationScanLayout.setOnClickListener(this);
        // Marks the keyboard as showing when the root view is more than 200 dp taller than the
        // search layout. At density 3, 200 dp is 600 px, so a 2400 px root over a 1600 px layout
        // (800 px difference) counts as showing.
        relativeLayoutSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int heightDiff = relativeLayoutSearch.getRootView().getHeight() - relativeLayoutSearch.getHeight();
                isKeyboardShowing = heightDiff > CommonUtils.convertDpToPixel(200, CategoryMenuFragmentNew.this);
            }
        });

    }

    /**
     * Returns {child count, item count} of the grid. As a side effect it updates
     * firstVisibleItemPosition, which onScrolled reads right after this call.
     */
    private int[] visibleAndTotalCount() {
        int visibleTotalCount[] = new int[2];
        int visibleItemCount = gridLayoutManager.getChildCount();

        int totalItemCount = gridLayoutManager.getItemCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        visibleTotalCount[0] = visibleItemCount;
        visibleTotalCount[1] = totalItemCount;
        return visibleTotalCount;
    }

    /**
     * Parses render type and cart variant only when a render type is stored. A bad or empty
     * variant throws after renderTypeNew is set: type "2" with variant "" leaves renderTypeNew 2
     * and cartVarient 0.
     */
    private void initRendarTypeVar() {
        try {
            String variant = PreferenceManager.getInstance(this).getMSiteCartVariant();
            String type = PreferenceManager.getInstance(this).getMSiteRenderType();
            if (!type.isEmpty()) {
                renderTypeNew = Integer.parseInt(type);
                cartVarient = Integer.parseInt(variant);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The timestamp uses Locale.US so its digits stay ASCII whatever locale the app has switched
     * to.
     */
    private void sendDataToFirebaseAnalytics(String query) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String format = simpleDateFormat.format(new Date());
        Utils.setAnylyticDataForFireBaseSearch("SearchActivity", "SearchActivity", "", PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(), "searches", "APP_ANDROID_SEARCH_PAGE", format, query);
    }

    /**
     * Flips the view around its Y axis from 0 to 180 degrees over 200 ms.
     */
    private void rotateView(AppCompatImageView imageView) {
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(imageView, "rotationY", 0.0F, 180.0F);
        rotateAnim.setDuration(200);
        rotateAnim.start();
    }

    /**
     * Always removes index 0, because the remaining decorations shift down after each removal.
     */
    private void removeItemDecoration() {
        while (mRecyclerViewSearchProducts.getItemDecorationCount() > 0) {
            mRecyclerViewSearchProducts.removeItemDecorationAt(0);
        }
    }

    /**
     * The home intent is created up front for the bottom bar. Its "homeScreen" extra picks the
     * tab: 1 home, 2 categories, 3 deals, 4 wishlist, 5 profile, 6 scanner.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CategoryMenuFragmentNew.this, HomeActivity.class);
        switch (v.getId()) {
            case R.id.home_search_clear:
                mSearchBarEditText.setText("");
                mImageViewCloseSearch.setVisibility(View.GONE);
                if (mCategoryBodyLayout.getVisibility() == View.VISIBLE) {
                    mCategoryBodyLayout.setVisibility(View.GONE);
                }
                mSearchItemList.setVisibility(View.VISIBLE);
                mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(this, mSearchList);
                mSearchItemList.setAdapter(mSuggestionAdapter);
                break;
            case R.id.mBottomNavigationCategoriesLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Categories");
                intent.putExtra("homeScreen", 2);
                startActivity(intent);
                break;
            case R.id.mBottomNavigationDealsLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Deals");
                intent.putExtra("homeScreen", 3);
                startActivity(intent);
                break;
            case R.id.mBottomNavigationHomeLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Home");
                intent.putExtra("homeScreen", 1);
                startActivity(intent);
                break;
            case R.id.mBottomNavigationProfileLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Profile");
                intent.putExtra("homeScreen", 5);
                startActivity(intent);
                break;
            case R.id.mBottomNavigationScanLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Scanner");
                intent.putExtra("homeScreen", 6);
                startActivity(intent);
                break;
            case R.id.mBottomNavigationWishlistLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Wishlist");
                intent.putExtra("homeScreen", 4);
                startActivity(intent);
                break;
            case R.id.mImageViewBackButton:
                onBackPressed();
                break;
            // Until onFirstFilterLoad has delivered the filter tree, tapping filter does nothing.
            case R.id.mLinearLayoutFilter:
                if (null != mFilterParents) {
                    DynamicFilterDialogFragment dialogFragment = new DynamicFilterDialogFragment();
                    dialogFragment.newInstance(mFilterParents, min, max, new ArrayList<>(), firstLoad, totalCount, mPerPage, mPageId, 3, prvFilter, this, true, "").show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.mLinearLayoutSort:
                showSortBottomSheetDialog(sort_selected_position);
                break;
            case R.id.img_left_arrow_lay:
                onBackPressed();
                break;
            case R.id.mRelativeLayoutCart:
                Intent intentCart = new Intent(this, CheckoutActivity.class);
                startActivity(intentCart);
                break;
            default:
                break;
        }
    }

    /**
     * An EventBus subscriber in POSTING mode runs on the poster's thread. It updates the badge
     * view, so events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        Log.d("onMessageEvent==>", String.valueOf(productEvent.getProductCore().getProductId()));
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
            // The cart cache in preferences gets the product appended. Only the first item also
            // sets the stored cart size to 1 and sends the add-to-cart analytics event.
            // updateValue is one shared Product whose fields are overwritten above before each
            // append.
            ArrayList<Product> updateList = PreferenceManager.getInstance(this).getCartProductV2();
            if (null != updateList && updateList.size() > 0) {
                updateList = PreferenceManager.getInstance(this).getCartProductV2();
                updateList.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(updateList);
                refreshCartCount();
            } else {
                ArrayList<Product> mList = new ArrayList<>();
                mList.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(mList);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(mList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productEvent.getProductCore().getProductId(), productEvent.getProductCore().getIsInStock());
                refreshCartCount();
            }
        }
    }

    /**
     * Called directly, not through EventBus. Only isInstock == 1 adds to the cart, and null or any
     * other value shows the out-of-stock toast. The appended item is a product built from
     * productId and isInstock.
     */
    public void onMessageEvent(CategoryListPresenter mCategoryListPresenter, Context context, String productId, Integer isInstock, ProximaNovaTextViewBold imageCartCount) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (isInstock != null && isInstock == 1) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productId, 2, 2);
            mCategoryListPresenter.addingToCart(context, productId, "tag", Constants.AddToCart, false);
            Product addedProduct = new Product();
            addedProduct.setProductId(productId);
            addedProduct.setIsInStock(isInstock);

            ArrayList<Product> updateList = PreferenceManager.getInstance(this).getCartProductV2();
            if (null != updateList && updateList.size() > 0) {
                updateList = PreferenceManager.getInstance(this).getCartProductV2();
                updateList.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(updateList);
                refreshCartCount(imageCartCount);
            } else {
                ArrayList<Product> mList = new ArrayList<>();
                mList.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(mList);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(mList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productId, isInstock);
                refreshCartCount(imageCartCount);
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A stored page state goes home and clears the state. Leaving the results grid returns to the
     * suggestion list with the keyboard. Otherwise the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (PreferenceManager.getInstance(this).getPageState().length() > 0) {
            PreferenceManager.getInstance(this).setPageState("");
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else if (mSearchItemList.getVisibility() != View.VISIBLE) {
            mSearchItemList.setVisibility(View.VISIBLE);
            mCategoryBodyLayout.setVisibility(View.GONE);
            include_Sort.setVisibility(View.GONE);
            mSearchBarEditText.setSelection(mSearchBarEditText.getText().length());
            toggleKeyboardVisibility(true);
        } else {
            finish();
        }
        // Runs after whichever branch above, so a launch from a notification always ends by
        // opening home.
        if (isFromNotification) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Rebuilds the sort sheet on each open from the sort options of the last search response. Only
     * name and esFilterName are copied for display, and the previous choice is reselected through
     * sort_selected_position (-1 means none).
     */
    private void showSortBottomSheetDialog(int selectedPosition) {
        mSortBottomSheetDialog = new BottomSheetDialog(CategoryMenuFragmentNew.this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView listView = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        TextView sortTitle = mSortBottomSheetDialog.findViewById(R.id.sortT);
        Collections.sort(sort, new SortOrderComparator());
        mList = new ArrayList<>();
        int i = 0;
        if (null != sort && sort.size() > 0) {
            try {
                for (i = 0; i < sort.size(); i++) {
                    SortFilter sortFilter = new SortFilter();
                    sortFilter.esFilterName = sort.get(i).esFilterName;
                    sortFilter.name = sort.get(i).name;
                    mList.add(sortFilter);
                }
            } catch (Exception e) {
                Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }
        SortFilterAdapter sortByListAdapter = new SortFilterAdapter(CategoryMenuFragmentNew.this, mList);
        listView.setAdapter(sortByListAdapter);
        sortByListAdapter.setSelectionParent(selectedPosition);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    mSortBottomSheetDialog.dismiss();
                    // The sort request body is a single pair {esFilterName: orderBy}, for example
                    // {"price": "asc"}. It goes with the current filters for the text in the
                    // search box.
                    sort_selected_position = position;
                    mSortJson = new JSONObject();
                    SortFilter sortFilter = sort.get(position);
                    String style = sortFilter.esFilterName;
                    String type = sortFilter.orderBy;
                    mSortJson.put(style, type);
                    sortjson = mSortJson;
                    sortByListAdapter.setSelectionParent(position);
                    mPageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(style);
                    String mTrendSearch = PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getTrendSearch();
                    String auto = PreferenceManager.getInstance(CategoryMenuFragmentNew.this).getAutoSuggestionString();
                    searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, mSearchBarEditText.getText().toString(), mPageId, mPerPage, mAppliedFilterSort, mTrendSearch, auto, -1);
                } catch (Exception e) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        mSortBottomSheetDialog.show();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRemoveFromCartSuccess(Context context) {
        Log.d("onRemoveFrmCrtSuccess=>", "1");
        MelrovexApplication.getInstance().onAppInForeground();
        refreshCartCount();
    }

    /**
     * Inserts the Integer 0 at the head of the list passed in. mSearchList aliases that list, so
     * the caller's list grows by one and the adapter gets the same list.
     */
    @Override
    public void onTrendingNowApiSuccess(List<Object> trendingCategoriesList, String emptyString) {

        this.mSearchList = trendingCategoriesList;
        this.mSearchList.add(0, 0);
        mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(this, trendingCategoriesList);
        mSearchItemList.setAdapter(mSuggestionAdapter);
    }

    @Override
    public void showToast(String message, int duration) {
        ToastUtils.showToastError(this, message);
    }

    /**
     * The load-more lock is released only when an adapter exists to refresh.
     */
    @Override
    public void loadMoreItemsNotifyAdapter(CategoryListData categoryListData) {
        if (categoryAdapter != null) {
            this.categoryAdapter.notifyDataSetChanged();
            this.isLoadingMoreItems = false;
        }
    }

    /**
     * Handles every product search response. mCounts goes up by one per response, and the polling
     * timer stops at 5. Results replace the adapter with a new one, switch from suggestions to the
     * grid, and take the sort options from the response.
     */
    @Override
    public void onSearchListApiSuccess(CategoryListData categoryListData, boolean firstLoad) {

        if (isAlive()) {
            DialogUtil.showOrHideKeyboard(CategoryMenuFragmentNew.this, mSearchBarEditText, false);
            progressDialog.dismiss();
            cancelProgressDialog();
            mLayoutNoSearchFound.setVisibility(View.GONE);
            this.firstLoad = firstLoad;
            mCounts++;
            if ((categoryAdapter != null && categoryAdapter.getItemCount() > 0) || categoryListData.products.size() > 0) {
                voiceAssistantManager.setProductList(categoryListData.products);
                // Forced back to true after results arrive, so later requests from this screen
                // pass firstLoad = true.
                this.firstLoad = true;
                if (isFromAutoSuggestion) {
                    OmnitureAnalytics.getInstance().trackActionAutoSuggestion(mSearchBarEditText.getText().toString(), parent, categoryListData.totalProducts);
                    isFromAutoSuggestion = false;
                }
                this.categoryListData = categoryListData;
                this.mPageCount = categoryListData.pageCount;
                mSearchItemList.setVisibility(View.GONE);
                mCategoryBodyLayout.setVisibility(View.VISIBLE);
                include_Sort.setVisibility(View.VISIBLE);
                productList = categoryListData.products;
                if (productList.size() > 0) {
                    categoryAdapter = new SearchListAdapter(mImageCartCount, this, getSupportFragmentManager(), this, productList, 2);
                    categoryAdapter.setPresenter(mCategoryListPresenter);
                } else {
                    categoryAdapter = new SearchListAdapter(mImageCartCount, this, getSupportFragmentManager(), this, categoryAdapter.mData, 2);
                    categoryAdapter.setPresenter(mCategoryListPresenter);
                }
                setLayManager();
                mRecyclerViewSearchProducts.setAdapter(categoryAdapter);
                totalCount = categoryListData.totalProducts;
                // A single result gets a white list background.
                if (categoryListData.products.size() == 1) {
                    mRecyclerViewSearchProducts.setBackgroundColor(ContextCompat.getColor(CategoryMenuFragmentNew.this, R.color.white));
                }
                mTextViewToolbarTitle.setText("Your search result for \"" + mSearchBarEditText.getText() + "\"");
                // Sort options are reset on every result, so the sort sheet shows only what the
                // latest response offered.
                sort = new ArrayList<>();
                if (categoryListData.sorts != null && categoryListData.sorts.size() > 0) {
                    sort = categoryListData.sorts;
                }
            } else {
                if (mCounts == 1 && firstLoad) {
                    if (categoryListData.products.size() == 0) {
                        productList = new ArrayList<>();
                        categoryAdapter = new SearchListAdapter(mImageCartCount, this, getSupportFragmentManager(), this, productList, 2);
                        categoryAdapter.setPresenter(mCategoryListPresenter);
                        setLayManager();
                        mRecyclerViewSearchProducts.setAdapter(categoryAdapter);
                        showNoResultsFoundLayout(0, mSearchBarEditText.getText().toString(), mSearchList, firstLoad);
                    }
                }
            }
        }
        if (isKeyboardEnable) {
            toggleKeyboardVisibility(false);
        }
    }

    /**
     * A HORIZONTAL DividerItemDecoration draws its drawable beside each item, separating the grid
     * columns.
     */
    private void spacingInRecyclerView(Drawable dividerDrawable) {
        DividerItemDecoration deviderItemDecorator = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        deviderItemDecorator.setDrawable(dividerDrawable);
        mRecyclerViewSearchProducts.addItemDecoration(deviderItemDecorator);
    }


    /**
     * Creates a fresh 2-column grid each call and stores it in gridLayoutManager.
     * visibleAndTotalCount reads that field, so paging follows the newest manager. categoryAdapter
     * must already be set, since its render type, quantity listener and cart variant are
     * configured here.
     */
    private void setLayManager() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        mRecyclerViewSearchProducts.setLayoutManager(gridLayoutManager);
        removeItemDecoration();
        spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
        currentRenderType = renderTypeNew;
        categoryAdapter.setRenderTypeNew(renderTypeNew);
        categoryAdapter.setLQtyProduct(this);
        categoryAdapter.setCartVariant(cartVarient);

    }

    /**
     * The presenter takes a list, so the single product is wrapped in a one-item list.
     */
    @Override
    public void updateItem(Product updateProduct) {
        ArrayList<Product> updateList = new ArrayList<>();
        updateList.add(updateProduct);
        mCategoryListPresenter.updateCartDetailResponse(this, updateList, "Hii");
        MelrovexApplication.getInstance().onAppInForeground();
    }

    @Override
    public void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> autoSuggestionResults) {
        // Decremented before the isAlive check so the counter stays balanced even when the screen
        // is gone.
        ongoingRequestCounter.decrementAndGet();
        if (isAlive()) {
            autoSuggestionAdapter = new AutoSuggestionRecyclerAdapter(CategoryMenuFragmentNew.this, autoSuggestionResults, searchPresenter);
            mSearchItemList.setAdapter(autoSuggestionAdapter);
        }
    }

    /**
     * The flag must be set before setText, because setText fires onTextChanged synchronously and
     * the flag makes that one change skip the suggestion request.
     */
    public void setEditTextFromSujjetionClick(boolean suggestionSearchClicked, String suggestion) {
        isSearchChangeByMe = suggestionSearchClicked;
        mSearchBarEditText.setText(suggestion);
        mSearchBarEditText.setSelection(suggestion.length());
    }

    /**
     * Stores the filter tree so the filter button starts working. The applied dot is shown when
     * the restored filter has selected children or the restored max price is above 0. This method
     * never hides it.
     */
    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParentList) {
        if (isAlive()) {
            this.mFilterParents = filterParentList;
            loadFilterOnce = true;
            if (mAppliedFilterSort != null) {
                if (mAppliedFilterSort.getAppliedChildList() != null && mAppliedFilterSort.getAppliedChildList().size() > 0) {
                    mIsFilterAppliedView.setVisibility(View.VISIBLE);
                } else if (appliedPriceMax > 0) {
                    mIsFilterAppliedView.setVisibility(View.VISIBLE);
                }
            } else if (appliedPriceMax > 0) {
                mIsFilterAppliedView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On a first load an empty result shows the error screen. On later pages it only shows the
     * end-of-list toast.
     */
    @Override
    public void showNoResultsFoundLayout(int productList, String searchedKeyWord, List<Object> keywordList, boolean firstLoad) {
        if (isAlive()) {
            if (firstLoad) {
                showErrorScreen(searchedKeyWord);
            } else {
                Toast.makeText(this, "Reached to te end of list", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The clear button empties the box, and the TextWatcher then brings back the trending list.
     */
    private void showErrorScreen(String searchedKeyWord) {
        noResultsQuery.setText("for \"" + searchedKeyWord + "\"");
        mLayoutNoSearchFound.setVisibility(View.VISIBLE);
        mCategoryBodyLayout.setVisibility(View.GONE);
        mTextViewToolbarTitle.setText(mSearchBarEditText.getText());
        clear_data.setVisibility(View.VISIBLE);
        clear_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchBarEditText.getText().clear();
                mSearchBarEditText.requestFocus();
                mLayoutNoSearchFound.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Posted to the UI thread so presenters may call it from any thread.
     */
    @Override
    public void showProgressDialog(final String title, final boolean indeterminate, final boolean cancelable) {
        if (isAlive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.setMessage(title);
                        progressDialog.setIndeterminate(indeterminate);
                        progressDialog.setCancelable(cancelable);
                        progressDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public void showMoreItemsProgressBar() {
        mLoadMoreItemsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * While alive the dialog is cancelled, which also fires any cancel listener, then dismissed.
     * Otherwise it is only dismissed, and only if showing.
     */
    @Override
    public void cancelProgressDialog() {
        if (isAlive()) {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo response) {

    }

    @Override
    public void onCartResponseFailure() {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryListData) {

    }

    @Override
    public void onCategoryListApiFailure(String message, int code) {

    }

    @Override
    public void onMoveToWishlistSuccess() {

    }

    @Override
    public void showErrorLayout(String requireMethodException, int resId) {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void setData(CartParentResponsePojo body, ArrayList<Product> updateProducts, boolean isSingleUpdate, boolean isRemove) {

    }

    @Override
    public void setData(CartParentResponsePojo body, ArrayList<Product> updateProducts, boolean isSingleUpdate, boolean isRemove, String orderStatus, boolean isIncrease, CartSummary summary) {
        if (body != null && body.s == 1 && body.d.products.size() > 1) {
            refreshCartCount();
        } else {
            refreshCartCount();
        }
    }

    @Override
    public void hideMoreItemsProgressBar() {
        if (isAlive()) {
            mLoadMoreItemsLayout.setVisibility(View.GONE);
        } else {
            mLoadMoreItemsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Extras are nested under "bundle", the same layout that initialize reads. The category id is
     * sent as a one-item list.
     */
    public void openCategoryScreen(String categoryId, String categoryName, String parent) {
        CleverTapAnalytics.getInstance(this).SearchEventTrack(this, null, true, categoryId, categoryName);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(null, true);
        Intent intent = new Intent(this, CategoryListActivityFashion.class);
        Bundle bundle = new Bundle();
        ArrayList<String> categoryIdList = new ArrayList<>();
        categoryIdList.add(categoryId);
        bundle.putBoolean("is_category_active", true);
        bundle.putBoolean("isFromSearch", true);
        bundle.putString("parent", parent);
        bundle.putStringArrayList("categoryId", categoryIdList);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    public void refreshAdapter() {
        List<Object> mSearchResponseString = SearchUtils.getSearchResponse(this);
        mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(this, mSearchResponseString);
        mSearchItemList.setAdapter(mSuggestionAdapter);
    }

    /**
     * Starts a fresh search with no filters and firstLoad true, and stores the query as the
     * auto-suggestion string sent with later searches.
     */
    public void openSearchScreenWithContextSuggest(String query, int which) {
        this.searchString = query;
        mFilterJson = new JSONArray();
        this.mSearchBarEditText.setText(this.searchString);
        mSearchBarEditText.setSelection(mSearchBarEditText.getText().length());
        this.isFromAutoSuggestion = true;
        String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String auto = PreferenceManager.getInstance(this).getAutoSuggestionString();
        this.searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, query, mPageId, mPerPage, mAppliedFilterSort, mTrendSearch, auto, -1);
        CleverTapAnalytics.getInstance(this).SearchEventTrack(this, this.searchString, true, null, null);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(this.searchString, true);
        PreferenceManager.getInstance(this).setAutoSuggestionString(this.searchString);
    }

    /**
     * Type 1 keeps the given filter state in mAppliedFilterSort for later requests. Other types
     * use it for this request only. The filter array is reset to empty either way.
     */
    @Override
    public void onApplyButtonAndSortFilterClick(int type, JSONObject filterObject, JSONObject sortObject, int min, int max, ArrayList<String> mSelectedList, boolean firstLoad, boolean showApplied, boolean isResetClicked, boolean isPrvFilterClick, AppiedFilterSort appiedFilterSort) {
        mFilterJson = new JSONArray();
        this.appiedFilterSort = appiedFilterSort;
        prvFilter = isPrvFilterClick;
        if (type == 1)
            mAppliedFilterSort = appiedFilterSort;
        this.min = min;
        this.max = max;
        if (showApplied) {
            mIsFilterAppliedView.setVisibility(View.VISIBLE);
        } else {
            mIsFilterAppliedView.setVisibility(View.GONE);
        }
        String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String auto = PreferenceManager.getInstance(this).getAutoSuggestionString();
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, mSearchBarEditText.getText().toString(), mPageId, mPerPage, appiedFilterSort, mTrendSearch, auto, -1);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(searchString, true);

    }


    @Override
    public void onApplyDyanamicFilterClick(int type, JSONArray filterjsonArray, JSONObject sortJson, int min, int max, ArrayList<String> appliedNames, boolean firstLoad, boolean prvFilter, boolean isResetClicked, boolean isfromclear, AppiedFilterSort appiedFilterSort) {
        onApplyFilterButton = true;
        LogUtils.logE("ITS APPLIED " + filterjsonArray);
        String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String auto = PreferenceManager.getInstance(this).getAutoSuggestionString();
        mPageId = 1;
        mFilterJson = filterjsonArray;
        try {
            searchPresenter.getProductsForSearchQuery(true, sortjson, filterjsonArray, true, mSearchBarEditText.getText().toString(), mPageId, mPerPage, appiedFilterSort, mTrendSearch, auto, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The price range is stored only when min >= 0 and max > 0: (0, 5000) is kept, (0, 0) ignored.
     * The applied-filter dot is hidden regardless.
     */
    @Override
    public void onClearFilterApplied(boolean isClear, int minPrice, int maxPrice) {
        if (minPrice >= 0 && maxPrice > 0) {

            prvFilter = false;
            this.min = minPrice;
            this.max = maxPrice;
        }
        mIsFilterAppliedView.setVisibility(View.GONE);
    }

    /**
     * The parent value is kept for the analytics call made when the next results arrive.
     */
    public void openSearchScreen(String query, String parent) {
        this.searchString = query;
        this.mSearchBarEditText.setText(this.searchString);
        mSearchBarEditText.setSelection(mSearchBarEditText.getText().length());
        this.isFromAutoSuggestion = true;
        this.parent = parent;
        String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String auto = PreferenceManager.getInstance(this).getAutoSuggestionString();
        this.searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, query, mPageId, mPerPage, mAppliedFilterSort, mTrendSearch, auto, -1);
        CleverTapAnalytics.getInstance(this).SearchEventTrack(this, this.searchString, true, null, null);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(this.searchString, true);
    }

    public void openQrScreen() {
        try {
            Intent i = new Intent(this, ScannerToolActivity.class);
            startActivityForResult(i, 101);
        } catch (IllegalStateException ex) {
            LogUtils.logE(TAG, ex.toString());
        }

    }

    @Override
    public void callSimilarProduct(Context context, String productId) {
        searchPresenter.callSimilarProduct(this, productId);
    }

    /**
     * The bottom sheet is created once and reused, with its content view and adapter replaced on
     * each response.
     */
    @Override
    public void onSimilarProductApiSuccess(SimilarProductData body) {
        if (isAlive()) {
            productCoreList = body.products;
            if (mSimilarProductBottomSheetDialog == null) {
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(this);
            }
            SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(this, productCoreList, this, "Similar", "Search");
            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);
            RecyclerView mRecyclerViewSimilarProducts = mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            mRecyclerViewSimilarProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewSimilarProducts.setAdapter(similarProductAdapter);
            mSimilarProductBottomSheetDialog.show();
        }
    }

    @Override
    public void onSimilarProductApiFailure(String message) {
        if (isAlive()) {
            ToastUtils.showToastError(this, message);
        }
    }

    @Override
    public void getSearchProductApiFailure(String message) {
        if (isAlive()) {
        }
    }

    @Override
    public void onAutosuggestionFailure(String message) {
        // Decremented before the isAlive check, matching the success path, so every request is
        // counted down exactly once.
        ongoingRequestCounter.decrementAndGet();
        if (isAlive()) {
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showToastError(this, getResources().getString(R.string.no_products_found));
            }
        }
    }

    /**
     * Clears the in-flight flag and reloads the trending list from the cache the request filled.
     */
    @Override
    public void onTrendingSearchSuccess() {
        isTrendingSearchRequestInProgress = false;
        List<Object> mSearchResponseString = SearchUtils.getSearchResponse(this);
        onTrendingNowApiSuccess(mSearchResponseString, "");
    }

    @Override
    public void onTrendingSearchFailure() {
        isTrendingSearchRequestInProgress = false;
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

    @Override
    public void categoryDetails(List<CategoryData> categoryDetails) {

    }

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("Search Page").setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();

        return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
    }

    /**
     * The indexing client connects here and is ended and disconnected in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }


    /**
     * The indexing action is ended before the client disconnects, since ending it needs the
     * connection.
     */
    @Override
    public void onStop() {
        if (voiceAssistantManager != null) {
            voiceAssistantManager.setScreen_state(0);
        }
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Same guard as onClearFilterApplied, but marks a previous price filter as present.
     */
    public void priceStateChanged(int minPrice, int maxPrice) {
        if (minPrice >= 0 && maxPrice > 0) {

            prvFilter = true;
            this.min = minPrice;
            this.max = maxPrice;
        }
    }

    /**
     * Hiding always goes through. Showing uses a toggle, which would hide a keyboard that is
     * already up, so it runs only in the foreground and only while the layout listener reports no
     * keyboard.
     */
    private void toggleKeyboardVisibility(boolean showKeyboard) {
        if (!showKeyboard) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchBarEditText.getWindowToken(), 0);
        } else {
            if (isInForeground && !isKeyboardShowing) {
                mSearchBarEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInputFromWindow(mSearchBarEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * setIntent must come first because initialize reads its extras through getIntent().
     * initialize also runs initView again for the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initialize();
    }

    @Override
    public void scrollPage(int position) {

    }

    public AtomicLong getOngoingRequestCounter() {
        return ongoingRequestCounter;
    }

    @Override
    public void onFailureProvider(String message) {

    }

    @Override
    public void onSuccessProvider(ArrayList<ProductCore> result) {

    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD response) {

    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo body) {

    }

    @Override
    public void onCustomMenuFailure(String response) {

    }

    @Override
    public void redirectToHome() {

    }

    private void shareListUrl() {
        sharePageUrl(pageShareUrl);
    }

    /**
     * The share button follows the page URL: shown when one exists, hidden otherwise. This
     * overrides the visibility set from the chat-bot config in onCreate.
     */
    @Override
    public void pageUrl(String url) {
        pageShareUrl = url;
        if (!TextUtils.isEmpty(url)) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCoachmark(int position) {

    }

    @Override
    public boolean isCoachmarkedViewVisible(int position) {
        return false;
    }

    @Override
    public void onCoachMarkVisibleInChildView(View coachMarkVisibleInChildView, int position) {

    }

    @Override
    public void getSortPosition(int position) {

    }

    @Override
    public void dismissCoachmark(int position) {

    }

    /**
     * A non-empty URL is copied to the clipboard. An empty one shows an error toast.
     */
    @Override
    public void sharePageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            copyToClipBoard(this, url);
        } else {
            ToastUtils.showToast(this, getString(R.string.something_s_not_right));
        }
    }

    /**
     * Below API 11 the legacy android.text.ClipboardManager is used. From API 11 on, a ClipData is
     * set on the content ClipboardManager.
     */
    private void copyToClipBoard(CategoryMenuFragmentNew shareActivity, String url) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) shareActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(url);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) shareActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", url);
            clipboard.setPrimaryClip(clip);
        }
        ToastUtils.showToastInfo(this,"Link copied to clipboard");
    }
    /**
     * Polls product search every 4000 ms, starting at once. Each tick is posted from the Timer's
     * thread to the main thread. It stops when the typed query matches a recent search (waitCount becomes
     * true), when mCounts reaches 5, or, once results exist, when the adapter holds more than 48
     * items. With mCounts below 5 each tick sends one more request, so the ticks at 0, 4, 8, 12
     * and 16 s can each send one.
     */
    private void timer() {
        final String mTrendSearch = PreferenceManager.getInstance(this).getTrendSearch();
        final String auto = PreferenceManager.getInstance(this).getAutoSuggestionString();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        //Set the schedule function
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // This branch covers the state before any result adapter exists. The recent-search
                // match compares trimmed text without regard to case, so "Silk " matches "silk".
                if (SearchUtils.getRecentSearches(CategoryMenuFragmentNew.this) != null && SearchUtils.getRecentSearches(CategoryMenuFragmentNew.this).size() > 0 && categoryAdapter == null) {
                    List<RecentSearch> list = SearchUtils.getRecentSearches(CategoryMenuFragmentNew.this);
                    for (RecentSearch recentSearch : list) {
                        if (recentSearch.getName().trim().equalsIgnoreCase(mSearchBarEditText.getText().toString().trim())) {
                            waitCount = true;
                            timer.cancel();
                            return;
                        }
                    }
                    if (!waitCount && mCounts >= 5) {
                        timer.cancel();
                        waitCount = false;
                    } else if (!waitCount && mCounts < 5) {
                        searchPresenter.getProductsForSearchQuery(false, sortjson, mFilterJson, false, mSearchBarEditText.getText().toString(), mPageId, mPerPage, appiedFilterSort, mTrendSearch, auto, -1);
                    }
                } else {
                    // This branch runs once results are shown, and keeps polling only while 48 or
                    // fewer items are loaded. Without recent searches, or past 48 items, the timer
                    // is cancelled and waitCount cleared so a later search may start a new timer.
                    if (SearchUtils.getRecentSearches(CategoryMenuFragmentNew.this) != null && SearchUtils.getRecentSearches(CategoryMenuFragmentNew.this).size() > 0 && categoryAdapter.getItemCount() <= 48) {
                        List<RecentSearch> list = SearchUtils.getRecentSearches(CategoryMenuFragmentNew.this);
                        for (RecentSearch recentSearch : list) {
                            if (recentSearch.getName().trim().equalsIgnoreCase(mSearchBarEditText.getText().toString().trim())) {
                                waitCount = true;
                                timer.cancel();
                                return;
                            }
                        }
                        if (!waitCount && mCounts >= 5) {
                            timer.cancel();
                            waitCount = false;
                        } else if (!waitCount && mCounts < 5) {
                            searchPresenter.getProductsForSearchQuery(false, sortjson, mFilterJson, false, mSearchBarEditText.getText().toString(), mPageId, mPerPage, appiedFilterSort, mTrendSearch, auto, -1);
                        }
                    } else {
                        timer.cancel();
                        waitCount = false;
                    }
                }
                    }
                });
            }
        }, 0, 4000);
    }


    /**
     * Only the speech request code is handled. The first recognition result is translated from the
     * saved locale, or from "en" when that locale is "en_US".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Log.d("onActivityResult==>", result.toString());
                    if (!PreferenceManager.getInstance(this).getSavedLocale().equalsIgnoreCase("en_US")) {
                        voiceAssistantManager.translate(Objects.requireNonNull(result).get(0), PreferenceManager.getInstance(this).getSavedLocale());
                    } else {
                        voiceAssistantManager.translate(Objects.requireNonNull(result).get(0), "en");
                    }
                }
                break;
            }
        }
    }

    /**
     * payload.index is a position in productList, the products of the latest response. The product
     * is queued as unsynced only if it is not already in the cart, and the badge is read again
     * 2000 ms later.
     */
    @Override
    public void buyProduct(View view, Payload payload) {
        Log.d("buyProduct====>", payload.toString());
        if (payload.index != null && !TextUtils.isEmpty(payload.index.toString())) {
            int position = payload.index;
            CategoryProducts products = productList.get(position);
            PreferenceManager.getInstance(this).setProductId(productList.get(position).productId);
            PreferenceManager.getInstance(this).setProductIdIndex(position);
            PreferenceManager.getInstance(this).setDorvanexAi(false);
            if (!CartManager.getInstance().isProductInCart(products.productId)) {
                CartManager.getInstance().addUnsyncedItem(products.productId, this);
            }
            MelrovexApplication.getInstance().onAppInForeground();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCartCount();
                }
            }, 2000);
        }
    }

    @Override
    public void placeOrder(View view, Payload payload) {

    }

    /**
     * Three action names all remove a cart item by voice index. "next" and unknown actions do
     * nothing.
     */
    @Override
    public void checkout(View view, Payload payload) {
        LogUtils.logD("SearchActivityNew checkout===>", payload.toString());
        if (payload != null && payload.action != null && !TextUtils.isEmpty(payload.action)) {
            ArrayList<Product> listProducts = CartManager.getInstance().getCartProducts();
            switch (payload.action) {
                case "back":
                    onBackPressed();
                    break;
                case "delete_item":
                    removeItem(payload, listProducts);
                    break;
                case "remove_from_cart":
                    removeItem(payload, listProducts);
                    break;
                case "remove_item":
                    removeItem(payload, listProducts);
                    break;
                case "next":
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Takes a voice index into the cart list, with an index equal to the size treated as the last
     * item. With 3 items, index 1 removes position 1 and index 3 removes position 2. Index 4 is
     * larger than the size, so nothing is removed.
     */
    private void removeItem(Payload payload, ArrayList<Product> listProducts) {
        if (payload.index != null && Integer.parseInt(payload.index.toString()) <= listProducts.size()) {
            int position = Integer.parseInt(payload.index.toString()) == listProducts.size() ? Integer.parseInt(payload.index.toString()) - 1 : Integer.parseInt(payload.index.toString());
            String productId = listProducts.get(position).productId;
            if (listProducts != null && listProducts.size() > 0) {
                searchPresenter.removeFromCart(this, productId, "product_removed_from_cart", listProducts.get(position).productName);
                MelrovexApplication.getInstance().onAppInForeground();
            }
        }
    }

    /**
     * "scroll" moves the results grid by about three items in the named direction. "select" opens
     * the product detail screen with the whole result list, the chosen position and the voice
     * payload.
     */
    @Override
    public void indexing(int count, Payload payload) {
        Log.d("indexing====>", payload.direction.toString());
        switch (payload.action) {
            case "scroll":
                if (payload.direction.contains("up")) {
                    scrollToTop(mRecyclerViewSearchProducts);
                } else if (payload.direction.contains("down")) {
                    scrollToBottom(mRecyclerViewSearchProducts);

                }
                break;
            case "select":
                int position = payload.index;
                PreferenceManager.getInstance(this).setProductId(productList.get(position).productId);

                Intent intent = new Intent(this, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", productList.get(position).productId);
                bundle.putString("image", productList.get(position).imgUrl);
                bundle.putInt("position", position);
                bundle.putSerializable("product_list", productList);
                bundle.putSerializable("payload", payload);
                intent.putExtra("bundle", bundle);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Same cart-cache update as the ProductEvent handler, but appends the given product and
     * updates a badge view owned by the caller.
     */
    public void onMessageEvent(Product product, ProximaNovaTextViewBold imageCartCount) {
        Log.d("Test===>", product.getProductId());
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (product.getProductId() != null && product.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(product.getProductId(), 2, 2);
            ArrayList<Product> updateList;
            updateList = PreferenceManager.getInstance(this).getCartProductV2();
            if (null != updateList && updateList.size() > 0) {
                updateList = PreferenceManager.getInstance(this).getCartProductV2();
                updateList.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(updateList);
                int count = CartManager.getInstance().getCartCount(this);
                imageCartCount.setText(String.valueOf(count >= 0 ? count : 0));
                imageCartCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            } else {
                ArrayList<Product> mList = new ArrayList<>();
                mList.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(mList);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(mList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, product.getProductId(), product.getIsInStock());
                PreferenceManager.getInstance(this).setCartProductV2(mList);
                int count = CartManager.getInstance().getCartCount(this);
                imageCartCount.setText(String.valueOf(count >= 0 ? count : 0));
                imageCartCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Jumps 3 items past the last visible one, then after layout aligns that item's bottom with
     * the list's bottom: offset = list height - item height. For example, a 1800 px list and a 600
     * px item give offset 1200. The second step is posted because findViewByPosition only finds
     * views laid out by the first scroll. The cast holds for GridLayoutManager, which extends
     * LinearLayoutManager.
     */
    private void scrollToBottom(RecyclerView rv) {
        LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
        RecyclerView.Adapter adapter = rv.getAdapter();
        lastItemPosition = llm.findLastVisibleItemPosition() + 3;
        llm.scrollToPositionWithOffset(lastItemPosition, 0);
        rv.post(new Runnable() {
            @Override
            public void run() {
                View target = llm.findViewByPosition(lastItemPosition);
                if (target != null) {
                    int offset = rv.getMeasuredHeight() - target.getMeasuredHeight();
                    Log.d("recyclerView==>", offset + "");
                    llm.scrollToPositionWithOffset(lastItemPosition, offset);
                }
            }
        });


    }

    /**
     * Same two-step scroll as scrollToBottom, but to 3 items before the last visible one. For
     * example, last visible 10 targets item 7, placed so its bottom meets the list's bottom.
     */
    private void scrollToTop(RecyclerView rv) {
        LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
        RecyclerView.Adapter adapter = rv.getAdapter();
        lastItemPosition = llm.findLastVisibleItemPosition() - 3;
        llm.scrollToPositionWithOffset(lastItemPosition, 0);
        rv.post(new Runnable() {
            @Override
            public void run() {
                View target = llm.findViewByPosition(lastItemPosition);
                if (target != null) {
                    int offset = rv.getMeasuredHeight() - target.getMeasuredHeight();
                    Log.d("recyclerView==>", offset + "");
                    llm.scrollToPositionWithOffset(lastItemPosition, offset);
                }
            }
        });


    }

    @Override
    public void showSnackBar(String message) {
    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {
    }

    @Override
    public void showFirstTimeProducts() {
    }
}
