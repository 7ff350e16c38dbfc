package com.melrovex.app.features.discovery.search;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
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

/**
 * Search screen: shows trending and suggestion lists while typing and a two-column grid of product
 * results after a search. Sort, filter, cart badge, sharing and voice commands all act on those
 * results.
 */
public class SearchActivityNew extends BaseActivity<BasePresenter<NotificationContract.View>> implements RefershListener, SearchInterface, UpdateQtyProduct, CategoryListView, CoachmarkView, View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener, IAction, DataIndexing {
    private static final String TAG = "SearchActivityNew";
    /**
     * onActivityResult acts only on this request code.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 501;
    private RecyclerView mSearchItemList;
    SearchPresenter searchPresenter;
    private RecyclerView mRecyclerViewSearchProducts;
    private LinearLayout mLayoutNoSearchFound;
    private AppCompatTextView mFilterClick;
    private LinearLayout mLinearLayoutFilter;
    private LinearLayout mLinearLayoutSort;
    private CustomViewTextView mImageCartCount;
    private AppCompatImageView mImageViewCart;
    private LinearLayout mCategoryBodyLayout;
    private RelativeLayout mLoadMoreItemsLayout;
    private RelativeLayout mRelativeLayoutCart;
    View mIsFilterAppliedView;
    private ProgressDialog progressDialog;
    private CustomViewTextView mSortByButton;
    private AppCompatTextView mSortButton;
    LinearLayout mBottomNavigationHomeLayout, mBottomNavigationCategoriesLayout, mBottomNavigationDealsLayout, mBottomNavigationWishlistLayout, mBottomNavigationProfileLayout, mBottomNavigationScanLayout;
    private CustomViewEditTextView mSearchBarEditText;
    private ArrayList<SortFilter> mList;
    private JSONObject mSortJson;
    /**
     * Number of suggestion requests sent but not yet answered. It goes up in onTextChanged, down
     * in the two suggestion callbacks, and is exposed through getOngoingRequestCounter.
     */
    private final AtomicLong ongoingRequestCounter = new AtomicLong();
    private boolean mIsLastPage;
    private List<Object> mSearchList = new ArrayList<>();
    /**
     * Each search or page request asks for this many products.
     */
    private int mPerPage = 20;
    int mPageId = 1;
    private boolean isLoadingMoreItems;
    ImageView fab;
    String pageShareUrl = null;
    private int pageId;
    private boolean onApplyFilterButton = false;
    GridLayoutManager gridLayoutManager;
    private JSONArray mFilterJson = new JSONArray();
    private int totalItemCount;
    private int lastItemPosition;
    int firstVisibleItemPosition = 0;
    CategoryListPresenter mCategoryListPresenter;
    SearchListAdapter categoryAdapter;
    private ArrayList<CategoryProducts> productList;
    LinearLayoutManager layoutManager;
    boolean firstLoad = true;
    private BottomSheetDialog mSortBottomSheetDialog;
    private JSONObject sortjson = new JSONObject();
    private int sort_selected_position = -1;
    private String searchString = "";
    boolean isFromNotification;
    private String parent = "";
    private List<SortFilter> sort;
    private boolean isTrendingSearchRequestInProgress;
    private boolean isFromAutoSuggestion;
    /**
     * One-shot flag. setEditTextFromSujjetionClick sets it before setText, so the next
     * onTextChanged skips the suggestion request and clears it. Only that one callback is skipped.
     */
    boolean isSearchChangeByMe = false;

    int min = 0, max = 0;
    private CategoryListData categoryListData;
    private List<FilterParent> mFilterParents;
    boolean loadFilterOnce = false;
    AppiedFilterSort appiedFilterSort;
    AutoSuggestionRecyclerAdapter autoSuggestionAdapter;
    AppiedFilterSort mAppliedFilterSort = null;
    private SuggestionComplexRecyclerAdapter mSuggestionAdapter;
    int appliedPriceMin = 0;
    int appliedPriceMax = 0;
    private Handler mHandler;
    RelativeLayout relativeLayoutSearch;
    CustomViewTextView mTextViewToolbarTitle;
    int totalCount = 0;
    private ProximaNovaTextViewRegular noResultsQuery;
    private TextView clear_data;
    private int mPageCount = 0;
    private int mCounts = 0;

    boolean prvFilter = false;
    boolean isKeyboardEnable = true;
    private boolean isInForeground = false;
    boolean isKeyboardShowing = true;
    Product updateValue;
    FloatingActionButton fab_mic;
    private List<VariantProduct> variantProductList;
    private VoiceAssistantManager voiceAssistantManager;
    private int renderTypeNew = 0;
    private int currentRenderType = 0;
    private int cartVarient = 0;
    private Payload payload_search;
    /**
     * Becomes true once the typed query matches a saved recent search, which ends polling. Each
     * keyboard search resets it to false before the timer may start again.
     */
    private boolean waitCount=false;
    private Timer timer;
    Handler handler=new Handler();

    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;

    @BindView(R.id.mImageCartCount)
    CustomViewTextView imageCartCount;

