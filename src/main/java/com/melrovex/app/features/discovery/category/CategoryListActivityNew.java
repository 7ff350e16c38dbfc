package com.melrovex.app.features.discovery.category;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.CoachmarkActivity;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.WishListManagerInterface;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.common.managers.cart.CartResponseEvent;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.common.managers.cart.RemoveCartResponseEvent;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.AddOnRequestDataModel;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapterNew;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.events.DecrementEvents;
import com.melrovex.app.features.discovery.category.events.IncrementEvents;
import com.melrovex.app.features.discovery.category.menu.MenuReveal;
import com.melrovex.app.features.discovery.category.menu.OnSubChildClickListener;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuAdOnProduct;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuListData;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.adapter.RenderWidgetAdapter;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.MelrovexVoiceRecognition;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.HyperLocalAndIntercitySearchActivty;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundCircleShape;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.helper.errorPage.ErrorPage;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.helper.voice.PromptUIActionInterface;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product list screen for a category, feed, app link or seller. It pages results from
 * CategoryListPresenter and keeps a checkout bar in sync with the cart. Between onResume and
 * onStop it answers cart, address and currency events from EventBus.
 */
public class CategoryListActivityNew extends CoachmarkActivity implements RefershListener, CategoryListView,
        View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener,
        UpdateQtyProduct, OnSubChildClickListener {
    private static final String TAG = "CategoryListActivityNew";
    private static final int REQUEST_CODE_SPEECH_INPUT = 501;

    @BindView(R.id.mCoordinateLayoutRootCategory)
    RelativeLayout rootCategoryLayout;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView recyclerView;
    @BindView(R.id.mRelativeLayoutError404)
    RelativeLayout mRelativeLayoutError404;
    @BindView(R.id.mSearchLayout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.mRelativeLayoutCart)
    RelativeLayout mRelativeLayoutCart;
    @BindView(R.id.mImageViewCart)
    ImageView mImageViewCart;
    @BindView(R.id.mImageCartCount)
    CustomViewTextView mImageCartCount;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout loadMoreItemsLayout;
    @BindView(R.id.productListLay)
    RelativeLayout productListLay;

    @BindView(R.id.revealLay)
    LinearLayout revealLay;
    @BindView(R.id.backgroudBlur)
    RelativeLayout backgroudBlur;
    @BindView(R.id.mSearchBarTextViewBold)
    public CustomViewEditTextView mSearchBarTextViewBold;
    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.btn_checkout)
    CustomViewButtonView btn_checkout;
    @BindView(R.id.arrow_back_lay)
    RelativeLayout arrow_back_lay;
    @BindView(R.id.mSellerAddressTitleFirstAddress)
    ProximaNovaTextViewRegular mSellerAddressTitleFirstAddress;
    @BindView(R.id.txt_deliveracrosslevel)
    ProximaNovaTextViewRegular txt_deliveracrosslevel;
    @BindView(R.id.txt_workingdays)
    ProximaNovaTextViewRegular txt_workingdays;
    @BindView(R.id.txt_workinghours)
    ProximaNovaTextViewRegular txt_workinghours;
    @BindView(R.id.contactAndFaq)
    RelativeLayout contactAndFaq;
    @BindView(R.id.li_seller_details)
    LinearLayout li_seller_details;
    @BindView(R.id.loading_backgroung)
    @Nullable
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;

    @BindView(R.id.img_shop)
    public ImageView img_shop;

    @BindView(R.id.txt_cateogres)
    public CustomViewTextView txt_cateogres;
    @BindView(R.id.price_tag_txt)
    public CustomViewTextView price_tag_txt;

    @BindView(R.id.txt_store_name)
    public CustomViewTextView txt_store_name;
    @BindView(R.id.txt_distnace)
    public CustomViewTextView txt_distnace;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;

    @BindView(R.id.cs_layout_store)
    public LinearLayout cs_layout_store;
    @BindView(R.id.cs_layout)
    public ConstraintLayout cs_layout;
    @BindView(R.id.checkoutBottom)
    LinearLayout checkoutBottom;
    @BindView(R.id.totalItemAndAmountText)
    public CustomViewTextView totalItemAndAmountText;

    @BindView(R.id.rl_veg)
    RelativeLayout rl_veg;
    @BindView(R.id.rl_nov_veg)
    RelativeLayout rl_nov_veg;

    /**
     * Page size and 1-based page number sent with each list request.
     */
    int perPage = 20;
    int pageId = 1;

    @BindView(R.id.menuCloseLay)
    LinearLayout menuCloseLay;
    @BindView(R.id.img_arrow_back)
    AppCompatImageView img_arrow_back;
    @BindView(R.id.menuCloseOpenLay)
    LinearLayout menuCloseOpenLay;
    @BindView(R.id.menuCloseOpen)
    ImageView menuCloseOpen;
    RenderWidgetAdapter mRenderWidgetAdapter;

    private boolean isInForeground;
    CategoryListPresenter mCategoryListPresenter;
    private ArrayList<String> wishList_pr_id = new ArrayList<>();

    private PreferenceManager manager;
    private boolean wasFilterFragmentRequested;


    boolean isSingleView;


    public String sellerId = "";
    private MenuReveal menuReveal;
    private GoogleApiClient client;
    private String sellerDetails;
    Product updateValue;
    int firstVisiblePosition = 0;
    JSONObject mFilterJson = null;
    JSONObject mSortJson = null;
    JSONArray dynamicFilterJsonArray;
    boolean loadFilterOnce = false;
    boolean onApplyFilterButton = false;
    int productCount = 0;
    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();
    boolean firstLoad = true;
    CategoryAdapterNew mCategoryAdapter;
    BottomSheetDialog mSimilarProductBottomSheetDialog;
    BottomSheetDialog mSortBottomSheetDialog;
    int min = 0;
    int max = 0;
    ArrayList<String> categoryIdList;
    List<ProductCore> productCoreList = new ArrayList<>();
    AppiedFilterSort mAppliedFilterSort = null;
    LinearLayoutManager layoutManager;
    GridLayoutManager gridLayoutManager;
    int categoryData;
    int appliedPriceMin = 0;
    int appliedPriceMax = 0;
    boolean isFromDeepLinking = false;
    //Filter-Data
    boolean isFilterAppliedState = false;
    DynamicFilterDialogFragment filterDialogFragment = null;
    String mToolbarTitleString; // Top Title of toolber
    String MID;
    private List<FilterParent> dynamicFilterParents;
    private boolean isTabsEnable;
    private boolean isLoadingMoreItems = false;
    /**
     * Never changes from false, so paging stops only through isLoadingMoreItems and the page
     * ceiling.
     */
    private final boolean mIsLastPage = false;
    private boolean isFromSearchScreen = false;
    private JSONObject sortjson = new JSONObject();
    private int sort_selected_position = 0;
    private boolean isCategoryId = true;
    private long mLastClickTime = 0;
    /**
     * -1 until a list response stores the total.
     */
    private Integer totalProductcount = -1;
    private String parent = "";
    private String appLinkUrl = null;
    String pageShareUrl = null;
    /**
     * Default before onCreate reads the app link, where it is set to 1 or 2.
     */
    private int radner_type = 2;
    private int renderTypeNew = 0;

    private int currentRenderType = 0;
    private int cartVarient = 0;
    Handler handler = new Handler();
    TextToSpeech textToSpeech;
    private BackgroundCircleShape backgroundCircleShape;
    private MelrovexVoiceRecognition voiceRecognition;
    private PromptUIActionInterface uiActionInterface;

    @Override
    public void initView() {
        checkout();
        // Type 1 builds a one-column grid and its adapter now. Type 2 sets neither here and waits
        // for the first list response to install a linear manager and adapter.
        if (radner_type == 1) {
            gridLayoutManager = new GridLayoutManager(this, 1);
            gridLayoutManager.setSpanCount(1);
            Drawable dl = ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview);
            spacingInRecyclerView(dl);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter = new CategoryAdapterNew(mImageCartCount, CategoryListActivityNew.this, getSupportFragmentManager(),
                    this, mCategoryProductsList, 1);
            mCategoryAdapter.setPresenter(mCategoryListPresenter);
            mCategoryAdapter.setCoachmarkView(this);
            mCategoryAdapter.setGrid(true);
            recyclerView.setAdapter(mCategoryAdapter);
            recyclerView.setHasFixedSize(false);
            // With no stored list type, or once the user has changed it, the saved arrange choice
            // decides. Otherwise single view means the stored type is anything but GRID.
            if (manager.getCategoryListViewType() == null || manager.hasUserChangedViewType()) {
                isSingleView = manager.getProductListArrangeType();
            } else {
                isSingleView = !manager.getCategoryListViewType().equals(Constants.GRID);
            }


            clickListener();
        } else if (radner_type == 2) {
            // This local variable shadows the field.
            PreferenceManager manager = PreferenceManager.getInstance(this);

            if (manager.getCategoryListViewType() == null || manager.hasUserChangedViewType()) {
                isSingleView = manager.getProductListArrangeType();
            } else {
                isSingleView = !manager.getCategoryListViewType().equals(Constants.GRID);
            }
            Drawable dl = ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview);
            spacingInRecyclerView(dl);

            clickListener();
        }
        revealMenuVisibility();
    }

    private void initNew() {
        mCategoryAdapter = new CategoryAdapterNew(mImageCartCount, CategoryListActivityNew.this, getSupportFragmentManager(),
                this, mCategoryProductsList, 1);
        mCategoryAdapter.setPresenter(mCategoryListPresenter);
        currentRenderType = renderTypeNew;
        mCategoryAdapter.setCoachmarkView(this);
        recyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setRenderTypeNew(renderTypeNew);
        mCategoryAdapter.setLQtyProduct(this);
        mCategoryAdapter.setCartVariant(cartVarient);
        if (!TextUtils.isEmpty(sellerId))
            mCategoryListPresenter.getCustomMenuDetail(sellerId, MelrovexApplication.getInstance());

        revealMenuVisibility();

        clickListener();
    }

    private void revealMenuVisibility() {
        String isShowInternalMenu = "0";
        if (sellerId != null && !sellerId.isEmpty()) {
            // With tabs enabled the menu button is always hidden. isShowInternalMenu is fixed at
            // "0", so without tabs a seller page always shows it.
            if (isTabsEnable)
                menuCloseOpenLay.setVisibility(View.GONE);
            else {
                if ("0".equalsIgnoreCase(isShowInternalMenu)) {
                    menuCloseOpenLay.setVisibility(View.VISIBLE);
                    menuCloseOpenLay.setOnClickListener(this);
                    menuCloseLay.setOnClickListener(this);
                } else {
                    menuCloseOpenLay.setVisibility(View.GONE);
                }
            }
        } else {
            menuCloseOpenLay.setVisibility(View.GONE);
        }
    }

    private void clickListener() {
        menuCloseOpenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu opens only after onCustomMenuSuccess has added data.
                if (customMenuListData != null && customMenuListData.size() > 0) {
                    backgroudBlur.setVisibility(View.VISIBLE);
                    menuReveal.revealLayoutFun(revealLay, customMenuListData, view.getContext());
                } else {
                    Toast.makeText(view.getContext(), "no menu option", Toast.LENGTH_LONG).show();
                }
            }
        });

        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), HyperLocalAndIntercitySearchActivty.class));

            }
        });
        // The search bar takes no focus and brings up no keyboard. A tap opens the search screen
        // instead.
        mSearchBarTextViewBold.setFocusable(false);
        mSearchBarTextViewBold.setInputType(InputType.TYPE_NULL);
        mSearchBarTextViewBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), HyperLocalAndIntercitySearchActivty.class));

            }
        });

        btn_checkout.setOnClickListener(this);

        // This runs on every clickListener call, and initView and initNew call it again after
        // onCreate has read the intent bundle. A "perPage" from the bundle therefore only reaches
        // the analytics params, and paging uses the value read back here.
        PreferenceManager.getInstance(this).insertInt(10);
        perPage = PreferenceManager.getInstance(this).getInt();
        img_arrow_back.setOnClickListener(this);
        arrow_back_lay.setOnClickListener(this);
        mRelativeLayoutCart.setOnClickListener(this);

        // These are also reset on every clickListener call, so a "filter" JSON parsed from the
        // intent is replaced by an empty object once initView or initNew runs. Paging sends
        // dynamicFilterJsonArray and mSortJson, not mFilterJson.
        mFilterJson = new JSONObject();
        dynamicFilterJsonArray = new JSONArray();
        sortjson = new JSONObject();
        backgroudBlur.setOnClickListener(this);
    }

    /**
     * Adds dividers in both directions with the same drawable. Each call adds two more
     * decorations.
     */
    private void spacingInRecyclerView(Drawable DL) {
        DividerItemDecoration itemDecorationHorizontal = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration itemDecorationVertical = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecorationHorizontal.setDrawable(DL);
        itemDecorationVertical.setDrawable(DL);
        recyclerView.addItemDecoration(itemDecorationHorizontal);
        recyclerView.addItemDecoration(itemDecorationVertical);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressPincode message) {
        // An empty address is ignored. Otherwise the shown location is updated and
        // ApplyCurrency(true) is posted, which this activity answers by reloading the current
        // page.
        if (!TextUtils.isEmpty(message.selected_address)) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(message.selected_address);
            ApplyCurrency applyCurrency = new ApplyCurrency(true);
            EventBus.getDefault().post(applyCurrency);
        }
    }
    private List<CustomMenuListData> customMenuListData = new ArrayList<>();

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation of this screen.
        PreferenceManager.getInstance(this).setProccedToCheckout(false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_category_news);
        manager = PreferenceManager.getInstance(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        ButterKnife.bind(this);
        customMenuListData = new ArrayList<>();
        menuReveal = new MenuReveal(this);
        clickListener();
        checkout();

        Intent intent = getIntent();
        if (intent != null) {


            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("deepNotify")) {
                isFromDeepLinking = bundle.getBoolean("deepNotify");
            }
            // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            Date currentLocalTime = new Date();
            String dateString = formatter.format(currentLocalTime);

            // Sent before the intent is parsed, so categoryIdList is still null here and is sent
            // as "null".
            Utils.setAnylyticDataForFireBaseCategory(TAG, "CategoryListPage(CAT)", "",
                    PreferenceManager.getInstance(this).getCustomerId(),
                    PreferenceManager.getInstance(this).getGuestId(), "",
                    "APP_ANDROID_CAT_PAGE", dateString, String.valueOf(categoryIdList), String.valueOf(categoryIdList), String.valueOf(pageId));


            updateValue = new Product();

            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            params.putString("activityName", "CategoryListActivityNew");
            params.putString("screenName", "CategoryListPage(CAT)");
            // A customer id goes in as userId. The guest id is sent only when there is no customer
            // id.
            if (PreferenceManager.getInstance(this).getCustomerId() != null) {
                params.putString("userId", PreferenceManager.getInstance(this).getCustomerId());
            } else {
                params.putString("guestId", PreferenceManager.getInstance(this).getGuestId());

            }
            params.putString("userDevice", Build.MODEL);
            params.putString("appVersion", String.valueOf(175));
            params.putString("campaignName", "");
            params.putString("feed", "");
            // Without a sellerId extra, the seller page state is reset to "0", the category path.
            if (intent.hasExtra("sellerId")) {
                sellerId = intent.getStringExtra("sellerId");
            } else {
                PreferenceManager.getInstance(this).saveSellerPageState("0");
            }

            if (getIntent().getStringExtra("web_url") != null) {
                appLinkUrl = getIntent().getStringExtra("web_url");

                params.putString("appLinkUrl", appLinkUrl);
            } else if (bundle != null) {
                Bundle bundle1 = bundle.getBundle("bundle");
                if (bundle1 != null && bundle1.containsKey("is_category_active"))
                    isCategoryId = bundle1.getBoolean("is_category_active");

                if (isCategory()) {
                    if (bundle1 != null && bundle1.containsKey("categoryId")) {
                        categoryIdList = bundle1.getStringArrayList("categoryId");
                        categoryData = 1;
                        if (Connectivity.isConnected(this)) {
                            params.putString("categoryId", String.valueOf(categoryIdList));
                            mFirebaseAnalytics.logEvent("APP_ANDROID_CAT_PAGE", params);
                        }
                    }
                } else {
                    if (bundle1 != null && bundle1.containsKey("feedId")) {
                        categoryIdList = bundle1.getStringArrayList("feedId");
                        categoryData = 2;
                        params.putString("feedId", String.valueOf(categoryIdList));
                        mFirebaseAnalytics.logEvent("APP_ANDROID_FEED_PAGE", params);
                    }
                }

                if (bundle1 != null && bundle1.containsKey("ToolBarTitle")) {
                    mToolbarTitleString = bundle1.getString("ToolBarTitle");
                }
                if (bundle1 != null && bundle1.containsKey("pageId")) {
                    pageId = bundle1.getInt("pageId");
                }

                params.putString("pageId", String.valueOf(pageId));

                if (bundle1 != null && bundle1.containsKey("perPage")) {
                    perPage = bundle1.getInt("perPage");
                }

                params.putString("perPage", String.valueOf(perPage));
                if (bundle1 != null && bundle1.containsKey("MID")) {
                    MID = bundle1.getString("MID");

                }
                params.putString("MId", String.valueOf(MID));

                if (bundle1 != null && bundle1.containsKey("isFromSearch")) {
                    isFromSearchScreen = bundle1.getBoolean("isFromSearch");
                    parent = bundle1.getString("parent");

                    params.putString("parent", String.valueOf(parent));
                }

                // Any parse failure is logged and recorded. Values parsed before it keep what
                // they got, and later ones keep their defaults.
                try {
                    if (bundle1 != null && bundle1.containsKey("filter")) {
                        String filterJson = bundle1.getString("filter");
                        mFilterJson = new JSONObject(filterJson);
                    }
                    if (bundle1 != null && bundle1.containsKey("sort")) {
                        String sortJson = bundle1.getString("sort");
                        mSortJson = new JSONObject(sortJson);
                    }
                    if (bundle1 != null && bundle1.containsKey("AppliedList")) {
                        String s = bundle1.getString("AppliedList");
                        ObjectMapper objectMapper = new ObjectMapper();
                        mAppliedFilterSort = objectMapper.readValue(s, AppiedFilterSort.class);
                    }
                    if (bundle1 != null && bundle1.containsKey("Minimum")) {
                        // Maximum is read only when Minimum is present. A missing Maximum
                        // reads as 0.
                        appliedPriceMin = bundle1.getInt("Minimum");
                        appliedPriceMax = bundle1.getInt("Maximum");
                        // Keep the applied price filter for the seller page
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                        PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);
                        Log.i(TAG, "onCreate: Prefrence Values=" + PreferenceManager.getInstance(getApplicationContext()).getAppliedMax());
                    }

                    LogUtils.logE(TAG, "onCreate:Final Json Sort=" + mSortJson + "Filter=" + mFilterJson
                            + categoryIdList + perPage + pageId + min + max + "\n" + appliedPriceMin + "\t" + appliedPriceMax);
                } catch (Exception e) {
                    LogUtils.logE(TAG, e.toString());
                    FirebaseCrashlytics.getInstance().recordException(e);

                }

            }
            // Only an app link containing "render_type=2" selects type 2 with single view. A null
            // link or any other link gives type 1.
            if (appLinkUrl != null && appLinkUrl.contains("render_type=2")) {
                radner_type = 2;
                isSingleView = true;
            } else {
                radner_type = 1;
            }
            // This must run before the init choice below: a positive stored render type picks
            // initNew, otherwise initView. Missing or unparsable preferences leave renderTypeNew
            // at 0.
            initRendarTypeVar();
            // Created before either init path because both hand the presenter to the adapter.
            mCategoryListPresenter = new CategoryListPresenter(this, this, this);
            setCoachmarksPresenter(mCategoryListPresenter);
            if (renderTypeNew > 0) {
                initNew();
            } else {
                initView();
            }


            /*
             * Loads more items on scroll and shows or hides the similar-product coachmark
             */
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    boolean isGrid = false;
                    boolean isList = false;

                    // The coachmark checks run only once scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (renderTypeNew > 0) {
                            // For the newer renderer, types 3 and up are lists and lower types are
                            // grids.
                            if (currentRenderType >= 3) {
                                isList = true;
                            } else {
                                isGrid = true;
                            }

                        } else if (radner_type == 1 || (radner_type == 2 && !isSingleView)) {
                            isGrid = true;
                        } else {
                            isList = true;
                        }
                    }

                    if (isGrid || isList) {
                        // Type 2 never builds gridLayoutManager.
                        if (isGrid && gridLayoutManager != null) {
                            firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                            if (firstVisiblePosition == 0) {
                                // Shows the similar-product coachmark only on a grid adapter and
                                // only while key 3 is absent from coachmarkedViewVisibility.
                                // Scrolling away from the top hides it again.
                                if (mCategoryAdapter.isGrid() && coachmarkedViewVisibility.indexOfKey(3) < 0) {
                                    View view = gridLayoutManager.findViewByPosition(0);
                                    view = view.findViewById(R.id.mImageViewSimilarProductGrid);
                                    onCoachmarkedViewVisible(view, 3);
                                }
                            } else {
                                onCoachMarkHidden(3);
                            }
                        } else {
                            if (layoutManager != null) {
                                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                                if (firstVisiblePosition != 0) {
                                    onCoachMarkHidden(3);
                                }
                            }
                        }

                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Paging follows the same split: types 3 and up use the linear manager, others
                    // the grid manager.
                    if (renderTypeNew > 0) {
                        if (currentRenderType >= 3) {
                            setLinearLayManagerScroll();
                        } else {
                            setGridLayManagerScroll();
                        }

                    } else {
                        // Type 1 always pages through the grid manager. Type 2 uses the grid
                        // manager unless in single view.
                        if (radner_type == 1 && isSingleView) {
                            setGridLayManagerScroll();
                        } else if (radner_type == 1 && !isSingleView) {
                            setGridLayManagerScroll();
                        } else if (radner_type == 2 && !isSingleView) {
                            setGridLayManagerScroll();
                        } else if (radner_type == 2 && isSingleView) {
                            // layoutManager stays null until the first successful response with
                            // products.
                            if (layoutManager != null) {
                                setLinearLayManagerScroll();
                            }
                        }
                    }
                }

            });
            // Runs after the init path so the adapter exists for setRenderType when radner_type is
            // 1.
            callApiForList();

            // App indexing client
            client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
            // The stored default colour must be a string that Color.parseColor accepts, or this
            // throws.
            mImageCartCount.getBackground().setColorFilter(Color
                    .parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);
            btnShape();

            String ondcEnabled = "1";
            String oldLat;
            oldLat = PreferenceManager.getInstance(CategoryListActivityNew.this).getOndcenabled();
            // ondcEnabled is fixed at "1", so the location row depends only on the stored flag
            // being "1".
            if ("1".equalsIgnoreCase(ondcEnabled)) {
                if (oldLat != null && oldLat.length() > 0 && oldLat.equalsIgnoreCase("1")) {
                    rl_locations.setVisibility(View.VISIBLE);
                    txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
                }
            }
            menuCloseOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuReveal != null) {
                        menuReveal.dismiss(false);
                        backgroudBlur.setVisibility(View.GONE);
                        revealLay.setVisibility(View.GONE);
                    }
                }
            });
            rl_locations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLocationWindow();
                }
            });
        }
    }


    private void callApiForList() {
        // An app link URL takes priority. The category/feed and seller apis are used only without
        // one.
        if (appLinkUrl != null) {
            mCategoryListPresenter.getAppLinkItems(appLinkUrl, MelrovexApplication.getInstance());
            if (radner_type == 1)
                mCategoryAdapter.setRenderType(appLinkUrl);
        } else
            {
                // onCreate stores "0" when no sellerId extra is present. With a sellerId, the
                // previously stored state is used as is.
                if (PreferenceManager.getInstance(this).fetchSellerPageState().equalsIgnoreCase("0"))
                {
                    mCategoryListPresenter.callCategoryProductsApi(CategoryListActivityNew.this, appLinkUrl, categoryIdList, pageId,
                            perPage, firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);
                } else if (PreferenceManager.getInstance(this).fetchSellerPageState().equalsIgnoreCase("1")) {
                // The veg toggles refetch the seller products with 0 from rl_veg and 1 from
                // rl_nov_veg.
                rl_veg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_nov_veg = 0;
                        mCategoryListPresenter.sellerProduct(CategoryListActivityNew.this, pageId, perPage, sellerId, mSortJson, firstLoad, mAppliedFilterSort, is_nov_veg);
                    }
                });
                rl_nov_veg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_nov_veg = 1;
                        mCategoryListPresenter.sellerProduct(CategoryListActivityNew.this, pageId, perPage, sellerId, mSortJson, firstLoad, mAppliedFilterSort, is_nov_veg);
                    }
                });
                mCategoryListPresenter.sellerProduct(this, pageId, perPage, sellerId, mSortJson, firstLoad, mAppliedFilterSort,is_nov_veg);
            }
            }
    }

    /**
     * Sent as -1 until a veg toggle is tapped.
     */
    private int is_nov_veg = -1;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RemoveCartResponseEvent message) {
        refreshCheckoutButton();
       if (mCategoryAdapter!=null){
           mCategoryAdapter.notifyDataSetChanged();
       }

    }

    public void refreshCheckoutButton() {
        // Hides the checkout bar for an empty cart; otherwise rebuilds the total.
        if (NewCartManager.getInstance().getCartCount(this) == 0) {
            checkoutBottom.setVisibility(View.GONE);
        } else {
            checkoutBottom.setVisibility(View.VISIBLE);
            totalAmount = 0d;
            checkout();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CartResponseEvent message) {
        refreshCartCount(mImageCartCount);
        checkoutBottom.setVisibility(View.VISIBLE);
        totalAmount = 0d;
        checkout();
    }

    private double totalAmount = 0;
    private int count=0;
    private void checkout() {

        // Totals are rebuilt from the cart on every call, so the running increments made in the
        // IncrementEvents handler are replaced by this sum.
        totalAmount = 0d;
        count=0;
        // A null or empty cart hides the checkout bar and leaves the badge as it was.
        if (NewCartManager.getInstance().getCartProducts() != null && NewCartManager.getInstance().getCartProducts().size() > 0) {
            String amountToPayString;
            mImageCartCount.setText(String.valueOf(count < 0 ? 0 : count));
            mImageCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            for (Product product : NewCartManager.getInstance().getCartProducts()) {
                // Each cart entry adds its discountedPrice once, not times qty, plus its add-on
                // prices. qty only feeds the item count. An entry at 200 with qty 2 and add-ons
                // "30" and "20" adds 250 to the total and 2 to the count.
                totalAmount += product.discountedPrice;
                double addonsPrice = 0;
                // The try wraps the whole add-on loop. A price that fails to parse stops the loop,
                // and the add-ons summed before it still count.
                try {
                    if (product.addons != null && product.addons.size() > 0) {
                        for (AddOnRequestDataModel addOn : product.addons) {
                            addonsPrice += Double.parseDouble(addOn.price);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                totalAmount += addonsPrice;
                count+=product.qty;
                Log.d("count==>",""+count);

            }
            String iconFont = PreferenceManager.getInstance(this).getCurrencyIcon(mImageCartCount.getContext());
            // The text is the item count, then the currency icon rendered from HTML, then the
            // total as a double, e.g. "3 Item(s) | " followed by the icon and "250.0".
            amountToPayString = Html.fromHtml(iconFont) + "" + totalAmount;
            totalItemAndAmountText.setText(count + " Item(s) | " + amountToPayString);
            refreshCartCount(mImageCartCount);
        } else {
            checkoutBottom.setVisibility(View.GONE);
        }

    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(IncrementEvents message) {
        if (message.isAdd) {
            // Adds to the running total right away for the bar. The next checkout() call
            // recomputes it from the cart.
            totalAmount += message.discountedPrice;
            checkoutBottom.setVisibility(View.VISIBLE);
            // Only isStock exactly 1 adds to the cart. null or any other value shows the
            // out-of-stock toast.
            if (message.isStock != null && message.isStock == 1) {
                mCategoryListPresenter.addingToCart(this, message.product_id, "tag", Constants.AddToCart, false);
                Product incremented = new Product();
                incremented.setProductId(message.product_id);
                incremented.setDiscountedPrice(message.discountedPrice);
                incremented.setIsInStock(message.isStock);
                ArrayList<Product> productArrayList = PreferenceManager.getInstance(this).getCartProductV2();
                if (productArrayList != null && productArrayList.size() > 0) {
                    ArrayList<Product> productInsert = PreferenceManager.getInstance(this).getCartProductV2();
                    // Appends the product built from this event. Only the first item into an
                    // empty stored list records the cart size and sends the CleverTap add-to-cart
                    // event.
                    productInsert.add(incremented);
                    PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                    refreshCartCount(mImageCartCount);
                } else {
                    ArrayList<Product> productInsert = new ArrayList<>();
                    productInsert.add(incremented);
                    PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                    PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productInsert.size());
                    CleverTapAnalytics instance = CleverTapAnalytics.getInstance(this);
                    instance.addToCartEvent(this, 2, message.product_id, message.isStock);
                    refreshCartCount(mImageCartCount);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DecrementEvents message) {
        removeCart(message.product_id, message.product_name);

    }

    private void removeCart(String product_id, String product_name) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);

        mBottomSheetDialog.setContentView(R.layout.app_delete_address_modal);
        // A one-element array so the anonymous listeners can write it. It turns true only when
        // Remove is tapped. Any other way of closing, including the wishlist path, redraws the
        // adapter on dismiss.
        boolean[] ms = {false};
        CustomViewTextView mDeleteAddress = mBottomSheetDialog.findViewById(R.id.delete_addr);
        CustomViewTextView mAreYouSure = mBottomSheetDialog.findViewById(R.id.are_you_sur);
        CustomViewButtonView mBtnDontdelete = mBottomSheetDialog.findViewById(R.id.do_not_dele);
        CustomViewButtonView mBtnDelete = mBottomSheetDialog.findViewById(R.id.btn_delete);
        ImageView img_alert = mBottomSheetDialog.findViewById(R.id.img_alert);
        mDeleteAddress.setText("Remove 1 item");
        mAreYouSure.setText("Are you sure you want to remove this item?");
        mBtnDelete.setText(getResources().getString(R.string.remove));
        mBtnDontdelete.setText(getResources().getString(R.string.move_to_wishList));
        CustomStyles.icon_location(img_alert);
        CustomStyles.txtDarkColor_16SP(mDeleteAddress);
        CustomStyles.txtDarkColorRegular_12SP(mAreYouSure);
        CustomStyles.btn_box_stroke(mBtnDelete);
        CustomStyles.btn_box_fill(mBtnDontdelete);
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCategoryAdapter != null) {
                    if (!ms[0]) {
                        mCategoryAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        mBtnDontdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Cleared first so the request carries only this product id.
                wishList_pr_id.clear();
                wishList_pr_id.add(product_id);
                WishListManager.getInstance(view1.getContext()).addProductToWishList(wishList_pr_id, new WishListManagerInterface() {
                    @Override
                    public void onAddWishListApiFailure() {

                    }

                    @Override
                    public void onAddToWishListManagerSucces(WishListProductList wishListProductList) {
                        // The cart line is removed only after the wishlist add succeeds. On
                        // failure the sheet stays open and the item stays in the cart.
                        NewCartManager.getInstance().initRenderCart();
                        NewCartManager.getInstance().removeCart(view1.getContext(), product_id, "product_removed_from_cart", product_name);
                        mBottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onAddToWishListManagerSucces(int viewType, LikeButton likeButton, WishListProductList wishListProductList, int position, CategoryAdapter.ViewHolder holder) {

                    }

                    @Override
                    public void onRemoveWishListApiFailure() {

                    }

                    @Override
                    public void onRemoveFromWishListSuccess(WishListProductList wishListProductList) {

                    }

                    @Override
                    public void onRemoveFromWishListSuccess(int viewType, LikeButton likeButton, WishListProductList wishListProductList, int position, CategoryAdapter.ViewHolder holder) {

                    }

                    @Override
                    public void onGetWishListDetailsSuccess(WishListProductList wishListProductList) {

                    }

                    @Override
                    public void onGetWishListDetailsSuccess(int viewType, LikeButton likeButton, WishListProductLists wishListProductLists, int position, CategoryAdapter.ViewHolder holder) {

                    }

                    @Override
                    public void onGetWishListApiFailure(int StatusCodeFromApi, String errorMessage, String callType) {

                    }

                    @Override
                    public void onGuestWishlistApiSuceess(List<CategoryProducts> ListProductCore) {

                    }

                    @Override
                    public void onGuestWishlistApiFailure(String message) {

                    }

                    @Override
                    public void onCategoryAndFeedCountApiSuceess(CategoryCountData categoryCountData) {

                    }

                    @Override
                    public void onCategoryAndFeedCountApiFailure(String message) {

                    }
                }, new ArrayList<>(), false, false, "", "", 0);

            }
        });

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before dismiss so the dismiss listener sees it and skips the redraw.
                ms[0] = true;
                mBottomSheetDialog.dismiss();
                NewCartManager.getInstance().initRenderCart();
                NewCartManager.getInstance().removeCart(view.getContext(), product_id, "product_removed_from_cart", product_name);

            }
        });

        mBottomSheetDialog.show();
    }

    private void btnShape() {
        CustomStyles.btnActiveShape(this, btn_checkout);
    }

    private void showLocationWindow() {
        // A logged-in user with saved addresses picks from the list. Anyone else gets the location
        // sheet.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getCustomerId()) && PreferenceManager.getInstance(this).getAddressCount() > 0) {
            AddressListBottomSheetFragment addressListBottomSheetFragment = new AddressListBottomSheetFragment();
            Bundle args = new Bundle();
            args.putSerializable("list", new ArrayList<>());
            addressListBottomSheetFragment.setArguments(args);
            addressListBottomSheetFragment.show(getSupportFragmentManager(), TAG);
        } else {
            new LocationBottomSheet().show(getSupportFragmentManager(), TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete message) {
        txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
    }

    private void implementWhiteLableInTabs() {
        String whitelabelData = PreferenceManager.getInstance(CategoryListActivityNew.this).getDorvanexDefaultColor();


    }

    private String getStringFromSellerJson(String key) {
        try {
            // Returns null when sellerDetails is null, is not valid JSON, or lacks the key.
            JSONObject jsonObject = new JSONObject(sellerDetails);
            return jsonObject.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    private void initRendarTypeVar() {

        try {
            String cartVarient = PreferenceManager.getInstance(this).getMSiteCartVariant();
            String rendertype = PreferenceManager.getInstance(this).getMSiteRenderType();

            // Both preferences must be non-empty. A null value or a non-number throws, is caught,
            // and leaves the fields as they were. If only the second parse fails, the first value
            // stays set.
            if (rendertype.length() > 0 && cartVarient.length() > 0 && !rendertype.isEmpty()) {
                renderTypeNew = Integer.parseInt(rendertype);
                this.cartVarient = Integer.parseInt(cartVarient);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Scroll listener for Linear layout Manager
     */
    private void setLinearLayManagerScroll() {
        int visibleItemCount = layoutManager.getChildCount();
        int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        loadingMoreOnScroll(visibleItemCount, pastVisibleItem, itemCount);
    }

    /*
     * Scroll listener for Grid layout Manager
     */
    private void setGridLayManagerScroll() {
        // Reads the manager the list has now: type 2 never builds gridLayoutManager, and the first
        // list response replaces it with a LinearLayoutManager (GridLayoutManager extends it).
        LinearLayoutManager current = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = current.getChildCount();
        int pastVisibleItem = current.findFirstVisibleItemPosition();
        int itemCount = current.getItemCount();

        loadingMoreOnScroll(visibleItemCount, pastVisibleItem, itemCount);
    }

    /*
     * parameters value for call loadmore items in recycler view
     * @param  visibleItemCount {number of item views currently attached}
     * @param  pastVisibleItem {position of the first visible item}
     * @param  itemCount {total number of items in the adapter}
     */
    private void loadingMoreOnScroll(int visibleItemCount, int pastVisibleItem, int itemCount) {
        if (!isLoadingMoreItems && !mIsLastPage) {
            // Loads the next page once the last attached row reaches the end of the adapter. With
            // 6 rows attached, the first at position 14 and 20 items, 6 + 14 = 20 triggers a
            // request. pastVisibleItem is -1 when nothing is laid out, and that case never
            // triggers.
            if ((visibleItemCount + pastVisibleItem) >= itemCount && pastVisibleItem >= 0) {
                // Set before any request so the burst of onScrolled calls that follows cannot ask
                // for the same page twice. A list response or a failed page clears it. In the
                // past-the-last-page branch below nothing clears it, so scrolling stops requesting
                // pages.
                isLoadingMoreItems = true;
                // pageId is advanced before the bounds check, so it already names the page being
                // requested when compared with the page count.
                pageId = pageId + 1;
                Log.i(TAG, "onScrolled: " + pageId);
                // Marks this as a paging request, so the response does not scroll the list back to
                // the top.
                onApplyFilterButton = false;
                // Clearing firstLoad keeps the product-count toast and the first-load analytics to
                // the first page.
                firstLoad = false;
                double total = Double.parseDouble(String.valueOf(totalProductcount));
                double per = Double.parseDouble(String.valueOf(perPage));
                double totalpage = total / per;
                // The page count is total / perPage rounded up. 45 products at 10 per page gives
                // 4.5, so 5 pages, and pageId 6 shows "No more products". totalProductcount starts
                // at -1, which gives -0.1 and a ceiling of -0.0, so any pageId counts as past the
                // end until a list response stores a real total.
                double ceilvalue = Math.ceil(totalpage);
                double currentPage=Double.parseDouble(String.valueOf(pageId));
                Log.i(TAG, "onScrolled: "+ceilvalue+"    "+totalpage+" "+currentPage);
                if (pageId>ceilvalue){
                    Log.i(TAG, "pageid increase: Error"+pageId+" "+ceilvalue);
                    showToastMessge("No more products", false);
                }else {
                    // Seller page state "0" pages the category or feed api and "1" pages the
                    // seller api. Any other stored value requests nothing.
                    if (PreferenceManager.getInstance(this).fetchSellerPageState().equalsIgnoreCase("0")){
                        mCategoryListPresenter.callCategoryProductsApi(CategoryListActivityNew.this, appLinkUrl, categoryIdList, pageId, perPage,
                                firstLoad, dynamicFilterJsonArray, mSortJson, isCategoryId, mAppliedFilterSort);
                    }else if (PreferenceManager.getInstance(this).fetchSellerPageState().equalsIgnoreCase("1")){
                        mCategoryListPresenter.sellerProduct(CategoryListActivityNew.this, pageId, perPage, sellerId, mSortJson, firstLoad, mAppliedFilterSort,is_nov_veg);
                    }
                }


            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connected here and disconnected in onStop.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onDestroy() {
        // Hides the loader before the activity is torn down.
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
        // onResume can run again after onPause without an onStop, and EventBus throws when an
        // already registered subscriber registers again, so registration is guarded. onStop
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());

        if (wasFilterFragmentRequested) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }
        refreshCartCount();

        Analytics.getInstance().resumeTracking(this);

        if (!ConfigManager.getInstance().isConfigDataAvailable())
            ConfigManager.getInstance().getConfigResponse(this, null);

        if (mCategoryAdapter != null) {
            mCategoryAdapter.getListWishlistProduct();
            mCategoryAdapter.notifyDataSetChanged();
            runLayoutAnimation(recyclerView);
        }
    }

    private void refreshCartCount() {
        String cartProductSize;
        int size = CartManager.getInstance().getCartCount(this);
        cartProductSize = String.valueOf(size < 0 ? 0 : size);
        mImageCartCount.setText(cartProductSize);
        mImageCartCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isInForeground = false;
    }


    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD response) {
        if (!TextUtils.isEmpty(response.action)) {
            // Only "search" is handled; other actions are ignored.
            switch (response.action) {
                case "search":
                    uiActionInterface.showPromptUI(CategoryListActivityNew.this, response.action, response.payload, backgroundCircleShape, handler, textToSpeech);
                    break;
            }
        }
    }

    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo response) {
        if (response.d != null) {
            // Each success appends to the menu list and opens the reveal at once.
            customMenuListData.add(response.d);
            backgroudBlur.setVisibility(View.VISIBLE);
            menuReveal.revealLayoutFun(revealLay, customMenuListData, this);
        }
    }

    @Override
    public void onCustomMenuFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProgressDialog(String message, boolean showHalfProgress, boolean isQuote) {
        // Guarded by isAlive so late callbacks do not touch a finished screen.
        if (isAlive()) {
            recyclerView.setVisibility(View.GONE);
            loading_back.setVisibility(View.VISIBLE);
            loading_text_one.setText(message);
            if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getQuotes() != null) {
                // Random index in [0, size) of the quote list.
                int quoteIndex = new Random().nextInt(ConfigManager.getInstance().getQuotes().size());
                loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(quoteIndex));
            } else {
                loading_text_two.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void cancelProgressDialog() {
        recyclerView.setVisibility(View.VISIBLE);
        loading_back.setVisibility(View.GONE);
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
    public void showProgressBar(String progressText, String subText, boolean showHalfProgressBar, boolean showQuote) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> productList, boolean isHavingTabs, boolean shwoBillAtBottom, String cartId, boolean goToCartScreen, CartSummary cartSummary2) {
        // s == 1 marks a successful cart response.
        if (cartParentResponsePojo != null && cartParentResponsePojo.s == 1) {
            cartParentResponsePojo.d.products.size();
        }
    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> productList, boolean isHavingTabs, boolean shwoBillAtBottom) {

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
    public void showFirstTimeProducts() {

    }

    @Override
    public void showToast(String message, int flag) {

    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData data) {
        // Cleared before the isAlive check so paging can resume even when the view is gone.
        isLoadingMoreItems = false;
        totalProductcount = data.totalProducts;
        if (isAlive()) {
            // The store header shows only on seller pages and is filled from the first product's
            // vendor fields.
            if (!TextUtils.isEmpty(sellerId)) {
                cs_layout_store.setVisibility(View.VISIBLE);
                if (data.products != null && data.products.size() > 0) {
                    if (data.products.get(0).vendorName != null && !TextUtils.isEmpty(data.products.get(0).vendorName)) {
                        txt_store_name.setText(data.products.get(0).vendorName);
                        mSearchBarTextViewBold.setHint(Html.fromHtml(getString(R.string.search_in) + " <b>" + data.products.get(0).vendorName + "</b>"));
                    }
                    String shopImage = data.products.get(0).vendorLogo;
                    // A value containing "http" (which covers "https") is loaded as an absolute
                    // URL. Anything else, including null or empty, goes through URLConstants at
                    // medium size. Both paths fall back to the store placeholder.
                    if (shopImage != null && shopImage.length() > 0 && shopImage.contains("http") || shopImage != null && shopImage.length() > 0 && shopImage.contains("https")) {
                        Picasso.get().load(shopImage)
                                .placeholder(R.drawable.ic_store_placeholder)
                                .error(R.drawable.ic_store_placeholder)
                                .into(img_shop);
                    } else {
                        Picasso.get().load(URLConstants.getImageUrl(shopImage, URLConstants.ImageType.MEDIUM))
                                .placeholder(R.drawable.ic_store_placeholder)
                                .error(R.drawable.ic_store_placeholder)
                                .into(img_shop);

                    }
                    // Distance is rounded to whole kilometres: 3.6 becomes "4 Km", and with a
                    // "city" extra it becomes "4 Km, " followed by the city.
                    long miles = Math.round(data.products.get(0).distance);

                    try {
                        if (getIntent().hasExtra("city")) {
                            String city = getIntent().getStringExtra("city");
                            txt_distnace.setText(String.valueOf(miles + " Km, " + city));
                        } else {
                            txt_distnace.setText(String.valueOf(miles + " Km"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                cs_layout_store.setVisibility(View.GONE);
            }

            // Feed details switch the page to feed mode and replace the id list with the single
            // feed id. The categoryId check after it runs second, so a response carrying both ends
            // in category mode with the feed id list.
            if (data.feedDetails != null && !TextUtils.isEmpty(String.valueOf(data.feedDetails.feedId))) {
                categoryData = 2;
                categoryIdList = new ArrayList<>();
                categoryIdList.add(String.valueOf(data.feedDetails.feedId));
                isCategoryId = false;
            }

            if (!TextUtils.isEmpty(data.categoryId)) {
                categoryData = 1;
                isCategoryId = true;
            }
            sorts = new ArrayList<>();
            if (data.sorts != null && data.sorts.size() > 0) {

                sorts = data.sorts;

            }

            if (appLinkUrl != null) {
                // For app links the mode follows the response: category only when categoryDetails
                // is non-empty. The id list is filled from the response just once, when none was
                // supplied, and categoryId is preferred over feedId.
                isCategoryId = data.categoryDetails != null && data.categoryDetails.size() > 0;
                if (categoryIdList == null || categoryIdList.size() == 0) {
                    categoryIdList = new ArrayList<>();
                    categoryIdList.add(data.categoryId != null ? data.categoryId : data.feedId);
                }
            }
            // A response with no products leaves the current list and adapter on screen.
            if (data.products.size() > 0) {
                if (isFromSearchScreen && data.categoryDetails != null && data.categoryDetails.size() > 0) {
                    OmnitureAnalytics omnitureAnalytics = OmnitureAnalytics.getInstance();
                    omnitureAnalytics.trackActionAutoSuggestion(data.categoryDetails.get(0).categoryName, parent, data.totalProducts);
                }
                // The first page (also after a sort) replaces the list; a next page is added to it.
                if (pageId == 1) {
                    mCategoryProductsList.clear();
                }
                // A successful response with products always installs a fresh LinearLayoutManager
                // and a new adapter in mode 0. This replaces whatever initView or initNew set up.
                // From here on, the onScrolled branches that use layoutManager have a non-null
                // manager.
                layoutManager = new LinearLayoutManager(this);
                mCategoryProductsList.addAll(data.products);
                recyclerView.setLayoutManager(layoutManager);
                mCategoryAdapter = new CategoryAdapterNew(mImageCartCount, CategoryListActivityNew.this, getSupportFragmentManager(), this, mCategoryProductsList, 0);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                recyclerView.setAdapter(mCategoryAdapter);

            }
        }
    }

    /*
     *   Update paging state and product count after a list response.
     *   @param response model.
     */
    private void setVisibilityAndPutList(CategoryListData data) {

        runLayoutAnimation(recyclerView);
        isLoadingMoreItems = false;
        productCount = data.totalProducts;
        totalProductcount = data.totalProducts;

        // Same rounding as paging: 45 products at 10 per page is 5 pages.
        double totalproduct = Double.parseDouble(String.valueOf(totalProductcount));
        double perpage = Double.parseDouble(String.valueOf(perPage));
        double totalpage = totalproduct / perpage;
        double ceilvalue = Math.ceil(totalpage);
        if (pageId > ceilvalue) {
            showToastMessge("No more products", false);
        }
        // The count toast shows only for the first page, e.g. "45 Products".
        if (firstLoad)
            showToastMessge(data.totalProducts + " Products", false);
        // After a sort or filter is applied, the list returns to the top.
        if (onApplyFilterButton) {
            if (recyclerView != null)
                recyclerView.scrollTo(0, 0);
        }

    }

    @Override
    public void onCategoryListApiFailure(String message, int errrorState) {
        if (isAlive()) {
            showToastMessge(message, true);
            cancelProgressDialog();
            hideMoreItemsProgressBar();
            // During paging a failure shows only the toast and keeps the loaded list instead of
            // the error page. The page that failed is asked for again on the next scroll.
            if (!isLoadingMoreItems)
                ShowErrorPage(errrorState);
            else {
                pageId = pageId - 1;
                isLoadingMoreItems = false;
            }
        }
    }


    @Override
    public void callSimilarProduct(Context context, String product_Id) {
        mCategoryListPresenter.callSimilarProduct(this, product_Id);
    }

    @Override
    public void onSimilarProductApiSuccess(SimilarProductData response) {
        if (isAlive()) {
            productCoreList = response.products;
            // The dialog is created once and reused, and its content view is replaced every time.
            if (mSimilarProductBottomSheetDialog == null)
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(this);
            SimilarProductAdapter mSimilarProductAdapter = new SimilarProductAdapter(this, productCoreList, this, "Similar", "Product List");

            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);
            RecyclerView mRecyclerViewSimilarProducts = mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            AppCompatImageView imageViewCloseSimilarProduct = mSimilarProductBottomSheetDialog.findViewById(R.id.imageViewCloseSimilarProduct);
            mRecyclerViewSimilarProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewSimilarProducts.setAdapter(mSimilarProductAdapter);
            imageViewCloseSimilarProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss similar Product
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
    public void categoryDetails(List<CategoryData> list) {
        if (isAlive())
            try {
                // Category screens are tracked on the first load with the first category's name.
                // Feed screens use the toolbar title.
                if (isCategoryId) {
                    if (list != null && list.size() > 0 && list.get(0).categoryName != null) {
                        if (firstLoad)
                            OmnitureAnalytics.getInstance().trackStateCategoryScreen(list.get(0).categoryName, LoginManager.getInstance(this).isUserLoggedIn());
                    } else if (list != null && list.size() > 0 && list.get(0).categoryName != null) {
                        if (isCategoryId)
                            OmnitureAnalytics.getInstance().trackStateCategoryScreen("Default Category", LoginManager.getInstance(this).isUserLoggedIn());
                        else if (firstLoad)
                            OmnitureAnalytics.getInstance().trackStateFeedScreen(list.get(0).categoryName, LoginManager.getInstance(this).isUserLoggedIn());
                    }
                } else {
                    if (firstLoad)
                        OmnitureAnalytics.getInstance().trackStateFeedScreen(mToolbarTitleString, LoginManager.getInstance(this).isUserLoggedIn());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /*
     *   Show Error for API failure or internet connectivity
     *   @param show error page with status
     */
    private void ShowErrorPage(int code) {

        new ErrorPage(this).
                init(false, mRelativeLayoutError404, code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A 404 leaves for home. Any other code hides the error page and retries
                        // the same request.
                        if (code == 404)
                            gotoHome();
                        else {
                            mRelativeLayoutError404.setVisibility(View.GONE);
                            callApiForList();
                        }
                    }
                });
    }

    public void gotoHome() {
        Intent intent = new Intent(CategoryListActivityNew.this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so home becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorLayout(String errorMsg, int code) {
        if (isAlive()) {
            cancelProgressDialog();
            hideMoreItemsProgressBar();
            // Same rule as the api failure: no error page while a page load is in flight.
            if (!isLoadingMoreItems)
                ShowErrorPage(code);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public void getSortPosition(int position) {

    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo cartParentResponsePojo) {

    }

    @Override
    public void onCartResponseFailure() {

    }

    private boolean isCategory() {
        return isCategoryId;
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void sageEvent(ApplyCurrency value) {
        // Reloads with the current page, sort and filters when a currency change is applied. false
        // does nothing.
        if (value.getAppliedCurrency()) {
            if (appLinkUrl != null) {
                mCategoryListPresenter.getAppLinkItems(appLinkUrl, MelrovexApplication.getInstance());
            } else
           {
                if (PreferenceManager.getInstance(this).fetchSellerPageState().equalsIgnoreCase("0"))
                {
                    mCategoryListPresenter.callCategoryProductsApi(CategoryListActivityNew.this, appLinkUrl, categoryIdList, pageId,
                            perPage, firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);

                } else if (PreferenceManager.getInstance(this).fetchSellerPageState().equalsIgnoreCase("1")) {
                    mCategoryListPresenter.sellerProduct(this, pageId, perPage, sellerId, mSortJson, firstLoad, mAppliedFilterSort,is_nov_veg);

                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_arrow_back:
                onBackPressed();
                break;
            case R.id.mRelativeLayoutCart:
                new UrlHandler(this).startCartEmptyOrPaymentPage(this);
                break;
            case R.id.btn_checkout:
                checkOut();
                break;

        }
    }
    public void checkOut() {
        // The checkout gate runs in order. No customer id opens the login sheet, no addresses
        // opens the location sheet, and no selected address opens the address list. Only then does
        // payment open.
        if (PreferenceManager.getInstance(this).getCustomerId() != null && PreferenceManager.getInstance(this).getCustomerId().length() > 0) {
            if (PreferenceManager.getInstance(this).getAddressCount() == 0) {
                new LocationBottomSheet().show(getSupportFragmentManager(), TAG);
            } else if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getAddressId())) {
                AddressListBottomSheetFragment addressListBottomSheetFragment = new AddressListBottomSheetFragment();
                Bundle args = new Bundle();
                args.putSerializable("list", new ArrayList<>());
                addressListBottomSheetFragment.setArguments(args);
                addressListBottomSheetFragment.show(getSupportFragmentManager(), TAG);
            } else {
                Intent mIntent = new Intent(this, NewPaymentActivity.class);
                startActivity(mIntent);
            }
        } else {
            LoginRegisterManagerSheet dialogFragment = new LoginRegisterManagerSheet();
            Bundle args = new Bundle();
            args.putString("which_from", "buyNow");
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), "CategoryListActivityNew");
        }
    }

    @Override
    public void onApplyDyanamicFilterClick(int position, JSONArray filterJson, JSONObject sortJson, int pageNumber, int perPageCount, ArrayList<String> articleIds, boolean isArticleActive, boolean isFromSearch, boolean isFilterApplied, boolean isClearApplied, AppiedFilterSort appliedFilterSort) {

    }

    @Override
    public void onFirstFilterLoad(List<FilterParent> filterParentList) {

    }

    @Override
    public void onClearFilterApplied(boolean isFilterClear, int minvalue, int maxValue) {

    }

    @Override
    public void onApplyButtonAndSortFilterClick(int filterType, JSONObject filterJson, final JSONObject sortJson, int min, int max, ArrayList<String> categoryIds, boolean firstLoad, boolean filterApplied, boolean sortApplied, boolean filterAppliedState, AppiedFilterSort appliedFilterSort) {

    }

    private void removeItemDecoration() {
        // Removes at index 0 until none remain, because indexes shift after each removal.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }


    private void rotateView(AppCompatImageView imageView) {
        // A half turn about the Y axis in 200 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, "rotationY", 0.0f, 180f);
        anim.setDuration(200);
        anim.start();
    }

    /**
     * The analytics fields are the "bundle" extra, which may be absent.
     */
    @Override
    protected Bundle getLoggableFields() {
        return getIntent().getBundleExtra("bundle");
    }

    /**
     * Pairs with the register in onResume and the connect in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen.
        finish();
    }

    /**
     * Hides the blur, calls revealLayoutFun again with the current data, and shows the menu button
     * again.
     */
    private void closeRevealMenu() {
        if (menuReveal != null) {
            backgroudBlur.setVisibility(View.GONE);
            menuReveal.revealLayoutFun(revealLay, customMenuListData, this);
            menuCloseOpenLay.setVisibility(View.VISIBLE);
        }
    }

    private void addAnalyticsSearchPageCalled() {
        if (Connectivity.isConnected(this)) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString("activityName", "CategoryListActivity");
            params.putString("screenName", "Category Page");
            if (PreferenceManager.getInstance(this).getCustomerId() != null) {
                params.putString("userId", PreferenceManager.getInstance(this).getCustomerId());
            } else if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getGuestId())) {
                params.putString("guestId", PreferenceManager.getInstance(this).getGuestId());
            }
            params.putString("userDevice", Build.MODEL);
            params.putString("appVersion", String.valueOf(175));
            mFirebaseAnalytics.logEvent("APP_ANDROID_SEARCH_PAGE", params);


        }
    }

    private List<SortFilter> sorts;

    /*
     * Show the sort options in a bottom sheet.
     */
    private void showSortBottomSheetDialog(int position) {
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView mListViewSortBy = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        TextView sortT = mSortBottomSheetDialog.findViewById(R.id.sortT);

        List<SortFilter> sortFilter = new ArrayList<>();

        if (sorts != null && sorts.size() > 0) {
            // The click reads sorts by row, so sorts takes the rows' order.
            Collections.sort(sorts, new SortOrderComparator());
            try {
                for (int i = 0; i < sorts.size(); i++) {
                    SortFilter sort = new SortFilter();
                    sort.esFilterName = sorts.get(i).esFilterName;
                    sort.name = sorts.get(i).name;
                    sortFilter.add(sort);
                }
            } catch (Exception e) {
                Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }
        // Orders the copies with SortOrderComparator. The copies carry only esFilterName and name,
        // and a failure partway keeps the entries copied so far.
        Collections.sort(sortFilter, new SortOrderComparator());
        SortFilterAdapter mSortFilterAdapter = new SortFilterAdapter(this, sortFilter);
        mListViewSortBy.setAdapter(mSortFilterAdapter);
        mSortFilterAdapter.setSelectionParent(position);
        mListViewSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    mSortBottomSheetDialog.dismiss();

                    sort_selected_position = position;

                    // The sort JSON maps esFilterName to orderBy, and paging restarts at page 1.
                    mSortJson = new JSONObject();
                    SortFilter mSortFilter = sorts.get(position);
                    String esFilterName = mSortFilter.esFilterName;
                    String orderBy = mSortFilter.orderBy;
                    mSortJson.put(esFilterName, orderBy);

                    mSortFilterAdapter.setSelectionParent(position);
                    pageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance().trackActionSortUsage(esFilterName);
                    if (PreferenceManager.getInstance(CategoryListActivityNew.this).fetchSellerPageState().equalsIgnoreCase("0")) {
                        mCategoryListPresenter.callCategoryProductsApi(CategoryListActivityNew.this, appLinkUrl, categoryIdList, pageId, perPage,
                                firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);
                    } else if (PreferenceManager.getInstance(CategoryListActivityNew.this).fetchSellerPageState().equalsIgnoreCase("1")) {
                        mCategoryListPresenter.sellerProduct(CategoryListActivityNew.this, pageId, perPage, sellerId, mSortJson, firstLoad, mAppliedFilterSort,is_nov_veg);
                    }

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


    public void priceStateChanged(int priceTypeValue, int maxprice) {
        // A price range is kept only when min >= 0 and max > 0. (0, 500) is stored, while (0, 0)
        // and (-1, 500) are ignored.
        if (priceTypeValue >= 0 && maxprice > 0) {
            isFilterAppliedState = true;
            min = priceTypeValue;
            max = maxprice;
        }
    }


    /*
     * Google Auto linking call for setup index api to activity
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(boolean message) {

    }

    private void shareListUrl() {
        sharePageUrl(pageShareUrl);
    }

    @Override
    public void pageUrl(String sharePageUrl) {
        pageShareUrl = sharePageUrl;
        TextUtils.isEmpty(sharePageUrl);
    }

    @Override
    public void sharePageUrl(String sharePageUrl) {
        // Sharing copies the link to the clipboard. An empty link shows an error toast.
        if (!TextUtils.isEmpty(sharePageUrl)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            copyToClipBoard(CategoryListActivityNew.this, sharePageUrl);
        } else {
            ToastUtils.showToast(this, getString(R.string.something_s_not_right));
        }
    }

    private void copyToClipBoard(CategoryListActivityNew context, String text) {
        // Below API 11 only the text-only clipboard exists.
        if (Build.VERSION.SDK_INT < 11) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
        ToastUtils.showToastInfo(this, "Link copied to clipboard");
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent message) {

        PreferenceManager.getInstance(CategoryListActivityNew.this).setDorvanexAi(false);
        Log.d("onMessageEvent==>", String.valueOf(message.getProductCore().getProductId()));
        // Only a non-empty product id adds to the cart. The product's fields are copied into
        // updateValue, which is appended to the stored cart.
        if (message.getProductCore().getProductId() != null && message.getProductCore().getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(message.getProductCore().getProductId(), 2, 2);
            mCategoryListPresenter.addingToCart(this, message.getProductCore().getProductId(), "tag", Constants.AddToCart, false);
            updateValue.setDiscountedPrice(message.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(message.getProductCore().getImgUrl());
            updateValue.setIsInStock(message.getProductCore().getIsInStock());
            updateValue.setProductId(message.getProductCore().getProductId());
            updateValue.setProductName(message.getProductCore().getProductName());
            updateValue.setRegularPrice(message.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(message.getProductCore().getTimeOfView());
            updateValue.setTags(message.getProductCore().getTags());

            ArrayList<Product> productArrayList = PreferenceManager.getInstance(CategoryListActivityNew.this).getCartProductV2();
            if (productArrayList != null && productArrayList.size() > 0) {
                ArrayList<Product> productInsert = PreferenceManager.getInstance(this).getCartProductV2();
                productInsert.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
            } else {
                ArrayList<Product> productInsert = new ArrayList<>();
                productInsert.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productInsert.size());
                CleverTapAnalytics instance = CleverTapAnalytics.getInstance(CategoryListActivityNew.this);
                instance.addToCartEvent(CategoryListActivityNew.this, 2, message.getProductCore().getProductId(), message.getProductCore().getIsInStock());
            }
        }
    }

    public void onMessageEvent(Product updateValue, ProximaNovaTextViewBold tvCategoryCount) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (updateValue.getProductId() != null && updateValue.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(updateValue.getProductId(), 2, 2);

            ArrayList<Product> productArrayList = PreferenceManager.getInstance(this).getCartProductV2();
            if (productArrayList != null && productArrayList.size() > 0) {
                ArrayList<Product> productInsert = PreferenceManager.getInstance(this).getCartProductV2();
                productInsert.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                int size = CartManager.getInstance().getCartCount(this);
                String cartProductSize = String.valueOf(size < 0 ? 0 : size);
                tvCategoryCount.setText(cartProductSize);
                tvCategoryCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            } else {
                ArrayList<Product> productInsert = new ArrayList<>();
                productInsert.add(updateValue);
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productInsert.size());
                CleverTapAnalytics instance = CleverTapAnalytics.getInstance(this);
                instance.addToCartEvent(this, 2, updateValue.getProductId(), updateValue.getIsInStock());
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                int size = CartManager.getInstance().getCartCount(this);
                String cartProductSize = String.valueOf(size < 0 ? 0 : size);
                tvCategoryCount.setText(cartProductSize);
                tvCategoryCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

            }
        }

    }

    public void refreshCartCount(CustomViewTextView mImageCartCount) {
        String cartProductSize;
        int size = CartManager.getInstance().getCartCount(this);
        cartProductSize = String.valueOf(size < 0 ? 0 : size);
        mImageCartCount.setText(cartProductSize);
        mImageCartCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called directly, not through EventBus. The stored list receives a product built from
     * product_id and isInStock, and product_id goes to the presenter and analytics.
     */
    public void onMessageEvent(CategoryListPresenter mCategoryListPresenter, Context context, String product_id, Integer isInStock, CustomViewTextView tvCategoryCount) {
        PreferenceManager.getInstance(CategoryListActivityNew.this).setDorvanexAi(false);
        if (isInStock != null && isInStock == 1) {

            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(product_id, 2, 2);
            mCategoryListPresenter.addingToCart(context, product_id, "tag", Constants.AddToCart, false);
            Product addedProduct = new Product();
            addedProduct.setProductId(product_id);
            addedProduct.setIsInStock(isInStock);
            ArrayList<Product> productArrayList = PreferenceManager.getInstance(this).getCartProductV2();
            if (productArrayList != null && productArrayList.size() > 0) {
                ArrayList<Product> productInsert = PreferenceManager.getInstance(this).getCartProductV2();
                productInsert.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                refreshCartCount(tvCategoryCount);
            } else {
                ArrayList<Product> productInsert = new ArrayList<>();
                productInsert.add(addedProduct);
                PreferenceManager.getInstance(this).setCartProductV2(productInsert);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productInsert.size());
                CleverTapAnalytics instance = CleverTapAnalytics.getInstance(this);
                instance.addToCartEvent(this, 2, product_id, isInStock);
                refreshCartCount(tvCategoryCount);

            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void updateItem(Product value) {
        // The presenter takes a list, so the single product is wrapped.
        ArrayList<Product> productList = new ArrayList<>();
        productList.add(value);
        mCategoryListPresenter.updateCartDetailResponse(this, productList, "Hii");
        MelrovexApplication.getInstance().onAppInForeground();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Speech results are handled only under REQUEST_CODE_SPEECH_INPUT with RESULT_OK and data.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            PreferenceManager.getInstance(CategoryListActivityNew.this).getSavedLocale().equalsIgnoreCase("en_US");
        }
    }



    @Override
    public void OnSubChildClick(CustomMenuAdOnProduct addOnProduct) {
        closeRevealMenu();
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
    }

    private void showToastMessge(String message, boolean isShowErrorToast) {
        // Skipped once the screen is gone or finishing.
        if (isAlive() && !isFinishing()) {
            ToastUtils.showToast(this, message, isShowErrorToast);
        }
    }
}