    @BindView(R.id.include_Sort)
    RelativeLayout include_Sort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved locale is applied before setContentView, so inflated strings use it. onPause
        // and onResume apply it again.
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
        setContentView(R.layout.activity_search_suggestion_new);
        fab_mic=findViewById(R.id.fab_mic);
        rl_locations=findViewById(R.id.rl_locations);
        txt_location=findViewById(R.id.txt_location);
        include_Sort=findViewById(R.id.include_Sort);
        variantProductList = new ArrayList<>();
        imageCartCount=findViewById(R.id.mImageCartCount);
        mHandler = new Handler();
        voiceAssistantManager=new VoiceAssistantManager(0,1,"",this,fab_mic,this);
        voiceAssistantManager.setDataIndexing(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        initialize();
        initRendarTypeVar();
        productList = new ArrayList<>();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        fab = (ImageView) findViewById(R.id.fab);
        // Shares pageShareUrl. A null or empty URL shows an error toast instead.
        fab.setOnClickListener(view -> {
           shareListUrl();

        });
        updateValue = new Product();
        // The chat bot button is shown only when enabled in config. Its icon loads only when a URL
        // is set.
        if (ConfigManager.getInstance().getChatBotEnable()) {
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getChatBotIcon())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).placeholder(R.drawable.ic_placeholders)
                            .error(R.drawable.ic_placeholders).into(fab);
                } else {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).into(fab);
                }
            }
            fab.setVisibility(View.VISIBLE);
        } else
            fab.setVisibility(View.GONE);

        // The badge background is tinted with the preference colour using DARKEN.
        imageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);

        String ondcenabled = PreferenceManager.getInstance(SearchActivityNew.this).getOndcenabled();

        // The location row appears only when getOndcenabled() returns "1", ignoring case.
        if (ondcenabled != null && ondcenabled.length() > 0 && ondcenabled.equalsIgnoreCase("1")) {
            rl_locations.setVisibility(View.VISIBLE);
            txt_location.setText(PreferenceManager.getInstance(SearchActivityNew.this).getSearchSelectedLocation());
        }

        rl_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocationWindow();
            }
        });

    }

    private void showLocationWindow() {
        // A signed-in user with a saved address gets the address list sheet. Otherwise the
        // location picker is shown.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getCustomerId()) &&
                !TextUtils.isEmpty(PreferenceManager.getInstance(SearchActivityNew.this).getAddressId())) {
            AddressListBottomSheetFragment addressListBottomSheetFragment = new AddressListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", new ArrayList<>());
            addressListBottomSheetFragment.setArguments(bundle);
            addressListBottomSheetFragment.show(getSupportFragmentManager(), "SearchActivityNew");
        } else {
            LocationBottomSheet ld = new LocationBottomSheet();
            ld.show(getSupportFragmentManager(), "SearchActivityNew");
        }
    }

    private void initialize() {
        Bundle bnd = new Bundle();
        // Launch options come in a nested Bundle under "bundle". Without it, all fields keep their
        // defaults.
        if (getIntent().getExtras() != null) {
            bnd = getIntent().getExtras().getBundle("bundle");
            if (bnd != null) {
                if (bnd.containsKey("query")) {
                    searchString = bnd.getString("query");
                }
                if (bnd.containsKey("deepNotify")) {
                    isFromNotification = bnd.getBoolean("deepNotify");
                }
                if (bnd.containsKey("AppliedList")) {
                    try {
                        String appiedFilterObj = bnd.getString("AppliedList");
                        // A value that Jackson cannot parse is reported to Crashlytics, and
                        // mAppliedFilterSort keeps whatever it held before.
                        mAppliedFilterSort = new ObjectMapper().readValue(appiedFilterObj, AppiedFilterSort.class);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // "Maximum" is read only when "Minimum" is present, and Bundle.getInt gives 0 when
                // it is missing. Both values are also saved in preferences.
                if (bnd.containsKey("Minimum")) {
                    appliedPriceMin = bnd.getInt("Minimum");
                    appliedPriceMax = bnd.getInt("Maximum");
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                    PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);
                }
            }
        }
        initView();

    }


    @Override
    protected void onPause() {
        // The voice state is reset before the superclass pause runs.
        if (voiceAssistantManager!=null)
            voiceAssistantManager.setScreen_state(0);
        super.onPause();
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
        isInForeground = false;
        Analytics.getInstance().pauseTracking(this);
        toggleKeyboardVisibility(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
        isInForeground = true;
        Analytics.getInstance().resumeTracking(this);
        refreshCartCount();
        if (!ConfigManager.getInstance().isConfigDataAvailable()) {
            ConfigManager.getInstance().getConfigResponse(this , null);
        }
        if (null != categoryAdapter) {
            categoryAdapter.getListWishlistProduct();
            categoryAdapter.notifyDataSetChanged();
        }
        ConfigManager.getInstance().getConfigResponse(this,null);
        // The keyboard is brought back only while the suggestion list is on screen, not over
        // results.
        if (mSearchItemList.getVisibility() == View.VISIBLE)
            toggleKeyboardVisibility(true);

        requestTrendingSearchDataIfNotPresent();
    }

    private void requestTrendingSearchDataIfNotPresent() {
        if (PreferenceManager.getInstance(this).getTrendSearch()=="" && !isTrendingSearchRequestInProgress) {
            searchPresenter.getTrendingSearches(this, "SearchActivityNew");
            // Cleared in onTrendingSearchSuccess and onTrendingSearchFailure. Until then, later
            // onResume calls send no second request.
            isTrendingSearchRequestInProgress = true;
        }
    }

    public void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        // A negative count shows as "0", but any count of 0 or below hides the badge.
        mImageCartCount.setText(String.valueOf(count >= 0 ? count : 0));
        mImageCartCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);

    }
    public void refreshCartCount(TextView mImageCartCount) {
        int count = CartManager.getInstance().getCartCount(this);
        mImageCartCount.setText(String.valueOf(count >= 0 ? count : 0));
        mImageCartCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);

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
        boolean listenersAdded = mSearchBarEditText != null;
        mTextViewToolbarTitle = (CustomViewTextView) findViewById(R.id.mTextViewToolbarTitle);
        relativeLayoutSearch = (RelativeLayout) findViewById(R.id.relativeLayoutSearch);
        searchPresenter = new SearchPresenter(this, null);
        mCategoryListPresenter = new CategoryListPresenter(this, this, this);
        searchPresenter.setInteractor(new SearchInteractor(this, searchPresenter, new TrackApiTimeResponse(this)));

        mSearchBarEditText = (CustomViewEditTextView) findViewById(R.id.edt_search);
        mSearchItemList = (RecyclerView) findViewById(R.id.mSearchItemList);

        mSearchItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        mCategoryBodyLayout = (LinearLayout) findViewById(R.id.mCategoryBodyLayout);
        mRecyclerViewSearchProducts = (RecyclerView) findViewById(R.id.mRecyclerViewCategory);
        mLayoutNoSearchFound = (LinearLayout) findViewById(R.id.layout_no_search_found);
        noResultsQuery = (ProximaNovaTextViewRegular) findViewById(R.id.noResultsQuery);
        mRecyclerViewSearchProducts.setLayoutManager(gridLayoutManager);
        mSortByButton = (CustomViewTextView) findViewById(R.id.msortbybutton);

        mLoadMoreItemsLayout = (RelativeLayout) findViewById(R.id.mLoadMoreItemsLayout);
        PreferenceManager prefManager = PreferenceManager.getInstance(this);
        if (null != prefManager.getCategoryListViewType() && !prefManager.hasUserChangedViewType()) {
            prefManager.getCategoryListViewType().equals(Constants.GRID);
        } else {
            prefManager.getProductListArrangeType();
        }

        mRelativeLayoutCart = (RelativeLayout) findViewById(R.id.mRelativeLayoutCart);
        mImageViewCart = (AppCompatImageView) findViewById(R.id.mImageViewCart);
        mImageCartCount = (CustomViewTextView) findViewById(R.id.mImageCartCount);
        clear_data = (TextView) findViewById(R.id.clear_data);
        // The preference colour is applied only to shape, gradient or colour backgrounds. Any
        // other drawable is left as is.
        Drawable background = clear_data.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        }

        mIsFilterAppliedView = findViewById(R.id.mIsFilterAppliedView);
        mFilterClick = (AppCompatTextView) findViewById(R.id.mButtonFilter);
        mLinearLayoutFilter = (LinearLayout) findViewById(R.id.mLinearLayoutFilter);
        mLinearLayoutSort = (LinearLayout) findViewById(R.id.mLinearLayoutSort);
        mLinearLayoutSort.setOnClickListener(this);
        mLinearLayoutFilter.setOnClickListener(this);
         // A "search_txt" extra holds a voice Payload. It runs a search at once, with sort and
         // filter JSON cleared and the suggestion list hidden.
         if(getIntent().hasExtra("search_txt")){
             payload_search= (Payload) getIntent().getSerializableExtra("search_txt");
             voiceAssistantManager.readPrompt(1,"",payload_search,"Search");
             waitCount=false;

             sortjson = new JSONObject();
             mFilterJson = new JSONArray();
             mLayoutNoSearchFound.setVisibility(View.GONE);

             OmnitureAnalytics.getInstance().trackActionSearchBarClick(payload_search.item, LoginManager.getInstance(SearchActivityNew.this).isUserLoggedIn());
             OmnitureAnalytics.getInstance().trackStateSearchScreen(payload_search.item, LoginManager.getInstance(SearchActivityNew.this).isUserLoggedIn());

             String trendingSearch = PreferenceManager.getInstance(this).getTrendSearch();
             Gson gson = new Gson();
             PreferenceManager.getInstance(this).getAutoSuggestionString();
             String searchItem = "";
             // Without a usable filter, the spoken item in lower case is searched as is.
             if (payload_search.filter!=null && !TextUtils.isEmpty(payload_search.filter.toString())) {
                 String color = "";
                 String material = "";
                 String intent_action = gson.toJson(payload_search.filter);
                 try {
                     JSONArray filterArray = new JSONArray(intent_action);

                     if (filterArray.length() > 0) {
                         for (int i = 0; i < filterArray.length(); i++) {
                             if (filterArray.getJSONObject(i) instanceof JSONObject) {
                                 JSONObject filterObj = filterArray.getJSONObject(i);
                                 if (filterObj.has("product") && !TextUtils.isEmpty(filterObj.getString("product"))) {
                                     filterObj.getString("product");
                                 }
                                 // Only the first value of each array is used. A later filter
                                 // object with a colour replaces an earlier one. "colours" is read
                                 // only when "color" is missing or empty.
                                 if (filterObj.has("color") && !TextUtils.isEmpty(filterObj.getString("color"))) {
                                     if (filterObj.getJSONArray("color").length() > 0) {
                                         color = filterObj.getJSONArray("color").getString(0);
                                     }
                                 } else if (filterObj.has("colours") && !TextUtils.isEmpty(filterObj.getString("colours"))) {
                                     if (filterObj.getJSONArray("colours").length() > 0) {
                                         color = filterObj.getJSONArray("colours").getString(0);
                                     }
                                 }
                                 if (filterObj.has("material")) {
                                     if (!TextUtils.isEmpty(filterObj.getString("material"))) {
                                         if (filterObj.getJSONArray("material").length() > 0) {
                                             material = filterObj.getJSONArray("material").getString(0);
                                         }
                                     }
                                 }
                             }
                         }
                         // When both are present, material replaces the colour prefix. Example:
                         // colour Red, material Silk, item Saree gives "silk saree".
                         if (!TextUtils.isEmpty(color)) {
                             searchItem = color.toLowerCase() + " " + payload_search.item.toLowerCase();
                         }

                         if (!TextUtils.isEmpty(material)) {
                             searchItem = material.toLowerCase() + " " + payload_search.item.toLowerCase();
                         }
                         // No colour and no material found: the spoken item alone, in lower case,
                         // is the query.
                         if (TextUtils.isEmpty(color) && TextUtils.isEmpty(material)) {
                             searchItem = payload_search.item.toLowerCase();
                         }
                     }
                 } catch (JSONException e) {
                     // an unreadable filter leaves searchItem empty
                 }


             }else {
                 searchItem=payload_search.item.toLowerCase();
             }
             Log.d("searchItem===>", searchItem);
             firstLoad = true;
             // searchItem stays empty when the filter JSON cannot be parsed or holds no objects.
             // In that case a retry toast is shown and no request is sent.
             if (!TextUtils.isEmpty(searchItem)) {
                 searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, searchItem, mPageId, mPerPage, mAppliedFilterSort, trendingSearch, payload_search.item, -1);
             } else {
                 Toast.makeText(this, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
             }

             CleverTapAnalytics.getInstance(this).SearchEventTrack(this, payload_search.item, false, null, null);
             FacebookAnalytics.getInstance(this).searchFacebookEventTrack(payload_search.item, true);
             FirebaseTracker.getInstance(this).searchProductEventTrack(payload_search.item);

             mSearchItemList.setVisibility(View.GONE);
         }

        progressDialog = new ProgressDialog(this);
        mSearchBarEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (mSearchBarEditText.getText().toString().trim().length() > 0) {
                        SearchUtils.checkValidationsForRecentSearch(SearchActivityNew.this, mSearchBarEditText.getText().toString());

                        DialogUtil.showOrHideKeyboard(SearchActivityNew.this, mSearchBarEditText, false);

                          waitCount=false;
                         sortjson = new JSONObject();
                         mFilterJson = new JSONArray();
                         mLayoutNoSearchFound.setVisibility(View.GONE);

                        searchString = mSearchBarEditText.getText().toString();
                        OmnitureAnalytics.getInstance().trackActionSearchBarClick(searchString, LoginManager.getInstance(SearchActivityNew.this).isUserLoggedIn());
                        OmnitureAnalytics.getInstance().trackStateSearchScreen(searchString, LoginManager.getInstance(SearchActivityNew.this).isUserLoggedIn());

                        String trendingSearch = PreferenceManager.getInstance(SearchActivityNew.this).getTrendSearch();
                        String autoSuggestionString = PreferenceManager.getInstance(SearchActivityNew.this).getAutoSuggestionString();
                        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, searchString, mPageId, mPerPage, mAppliedFilterSort, trendingSearch, autoSuggestionString, -1);

                        CleverTapAnalytics.getInstance(SearchActivityNew.this).SearchEventTrack(SearchActivityNew.this, searchString, false, null, null);
                        FacebookAnalytics.getInstance(SearchActivityNew.this).searchFacebookEventTrack(searchString, true);
                        FirebaseTracker.getInstance(SearchActivityNew.this).searchProductEventTrack(searchString);


                        mSearchItemList.setVisibility(View.GONE);

                        // The repeat-search timer only runs when getOndcenabled() is "1", and only
                        // if an earlier run has not already matched a recent search.
                        if (PreferenceManager.getInstance(SearchActivityNew.this).getOndcenabled() != null &&
                                PreferenceManager.getInstance(SearchActivityNew.this).getOndcenabled().length() > 0 &&
                                PreferenceManager.getInstance(SearchActivityNew.this).getOndcenabled().equalsIgnoreCase("1") ) {
                            if (!waitCount){
                                timer();
                            }

                        }

                    }

                    return true;
                }
                return false;
            }
        });


        if (!listenersAdded) {
        mSearchBarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any user edit starts a fresh search state: page 1 and the sort bar hidden.
                if (!isSearchChangeByMe) {
                    mPageId = 1;
                    include_Sort.setVisibility(View.GONE);

                    // count == 0 means characters were only removed. Example: deleting the "s" of
                    // "dress" gives start 4, before 1, count 0.
                    if (count == 0) {
                        // A deletion starting at index 0, which includes clearing the whole field,
                        // restores the trending/recent list instead of asking for suggestions.
                        if (start == 0) {
                            mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(SearchActivityNew.this, mSearchList);
                            mSearchItemList.setAdapter(mSuggestionAdapter);

                        } else {
                            if (mLayoutNoSearchFound.getVisibility() == View.VISIBLE) {
                                mLayoutNoSearchFound.setVisibility(View.GONE);
                            }
                            if (mCategoryBodyLayout.getVisibility() == View.VISIBLE) {
                                mCategoryBodyLayout.setVisibility(View.GONE);
                            }
                            mSearchItemList.setVisibility(View.VISIBLE);

                            // Every suggestion request adds one here. The matching subtraction is
                            // in displayAutoSuggestionResultsInAdapter or onAutosuggestionFailure.
                            ongoingRequestCounter.incrementAndGet();
                            searchPresenter.getAutoSuggestionResultsFromQuery(s.toString());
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
                        searchPresenter.getAutoSuggestionResultsFromQuery(s.toString());
                    }


                } else {

                    isSearchChangeByMe = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field puts the trending list back. Whitespace-only text also resets the
                // voice state, because that check trims.
                if (mSearchBarEditText.getText().toString().length() == 0) {
                    mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(SearchActivityNew.this, mSearchList);
                    mSearchItemList.setAdapter(mSuggestionAdapter);
                }
                // Every text change is logged, including each single keystroke.
                sendDataToFirebaseAnalytics(s.toString());
                if (mSearchBarEditText.getText().toString().trim().length() == 0) {
                    PreferenceManager.getInstance(SearchActivityNew.this).setActiveVoiceState(0);
                }
            }
        });


        mRecyclerViewSearchProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] visibleTotalCount = visibleAndTotalCount();

                int visibleItemCount = visibleTotalCount[0];
                int totalItems = visibleTotalCount[1];
                // A page is requested once the last loaded item is on screen. Example: 6 visible
                // children with the first visible at 14 and 20 items loaded gives 6 + 14 >= 20, so
                // it fires. findFirstVisibleItemPosition gives -1 on an empty list, which the >= 0
                // test rules out.
                if (!isLoadingMoreItems && !mIsLastPage && ((visibleItemCount + firstVisibleItemPosition) >= totalItems && firstVisibleItemPosition >= 0)) {
                    // Set before the request so further scroll events cannot start a second page.
                    // loadMoreItemsNotifyAdapter clears it, when categoryAdapter exists, and so
                    // does a new first page; past the last page it stays set, which ends paging.
                    isLoadingMoreItems = true;
                    // Pages are 1-based. Typing resets mPageId to 1 in onTextChanged, so the next
                    // search starts from the first page again.
                    mPageId = mPageId + 1;
                    onApplyFilterButton = false;

                    String searchItem = "";
                // Voice state 1 builds the paging query from the voice payload, the same way as at
                // launch. Otherwise the text in the search box is used.
                if (PreferenceManager.getInstance(SearchActivityNew.this).activeVoiceState()==1) {

                        if (payload_search.filter != null && !TextUtils.isEmpty(payload_search.filter.toString())) {
                            String color = "";
                            String material = "";
                            String intent_action = null;
                            intent_action = payload_search.filter.toString();
                            try {
                                JSONArray filterArray = new JSONArray(intent_action);

                                if (filterArray.length() > 0) {
                                    for (int i = 0; i < filterArray.length(); i++) {
                                        if (filterArray.getJSONObject(i) instanceof JSONObject) {
                                            JSONObject filterObj = filterArray.getJSONObject(i);

                                            if (filterObj.has("color")) {
                                                if (!TextUtils.isEmpty(filterObj.getString("color"))) {
                                                    if (filterObj.getJSONArray("color").length() > 0) {
                                                        color = filterObj.getJSONArray("color").getString(0);
                                                    }
                                                }
                                            }

                                            if (filterObj.has("material")) {
                                                if (!TextUtils.isEmpty(filterObj.getString("material"))) {
                                                    if (filterObj.getJSONArray("material").length() > 0) {
                                                        material = filterObj.getJSONArray("material").getString(0);
                                                    }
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
                                // an unreadable filter leaves searchItem empty
                            }


                        } else {
                            searchItem = payload_search.item.toLowerCase();
                        }
                    }else {
                        searchItem=mSearchBarEditText.getText().toString();
                    }
                Log.d("test==>",searchItem);
                    searchPresenter.onLoadMoreItems(false, sortjson, mFilterJson, false, searchItem, mPageId, mPerPage, mAppliedFilterSort, -1);
                }
            }
        });
        }

        mSortByButton.setOnClickListener(this);
        mRelativeLayoutCart.setOnClickListener(this);
        findViewById(R.id.img_left_arrow_lay).setOnClickListener(this);
        findViewById(R.id.home_search_clear).setOnClickListener(this);

        onTrendingNowApiSuccess(SearchUtils.getSearchResponse(this), "");

        if (!searchString.equalsIgnoreCase("")) {
            OmnitureAnalytics.getInstance().trackStateSearchScreen(searchString, LoginManager.getInstance(SearchActivityNew.this).isUserLoggedIn());
            mSearchBarEditText.setText(searchString);
            mSearchBarEditText.setSelection(searchString.length());
            String trendingSearch = PreferenceManager.getInstance(this).getTrendSearch();
            String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
            productList.clear();
            searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, searchString, mPageId, mPerPage, mAppliedFilterSort, trendingSearch, autoSuggestionString, -1);
        }

        mBottomNavigationHomeLayout = (LinearLayout) findViewById(R.id.mBottomNavigationHomeLayout);
        mBottomNavigationCategoriesLayout = (LinearLayout) findViewById(R.id.mBottomNavigationCategoriesLayout);
        mBottomNavigationDealsLayout = (LinearLayout) findViewById(R.id.mBottomNavigationDealsLayout);
        mBottomNavigationWishlistLayout = (LinearLayout) findViewById(R.id.mBottomNavigationWishlistLayout);
        mBottomNavigationProfileLayout = (LinearLayout) findViewById(R.id.mBottomNavigationProfileLayout);
        mBottomNavigationScanLayout = (LinearLayout) findViewById(R.id.mBottomNavigationScanLayout);

        mBottomNavigationCategoriesLayout.setOnClickListener(this);
        mBottomNavigationDealsLayout.setOnClickListener(this);
        mBottomNavigationHomeLayout.setOnClickListener(this);
        mBottomNavigationProfileLayout.setOnClickListener(this);
        mBottomNavigationWishlistLayout.setOnClickListener(this);
        mBottomNavigationScanLayout.setOnClickListener(this);

        if (!listenersAdded) {
        relativeLayoutSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard counts as showing when the root view is more than 200 dp taller
                // than the search bar layout. Example: at density 2.0 the threshold is 400 px.
                int heightDiff = relativeLayoutSearch.getRootView().getHeight() - relativeLayoutSearch.getHeight();
                float dpUpTo200 = CommonUtils.convertDpToPixel(200, SearchActivityNew.this);
                isKeyboardShowing = (heightDiff > dpUpTo200);
            }
        });
        }

    }

    /**
     * Side effect: this also refreshes the firstVisibleItemPosition field, which onScrolled reads
     * right after the call. The call must therefore come before any read of that field.
     */
    private int[] visibleAndTotalCount() {
        int visibleItemCount = gridLayoutManager.getChildCount();
        int totalItems = gridLayoutManager.getItemCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        return new int[]{visibleItemCount, totalItems};
    }

    private void initRendarTypeVar() {
        try {

            String cartvarient = PreferenceManager.getInstance(this).getMSiteCartVariant();
            String rendertype = PreferenceManager.getInstance(this).getMSiteRenderType();
            // The cart variant is parsed only when the render type is non-empty. A
            // NumberFormatException leaves whatever was already set, so a valid render type with a
            // bad variant keeps cartVarient at 0.
            if (!rendertype.isEmpty()) {
                renderTypeNew = Integer.parseInt(rendertype);
                cartVarient = Integer.parseInt(cartvarient);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendDataToFirebaseAnalytics(String s) {
         //Setting the date format
            String mSearchDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            Utils.setAnylyticDataForFireBaseSearch("SearchActivity", "SearchActivity",
                    "", PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(),
                    "searches", "APP_ANDROID_SEARCH_PAGE", mSearchDate,s);

   }

    private void rotateView(AppCompatImageView mImageViewSort) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mImageViewSort, "rotationY", 0f, 180f);
        animator.setDuration(200L);
        animator.start();
    }
    private void removeItemDecoration() {
        // Removing index 0 repeatedly clears every decoration, because the rest shift down after
        // each removal.
        while(mRecyclerViewSearchProducts.getItemDecorationCount()>0) {
            mRecyclerViewSearchProducts.removeItemDecorationAt(0);
        }
    }
    @Override
    public void onClick(View v) {
        // One Home intent serves every bottom-bar tab. "homeScreen" selects the tab: Home 1,
        // Categories 2, Deals 3, Wishlist 4, Profile 5, Scanner 6.
        Intent intent = new Intent(this, HomeActivity.class);

        switch (v.getId()) {
            case R.id.home_search_clear:
                mSearchBarEditText.setText("");
                if (mCategoryBodyLayout.getVisibility() == View.VISIBLE) {
                    mCategoryBodyLayout.setVisibility(View.GONE);
                }
                mSearchItemList.setVisibility(View.VISIBLE);
                mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(this, mSearchList);
                mSearchItemList.setAdapter(mSuggestionAdapter);
                break;
            case R.id.img_left_arrow_lay:
                onBackPressed();
                break;

            case R.id.mLinearLayoutFilter:
                // The filter dialog opens only after onFirstFilterLoad has delivered the filter
                // groups. Before that, a tap does nothing.
                if (null != mFilterParents) {
                    DynamicFilterDialogFragment dynamicFilterDialogFragment = new DynamicFilterDialogFragment().newInstance(mFilterParents, min, max, new ArrayList<>(), firstLoad, totalCount, mPerPage, mPageId, 3, prvFilter, this, true, mSearchBarEditText.getText().toString());
                    dynamicFilterDialogFragment.show(getSupportFragmentManager(), "");

                }
                break;

            case R.id.mLinearLayoutSort:
                showSortBottomSheetDialog(sort_selected_position);
                break;

            case R.id.mBottomNavigationScanLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Scanner");
                intent.putExtra("homeScreen", 6);
                startActivity(intent);
                break;

            case R.id.mBottomNavigationHomeLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Home");
                intent.putExtra("homeScreen", 1);
                startActivity(intent);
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
            case R.id.mBottomNavigationWishlistLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Wishlist");
                intent.putExtra("homeScreen", 4);
                startActivity(intent);
                break;
            case R.id.mBottomNavigationProfileLayout:
                OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("search", "Profile");
                intent.putExtra("homeScreen", 5);
                startActivity(intent);
                break;
            case R.id.mRelativeLayoutCart:
                startActivity(new Intent(this, CheckoutActivity.class));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productCore) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        Log.d("onMessageEvent==>", String.valueOf(productCore.getProductCore().getProductId()));
        // Only a non-empty product id adds to the cart. The stored list is read again and the
        // product appended. The first item also stores size 1 and fires the add-to-cart analytics.
        if (productCore.getProductCore().getProductId() != null && productCore.getProductCore().getProductId().length() > 0) {
                OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productCore.getProductCore().getProductId(), 2, 2);
                mCategoryListPresenter.addingToCart(this, productCore.getProductCore().getProductId(), "tag", Constants.AddToCart,false);
            updateValue.setDiscountedPrice(productCore.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(productCore.getProductCore().getImgUrl());
            updateValue.setIsInStock(productCore.getProductCore().getIsInStock());
            updateValue.setProductId(productCore.getProductCore().getProductId());
            updateValue.setProductName(productCore.getProductCore().getProductName());
            updateValue.setRegularPrice(productCore.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(productCore.getProductCore().getTimeOfView());
            updateValue.setTags(productCore.getProductCore().getTags());

            ArrayList<Product> cartProducts = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartProducts != null && cartProducts.size() > 0) {
                ArrayList<Product> updatedCartProducts = PreferenceManager.getInstance(this).getCartProductV2();
                updatedCartProducts.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(updatedCartProducts);
                refreshCartCount();
            } else {
                ArrayList<Product> list = new ArrayList<>();
                list.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(list);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(list.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productCore.getProductCore().getProductId(), productCore.getProductCore().getIsInStock());

                refreshCartCount();
            }

        }
    }

    public void  onMessageEvent(CategoryListPresenter mCategoryListPresenter,Context context,String productId, Integer isInStock,ProximaNovaTextViewBold mImageCartCount) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);

            // Only isInStock == 1 adds to the cart. A null or any other value shows the
            // out-of-stock toast and changes nothing.
            if (isInStock != null && isInStock == 1) {
                     OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productId, 2, 2);
                    mCategoryListPresenter.addingToCart(context, productId, "tag", Constants.AddToCart,false);
            Product addedProduct = new Product();
            addedProduct.setProductId(productId);
            addedProduct.setIsInStock(isInStock);

            ArrayList<Product> cartProducts = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartProducts != null && cartProducts.size() > 0) {
                ArrayList<Product> updatedCartProducts = PreferenceManager.getInstance(this).getCartProductV2();
                updatedCartProducts.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(updatedCartProducts);
                refreshCartCount(mImageCartCount);
            } else {
                ArrayList<Product> list = new ArrayList<>();
                list.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(list);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(list.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, productId, isInStock);

                refreshCartCount(mImageCartCount);
            }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
            }

    }

    @Override
    public void onBackPressed() {
        // A stored page state takes priority: it is cleared and Home is opened in place of this
        // screen.
        if (PreferenceManager.getInstance(this).getPageState().length() > 0) {
            PreferenceManager.getInstance(this).setPageState("");
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            // When results are showing, Back returns to the suggestion list with the keyboard.
            // When suggestions are showing, the screen closes.
            if (mSearchItemList.getVisibility() != View.VISIBLE) {
                mSearchItemList.setVisibility(View.VISIBLE);
                mCategoryBodyLayout.setVisibility(View.GONE);
                include_Sort.setVisibility(View.GONE);
                mSearchBarEditText.setSelection(mSearchBarEditText.getText().length());
                toggleKeyboardVisibility(true);
            } else {
                finish();
            }
        }

        // This runs after either branch, so a screen opened from a notification always starts
        // Home, even when the branch above only switched back to suggestions.
        if (isFromNotification) {
            startActivity(new Intent(SearchActivityNew.this, HomeActivity.class));
            finish();
        }
    }

    private void showSortBottomSheetDialog(int parentPosition) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView mListViewSortBy = (ListView) mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        TextView sortTitle = (TextView) mSortBottomSheetDialog.findViewById(R.id.sortT);
        mList = new ArrayList<>();
        // Sorted before the rows are built, so row i shows the option that a tap on it applies.
        Collections.sort(sort, new SortOrderComparator());
        if (null != sort && sort.size() > 0) {
            try {
                for (int i = 0; i < this.sort.size(); i++) {
                    SortFilter sortFilter = new SortFilter();
                    // Only the name fields are copied for display. orderBy is read from sort when
                    // an option is clicked.
                    sortFilter.esFilterName = this.sort.get(i).esFilterName;
                    sortFilter.name = this.sort.get(i).name;
                    mList.add(sortFilter);
                }
            } catch (Exception e) {
                Log.i("SearchActivityNew", "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }

        SortFilterAdapter adapter = new SortFilterAdapter(this, mList);
        mListViewSortBy.setAdapter(adapter);
        adapter.setSelectionParent(parentPosition);
        mListViewSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    mSortBottomSheetDialog.dismiss();
                    sort_selected_position = position;
                    mSortJson = new JSONObject();
                    SortFilter sortData = sort.get(position);
                    String key = sortData.esFilterName;
                    String value = sortData.orderBy;
                    // The sort request is one key/value pair. Example: esFilterName "price" with
                    // orderBy "asc" gives {"price":"asc"}.
                    mSortJson.put(key, value);

                    // Kept in the field, so the later pages and a filter keep this order.
                    sortjson = mSortJson;
                    adapter.setSelectionParent(position);
                    mPageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(key);
                    String trendingSearch = PreferenceManager.getInstance(SearchActivityNew.this).getTrendSearch();
                    String autoSuggestionString = PreferenceManager.getInstance(SearchActivityNew.this).getAutoSuggestionString();
                    searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, firstLoad, mSearchBarEditText.getText().toString(), mPageId, mPerPage, mAppliedFilterSort, trendingSearch, autoSuggestionString, -1);
                } catch (Exception e) {
                    LogUtils.logE(TAG, "onItemClick: Sort Error\n" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        mSortBottomSheetDialog.show();
    }


    @Override
    public void onRemoveFromCartSuccess(Context context) {
        Log.d("onRemoveFrmCrtSuccess=>","1");
        MelrovexApplication.getInstance().onAppInForeground();
        refreshCartCount();
    }


    @Override
    public void onTrendingNowApiSuccess(List<Object> mSearchListNew, String title) {
        mSearchList = mSearchListNew;
        // Puts an Integer 0 at index 0, ahead of the response items. This changes the very list
        // passed in, so the adapter sees one extra leading entry.
        mSearchList.add(0, 0);
        mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(this, mSearchList);
        mSearchItemList.setAdapter(mSuggestionAdapter);
    }

    @Override
    public void showToast(String message, int length) {
        ToastUtils.showToastError(this, message);
    }


    @Override
    public void loadMoreItemsNotifyAdapter(CategoryListData categoryListData) {
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
            isLoadingMoreItems = false;
        }
    }

    @Override
    public void onSearchListApiSuccess(CategoryListData categoryListData, boolean isFirst) {
        // A new first page (a new query, sort or filter) pages on from its own start.
        if (isFirst) {
            isLoadingMoreItems = false;
        }
        // Callbacks may arrive after the screen is finished, so the view work is skipped then.
        if (isAlive()) {
            DialogUtil.showOrHideKeyboard(SearchActivityNew.this, mSearchBarEditText, false);
            progressDialog.dismiss();
            cancelProgressDialog();
            mLayoutNoSearchFound.setVisibility(View.GONE);
            firstLoad = isFirst;
            // Counts successful responses. The repeat-search timer stops at 5.
            mCounts++;

            // Results are shown when this response has products, or when an adapter from an
            // earlier response still holds items.
            if ((categoryAdapter != null && categoryAdapter.getItemCount() > 0) || categoryListData.products.size() > 0) {
                voiceAssistantManager.setProductList(categoryListData.products);
                // Overrides the isFirst value just stored above whenever results are shown.
                firstLoad = true;
                // isFromAutoSuggestion is set by the two openSearchScreen methods. It is used up
                // by the first response that has products, which reports the query, parent and
                // total count.
                if (isFromAutoSuggestion) {
                    OmnitureAnalytics.getInstance().trackActionAutoSuggestion(mSearchBarEditText.getText().toString(), parent, categoryListData.totalProducts);
                    isFromAutoSuggestion = false;
                }
                this.categoryListData = categoryListData;
                mPageCount = this.categoryListData.pageCount;

                mSearchItemList.setVisibility(View.GONE);
                mCategoryBodyLayout.setVisibility(View.VISIBLE);
                include_Sort.setVisibility(View.VISIBLE);
                productList = this.categoryListData.products;
                if (productList.size() > 0) {
                    categoryAdapter = new SearchListAdapter(mImageCartCount,this, getSupportFragmentManager(), this, productList, 2);
                    categoryAdapter.setPresenter(mCategoryListPresenter);
                } else {
                    // An empty response over an existing adapter rebuilds it from the old
                    // adapter's data, so the previous results stay on screen.
                    categoryAdapter = new SearchListAdapter(mImageCartCount,this, getSupportFragmentManager(), this, categoryAdapter.mData, 2);
                    categoryAdapter.setPresenter(mCategoryListPresenter);
                }


                // setLayManager calls into categoryAdapter, so the adapter must be assigned before
                // this call.
                setLayManager();
                mRecyclerViewSearchProducts.setAdapter(categoryAdapter);

                totalCount = categoryListData.totalProducts;
                // A single result gets a white list background.
                if (categoryListData.products.size() == 1) {
                    mRecyclerViewSearchProducts.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
                mTextViewToolbarTitle.setVisibility(View.VISIBLE);
                // Example: typing saree gives the title Your search result for "saree".
                String searchstr="Your search result for "+'"'+mSearchBarEditText.getText()+'"';
                mTextViewToolbarTitle.setText(searchstr);
                sort = new ArrayList<>();
                // With no sorts in the response, sort becomes an empty list and the sort sheet
                // shows no options.
                if (null != categoryListData.sorts && categoryListData.sorts.size() > 0) {
                    sort = categoryListData.sorts;
                }
            } else {
                if (mCounts == 1 && isFirst && categoryListData.products.size() == 0) {
                    productList = new ArrayList<>();
                    categoryAdapter = new SearchListAdapter(mImageCartCount,this, getSupportFragmentManager(), this, productList, 2);
                    categoryAdapter.setPresenter(mCategoryListPresenter);
                    setLayManager();
                    mRecyclerViewSearchProducts.setAdapter(categoryAdapter);
                    showNoResultsFoundLayout(0, mSearchBarEditText.getText().toString(), mSearchList, isFirst);
                }
            }
        }

        // Runs whether or not the screen is still alive.
        if (isKeyboardEnable) {
            toggleKeyboardVisibility(false);
        }


    }

    private void spacingInRecyclerView( Drawable dvider_Rview) {
        // The HORIZONTAL orientation draws the divider drawable between columns of the grid.
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        itemDecor.setDrawable( dvider_Rview);
        mRecyclerViewSearchProducts.addItemDecoration(itemDecor);
    }

    private void setLayManager() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        mRecyclerViewSearchProducts.setLayoutManager(gridLayoutManager);
        spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
        currentRenderType = renderTypeNew;
        categoryAdapter.setRenderTypeNew(renderTypeNew);
        categoryAdapter.setLQtyProduct(this);
        categoryAdapter.setCartVariant(cartVarient);

    }

    @Override
    public void updateItem(Product product) {

        ArrayList<Product> selectedProductList = new ArrayList<>();
        selectedProductList.add(product);
        mCategoryListPresenter.updateCartDetailResponse(this, selectedProductList,"Hii");

        MelrovexApplication.getInstance().onAppInForeground();
    }

    @Override
    public void displayAutoSuggestionResultsInAdapter(List<AutoSuggestionResults> resultsList) {
        // Subtracted before the isAlive check, so the counter stays balanced even when the result
        // arrives after the screen is gone.
        ongoingRequestCounter.decrementAndGet();
        if (isAlive()) {
            autoSuggestionAdapter = new AutoSuggestionRecyclerAdapter(this, resultsList, searchPresenter);
            mSearchItemList.setAdapter(autoSuggestionAdapter);
        }
    }

    /**
     * The flag must be assigned before setText, because setText fires onTextChanged synchronously.
     */
    public void setEditTextFromSujjetionClick(boolean isSearchChangeByMe, String suggestTerm) {
        this.isSearchChangeByMe = isSearchChangeByMe;
        mSearchBarEditText.setText(suggestTerm);
        mSearchBarEditText.setSelection(suggestTerm.length());
    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParentList) {
        if (isAlive()) {
            mFilterParents = filterParentList;
            loadFilterOnce = true;
            // The dot is shown for applied child filters or a positive price maximum. This method
            // never hides it.
            if (mAppliedFilterSort != null && mAppliedFilterSort.getAppliedChildList() != null && mAppliedFilterSort.getAppliedChildList().size() > 0) {
                mIsFilterAppliedView.setVisibility(View.VISIBLE);
            } else if (appliedPriceMax > 0) {
                mIsFilterAppliedView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showNoResultsFoundLayout(int code, String query, List<Object> searchData_, boolean firstLoad) {
        if (isAlive()) {
            // A first-load miss shows the no-results screen. A miss while paging only shows an
            // end-of-list toast.
            if (firstLoad) {
                showErrorScreen(query);
            } else {
                Toast.makeText(this, "Reached to te end of list", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showErrorScreen(String query) {
        // Example: query saree shows for "saree".
        noResultsQuery.setText("for \"" + query + "\"");
        mLayoutNoSearchFound.setVisibility(View.VISIBLE);
        mCategoryBodyLayout.setVisibility(View.GONE);
        mTextViewToolbarTitle.setVisibility(View.VISIBLE);
        mTextViewToolbarTitle.setText(mSearchBarEditText.getText());
        clear_data.setVisibility(View.VISIBLE);
        // Clearing the text fires the watcher with start 0 and count 0, which brings the trending
        // list back.
        clear_data.setOnClickListener((v) -> {
            mSearchBarEditText.getText().clear();
            mSearchBarEditText.requestFocus();
            mLayoutNoSearchFound.setVisibility(View.GONE);
        });
    }

    /**
     * Shows the progress dialog on the GUI thread.
     *
     * @param message         the message
     * @param isIsIndetermine true,if indetermine
     * @param isCancelable    true, if cancelable
     */
    @Override
    public void showProgressDialog(final String message, final boolean isIsIndetermine, final boolean isCancelable) {
        // runOnUiThread lets this be called from a worker thread.
        if (isAlive()) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.setMessage(message);
                        progressDialog.setIndeterminate(isIsIndetermine);
                        progressDialog.setCancelable(isCancelable);
                        progressDialog.show();
                    }
                }
            });
        }
    }


    /**
     * Shows more items progress bar.
     */
    @Override
    public void showMoreItemsProgressBar() {
        mLoadMoreItemsLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void setData(CartParentResponsePojo cartVerifyResponse, ArrayList<Product> oosProductList, boolean isExchangePriceChanged, boolean isCartDeliveryInfochanged, String applyCouponCode, boolean isFromAddAddress, CartSummary oldCartSummary) {
        // s == 1 marks a verified cart. Every branch ends in a badge refresh.
        if (cartVerifyResponse != null && cartVerifyResponse.s.intValue() == 1) {
            if (cartVerifyResponse.d.products.size() > 1) {
                  refreshCartCount();
            } else {
                 refreshCartCount();
            }
        } else {
            refreshCartCount();
        }
    }

    @Override
    public void setData(CartParentResponsePojo cartVerifyResponse, ArrayList<Product> oosProductList, boolean isExchangePriceChanged, boolean isCartDeliveryInfochanged) {

    }


    @Override
    public void showProgressBar(String title, String message, boolean isIndeterminate, boolean isLoadingImage) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void showFirstTimeProducts() {

    }

    @Override
    public void showErrorLayout(String message, int code) {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void scrollPage(int position) {

    }

    @Override
    public void dismissCoachmark(int position) {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public void getSortPosition(int position) {

    }

    @Override
    public void onCoachMarkVisibleInChildView(View coachmarkTargetView, int parentPosition) {

    }

    @Override
    public void cancelProgressDialog() {
        // cancel and then dismiss. After the screen is gone, only a dialog still showing is
        // dismissed.
        if (isAlive() && progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Hides more items progress bar.
     */
    @Override
    public void hideMoreItemsProgressBar() {
        if (isAlive()) {
            mLoadMoreItemsLayout.setVisibility(View.GONE);
        } else {
            mLoadMoreItemsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public boolean isCoachmarkedViewVisible(int position) {
        return false;
    }

    public void openCategoryScreen(String id, String categoryName, String parentName) {
        CleverTapAnalytics.getInstance(this).SearchEventTrack(this, null, true, id, categoryName);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(null, true);
        Intent toCategoryScreen = new Intent(this, CategoryListActivityFashion.class);
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(id);
        bundle.putBoolean("is_category_active", true);
        bundle.putBoolean("isFromSearch", true);
        bundle.putString("parent", parentName);
        // The category id goes in a one-item list, nested under "bundle" like the extras that
        // initialize reads.
        bundle.putStringArrayList("categoryId", list);
        toCategoryScreen.putExtra("bundle", bundle);
        startActivity(toCategoryScreen);
    }

    public void refreshAdapter() {
        mSuggestionAdapter = new SuggestionComplexRecyclerAdapter(this, SearchUtils.getSearchResponse(SearchActivityNew.this));
        mSearchItemList.setAdapter(mSuggestionAdapter);
    }

    /**
     * Starts a fresh search with filter JSON cleared, and saves the query as the auto-suggestion
     * string.
     */
    public void openSearchScreenWithContextSuggest(String query, int searchIndex) {
        searchString = query;
        mFilterJson = new JSONArray();
        mSearchBarEditText.setText(searchString);
        mSearchBarEditText.setSelection(mSearchBarEditText.getText().length());
        isFromAutoSuggestion = true;


        String trendingSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();

        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, searchString, mPageId, mPerPage, mAppliedFilterSort, trendingSearch, autoSuggestionString, -1);

        CleverTapAnalytics.getInstance(this).SearchEventTrack(this, searchString, true, null, null);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(searchString, true);
        PreferenceManager.getInstance(this).setAutoSuggestionString(searchString);
    }


    @Override
    public void onApplyButtonAndSortFilterClick(int type, JSONObject sortJson, JSONObject filterJson, int min, int max, ArrayList<String> priceList, boolean isPriceFilterApply, boolean isSortFilterApply, boolean isUpdatedWithoutConverting, boolean prevFilter, AppiedFilterSort mSelectedFilterSort_) {

        // The filter JSON is always reset here. The selection travels as the AppiedFilterSort
        // object in the request instead.
        mFilterJson = new JSONArray();
        appiedFilterSort = mSelectedFilterSort_;
        prvFilter = prevFilter;

        // Only type 1 keeps the selection for later pages and searches. Other types apply it to
        // this request only.
        if (type == 1) {
            mAppliedFilterSort = mSelectedFilterSort_;
        }
        this.min = min;
        this.max = max;

        // The applied-filter dot follows isSortFilterApply alone.
        if (isSortFilterApply) {
            mIsFilterAppliedView.setVisibility(View.VISIBLE);
        } else {
            mIsFilterAppliedView.setVisibility(View.GONE);
        }

        String trendingKeyword = PreferenceManager.getInstance(this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        mPageId = 1;
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, mSearchBarEditText.getText().toString(), mPageId, mPerPage, mSelectedFilterSort_, trendingKeyword, autoSuggestionString, -1);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(searchString,true);


    }

    @Override
    public void onApplyDyanamicFilterClick(int type, JSONArray mFilterJson1, JSONObject mSortJson, int min_, int max_,
                                           ArrayList<String> mMenuList, boolean mIsPriceFilterApplied, boolean mIsSortFilterApply,
                                           boolean mIsClearbuttonClicked, boolean isPrvFilter, AppiedFilterSort mAppliedFilterSort) {
        onApplyFilterButton = true;

        LogUtils.logE("ITS APPLIED " + mFilterJson1);
        String trendingSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        try {
            // The parameter mAppliedFilterSort shadows the field of the same name, so this request
            // uses the dialog's selection. The given filter array is kept in mFilterJson, so the
            // later pages of this search are filtered too. A new filter starts from the first page.
            mFilterJson = mFilterJson1;
            mPageId = 1;
            searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, mSearchBarEditText.getText().toString(), mPageId, mPerPage, mAppliedFilterSort, trendingSearch, autoSuggestionString, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClearFilterApplied(boolean isclearClicked, int min_, int max_) {

        // A new range is taken only when min >= 0 and max > 0. Example: (0, 5000) is kept and (0,
        // 0) leaves the earlier bounds. The dot is hidden either way.
        if (min_ >= 0 && max_ > 0) {
            prvFilter = false;
            min = min_;
            max = max_;
        }
        mIsFilterAppliedView.setVisibility(View.GONE);
    }

    public void openSearchScreen(String query, String parentName) {

        searchString = query;
        mSearchBarEditText.setText(searchString);
        mSearchBarEditText.setSelection(mSearchBarEditText.getText().length());
        isFromAutoSuggestion = true;
        // parent is reported together with the auto-suggestion analytics on the next result.
        parent = parentName;


        String trendingSearch = PreferenceManager.getInstance(this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        searchPresenter.getProductsForSearchQuery(true, sortjson, mFilterJson, true, searchString, mPageId, mPerPage, mAppliedFilterSort, trendingSearch, autoSuggestionString, -1);

        CleverTapAnalytics.getInstance(this).SearchEventTrack(this, searchString, true, null, null);
        FacebookAnalytics.getInstance(this).searchFacebookEventTrack(searchString,true);
    }

    public void openQrScreen() {
        try {
            startActivityForResult(new Intent(this, ScannerToolActivity.class), 101);
        } catch (IllegalStateException ex) {
            LogUtils.logE(TAG, ex.toString());
        }
    }


    @Override
    public void callSimilarProduct(Context context, String productId) {
        searchPresenter.callSimilarProduct(SearchActivityNew.this, productId);
    }

    List<ProductCore> productCoreList = new ArrayList<>();


    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {
        if ((isAlive())) {

            productCoreList = similarProductData.products;
            // The similar-products sheet is created once and reused. Its content view is rebuilt
            // on each result.
            if (mSimilarProductBottomSheetDialog == null) {
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(this);
            }
            SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(this, productCoreList, this, "Similar", "Search");
            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);
            RecyclerView mRecyclerViewSimilarProducts = (RecyclerView) mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            mRecyclerViewSimilarProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewSimilarProducts.setAdapter(similarProductAdapter);
            mSimilarProductBottomSheetDialog.show();

        }
    }

    BottomSheetDialog mSimilarProductBottomSheetDialog;


    @Override
    public void onSimilarProductApiFailure(String message) {
        if ((isAlive())) {
            ToastUtils.showToastError(this, message);
        }
    }

    @Override
    public void getSearchProductApiFailure(String message) {
        isAlive();
    }

    @Override
    public void onAutosuggestionFailure(String msg_) {
        // Balances the increment made when the request was sent, whether or not the screen is
        // still alive.
        ongoingRequestCounter.decrementAndGet();
        if ((isAlive()) && TextUtils.isEmpty(msg_)) {
            ToastUtils.showToastError(this, getResources().getString(R.string.no_products_found));
        }
    }

    @Override
    public void onTrendingSearchSuccess() {
        isTrendingSearchRequestInProgress = false;
        onTrendingNowApiSuccess(SearchUtils.getSearchResponse(this), "");
    }

    @Override
    public void onTrendingSearchFailure() {
        isTrendingSearchRequestInProgress = false;
    }

    /**
     * @param ProductId Value ProductId is use for Opening Product Detail Activity
     */
    @Override
    public void openProductActivity(String ProductId) {

        if (isAlive()) {
            final Intent intent = new Intent(this, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", ProductId);
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
        }
    }

    private GoogleApiClient client;

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Search Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        if (voiceAssistantManager!=null)
            voiceAssistantManager.setScreen_state(0);
        super.onStop();

        // end is called before disconnect, mirroring the connect-then-start order in onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Same guard as onClearFilterApplied, but it marks a previous price filter as present.
     */
    public void priceStateChanged(int minLower, int maxUpper) {
        if (minLower >= 0 && maxUpper > 0) {
            prvFilter = true;
            min = minLower;
            max = maxUpper;
        }
    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo customMenuDetailPojo) {

    }

    @Override
    public void onCustomMenuFailure(String message) {

    }

    @Override
    public void onCategoryListApiFailure(String message, int code) {

    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryListData) {

    }

    @Override
    public void categoryDetails(List<CategoryData> CategoryData) {

    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo cartPageResponse) {

    }

    @Override
    public void onCartResponseFailure() {

    }


    @Override
    public void showCoachmark(int position) {

    }

    @Override
    public void onMoveToWishlistSuccess() {

    }

    @Override
    public void onSuccessProvider(ArrayList<ProductCore> products) {

    }

    @Override
    public void onFailureProvider(String message) {

    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD response) {

    }

    /**
     * Hiding is unconditional. Showing uses toggleSoftInputFromWindow, which flips the keyboard
     * state, so it only runs while in the foreground and when the keyboard is not already up.
     * Otherwise the toggle would hide it.
     */
    private void toggleKeyboardVisibility(boolean toBeShown) {
        if (!toBeShown) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchBarEditText.getWindowToken(), 0);
        } else if (isInForeground && !isKeyboardShowing) {
            mSearchBarEditText.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInputFromWindow(mSearchBarEditText.getApplicationWindowToken(),
                            InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initialize, because initialize reads the extras through
        // getIntent.
        setIntent(intent);
        initialize();
    }

    public AtomicLong getOngoingRequestCounter() {
        return ongoingRequestCounter;
    }

    private void shareListUrl() {
        sharePageUrl(pageShareUrl);

    }

    @Override
    public void pageUrl(String shareUrl) {
        this.pageShareUrl = shareUrl;
        // This overrides the visibility set from the chat bot config in onCreate: the button shows
        // only when a share URL exists.
        if (!TextUtils.isEmpty(pageShareUrl)) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void sharePageUrl(String shareUrl) {
        // A non-empty URL is copied to the clipboard.
        if (!TextUtils.isEmpty(shareUrl)) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            copyToClipBoard(this, shareUrl);
        } else {
            ToastUtils.showToast(SearchActivityNew.this, getString(R.string.something_s_not_right));
        }
    }

    @SuppressWarnings("deprecation")
    private void copyToClipBoard(SearchActivityNew san, String url) {
        // Before Honeycomb only the older text ClipboardManager exists.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) san.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(url);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) san.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", url);
            clipboard.setPrimaryClip(clip);
        }
        ToastUtils.showToastInfo(SearchActivityNew.this, "Link copied to clipboard");
    }

    /**
     * Polls the search again every 4000 ms; each tick is posted from the Timer's thread to the
     * main thread. A new timer replaces the previous one. It is only started
     * from the keyboard search action, and only when getOndcenabled() returns "1".
     */
    private void timer() {

        String trendingKeyword = PreferenceManager.getInstance(this).getTrendSearch();
        String autoSuggestionString = PreferenceManager.getInstance(this).getAutoSuggestionString();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Zero delay, so the first run happens at once and then every 4 s. Example: with mCounts
        // at 0, requests go out at 0, 4, 8 s and so on until mCounts reaches 5.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                // First branch: recent searches exist and no result adapter has been built yet.
                if (SearchUtils.getRecentSearches(SearchActivityNew.this)!=null && SearchUtils.getRecentSearches(SearchActivityNew.this).size()>0 && categoryAdapter==null)
                {


                    for (RecentSearch recentSearch: SearchUtils.getRecentSearches(SearchActivityNew.this)){
                        // A query equal to a saved recent search, ignoring case and surrounding
                        // spaces, stops polling and marks waitCount.
                        if (recentSearch.getName().trim().equalsIgnoreCase(mSearchBarEditText.getText().toString().trim())){
                            waitCount=true;
                            timer.cancel();
                            return;
                        }
                    }
                    // mCounts grows by one per successful search response. At exactly 5 the timer
                    // stops, and below 5 another request is sent.
                    if (waitCount==false && mCounts==5){
                        timer.cancel();
                        waitCount=false;
                    }else if (waitCount==false && mCounts<5) {
                        searchPresenter.getProductsForSearchQuery(false, sortjson, mFilterJson, false, mSearchBarEditText.getText().toString(), mPageId, mPerPage, appiedFilterSort, trendingKeyword, autoSuggestionString, -1);
                    }


                }else if (SearchUtils.getRecentSearches(SearchActivityNew.this)!=null && SearchUtils.getRecentSearches(SearchActivityNew.this).size()>0
                && categoryAdapter.getItemCount()<=48)
                {
                    // Second branch: results already exist, and polling goes on only while the
                    // adapter holds 48 items or fewer. Example: at 20 per page, two pages (40)
                    // keep polling and three (60) stop it.
                    for (RecentSearch recentSearch1: SearchUtils.getRecentSearches(SearchActivityNew.this)){
                        if (recentSearch1.getName().trim().equalsIgnoreCase(mSearchBarEditText.getText().toString().trim())){
                            waitCount=true;
                            timer.cancel();
                            return;
                        }
                    }
                    if (waitCount==false && mCounts==5){
                        timer.cancel();
                        waitCount=false;
                    }else if (waitCount==false && mCounts<5) {
                        searchPresenter.getProductsForSearchQuery(false, sortjson, mFilterJson, false, mSearchBarEditText.getText().toString(), mPageId, mPerPage, appiedFilterSort, trendingKeyword, autoSuggestionString, -1);
                    }


                }else {
                    // No recent searches, or more than 48 results: polling ends and waitCount is
                    // cleared.
                    timer.cancel();
                    waitCount=false;
                }
                });
            }
        }, 0, 4000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {

                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                Log.d("onActivityResult==>",result.toString());
                // Any saved locale other than en_US (ignoring case) is passed on as is. en_US is
                // sent as "en".
                if (!PreferenceManager.getInstance(this).getSavedLocale().equalsIgnoreCase("en_US")){
                    // Only the first recognised phrase is translated.
                    voiceAssistantManager.translate(Objects.requireNonNull(result).get(0),PreferenceManager.getInstance(this).getSavedLocale());
                }else {
                    voiceAssistantManager.translate(Objects.requireNonNull(result).get(0),"en");
                }
            }
        }
    }

    @Override
    public void buyProduct(View view, Payload payload) {
        Log.d("buyProduct====>",payload.toString());
        if (payload.index !=null && !TextUtils.isEmpty(payload.index.toString())){
            int index1 = payload.index;
            // payload.index is a position in the current productList.
            CategoryProducts mCategoryProducts=productList.get(index1);
            PreferenceManager.getInstance(this).setProductId(productList.get(index1).productId);
            PreferenceManager.getInstance(this).setProductIdIndex(index1);
            PreferenceManager.getInstance(this).setDorvanexAi(false);

        // The product is queued only if it is not already in the cart. The badge is still
        // refreshed either way.
        if (!CartManager.getInstance().isProductInCart(mCategoryProducts.productId)) {
            CartManager.getInstance().addUnsyncedItem(mCategoryProducts.productId, this);

        }

            MelrovexApplication.getInstance().onAppInForeground();
            // The badge is refreshed 2000 ms later rather than at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCartCount();
                }
            }, 2000);
        }
    }

    @Override
    public void checkout(View view, Payload payload) {
        LogUtils.logD("SearchActivityNew checkout===>",payload.toString());
        // The three remove actions share one path. "next" does nothing, and any other action is
        // ignored.
        if (payload!=null && payload.action!=null && !TextUtils.isEmpty(payload.action)) {
            ArrayList<Product> cartProducts = CartManager.getInstance().getCartProducts();
            switch (payload.action) {
                case "remove_item":
                    removeItem(payload, cartProducts);
                    break;
                case "remove_from_cart":
                    removeItem(payload, cartProducts);
                    break;
                case "delete_item":
                    removeItem(payload, cartProducts);
                    break;
                case "next":
                    break;
                case "back":
                    onBackPressed();
                    break;
            }
        }
    }

    private void removeItem(Payload payload, ArrayList<Product> cartProducts) {
        // Indexes up to and including the cart size are accepted. Other values end the method
        // without removing anything.
        if (payload.index != null && Integer.parseInt(payload.index.toString())<=cartProducts.size()) {
            // An index equal to the size is moved back by one, and smaller ones are used as
            // zero-based. Example: 3 items and index 3 gives position 2, while index 1 gives
            // position 1, the second item.
            int intValue = cartProducts.size()==Integer.parseInt(payload.index.toString()) ? (Integer.parseInt(payload.index.toString()) - 1) : Integer.parseInt(payload.index.toString());

            if (cartProducts != null && cartProducts.size() > 0) {
                String mProductId = cartProducts.get(intValue).productId;
                searchPresenter.removeFromCart(this, mProductId, "product_removed_from_cart", cartProducts.get(intValue).productName);
                MelrovexApplication.getInstance().onAppInForeground();
            }
        }
    }

    @Override
    public void placeOrder(View view, Payload payload_search) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void indexing(int index, Payload payload) {
        Log.d("indexing====>", payload.direction.toString());
        switch (payload.action) {
            // "select" opens the product detail with the whole list, the position and the voice
            // payload.
            case "select":
                int index1 = payload.index;
                PreferenceManager.getInstance(this).setProductId(productList.get(index1).productId);
                final Intent intent = new Intent(this, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", productList.get(index1).productId);
                bundle.putString("image", productList.get(index1).imgUrl);
                bundle.putInt("position", index1);
                bundle.putSerializable("product_list", productList);
                bundle.putSerializable("payload",payload);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
             break;
            // The direction is matched by substring, so any value containing "up" or "down"
            // scrolls.
            case "scroll":
                if (payload.direction.contains("up")) {
                    scrollToTop(mRecyclerViewSearchProducts);
                }else if (payload.direction.contains("down")){
                    scrollToBottom(mRecyclerViewSearchProducts);
                }
                break;
        }
    }

    public void onMessageEvent(Product updateValue, TextView mImageCartCount) {
        Log.d("Test===>", updateValue.getProductId());
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        // Same cart update as the event handler above, but it refreshes the badge view passed in
        // rather than this screen's badge.
        if (updateValue.getProductId() != null && updateValue.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(updateValue.getProductId(), 2, 2);
            ArrayList<Product> cartProducts = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartProducts != null && cartProducts.size() > 0) {
                ArrayList<Product> updatedCartProducts = PreferenceManager.getInstance(this).getCartProductV2();
                updatedCartProducts.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(updatedCartProducts);
                refreshCartCount(mImageCartCount);
            } else {
                ArrayList<Product> list = new ArrayList<>();
                list.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(list);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(list.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2, updateValue.getProductId(), updateValue.getIsInStock());

                refreshCartCount(mImageCartCount);
            }

        }
    }


    /**
     * Jumps three positions past the last visible item, then, after layout, moves that item to the
     * bottom edge of the list.
     */
    private void scrollToBottom(RecyclerView mRecyclerViewSearchProducts) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewSearchProducts.getLayoutManager();
        final RecyclerView.Adapter adapter = mRecyclerViewSearchProducts.getAdapter();
            lastItemPosition = layoutManager.findLastVisibleItemPosition() + 3;
            layoutManager.scrollToPositionWithOffset(lastItemPosition, 0);
            // Posted so the item's view has been laid out and measured before the second scroll.
            mRecyclerViewSearchProducts.post(new Runnable() {
                @Override
                public void run() {
                    View view = layoutManager.findViewByPosition(lastItemPosition);
                    if (view != null) {
                        // The offset puts the item's top this far down, so its bottom meets the
                        // list's bottom. Example: list 1800 px and item 600 px gives an offset of
                        // 1200.
                        int height = mRecyclerViewSearchProducts.getMeasuredHeight() - view.getMeasuredHeight();
                        Log.d("recyclerView==>", height+"");
                        layoutManager.scrollToPositionWithOffset(lastItemPosition, height);
                    }
                }
            });

    }

    /**
     * Moves the target back to three positions before the last visible one. Example: last visible
     * 10 gives 7. It then aligns that item the same way as scrollToBottom.
     */
    private void scrollToTop(RecyclerView mRecyclerViewSearchProducts) {
        // The grid layout manager is a LinearLayoutManager subclass, so this cast holds for the
        // result grid.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewSearchProducts.getLayoutManager();
        final RecyclerView.Adapter adapter = mRecyclerViewSearchProducts.getAdapter();
        lastItemPosition = layoutManager.findLastVisibleItemPosition() - 3;
        layoutManager.scrollToPositionWithOffset(lastItemPosition, 0);
        mRecyclerViewSearchProducts.post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(lastItemPosition);
                if (view != null) {
                    int height = mRecyclerViewSearchProducts.getMeasuredHeight() - view.getMeasuredHeight();
                    Log.d("recyclerView==>", height+"");
                    layoutManager.scrollToPositionWithOffset(lastItemPosition, height);
                }
            }
        });
    }

}
