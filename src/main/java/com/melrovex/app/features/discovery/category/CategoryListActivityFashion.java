package com.melrovex.app.features.discovery.category;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.text.Html;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.SortOrderComparator;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.CoachmarkActivity;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.voice.VoiceAssistantManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SortFilter;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapterNew;
import com.melrovex.app.features.discovery.category.adapter.SortFilterAdapter;
import com.melrovex.app.features.discovery.category.events.DecrementEvents;
import com.melrovex.app.features.discovery.category.menu.MenuReveal;
import com.melrovex.app.features.discovery.category.menu.OnSubChildClickListener;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuAdOnProduct;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuListData;
import com.melrovex.app.features.discovery.filter.CommonFilterClick;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.adapter.RenderWidgetAdapter;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.MelrovexVoiceRecognition;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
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
import com.melrovex.app.helper.customViews.BackgroundCircleShape;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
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

public class CategoryListActivityFashion extends CoachmarkActivity implements RefershListener,CategoryListView,
        View.OnClickListener, CommonFilterClick, CartMangerListener, SimilarProductListener, UpdateQtyProduct, OnSubChildClickListener {
    private static final int REQUEST_CODE_SPEECH_INPUT = 501;
    private static final String TAG = "CategoryListActivityNew";
    String MID;
    @BindView(R.id.img_shop)
    public ImageView img_shop;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.li_seller_details)
    LinearLayout li_seller_details;
    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;
    @BindView(R.id.txt_store_name)
    public CustomViewTextView txt_store_name;
    @BindView(R.id.txt_distnace)
    public CustomViewTextView txt_distnace;
    @BindView(R.id.price_tag_txt)
    public CustomViewTextView price_tag_txt;
    @BindView(R.id.btn_checkout)
    CustomViewButtonView btn_checkout;
    @BindView(R.id.txt_cateogres)
    public CustomViewTextView txt_cateogres;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView recyclerView;
    @BindView(R.id.include_Sort)
    RelativeLayout sortIncludedLayout;
    @BindView(R.id.mLinearLayoutSort)
    LinearLayout sortLayout;
    @BindView(R.id.mCoordinateLayoutRootCategory)
    CoordinatorLayout rootCategoryLayout;
    @BindView(R.id.mRelativeLayoutError)
    LinearLayout errorLayout;
    @BindView(R.id.mRelativeLayoutError404)
    LinearLayout errorLayout404;
    @BindView(R.id.mSearchBarTextViewBold)
    public CustomViewEditTextView mSearchBarTextViewBold;
    @BindView(R.id.mTextViewErrorMessage)
    AppCompatTextView errorMessageText;
    @BindView(R.id.mButtonError)
    AppCompatButton errorButton;
    @BindView(R.id.backgroudBlur)
    RelativeLayout backgroudBlur;
    @BindView(R.id.mLinearLayoutFilter)
    LinearLayout filterLayout;
    @BindView(R.id.mButtonFilter)
    View buttonFilter;
    @BindView(R.id.mIsFilterAppliedView)
    View filterAppliedView;
    @BindView(R.id.mContinueShoppingButton)
    TextView mContinueShoppingButton;
    int perPage = 20;
    int pageId = 1;
    public String sellerId = "";
    int firstVisiblePosition = 0;
    String mToolbarTitleString;
    @BindView(R.id.mLoadMoreItemsLayout)
    RelativeLayout loadMoreItemsLayout;
    CategoryAdapterNew mCategoryAdapter;
    RenderWidgetAdapter mRenderWidgetAdapter;
    CategoryListPresenter mCategoryListPresenter;
    GridLayoutManager gridLayoutManager;
    JSONArray dynamicFilterJsonArray;
    JSONObject mFilterJson = null;
    boolean loadFilterOnce = false;
    boolean onApplyFilterButton = false;
    int productCount = 0;
    @BindView(R.id.cs_layout)
    public ConstraintLayout cs_layout;
    @BindView(R.id.cs_layout_store)
    public LinearLayout cs_layout_store;
    @BindView(R.id.img_arrow_back)
    AppCompatImageView img_arrow_back;
    @BindView(R.id.mImageCartCount)
    CustomViewTextView mImageCartCount;

    @BindView(R.id.revealLay)
    LinearLayout revealLay;

    @BindView(R.id.menuCloseOpenLay)
    LinearLayout menuCloseOpenLay;

    @BindView(R.id.menuCloseLay)
    LinearLayout menuCloseLay;

    @BindView(R.id.menuCloseOpenText)
    ProximaNovaTextViewRegular menuCloseOpenText;

    @BindView(R.id.contactAndFaq)
    RelativeLayout contactAndFaq;

    @BindView(R.id.txt_workingdays)
    ProximaNovaTextViewRegular txt_workingdays;

    @BindView(R.id.txt_workinghours)
    ProximaNovaTextViewRegular txt_workinghours;

    @BindView(R.id.txt_deliveracrosslevel)
    ProximaNovaTextViewRegular txt_deliveracrosslevel;

    @BindView(R.id.mSellerAddressTitleFirstAddress)
    ProximaNovaTextViewRegular mSellerAddressTitleFirstAddress;

    @BindView(R.id.mImageViewSwitch)
    AppCompatImageView imageViewSwitch;
    @BindView(R.id.mBottomNavigationHomeLayout)
    LinearLayout bottomNavigationHomeLayout;
    @BindView(R.id.mBottomNavigationCategoriesLayout)
    LinearLayout bottomNavigationCategoriesLayout;
    @BindView(R.id.mBottomNavigationDealsLayout)
    LinearLayout bottomNavigationDealsLayout;
    @BindView(R.id.mBottomNavigationWishlistLayout)
    LinearLayout bottomNavigationWishlistLayout;
    @BindView(R.id.mBottomNavigationProfileLayout)
    LinearLayout bottomNavigationProfileLayout;
    @BindView(R.id.mBottomNavigationScanLayout)
    LinearLayout mBottomNavigationScanLayout;
    @BindView(R.id.mNavigationLayout)
    LinearLayout navigationLayout;
    @BindView(R.id.mBottomNavigationNotifLayout)
    LinearLayout mBottomNavigationNotifLayout;
    @BindView(R.id.mImageViewCart)
    AppCompatImageView cartImage;
    @BindView(R.id.mRelativeLayoutCart)
    RelativeLayout mRelativeLayoutCart;
    @BindView(R.id.arrow_back_lay)
    RelativeLayout arrow_back_lay;
    @BindView(R.id.chat)
    ImageView chat;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    @BindView(R.id.productListLay)
    RelativeLayout productListLay;
    @BindView(R.id.tabs_menu)
    TabLayout tabs_menu;
    @BindView(R.id.tabsLayout)
    LinearLayout tabsLayout;
    @BindView(R.id.line)
    public
    View line;
    @BindView(R.id.totalItemAndAmountText)
    public CustomViewTextView totalItemAndAmountText;
    @BindView(R.id.fab_mic)
    FloatingActionButton fab_mic;
    List<CustomMenuListData> customMenuListData;
    private List<SortFilter> sorts;
    List<FilterParent> dynamicFilterParents;
    JSONObject mSortJson = null;
    List<CategoryProducts> mCategoryProductsList = new ArrayList<>();
    boolean firstLoad = true;
    int min=0, max=0;
    List<ProductCore> productCoreList = new ArrayList<>();
    BottomSheetDialog mSimilarProductBottomSheetDialog;
    AppiedFilterSort mAppliedFilterSort = null;
    BottomSheetDialog mSortBottomSheetDialog;
    int appliedPriceMin = 0, appliedPriceMax = 0;
    ArrayList<String> categoryIdList;
    boolean isFromDeepLinking = false;
    boolean isFilterAppliedState = false;
    int categoryData;
    DynamicFilterDialogFragment filterDialogFragment = null;
    Product updateValue;
    private boolean isLoadingMoreItems = false;
    private final boolean mIsLastPage = false;
    LinearLayoutManager layoutManager;
    private boolean isFromSearchScreen = false;
    private JSONObject sortjson = new JSONObject();
    private int sort_selected_position=0;
    private boolean isCategoryId=true;
    private long mLastClickTime = 0;
    /**
     * This stays -1 until a list response stores the real total. Before that, ceil(-1 / 10) is -0,
     * so every pageId is past the end and scroll paging only shows the toast.
     */
    private Integer totalProductcount=-1;
    private String parent="";
    private String appLinkUrl =null;
    private int radner_type = 2;
    private int renderTypeNew =0;
    private int currentRenderType =0;
    private int cartVarient = 0;
    boolean isSingleView = false;
    private boolean wasFilterFragmentRequested;
    private boolean isInForeground;
    private MelrovexVoiceRecognition voiceRecognition;
    TextToSpeech textToSpeech;
    String sellerDetails;
    private BackgroundCircleShape backgroundCircleShape;
    private PromptUIActionInterface uiActionInterface;
    /**
     * Created during construction on the main thread, so posted work runs on the main thread.
     */
    Handler handler = new Handler();
    private boolean isTabsEnable ;
    private PreferenceManager manager;


    @Override
    public void initView() {
        navigationLayout.setVisibility(View.VISIBLE);
        // Render type 1 always uses CategoryAdapterNew; the saved arrangement then chooses one or
        // two columns.
        if(radner_type==1){
            gridLayoutManager = new GridLayoutManager(this, 1);
            gridLayoutManager.setSpanCount(1);
            spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
            errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(CategoryListActivityFashion.this).getDorvanexDefaultColor()));
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,1);
            mCategoryAdapter.setPresenter(mCategoryListPresenter);
            mCategoryAdapter.setCoachmarkView(this);
            mCategoryAdapter.setGrid(true);
            recyclerView.setAdapter(mCategoryAdapter);
            recyclerView.setHasFixedSize(false);
            errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(CategoryListActivityFashion.this).getDorvanexDefaultColor()));
            // If the server sent a list view type and the user has never changed it, single view
            // means any type other than GRID. Otherwise the user's saved arrangement decides.
            isSingleView=manager.getCategoryListViewType()!=null && !manager.hasUserChangedViewType()?
                    !manager.getCategoryListViewType().equals(Constants.GRID):manager.getProductListArrangeType();
            if (radner_type == 1 && isSingleView ) {
                gridLayoutManager = new GridLayoutManager(this, 1);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                recyclerView.setLayoutManager(gridLayoutManager);
                mCategoryAdapter.setGrid(false);
            }else if (radner_type == 1 && !isSingleView) {
                gridLayoutManager = new GridLayoutManager(this, 2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerView.setLayoutManager(gridLayoutManager);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && !isSingleView ) {
                gridLayoutManager = new GridLayoutManager(this, 2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerView.setLayoutManager(gridLayoutManager);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && isSingleView) {
                layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
            }
            mContinueShoppingButton.setOnClickListener(v -> {
                onBackPressed();
            });
            clickListener();
        }else if (radner_type == 2){
            PreferenceManager pref=PreferenceManager.getInstance(CategoryListActivityFashion.this);
            isSingleView=pref.getCategoryListViewType()!=null && !pref.hasUserChangedViewType()?
                    !pref.getCategoryListViewType().equals(Constants.GRID):pref.getProductListArrangeType();
            spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.light_divider_recyclerview));
            errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(CategoryListActivityFashion.this).getDorvanexDefaultColor()));
            if (radner_type == 1 && isSingleView ) {
                gridLayoutManager = new GridLayoutManager(this, 1);
                gridLayoutManager.setSpanCount(1);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                recyclerView.setLayoutManager(gridLayoutManager);
                mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,1);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setCoachmarkView(this);
                recyclerView.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setGrid(false);
            }else if (radner_type == 1 && !isSingleView) {
                gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanCount(2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerView.setLayoutManager(gridLayoutManager);
                mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,1);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setCoachmarkView(this);
                recyclerView.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && !isSingleView ) {
                gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanCount(2);
                imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                recyclerView.setLayoutManager(gridLayoutManager);
                mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,1);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setCoachmarkView(this);
                recyclerView.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setGrid(true);
            } else if (radner_type == 2 && isSingleView) {
                layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                mRenderWidgetAdapter = new RenderWidgetAdapter(this,mCategoryProductsList,this);
                recyclerView.setAdapter(mRenderWidgetAdapter);
            }
            mContinueShoppingButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(CategoryListActivityFashion.this).getDorvanexDefaultColor()));
            clickListener();
        }
        revealMenuVisibility();
    }
    /**
     * This lays out the list by the stored render type: 1 is a grid with wide dividers, 2 is a
     * plain grid, and 3 or any other value is a linear list. Whatever the type, the adapter is a
     * CategoryAdapterNew.
     */
    private void initNew() {
        mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,1);
        mCategoryAdapter.setPresenter(mCategoryListPresenter);
        if (renderTypeNew == 1) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanCount(2);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(true);
            spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
        } else if (renderTypeNew == 2) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanCount(2);
            imageViewSwitch.setImageResource(R.drawable.category_grid_view);
            recyclerView.setLayoutManager(gridLayoutManager);
            mCategoryAdapter.setGrid(true);
        } else if(renderTypeNew == 3) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            mCategoryAdapter.setGrid(false);
        }else{
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
            mCategoryAdapter.setGrid(false);
        }
        // The switch button steps onward from this value, so the first tap moves to the next type
        // after the stored one.
        currentRenderType = renderTypeNew;
        mCategoryAdapter.setCoachmarkView(this);
        recyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setRenderTypeNew(renderTypeNew);
        mCategoryAdapter.setLQtyProduct(this);
        mCategoryAdapter.setCartVariant(cartVarient);
        revealMenuVisibility();
        clickListener();
    }

    /**
     * The menu toggle appears only on a seller page (non-empty sellerId) without tabs. Every other
     * case hides it.
     */
    private  void revealMenuVisibility(){
        if (sellerId!=null && !sellerId.isEmpty() && !isTabsEnable){
            if ("0".equalsIgnoreCase("0")){
                menuCloseOpenLay.setVisibility(View.VISIBLE);
                menuCloseOpenLay.setOnClickListener(this);
                menuCloseLay.setOnClickListener(this);
            }else {
                menuCloseOpenLay.setVisibility(View.GONE);
            }
        }else {
            menuCloseOpenLay.setVisibility(View.GONE);
        }

    }

    private void clickListener() {
        if (filterLayout != null) {
            filterLayout.setOnClickListener(this);
        }
        errorButton.setOnClickListener(this);
        PreferenceManager.getInstance(CategoryListActivityFashion.this).insertInt(10);
        // clickListener runs from initView/initNew after onCreate has read the intent. The value
        // stored and read back here therefore replaces any perPage set earlier in onCreate.
        perPage = PreferenceManager.getInstance(CategoryListActivityFashion.this).getInt();
        sortLayout.setOnClickListener(this);
        img_arrow_back.setOnClickListener(this);
        cartImage.setOnClickListener(this);
        mRelativeLayoutCart.setOnClickListener(this);
        arrow_back_lay.setOnClickListener(this);
        findViewById(R.id.mImageViewToolbarSearch).setOnClickListener(this);
        // These are reset to empty here, and initView/initNew run before the first list request in
        // onCreate. The first request therefore goes out with no dynamic filters.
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
        backgroudBlur.setOnClickListener(this);
        chat.setOnClickListener(this);
        if (ConfigManager.getInstance().getChatBotEnable()) {
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getChatBotIcon())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(chat);
                } else {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).into(chat);
                }
            }
            chat.setVisibility(View.VISIBLE);
        } else {
            chat.setVisibility(View.GONE);
        }
        mContinueShoppingButton.setOnClickListener(v -> {
            onBackPressed();
        });
    }
    /**
     * Each call adds two more decorations and never removes any. Repeated calls therefore stack
     * dividers, which is why the layout switch clears them all before adding new ones.
     */
    private void spacingInRecyclerView(Drawable originalDrawable){
        DividerItemDecoration vertical = new DividerItemDecoration(this,
                DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration horizontal = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        vertical.setDrawable(originalDrawable);
        horizontal.setDrawable(originalDrawable);
        recyclerView.addItemDecoration(vertical);
        recyclerView.addItemDecoration(horizontal);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.getInstance(this).setProccedToCheckout(false);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_category_new);
        manager=PreferenceManager.getInstance(this);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Views must be bound before anything below touches them, and the layout must already be
        // set when binding.
        ButterKnife.bind(this);
        menuReveal=new MenuReveal(this);
        backgroundCircleShape = new BackgroundCircleShape();
        uiActionInterface = new PromptUIActionInterface();
        textToSpeech = new TextToSpeech(this, null);
        // The mic starts the speech recognizer; what it heard comes back to onActivityResult.
        new VoiceAssistantManager(0, 1, "", this, fab_mic, null);


        Intent intent = getIntent();
        if(intent!=null) {
            Bundle bundleNew = intent.getExtras();

            if (bundleNew != null && bundleNew.containsKey("deepNotify")) {
                isFromDeepLinking = bundleNew.getBoolean("deepNotify");
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = new Date();

            // categoryIdList and pageId still hold their defaults here, so this event records
            // "null" for the ids and 1 for the page.
            Utils.setAnylyticDataForFireBaseCategory("CategoryListActivityNew", "CategoryListPage(CAT)", "",
                    PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(), "",
                    "APP_ANDROID_CAT_PAGE", formatter.format(date), String.valueOf(
                            categoryIdList), String.valueOf(categoryIdList), String.valueOf(pageId));
            updateValue = new Product();
            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            bundle.putString("activityName", "CategoryListActivityNew");
            bundle.putString("screenName", "CategoryListPage(CAT)");
            if (PreferenceManager.getInstance(CategoryListActivityFashion.this).getCustomerId() != null) {
                bundle.putString("userId", PreferenceManager.getInstance(CategoryListActivityFashion.this).getCustomerId());
            } else {
                bundle.putString("guestId", PreferenceManager.getInstance(CategoryListActivityFashion.this).getGuestId());
            }
            bundle.putString("userDevice", android.os.Build.MODEL);
            bundle.putString("appVersion", String.valueOf(175));
            bundle.putString("campaignName","");
            bundle.putString("feed", "");
            // A seller id in the intent leaves the stored seller page state untouched. Without
            // one, the state is reset to "0", which sends every later load to the category API
            // instead of the seller API.
            if (intent.hasExtra("sellerId")){
                sellerId = intent.getStringExtra("sellerId");
            }else
                PreferenceManager.getInstance(this).saveSellerPageState("0");

            // Tabs exist only when the intent asks for them. Tab 0 shows the product list and sort
            // bar; tab 1 shows seller contact details parsed from sellerDetails.
            try {
                if (intent.hasExtra("isTabsEnable")) {
                    isTabsEnable = intent.getBooleanExtra("isTabsEnable", false);
                }
                if (isTabsEnable) {
                    try {
                        sellerDetails= intent.getStringExtra("sellerDetails");
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    implementWhiteLableInTabs();
                    tabsLayout.setVisibility(View.VISIBLE);
                    tabs_menu.addTab(tabs_menu.newTab().setText(R.string.store_tabs));
                    tabs_menu.addTab(tabs_menu.newTab().setText(R.string.customer_and_faq_tabs));
                    tabs_menu.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                                           @Override
                                                           public void onTabSelected(TabLayout.Tab tab) {
                                                               if (tabs_menu.getSelectedTabPosition() == 0) {
                                                                   productListLay.setVisibility(View.VISIBLE);
                                                                   sortIncludedLayout.setVisibility(View.VISIBLE);
                                                                   contactAndFaq.setVisibility(View.GONE);

                                                               } else {
                                                                   try {
                                                                       // Without seller details, selecting tab 1 leaves the
                                                                       // product list on screen.
                                                                       if (sellerDetails != null) {
                                                                           String working_days = getStringFromSellerJson("workingDays");
                                                                           String working_hours = getStringFromSellerJson("workingShift");
                                                                           String delivera_crosslevel = getStringFromSellerJson("deliveracrosslevel");
                                                                           String sellerAddress = getStringFromSellerJson("sellerAddress");
                                                                           sortIncludedLayout.setVisibility(View.GONE);
                                                                           productListLay.setVisibility(View.GONE);
                                                                           contactAndFaq.setVisibility(View.VISIBLE);
                                                                           // Missing working days keep the layout's default
                                                                           // text, while missing hours or delivery info hide
                                                                           // their rows.
                                                                           if (working_days != null) {
                                                                               txt_workingdays.setText(working_days);
                                                                           }
                                                                           if (working_hours != null) {
                                                                               txt_workinghours.setText(working_hours);
                                                                           } else {
                                                                               txt_workinghours.setVisibility(View.GONE);
                                                                           }
                                                                           if (delivera_crosslevel != null) {
                                                                               txt_deliveracrosslevel.setText(delivera_crosslevel);
                                                                           } else {
                                                                               txt_deliveracrosslevel.setVisibility(View.GONE);
                                                                           }
                                                                           // The seller address row appears only when the
                                                                           // stored ONDC flag is "1".
                                                                           if (PreferenceManager.getInstance(CategoryListActivityFashion.this).getOndcenabled() != null
                                                                                   && PreferenceManager.getInstance(CategoryListActivityFashion.this).getOndcenabled().length() > 0
                                                                                   && PreferenceManager.getInstance(CategoryListActivityFashion.this).getOndcenabled().equalsIgnoreCase("1")) {

                                                                               li_seller_details.setVisibility(View.VISIBLE);
                                                                               mSellerAddressTitleFirstAddress.setText(sellerAddress);
                                                                           } else {
                                                                               li_seller_details.setVisibility(View.GONE);
                                                                           }
                                                                       }
                                                                   } catch (Exception ex) {
                                                                       ex.printStackTrace();
                                                                   }
                                                               }

                                                           }

                                                           @Override
                                                           public void onTabUnselected(TabLayout.Tab tab) {

                                                           }

                                                           @Override
                                                           public void onTabReselected(TabLayout.Tab tab) {

                                                           }

                                                       }
                    );
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            Log.d("sellerId===>",sellerId);
                if (getIntent().getStringExtra("web_url") != null) {
                    appLinkUrl = getIntent().getStringExtra("web_url");
                    bundle.putString("appLinkUrl", appLinkUrl);
                } else if (bundleNew != null) {
                    Bundle extras = bundleNew.getBundle("bundle");
                    if (extras != null && extras.containsKey("is_category_active")) {
                        isCategoryId = extras.getBoolean("is_category_active");
                    }
                    if (isCategory()) {
                        if (extras != null && extras.containsKey("categoryId")) {
                            categoryIdList = extras.getStringArrayList("categoryId");
                            categoryData = 1;
                            if (Connectivity.isConnected(this)) {
                                bundle.putString("categoryId", String.valueOf(categoryIdList));
                                firebaseAnalytics.logEvent("APP_ANDROID_CAT_PAGE", bundle);
                            }
                        }
                    } else {
                        if (extras != null && extras.containsKey("feedId")) {
                            categoryIdList = extras.getStringArrayList("feedId");
                            categoryData = 2;
                            bundle.putString("feedId", String.valueOf(categoryIdList));
                            firebaseAnalytics.logEvent("APP_ANDROID_FEED_PAGE", bundle);
                        }
                    }
                    if (extras != null && extras.containsKey("ToolBarTitle")) {
                        mToolbarTitleString = extras.getString("ToolBarTitle");
                    }
                    if (extras != null && extras.containsKey("pageId")) {
                        pageId = extras.getInt("pageId");
                    }
                    bundle.putString("pageId", String.valueOf(pageId));
                    if (extras != null && extras.containsKey("perPage")) {
                        perPage = extras.getInt("perPage");
                    }
                    bundle.putString("perPage", String.valueOf(perPage));
                    if (extras != null && extras.containsKey("MID")) {
                        MID = extras.getString("MID");
                    }
                    bundle.putString("MId", String.valueOf(MID));

                    if (extras != null && extras.containsKey("isFromSearch")) {
                        isFromSearchScreen = extras.getBoolean("isFromSearch");
                        parent = extras.getString("parent");
                        bundle.putString("parent", String.valueOf(parent));
                    }

                    try {
                        if (extras != null && extras.containsKey("filter")) {
                            mFilterJson = new JSONObject(extras.getString("filter"));
                        }
                        if (extras != null && extras.containsKey("sort")) {
                            mSortJson = new JSONObject(extras.getString("sort"));
                        }
                        if (extras != null && extras.containsKey("AppliedList")) {
                            String apppliedList = extras.getString("AppliedList");
                            mAppliedFilterSort = new ObjectMapper().readValue(apppliedList, AppiedFilterSort.class);
                        }
                        if (extras != null && extras.containsKey("Minimum")) {
                            appliedPriceMin = extras.getInt("Minimum");
                            appliedPriceMax = extras.getInt("Maximum");
                            PreferenceManager.getInstance(getApplicationContext()).setAppliedMin(appliedPriceMin);
                            PreferenceManager.getInstance(getApplicationContext()).setAppliedMax(appliedPriceMax);

                            Log.i(TAG, "onCreate: Prefrence Values=" + PreferenceManager.getInstance(getApplicationContext()).getAppliedMax());

                        }
                        LogUtils.logE(TAG, "onCreate:Final Json Sort=" + mSortJson + "Filter=" + mFilterJson + categoryIdList + perPage + pageId + min + max + "\n" + appliedPriceMin + "\t" + appliedPriceMax);
                    } catch (Exception e) {
                        LogUtils.logE(TAG, e.toString());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

            // Only an app link whose URL contains "render_type=2" selects render type 2. Every
            // other case, including no app link at all, uses 1.
            if (appLinkUrl != null && appLinkUrl.contains("render_type=2")) {
                radner_type = 2;
                isSingleView = true;
            } else {
                radner_type = 1;
            }
            initRendarTypeVar();

            // The presenter must exist before initView/initNew run, because both hand it to the
            // adapter through setPresenter. Creating it later would leave the adapter with no
            // presenter.
            mCategoryListPresenter = new CategoryListPresenter(this, this, this);
            setCoachmarksPresenter(mCategoryListPresenter);
            // A positive renderTypeNew from the stored site settings takes precedence. The
            // radner_type path is used only when that setting is absent or could not be parsed.
            if(renderTypeNew>0){
                initNew();
            }else
                initView();


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        boolean isGrid=false;
                        // Under the stored render types, types 1 and 2 are grids and types 3 and 4
                        // are linear lists. This must match the layout managers set in
                        // pressedOnClick.
                        if (renderTypeNew>0) {
                            if (currentRenderType < 3) {
                                isGrid = true;
                            }
                        } else if (radner_type == 1 || (radner_type == 2 && !isSingleView))
                            isGrid = true;
                        if (isGrid) {
                            firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                            if (firstVisiblePosition == 0) {
                                // Coachmark 3 points at the similar-product icon of item 0. It is
                                // registered only in grid mode, only once (while key 3 is absent),
                                // and only when item 0 is fully visible, so findViewByPosition(0)
                                // has a view to return.
                                if (mCategoryAdapter.isGrid() && coachmarkedViewVisibility.indexOfKey(3) < 0) {
                                    View similarProductView = gridLayoutManager.findViewByPosition(0).findViewById(R.id.mImageViewSimilarProductGrid);
                                    onCoachmarkedViewVisible(similarProductView, 3);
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

                // This runs on every scroll event; the isLoadingMoreItems guard in
                // loadingMoreOnScroll keeps it to one request at a time.
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if(renderTypeNew>0) {
                        if (currentRenderType >= 3) {
                            setLinearLayManagerScroll();
                        } else {
                            setGridLayManagerScroll();
                        }
                    }else if (radner_type == 1 && isSingleView) {
                        setGridLayManagerScroll();
                    } else if (radner_type == 1 && !isSingleView) {
                        setGridLayManagerScroll();
                    } else if (radner_type == 2 && !isSingleView) {
                        setGridLayManagerScroll();
                    } else if (radner_type == 2 && isSingleView) {
                        // Render type 2 in single view is the only layout that uses layoutManager,
                        // and it may not exist yet.
                        if (layoutManager != null) {
                            setLinearLayManagerScroll();
                        }
                    }
                }
            });

            imageViewSwitch.setOnClickListener(this);

            if (appLinkUrl != null) {
                mCategoryListPresenter.getAppLinkItems(appLinkUrl, MelrovexApplication.getInstance());
                if (radner_type == 1) {
                    mCategoryAdapter.setRenderType(appLinkUrl);
                }
            } else {
                // Which API serves this screen depends on the stored seller page state: "0" means
                // category products, "1" means seller products. Any other value sends no request.
                if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("0")) {

                    mCategoryListPresenter.callCategoryProductsApi(this, appLinkUrl,
                            categoryIdList, pageId, perPage, firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);
                }else if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("1")){
                    mCategoryListPresenter.sellerProduct(this,pageId,perPage,sellerId,mSortJson,firstLoad,mAppliedFilterSort,-1);
                }

            }
            // The client is built here; onStart, which always follows onCreate, connects it, and
            // onStop disconnects it.
            client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

            // DARKEN keeps, per channel, the darker of the badge background and the brand color.
            mImageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);
            btnShape();
            String ondcenabled=PreferenceManager.getInstance(CategoryListActivityFashion.this).getOndcenabled();
            if(("1").equalsIgnoreCase("1")) {
                if (ondcenabled != null && ondcenabled.length() > 0) {
                    if (ondcenabled.equalsIgnoreCase("1")) {
                        rl_locations.setVisibility(View.VISIBLE);
                        txt_location.setText(PreferenceManager.getInstance(CategoryListActivityFashion.this).getSearchSelectedLocation());
                    }
                }
            }
            rl_locations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLocationWindow();
                }
            });

        }
    }

    private MenuReveal menuReveal;

    private void btnShape(){
        GradientDrawable btnStoreDraw1 = new GradientDrawable();
        // There are eight values, one x and one y radius for each of the four corners, all 10 px.
        btnStoreDraw1.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        btnStoreDraw1.setColor(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(CategoryListActivityFashion.this).getDorvanexDefaultColor())));
        btn_checkout.setBackground(btnStoreDraw1);
    }

    /**
     * The location sheet opens only while no address id is saved; otherwise tapping the location
     * row does nothing.
     */
    private void showLocationWindow() {
        if(TextUtils.isEmpty(PreferenceManager.getInstance(CategoryListActivityFashion.this).getAddressId())){
            // No saved address yet, so ask for a location
            new LocationBottomSheet().show(getSupportFragmentManager(), TAG);
        }
    }

    private void implementWhiteLableInTabs() {
        String dorvanexDefaultColor=PreferenceManager.getInstance(CategoryListActivityFashion.this).getDorvanexDefaultColor();
        // An unparsable color makes Color.parseColor throw IllegalArgumentException; the tabs then
        // keep their default colors. Selected tabs use the brand color and unselected ones gray.
        if (!dorvanexDefaultColor.isEmpty()){
            try {
                int color = Color.parseColor(dorvanexDefaultColor);
                int offRedCode = ResourcesCompat.getColor(getResources(),R.color.gray_500, null);
                tabs_menu.setSelectedTabIndicatorColor(color);
                tabs_menu.setTabTextColors(offRedCode,color);

            }catch (Exception ex){

            }
        }
    }

    /**
     * This returns null when sellerDetails is not valid JSON or lacks the key, since
     * JSONObject.getString throws for a missing key. The JSON is parsed again on each call.
     */
    private String getStringFromSellerJson(String key){
        String returnString=null;
        try{
            returnString=new JSONObject(sellerDetails).getString(key);
        }catch (Exception ex) {

        }
        return returnString;
    }


    private void initRendarTypeVar() {
        try {
            String cartVarVal =PreferenceManager.getInstance(CategoryListActivityFashion.this).getMSiteCartVariant();
            String renderTypeVal=PreferenceManager.getInstance(CategoryListActivityFashion.this).getMSiteRenderType();
            // Both stored values must be non-empty before either is parsed. renderTypeNew is
            // assigned before cartVarient is parsed, so "2" with a non-numeric cart value leaves
            // renderTypeNew at 2 and cartVarient at 0.
            if (renderTypeVal.length()>0&&cartVarVal.length()>0) {
                if (!renderTypeVal.isEmpty() && !cartVarVal.isEmpty()) {
                    renderTypeNew = Integer.parseInt(renderTypeVal);
                    cartVarient = Integer.parseInt(cartVarVal);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void setLinearLayManagerScroll() {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        loadingMoreOnScroll(visibleItemCount,firstVisibleItemPosition,totalItemCount);
    }

    private void setGridLayManagerScroll() {
        int visibleItemCount = gridLayoutManager.getChildCount();
        int totalItemCount = gridLayoutManager.getItemCount();
        int firstVisibleItemPosition =gridLayoutManager.findFirstVisibleItemPosition();
        loadingMoreOnScroll(visibleItemCount,firstVisibleItemPosition,totalItemCount);
    }

    private void loadingMoreOnScroll(int visibleItemCount, int firstVisibleItemPosition, int totalItemCount){
        boolean isListEnded = ( visibleItemCount + firstVisibleItemPosition) >= totalItemCount;
        if (!isLoadingMoreItems && isListEnded && firstVisibleItemPosition >= 0) {
            // The flag is set before the request goes out, so the burst of onScrolled calls that
            // follow cannot queue duplicate pages. Only a list response, a failed page (which also
            // steps pageId back) or a layout switch sets it back to false.
            isLoadingMoreItems = true;
            // pageId is advanced before the page-count check. A scroll past the last page
            // therefore still moves pageId forward, and the "No more products" toast is what stops
            // the request.
            pageId++;
            Log.i(TAG, "onScrolled: " + pageId);
            onApplyFilterButton = false;
            firstLoad = false;

            // Page count is totalProductcount / perPage, rounded up. For example, 45 products at
            // 10 per page gives 4.5, then 5 pages, so pageId 6 is past the end.
            double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
            double ceilPages = Math.ceil(total);
            Log.i(TAG, "onScrolled: " + ceilPages + "    " + (total) + " " + Double.parseDouble(String.valueOf(pageId)));
            if (pageId > ceilPages) {
                Log.i(TAG, "pageid increase: Error" + pageId + " " + ceilPages);
                showToastMessge("No more products", false);
            } else {

                if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("0")) {
                    mCategoryListPresenter.callCategoryProductsApi(this, appLinkUrl, categoryIdList, pageId, perPage, firstLoad,
                            dynamicFilterJsonArray, mSortJson, isCategoryId, mAppliedFilterSort);
                }else if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("1")){
                    mCategoryListPresenter.sellerProduct(this,pageId,perPage,sellerId,mSortJson,firstLoad,mAppliedFilterSort,-1);
                }
            }
        }
    }

    /**
     * App indexing start here pairs with the end call in onStop for the same action.
     */
    @Override
    protected void onStart() {
        super.onStart();
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * The loader is hidden before teardown; cancelProgressDialog has no isAlive guard, so it can
     * run here.
     */
    @Override
    protected void onDestroy() {
        cancelProgressDialog();
        uiActionInterface.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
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
        isInForeground = true;
        // onResume runs again after every onStop, and onStop unregisters. The isRegistered check
        // avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshCartCount(1);
        // A filter tap that arrived while the activity was not in the foreground is shown here
        // instead. Showing a DialogFragment after onSaveInstanceState throws
        // IllegalStateException.
        if (wasFilterFragmentRequested) {
            filterDialogFragment.show(getSupportFragmentManager(), "");
            wasFilterFragmentRequested = false;
        }
        Analytics.getInstance().resumeTracking(this);

        if (!ConfigManager.getInstance().isConfigDataAvailable()) {
            ConfigManager.getInstance().getConfigResponse(this, null);
        }

        if(mCategoryAdapter != null)
        {    mCategoryAdapter.getListWishlistProduct();
            mCategoryAdapter.notifyDataSetChanged();
            runLayoutAnimation(recyclerView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This clears the foreground flag that onResume set. Between the two, filter taps are
        // deferred rather than shown.
        isInForeground = false;
    }

    public void refreshCartCount( int intentSource){
        int cartCount = CartManager.getInstance().getCartCount(this);
        Log.d("refreshCartCount==>2",cartCount+"==>"+intentSource);

        // A count of 0 from CartManager falls back to the size of the cart product list.
        if (cartCount == 0) {
            cartCount = CartManager.getInstance().getCartProducts().size();
            Log.d("refreshCartCount==>0",cartCount+"==>"+intentSource);
        }
        Log.d("refreshCartCount==>1",cartCount+"==>"+intentSource);
        // A negative count is shown as 0, and any count of 0 or less hides the badge.
        mImageCartCount.setText(String.valueOf(cartCount >= 0 ? cartCount : 0));

        if (cartCount <= 0) {
            mImageCartCount.setVisibility(View.GONE);
        } else {
            mImageCartCount.setVisibility(View.VISIBLE);
        }

        // The total is the sum of discountedPrice over non-null cart products. Grouping commas are
        // then removed, so a formatted "1,250" is shown as "1250".
        double TotalPrice=0.00;
        ArrayList<Product> productlist= CartManager.getInstance().getCartProduct(CategoryListActivityFashion.this);

        for(Product products:productlist)
        {
            if(products!=null)
                TotalPrice=TotalPrice+products.discountedPrice;
        }

        String currency= Html.fromHtml(PreferenceManager.getInstance(CategoryListActivityFashion.this).getCurrencyIcon(CategoryListActivityFashion.this)) + " "  + Utils.getNumberFormatInstance(TotalPrice).replaceAll(",","") ;

        totalItemAndAmountText.setText(cartCount + " Item(s) | " + currency);
    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD responseData) {
        // Only the "search" action is acted on; other actions and an empty action are ignored.
        if (!TextUtils.isEmpty(responseData.action)) {
            switch (responseData.action) {
                case "search":
                    this.uiActionInterface.showPromptUI(CategoryListActivityFashion.this, responseData.action,responseData.payload,backgroundCircleShape,handler,textToSpeech);
                    break;

            }
        }
    }
    /**
     * The menu response holds a single entry, wrapped in a list for MenuReveal, and the menu opens
     * as soon as it arrives.
     */
    @Override
    public void onCustomMenuSuccess(CustomMenuDetailPojo customMenuDetailPojo) {
        if(customMenuDetailPojo.d!=null){
            customMenuListData=new ArrayList<>();
            customMenuListData.add(customMenuDetailPojo.d);
            backgroudBlur.setVisibility(View.VISIBLE);
            menuReveal.revealLayoutFun(revealLay,customMenuListData,this);
            menuCloseOpenLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomMenuFailure(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }


    /**
     * The list is hidden while loading. The second line shows a random quote when quotes exist;
     * once hidden it is never made visible again in this class.
     */
    @Override
    public void showProgressDialog(String msg, boolean showQuote, boolean hasOverlay) {
        if (isAlive()) {
            recyclerView.setVisibility(View.GONE);
            loading_back.setVisibility(View.VISIBLE);
            loading_text_one.setText(msg);

            if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getQuotes() != null && ConfigManager.getInstance().getQuotes().size() > 0)
                loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
            else
                loading_text_two.setVisibility(View.GONE);

            errorLayout.setVisibility(View.GONE);
            errorLayout404.setVisibility(View.GONE);
        }
    }

    /**
     * This restores the list and hides the loader; both calls are safe to repeat.
     */
    @Override
    public void cancelProgressDialog() {
        recyclerView.setVisibility(View.VISIBLE);
        loading_back.setVisibility(View.GONE);
    }

    @Override
    public void showMoreItemsProgressBar() {
        if (isAlive()) {
            loadMoreItemsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(CartParentResponsePojo response, ArrayList<Product> cartProduct, boolean hasError, boolean hasRecords, String errorMsg, boolean onScrolled, CartSummary cartSummary) {

        if(response!=null && response.s == 1 && response.d.products.size()>1 )
        {
            refreshCartCount(2);
        }
        else if(response!=null && response.s == 1 && response.d.products.size()>1 )
        {
            refreshCartCount(2);
        }
        else {
                refreshCartCount(3);
        }
    }

    @Override
    public void hideMoreItemsProgressBar() {
        if (isAlive()) {
            loadMoreItemsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoryListApiSuccess(CategoryListData categoryListResponsePojo) {

        if (isAlive()) {

            if (!TextUtils.isEmpty(sellerId)){
                cs_layout_store.setVisibility(View.VISIBLE);
                // The store header is filled only from the first product of a non-empty page; an
                // empty page leaves it unchanged.
                if (categoryListResponsePojo.products != null && categoryListResponsePojo.products.size() > 0) {
                    if (!TextUtils.isEmpty(categoryListResponsePojo.products.get(0).vendorName)) {
                        txt_store_name.setText(categoryListResponsePojo.products.get(0).vendorName);
                        mSearchBarTextViewBold.setHint(Html.fromHtml("Search in <b>" + categoryListResponsePojo.products.get(0).vendorName + "</b>"));
                    }
                    // A logo containing "http" is loaded as-is. Anything else is treated as a path
                    // and resolved to a medium-size image URL.
                    if (categoryListResponsePojo.products.get(0).vendorLogo != null && categoryListResponsePojo.products.get(0).vendorLogo.length() > 0 && (categoryListResponsePojo.products.get(0).vendorLogo.contains("http") || categoryListResponsePojo.products.get(0).vendorLogo.contains("https")))
                        Picasso.get().load(categoryListResponsePojo.products.get(0).vendorLogo).into(img_shop);
                    else
                        Picasso.get().load(URLConstants.getImageUrl(categoryListResponsePojo.products.get(0).vendorLogo, URLConstants.ImageType.MEDIUM)).into(img_shop);

                    // Math.round rounds half up, so 2.5 km is shown as "3 Km" and 2.49 km as "2
                    // Km".
                    long dis = Math.round(categoryListResponsePojo.products.get(0).distance);
                    txt_distnace.setText(String.valueOf(dis + " Km"));

                }
            }else
                cs_layout_store.setVisibility(View.GONE);

            // The order of these checks matters. A feed id switches the screen to feed mode and
            // replaces categoryIdList; a non-empty categoryId then switches back to category mode;
            // for app links, isCategoryId is finally recomputed from categoryDetails. The last
            // applicable check wins.
            if (categoryListResponsePojo.feedDetails != null && !TextUtils.isEmpty(String.valueOf(categoryListResponsePojo.feedDetails.feedId))) {
                categoryData = 2;
                categoryIdList = new ArrayList<>();
                categoryIdList.add(String.valueOf(categoryListResponsePojo.feedDetails.feedId));
                isCategoryId = false;
            }

            if (!TextUtils.isEmpty(categoryListResponsePojo.categoryId)) {
                categoryData = 1;
                isCategoryId = true;
            }
            // sorts is replaced on every response and becomes an empty list when the server sends
            // none. The sort sheet then opens with no entries.
            sorts = new ArrayList<>();
            if (categoryListResponsePojo.sorts != null && categoryListResponsePojo.sorts.size() > 0) {
                sorts = categoryListResponsePojo.sorts;
            }

            if (appLinkUrl!=null){
                isCategoryId = categoryListResponsePojo.categoryDetails != null && categoryListResponsePojo.categoryDetails.size()>0;
                // An app link carries no ids in the intent. The first response supplies one so
                // that later paging, filtering and sorting can go through callCategoryProductsApi.
                if (categoryIdList==null || categoryIdList.size()==0){
                    categoryIdList=new ArrayList<>();
                    categoryIdList.add(categoryListResponsePojo.categoryId!=null?categoryListResponsePojo.categoryId:categoryListResponsePojo.feedId);
                }
            }
            // A page with no products changes neither the list nor isLoadingMoreItems.
            if (categoryListResponsePojo.products.size() > 0) {

                if (isFromSearchScreen){
                    if (categoryListResponsePojo.categoryDetails!=null && categoryListResponsePojo.categoryDetails.size()>0){
                        OmnitureAnalytics.getInstance().trackActionAutoSuggestion(categoryListResponsePojo.categoryDetails.get(0).categoryName,parent,categoryListResponsePojo.totalProducts);
                    }
                }

                // Filter and sort actions set this flag so the response replaces the list. Scroll
                // paging clears it so the response is appended.
                if (onApplyFilterButton) {
                    mCategoryProductsList.clear();
                }
                mCategoryProductsList.addAll(categoryListResponsePojo.products);

                if (renderTypeNew > 0) {
                    mCategoryAdapter.notifyDataSetChanged();
                    runLayoutAnimation(recyclerView);
                    isLoadingMoreItems = false;
                    // The error layout is hidden only when it is showing and the list now has
                    // items.
                    if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        errorLayout404.setVisibility(View.GONE);
                        toggleFilterSortLayout(true);
                    }
                    productCount = categoryListResponsePojo.totalProducts;
                    totalProductcount = categoryListResponsePojo.totalProducts;
                    double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                    double ceilPages = Math.ceil(total);
                    if (pageId > ceilPages) {
                        showToastMessge("No more products", false);
                    }

                    // firstLoad is true until the first scroll-triggered page, so the total-count
                    // toast appears only for the initial load and for loads that keep firstLoad
                    // set.
                    if (firstLoad) {
                        showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                    }

                    if (onApplyFilterButton) {
                        if (recyclerView != null) {
                            recyclerView.scrollTo(0, 0);
                        }
                    }
                }else if (mCategoryAdapter != null && recyclerView != null && manager.getCategoryListViewType() != null && radner_type==1  && !manager.getCategoryListViewType().equals(Constants.GRID))
                {

                    mCategoryAdapter.notifyDataSetChanged();
                    runLayoutAnimation(recyclerView);
                    isLoadingMoreItems = false;
                    if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        errorLayout404.setVisibility(View.GONE);
                        toggleFilterSortLayout(true);
                    }
                    productCount = categoryListResponsePojo.totalProducts;
                    totalProductcount = categoryListResponsePojo.totalProducts;
                    double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                    double ceilPages = Math.ceil(total);
                    if (pageId > ceilPages) {
                        showToastMessge("No more products", false);
                    }

                    if (firstLoad) {
                        showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                    }

                    if (onApplyFilterButton) {
                        if (recyclerView != null) {
                            recyclerView.scrollTo(0, 0);
                        }
                    }
                }
                // Render type 1 draws every other arrangement with the category adapter: the stored
                // type is GRID, or none on a fresh install and after switching back to the grid.
                else if (radner_type == 1) {
                    mCategoryAdapter.notifyDataSetChanged();
                    runLayoutAnimation(recyclerView);
                    isLoadingMoreItems = false;
                    if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        errorLayout404.setVisibility(View.GONE);
                        toggleFilterSortLayout(true);
                    }
                    productCount = categoryListResponsePojo.totalProducts;
                    totalProductcount = categoryListResponsePojo.totalProducts;
                    double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                    double ceilPages = Math.ceil(total);
                    if (pageId > ceilPages) {
                        showToastMessge("No more products", false);
                    }

                    if (firstLoad) {
                        showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                    }

                    if (onApplyFilterButton) {
                        if (recyclerView != null) {
                            recyclerView.scrollTo(0, 0);
                        }
                    }
                } else if ((!isSingleView && radner_type == 2)) {

                    // With render type 2 in grid mode, the adapter and grid manager are rebuilt on
                    // each response. The new adapter is given the whole accumulated list.
                    gridLayoutManager = new GridLayoutManager(this, 2);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,2);
                    mCategoryAdapter.setPresenter(mCategoryListPresenter);
                    mCategoryAdapter.setCoachmarkView(this);
                    mCategoryAdapter.setGrid(true);
                    recyclerView.setAdapter(mCategoryAdapter);
                    runLayoutAnimation(recyclerView);
                    isLoadingMoreItems = false;
                    if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        errorLayout404.setVisibility(View.GONE);
                        toggleFilterSortLayout(true);
                    }
                    productCount = categoryListResponsePojo.totalProducts;

                    totalProductcount = categoryListResponsePojo.totalProducts;
                    double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                    double ceilPages = Math.ceil(total);
                    if (pageId > ceilPages) {
                        showToastMessge("No more products", false);
                    }

                    if (firstLoad) {
                        showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                    }

                    if (onApplyFilterButton) {
                        if (recyclerView != null) {
                            recyclerView.scrollTo(0, 0);
                        }
                    }
                }
                else {
                    mRenderWidgetAdapter.notifyDataSetChanged();
                    runLayoutAnimation(recyclerView);
                    isLoadingMoreItems = false;
                    if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        errorLayout404.setVisibility(View.GONE);
                        toggleFilterSortLayout(true);
                    }
                    productCount = categoryListResponsePojo.totalProducts;
                    totalProductcount = categoryListResponsePojo.totalProducts;
                    double renderTotal = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                    double renderCeilPages = Math.ceil(renderTotal);
                    if (pageId > renderCeilPages) {
                        showToastMessge("No more products", false);
                    }

                    if (firstLoad) {
                        showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                    }

                    if (onApplyFilterButton) {
                        if (recyclerView != null) {
                            recyclerView.scrollTo(0, 0);
                        }
                    }

                    if (mCategoryAdapter != null && recyclerView != null && manager != null && manager.getCategoryListViewType() != null && radner_type==1 && !manager.getCategoryListViewType().equals(Constants.GRID))
                    {

                        mCategoryAdapter.notifyDataSetChanged();
                        runLayoutAnimation(recyclerView);
                        isLoadingMoreItems = false;
                        if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                            errorLayout.setVisibility(View.GONE);
                            errorLayout404.setVisibility(View.GONE);
                            toggleFilterSortLayout(true);
                        }
                        productCount = categoryListResponsePojo.totalProducts;
                        totalProductcount = categoryListResponsePojo.totalProducts;
                        double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                        double ceilPages = Math.ceil(total);
                        if (pageId > ceilPages) {
                            showToastMessge("No more products", false);
                        }

                        if (firstLoad) {
                            showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                        }

                        if (onApplyFilterButton) {
                            if (recyclerView != null) {
                                recyclerView.scrollTo(0, 0);
                            }
                        }
                    }
                    else if (radner_type == 1) {
                        mCategoryAdapter.notifyDataSetChanged();
                        runLayoutAnimation(recyclerView);
                        isLoadingMoreItems = false;
                        if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                            errorLayout.setVisibility(View.GONE);
                            errorLayout404.setVisibility(View.GONE);
                            toggleFilterSortLayout(true);
                        }
                        productCount = categoryListResponsePojo.totalProducts;
                        totalProductcount = categoryListResponsePojo.totalProducts;
                        double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                        double ceilPages = Math.ceil(total);
                        if (pageId > ceilPages) {
                            showToastMessge("No more products", false);
                        }

                        if (firstLoad) {
                            showToastMessge(categoryListResponsePojo.totalProducts + " Products", false);
                        }

                        if (onApplyFilterButton) {
                            if (recyclerView != null) {
                                recyclerView.scrollTo(0, 0);
                            }
                        }
                    }
                    else if ((!isSingleView && radner_type == 2)) {

                        gridLayoutManager = new GridLayoutManager(this, 2);
                        gridLayoutManager.setSpanCount(2);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,2);
                        mCategoryAdapter.setPresenter(mCategoryListPresenter);
                        mCategoryAdapter.setCoachmarkView(this);
                        mCategoryAdapter.setGrid(true);
                        recyclerView.setAdapter(mCategoryAdapter);
                        mCategoryAdapter.notifyDataSetChanged();
                        runLayoutAnimation(recyclerView);
                        isLoadingMoreItems = false;
                        if (errorButton != null && errorButton.getVisibility() == View.VISIBLE && mCategoryProductsList != null && mCategoryProductsList.size() > 0) {
                            errorLayout.setVisibility(View.GONE);
                            errorLayout404.setVisibility(View.GONE);
                            toggleFilterSortLayout(true);
                        }
                        productCount = categoryListResponsePojo.totalProducts;

                        totalProductcount = categoryListResponsePojo.totalProducts;
                        double total = (Double.parseDouble(String.valueOf(totalProductcount))) / (Double.parseDouble(String.valueOf(perPage)));
                        double ceilPages = Math.ceil(total);
                        if (pageId > ceilPages) {
                            showToastMessge("No more products", false);
                        }
                    }

                }
            }
        }
    }

    /**
     * A failed load shows the server message and hides both the full-screen and the load-more
     * indicators.
     */
    @Override
    public void onCategoryListApiFailure(String errorMsg, int errorCode) {
        if (isAlive()) {
            if (isLoadingMoreItems && pageId > 1) {
                pageId--;
                isLoadingMoreItems = false;
            }
            showToastMessge(errorMsg, true);
            cancelProgressDialog();
            hideMoreItemsProgressBar();
        }
    }

    @Override
    public void callSimilarProduct(Context context, String sProductId) {
        mCategoryListPresenter.callSimilarProduct(this, sProductId);
    }

    /**
     * One bottom sheet is reused. Its content view is set again on each success, so the list and
     * close button are rebound every time.
     */
    @Override
    public void onSimilarProductApiSuccess(SimilarProductData similarProductData) {
        if (isAlive()) {
            productCoreList = similarProductData.products;
            if (mSimilarProductBottomSheetDialog == null)
                mSimilarProductBottomSheetDialog = new BottomSheetDialog(this);
            SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(this, productCoreList, this, "Similar", "Product List");
            mSimilarProductBottomSheetDialog.setContentView(R.layout.include_similarproduct_pdp);

            RecyclerView oRecyclerView = (RecyclerView) mSimilarProductBottomSheetDialog.findViewById(R.id.mRecyclerViewSimilarProducts);
            AppCompatImageView oImageViewClose = (AppCompatImageView) mSimilarProductBottomSheetDialog.findViewById(R.id.imageViewCloseSimilarProduct);
            oRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            oRecyclerView.setAdapter(similarProductAdapter);
            oImageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSimilarProductBottomSheetDialog.dismiss();
                }
            });
            mSimilarProductBottomSheetDialog.show();
        }
    }

    @Override
    public void onSimilarProductApiFailure(String errorMsg) {
        if (isAlive()) {
            showToastMessge(errorMsg, false);

        }
    }

    /**
     * The filter tree is copied so later changes to the caller's list do not reach it. The applied
     * marker is turned on when the intent supplied applied filters or a price maximum above 0, and
     * is never turned off here.
     */
    @Override
    public void onFirstFilterLoad(List<FilterParent> dynamicFilterParents) {
        if (isAlive()) {
            try {
                LogUtils.logE(TAG, "onFirstFilterLoad: applied =" + dynamicFilterParents.size());
                this.dynamicFilterParents = new ArrayList<>();
                this.dynamicFilterParents.addAll(dynamicFilterParents);
                LogUtils.logE(TAG, "onFirstFilterLoad: applied after=" + dynamicFilterParents.size());
                loadFilterOnce = true;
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
    public void categoryDetails(List<CategoryData> categoryDetails) {
        if (isAlive()) {
            try {
                // Screen tracking runs only on the first load. Category pages report the first
                // category name, and feed pages report the toolbar title.
                if (isCategoryId) {
                    if (categoryDetails != null && categoryDetails.size() > 0 && categoryDetails.get(0).categoryName != null) {
                        if (firstLoad) {
                            OmnitureAnalytics.getInstance().trackStateCategoryScreen(categoryDetails.get(0).categoryName, LoginManager.getInstance(this).isUserLoggedIn());
                        }
                    } else {
                        if (categoryDetails != null && categoryDetails.size() > 0 && categoryDetails.get(0).categoryName != null) {
                            if (isCategoryId) {
                                OmnitureAnalytics.getInstance().trackStateCategoryScreen("Default Category", LoginManager.getInstance(this).isUserLoggedIn());
                            } else if (firstLoad) {
                                OmnitureAnalytics.getInstance().trackStateFeedScreen(categoryDetails.get(0).categoryName, LoginManager.getInstance(this).isUserLoggedIn());
                            }
                        }
                    }
                } else {
                    if (firstLoad) {
                        OmnitureAnalytics.getInstance().trackStateFeedScreen(mToolbarTitleString, LoginManager.getInstance(this).isUserLoggedIn());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorLayout(String message, int errorcode) {
        if (isAlive()) {
            // Nothing is shown when the list view is not bound.
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                toggleFilterSortLayout(false);

                // The message "404" replaces this screen with Error404Activity. Any other message
                // shows the inline error layout with that text.
                if (!TextUtils.isEmpty(message) && message.equals("404")) {
                    Log.i(TAG, "starting Error404Activity LayoutInflater");
                    startActivity(new Intent(this, Error404Activity.class));
                    finish();
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
                errorMessageText.setText(message);
            }
        }
    }

    /**
     * Category mode here means isCategoryId; feed mode is the false case.
     */
    private boolean isCategory() {
        return isCategoryId;
    }

    @Override
    public void redirectToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Method that shows/hides sort and filter layout
     */

    private void toggleFilterSortLayout(boolean showView) {
        if (showView) {
            sortIncludedLayout.setVisibility(View.VISIBLE);
            sortIncludedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    onCoachmarkedViewVisible(buttonFilter, 2);
                    onCoachmarkedViewVisible(imageViewSwitch, 4);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        sortIncludedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        sortIncludedLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        } else {
            sortIncludedLayout.setVisibility(View.GONE);
            // Clearing keys 2 and 4 when the bar hides lets those coachmarks be registered again
            // the next time it is shown.
            coachmarkedViewVisibility.remove(2);
            coachmarkedViewVisibility.remove(4);
        }
    }

    /**
     * Any currency change reloads the current page with the current filters and sort so prices
     * refresh. POSTING delivers on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void sageEvent(ApplyCurrency applyCurrency) {
        if (applyCurrency.getAppliedCurrency()) {
            if (appLinkUrl != null) {
                mCategoryListPresenter.getAppLinkItems(appLinkUrl, MelrovexApplication.getInstance());
            } else {
                if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("0")) {
                    mCategoryListPresenter.callCategoryProductsApi(this, appLinkUrl,
                            categoryIdList, pageId, perPage, firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);
                }else if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("1")){
                    mCategoryListPresenter.sellerProduct(this,pageId,perPage,sellerId,mSortJson,firstLoad,mAppliedFilterSort,-1);
                }

            }
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks within 500 ms of the previous accepted click are dropped for every view handled
        // here, not only the one tapped twice. elapsedRealtime is used because it is not affected
        // by wall-clock changes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(view);
    }
    /**
     * Decorations are always removed at index 0 until none are left, so the loop works however
     * many have stacked up.
     */
    private void removeItemDecoration() {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }
    @SuppressLint("SuspiciousIndentation")
    public void pressedOnClick(View view) {
        // The bottom-navigation items reopen HomeActivity with the "homeScreen" index of the
        // chosen tab and close this screen.
        Intent oIntent = new Intent(this, HomeActivity.class);
        int oId = view.getId();
        if (oId == R.id.mImageViewSwitch) {

            Log.d("renderTypeNew====>", "" + renderTypeNew);
            // The stored-render-type button cycles 1 → 2 → 3 → 4 → 1. Only type 1 draws dividers;
            // entering 2, 3 or 4 strips every decoration first.
            if (renderTypeNew > 0) {
                if (currentRenderType == 1) {
                    // Paging is re-enabled on every switch because the new layout manager starts
                    // its scroll accounting afresh.
                    isLoadingMoreItems = false;
                    currentRenderType = 2;
                    gridLayoutManager = new GridLayoutManager(this, 2);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    removeItemDecoration();
                    imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                } else if (currentRenderType == 2) {
                    isLoadingMoreItems = false;
                    currentRenderType = 3;
                    layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    removeItemDecoration();
                    imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                } else if (currentRenderType == 3) {
                    isLoadingMoreItems = false;
                    currentRenderType = 4;
                    layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    removeItemDecoration();
                    imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                } else {
                    isLoadingMoreItems = false;
                    currentRenderType = 1;
                    gridLayoutManager = new GridLayoutManager(this, 2);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    spacingInRecyclerView(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
                    imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                }
                // A fresh adapter is built for each switch, so it picks up currentRenderType and
                // the cart variant from construction onward.
                mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,2);
                mCategoryAdapter.setPresenter(mCategoryListPresenter);
                mCategoryAdapter.setRenderTypeNew(currentRenderType);
                mCategoryAdapter.setCartVariant(cartVarient);
                mCategoryAdapter.setLQtyProduct(this);
                recyclerView.scrollToPosition(firstVisiblePosition);
                recyclerView.setAdapter(mCategoryAdapter);
                rotateView(imageViewSwitch);
            } else {
                // isSingleView is recomputed from preferences on each tap. Every branch below
                // writes the preferences that this same expression reads next time, which is what
                // makes the button alternate.
                isSingleView=manager.getCategoryListViewType()!=null && !manager.hasUserChangedViewType()?
                        !manager.getCategoryListViewType().equals(Constants.GRID):manager.getProductListArrangeType();
                Log.d("radner_type==>", "" + radner_type);
                Log.d("radner_type==>", "" + isSingleView);
                if (!isSingleView && radner_type == 1) {

                    isLoadingMoreItems = false;
                    gridLayoutManager = new GridLayoutManager(this, 1);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("List");
                    imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                    rotateView(imageViewSwitch);
                    manager.setCategoryListViewType(Constants.GRID);
                    mCategoryAdapter.setGrid(false);
                    PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(true);

                } else if (isSingleView && radner_type == 1) {
                    isLoadingMoreItems = false;
                    gridLayoutManager = new GridLayoutManager(this, 1);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("List");
                    imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                    rotateView(imageViewSwitch);
                    PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(false);
                    manager.setCategoryListViewType(null);

                } else if (!isSingleView && radner_type == 2) {
                    isLoadingMoreItems = false;
                    layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    OmnitureAnalytics.getInstance().trackActionSwitchView("List Render");
                    imageViewSwitch.setImageResource(R.drawable.category_grid_view);
                    rotateView(imageViewSwitch);
                    PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(true);
                    mRenderWidgetAdapter = new RenderWidgetAdapter(this, mCategoryProductsList, this);
                    recyclerView.setAdapter(mRenderWidgetAdapter);
                    manager.setCategoryListViewType(null);

                } else {
                    isLoadingMoreItems = false;
                    OmnitureAnalytics.getInstance().trackActionSwitchView("Grid");
                    gridLayoutManager = new GridLayoutManager(this, 2);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.scrollToPosition(firstVisiblePosition);
                    firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    rotateView(imageViewSwitch);
                    imageViewSwitch.setImageResource(R.drawable.ic_icon_single_view);
                    PreferenceManager.getInstance(this).setSingleViewArrangeInCategory(false);
                    mCategoryAdapter = new CategoryAdapterNew(mImageCartCount,this, getSupportFragmentManager(), this, mCategoryProductsList,2);
                    mCategoryAdapter.setPresenter(mCategoryListPresenter);
                    mCategoryAdapter.setCoachmarkView(this);
                    recyclerView.setAdapter(mCategoryAdapter);
                    mCategoryAdapter.setGrid(true);
                    manager.setCategoryListViewType(Constants.GRID);
                }
            }

        } else if (oId == R.id.mLinearLayoutFilter) {
            try {
                // The dialog is built from the current filter, price and paging state. When the
                // activity is not in the foreground it is only created here and shown later by
                // onResume.
                filterDialogFragment = new DynamicFilterDialogFragment().newInstance(dynamicFilterParents, min, max, categoryIdList, firstLoad, productCount, perPage, pageId, categoryData, isFilterAppliedState, this, false, "");
                if (isInForeground) {
                    filterDialogFragment.show(getSupportFragmentManager(), "");
                } else {
                    wasFilterFragmentRequested = true;
                }
            } catch (Exception e) {
            }
        } else if (oId == R.id.mLinearLayoutSort) {
            // The sort sheet can open only after a list response has set sorts.
            if (sortLayout != null && sorts != null) {
                showSortBottomSheetDialog(sort_selected_position);
            }
        } else if (oId == R.id.mImageViewBackButton) {
            finish();
        } else if (oId == R.id.arrow_back_lay) {
            finish();
        } else if (oId == R.id.img_arrow_back) {
            finish();
        } else if (oId == R.id.mRelativeLayoutCart) {
            OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
            startActivity(new Intent(this, CheckoutActivity.class));
        } else if (oId == R.id.mImageViewToolbarSearch) {
            addAnalyticsSearchPageCalled();
            Intent searchIntent = new Intent(this, SearchActivityNew.class);
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(searchIntent);
        } else if (oId == R.id.mBottomNavigationHomeLayout) {
            OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Home");
            oIntent.putExtra("homeScreen", 1);
            startActivity(oIntent);
            finish();
        } else if (oId == R.id.mBottomNavigationCategoriesLayout) {
            OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Categories");
            oIntent.putExtra("homeScreen", 2);
            startActivity(oIntent);
            finish();
        } else if (oId == R.id.mBottomNavigationDealsLayout) {
            OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Deals");
            oIntent.putExtra("homeScreen", 3);
            startActivity(oIntent);
            finish();
        } else if (oId == R.id.mBottomNavigationWishlistLayout) {
            OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Wishlist");
            oIntent.putExtra("homeScreen", 4);
            startActivity(oIntent);
            finish();
        } else if (oId == R.id.mBottomNavigationProfileLayout) {
            OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Profile");
            oIntent.putExtra("homeScreen", 5);
            startActivity(oIntent);
            finish();

        } else if (oId == R.id.mBottomNavigationScanLayout) {
            OmnitureAnalytics.getInstance().trackActionBottomNavigationItem("categoryList", "Scanner");
            oIntent.putExtra("homeScreen", 6);
            startActivity(oIntent);
            finish();
        }

        else if (oId == R.id.mBottomNavigationNotifLayout) {
            final Intent intentNoti = new Intent(this, NotificationDialogActivity.class);
            intentNoti.putExtra("homeScreen", 6);
            startActivity(intentNoti);
            finish();
        }

        else  if (oId == R.id.mTextViewToolbarTitle) {
            startActivity(new Intent(this, SearchActivityNew.class));
        }
        else if (oId == R.id.chat) {
            Utils.startChatService(this);
        }
        else if (view.getId() == R.id.mButtonError) {
            // A retry clears the applied-filter marker and reloads with firstLoad true and no
            // filter or sort. An app link that has not loaded yet is requested again as an app
            // link instead.
            if (CommonUtils.isInternetAvailable(this)) {
                loadFilterOnce = false;
                filterAppliedView.setVisibility(View.GONE);
                if (appLinkUrl != null && firstLoad) {
                    mCategoryListPresenter.getAppLinkItems(appLinkUrl, MelrovexApplication.getInstance());
                } else {
                    if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("0")) {
                        mCategoryListPresenter.callCategoryProductsApi(this, appLinkUrl,
                                categoryIdList, pageId, perPage, true, null, null, isCategory(), mAppliedFilterSort);
                    }else if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("1")){
                        mCategoryListPresenter.sellerProduct(this,pageId,perPage,sellerId,null,firstLoad,mAppliedFilterSort,-1);
                    }
                }
            } else {
                CommonUtils.showSnackBar(rootCategoryLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE);
            }
        }
        else if(oId ==R.id.menuCloseLay){
            closeRevealMenu();
        }else if (oId == R.id.menuCloseOpenLay){
            // The custom menu is fetched once and cached in customMenuListData. Later taps reopen
            // it from the cache. It can open only after products have loaded.
            if (mCategoryProductsList!=null && mCategoryProductsList.size()>0) {
                if (customMenuListData==null)
                    mCategoryListPresenter.getCustomMenuDetail(sellerId, MelrovexApplication.getInstance());
                else {
                    backgroudBlur.setVisibility(View.VISIBLE);
                    menuReveal.revealLayoutFun(revealLay, customMenuListData, this);
                    menuCloseOpenLay.setVisibility(View.GONE);
                }
            }else {
                Toast.makeText(this,"Please wait, category list loading",Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * This calls revealLayoutFun with the same arguments as opening. The blur overlay and the open
     * button are switched back here.
     */
    private void closeRevealMenu(){
        if (menuReveal!=null){
            backgroudBlur.setVisibility(View.GONE);
            menuReveal.revealLayoutFun(revealLay,customMenuListData,CategoryListActivityFashion.this);
            menuCloseOpenLay.setVisibility(View.VISIBLE);
        }
    }

    private void addAnalyticsSearchPageCalled() {
        if (Connectivity.isConnected(this)) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("activityName", "CategoryListActivity");
            bundle.putString("screenName", "Category Page");
            if (PreferenceManager.getInstance(this).getCustomerId() != null) {
                bundle.putString("userId", PreferenceManager.getInstance(this).getCustomerId());
            } else if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getGuestId())) {
                bundle.putString("guestId", PreferenceManager.getInstance(this).getGuestId());
            }
            bundle.putString("userDevice", android.os.Build.MODEL);
            bundle.putString("appVersion", String.valueOf(175));
            mFirebaseAnalytics.logEvent("APP_ANDROID_SEARCH_PAGE", bundle);
        }
    }

    /**
     * A filter change always restarts from page 1 and sets onApplyFilterButton, so the response
     * replaces the list. Only filter type 1 replaces the stored applied filter/sort.
     */
    @Override
    public void onApplyDyanamicFilterClick(int sSelectedFilterType, JSONArray oJsonArray, JSONObject oJsonFilter, int min, int max, ArrayList<String> categoryIds, boolean clearalldata, boolean hasfilter, boolean isfilter, boolean isFilterApplyState, AppiedFilterSort oFilterSort) {

        isFilterAppliedState = isFilterApplyState;
        if (sSelectedFilterType == 1) {
            mAppliedFilterSort = oFilterSort;
        }
        this.min = min;
        this.max = max;

        if (hasfilter) {
            filterAppliedView.setVisibility(View.VISIBLE);
        } else {
            filterAppliedView.setVisibility(View.GONE);
        }

        mFilterJson = new JSONObject();
        dynamicFilterJsonArray = new JSONArray();

        dynamicFilterJsonArray = new JSONArray();
        // A non-empty filter array also turns the applied marker on, even when hasfilter was
        // false.
        if (oJsonArray != null && oJsonArray.length() > 0) {
            dynamicFilterJsonArray = oJsonArray;
            filterAppliedView.setVisibility(View.VISIBLE);
        }

        onApplyFilterButton = true;
        LogUtils.logE("ITS APPLIED " + isCategoryId + " " + isCategory() + " " +categoryIdList+" " + categoryData);
        pageId = 1;
        if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("0")) {
            mCategoryListPresenter.callCategoryProductsApi(this, appLinkUrl,
                    categoryIdList, pageId, perPage, true, dynamicFilterJsonArray, mSortJson, isCategoryId, mAppliedFilterSort);
        }else if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("1")){
            mCategoryListPresenter.sellerProduct(this,pageId,perPage,sellerId,mSortJson,true,mAppliedFilterSort,-1);
        }
        CleverTapAnalytics.getInstance(this).onCategoryFilterApplied(this, mFilterJson, mSortJson, categoryIdList, null, "", false);
    }

    @Override
    public void onClearFilterApplied(boolean ofilterApplied, int oMinPrice, int oMaxPrice) {

        filterAppliedView.setVisibility(View.GONE);
    }

    private void showSortBottomSheetDialog( final int pos) {

        // A new sheet is built on each tap. pos highlights the entry chosen last time.
        mSortBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mSortBottomSheetDialog.setContentView(R.layout.bottomsheet_sort_by);
        ListView oListView = mSortBottomSheetDialog.findViewById(R.id.mListViewSortBy);
        TextView mSortT = mSortBottomSheetDialog.findViewById(R.id.sortT);
        List<SortFilter> filterList = new ArrayList<>();
        // The entries shown are copies ordered by SortOrderComparator; a tap reads the entry
        // shown at that row. The server list in sorts keeps its original order.
        if (sorts != null && sorts.size() > 0) {
            try {
                for (int index = 0; index < sorts.size(); index++) {
                    SortFilter filter = new SortFilter();
                    filter.esFilterName = sorts.get(index).esFilterName;
                    filter.name = sorts.get(index).name;
                    filter.orderBy = sorts.get(index).orderBy;
                    filterList.add(filter);
                }
            } catch (Exception e) {
                Log.i(TAG, "showSortBottomSheetDialog: Error" + e.getMessage());
            }
        }
        Collections.sort(filterList, new SortOrderComparator());
        final SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(this, filterList);
        oListView.setAdapter(sortFilterAdapter);
        sortFilterAdapter.setSelectionParent(pos);
        oListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                     mSortBottomSheetDialog.dismiss();
                    sort_selected_position = position;
                     mSortJson = new JSONObject();
                    String oSortSelection = filterList.get(position).esFilterName;
                    String oSortValue = filterList.get(position).orderBy;
                    mSortJson.put(oSortSelection, oSortValue);
                    JSONObject oJsonData = new JSONObject();
                    oJsonData = mSortJson;
                    sortFilterAdapter.setSelectionParent(position);
                    // A sort change restarts at page 1 and replaces the list, like a filter
                    // change.
                    pageId = 1;
                    onApplyFilterButton = true;
                    OmnitureAnalytics.getInstance();
                    OmnitureAnalytics.trackActionSortUsage(oSortSelection);

                    if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("0")) {
                        mCategoryListPresenter.callCategoryProductsApi(CategoryListActivityFashion.this, appLinkUrl,
                                    categoryIdList, pageId, perPage, firstLoad, dynamicFilterJsonArray, mSortJson, isCategory(), mAppliedFilterSort);
                    }else if (PreferenceManager.getInstance(CategoryListActivityFashion.this).fetchSellerPageState().equalsIgnoreCase("1")){
                        mCategoryListPresenter.sellerProduct(CategoryListActivityFashion.this,pageId,perPage,sellerId,mSortJson,firstLoad,mAppliedFilterSort,-1);
                    }

                } catch (Exception e) {
                    LogUtils.logE("CategoryListActivityNew", "onItemClick: Sort Error\n" + e.getMessage());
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
            Bundle bundleProduct = new Bundle();
            bundleProduct.putString("product_id", productId);
            intent.putExtra("bundle", bundleProduct);
            startActivity(intent);
        }
    }

    private GoogleApiClient client;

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

    /**
     * Unregistering here pairs with the guarded registration in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Back always finishes this screen without calling super. The continue-shopping button calls
     * this too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void onApplyButtonAndSortFilterClick(int sSelectedFilterType, JSONObject oJsonFilter,
                                                JSONObject oJsonSort, int min, int max, ArrayList<String> categoryIds, boolean isfilterapplied, boolean issortapplied, boolean shouldapplybutton, boolean isFilterApply_state, AppiedFilterSort filterSort) {

    }

    @Override
    public void getSortPosition(int pos) {
    }

    /**
     * Only a range with min >= 0 and max > 0 is kept: (0, 500) marks the price filter applied,
     * while (0, 0) is ignored.
     */
    public void priceStateChanged(int mMinimum, int mMaximum) {
        if (mMinimum >= 0 && mMaximum > 0) {
            isFilterAppliedState = true;
            this.min = mMinimum;
            this.max = mMaximum;
        }
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
    }

    /**
     * This flips the icon 0 → 180 degrees about Y over 200 ms. Each call starts again from 0.
     */
    private void rotateView(AppCompatImageView mImageViewSwitch) {
        ObjectAnimator oAnimatorRotate = ObjectAnimator.ofFloat(mImageViewSwitch, "rotationY", 0, 180.0f);
        oAnimatorRotate.setDuration(200);
        oAnimatorRotate.start();
    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo oCartParentResponsePojo) {
    }

    @Override
    public void onCartResponseFailure() {

    }

    @Override
    public void setData(CartParentResponsePojo response, ArrayList<Product> cartProduct, boolean hasError, boolean hasRecords) {

    }

    /**
     * This returns the nested "bundle" extra, or null when the intent has none.
     */
    @Override
    protected Bundle getLoggableFields() {
        return getIntent().getBundleExtra("bundle");
    }

    @Override
    public void showFirstTimeProducts() {

    }

    @Override
    public void showProgressBar(String msg, String subMsg, boolean showQuote, boolean hasOverlay) {

    }

    @Override
    public void hideProgressBar() {

    }


    /**
     * This skips the toast once the activity is finishing or no longer alive, so late responses
     * cannot show one.
     */
    private void showToastMessge(String message, boolean isShowImage) {
        if (isAlive() && !isFinishing()) {
            ToastUtils.showToast(this, message, isShowImage);
        }
    }

    @Override
    public void showSnackBar(String msg) {
        if (isAlive()) {
            try {
                CommonUtils.showSnackBar(rootCategoryLayout, msg, Snackbar.LENGTH_SHORT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showToast(String message, int code) {

    }

    private String pageShareUrl;

    private void shareListUrl() {
        sharePageUrl(pageShareUrl);
    }

    @Override
    public void pageUrl(String pageUrl) {
        this.pageShareUrl = pageUrl;
        TextUtils.isEmpty(pageUrl);
    }

    /**
     * A non-empty URL is copied to the clipboard; an empty or null one shows the generic error
     * toast.
     */
    @Override
    public void sharePageUrl(String pageShareUrl) {
        if (!TextUtils.isEmpty(pageShareUrl)) {

            final Intent intent = new Intent().setAction(Intent.ACTION_SEND);
            copyToClipBoard(CategoryListActivityFashion.this, pageShareUrl);
        } else {
            ToastUtils.showToast(this, getString(R.string.something_s_not_right));
        }
    }


    /**
     * Before API 11 only android.text.ClipboardManager exists; later versions use a ClipData
     * plain-text clip.
     */
    private void copyToClipBoard(CategoryListActivityFashion mCategoryListActivityNew, String value) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) mCategoryListActivityNew.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(value);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mCategoryListActivityNew.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", value);
            clipboard.setPrimaryClip(clip);
        }
        ToastUtils.showToastInfo(this, "Link copied to clipboard");
    }


    /**
     * Both the server add-to-cart call and the locally stored cart list are updated. The product
     * fields are copied into the shared updateValue before it is appended.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        Log.d("onMessageEvent==>", String.valueOf(productEvent.getProductCore().getProductId()));
        if (productEvent.getProductCore().getProductId() != null && productEvent.getProductCore().getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productEvent.getProductCore().getProductId(), 2, 2);

            mCategoryListPresenter.addingToCart(this, productEvent.getProductCore().getProductId(), "tag",Constants.AddToCart,false);

            updateValue.setDiscountedPrice(productEvent.getProductCore().getDiscountedPrice());
            updateValue.setImgUrl(productEvent.getProductCore().getImgUrl());
            updateValue.setIsInStock(productEvent.getProductCore().getIsInStock());
            updateValue.setProductId(productEvent.getProductCore().getProductId());
            updateValue.setProductName(productEvent.getProductCore().getProductName());
            updateValue.setRegularPrice(productEvent.getProductCore().getRegularPrice());
            updateValue.setTimeOfView(productEvent.getProductCore().getTimeOfView());
            updateValue.setTags(productEvent.getProductCore().getTags());
            ArrayList<Product> cartProduct = PreferenceManager.getInstance(this).getCartProductV2();
                if (cartProduct != null && cartProduct.size() > 0) {
                    ArrayList<Product> product=PreferenceManager.getInstance(this).getCartProductV2();
                    product.add(updateValue);
                    PreferenceManager.getInstance(this).setCartProductV2(product);
                    refreshCartCount(4);
                } else {
                    ArrayList<Product> product = new ArrayList<>();
                    product.add(updateValue);
                    PreferenceManager.getInstance(this).setCartProductV2(product);
                    PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(product.size());
                    CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2,productEvent.getProductCore().getProductId(),productEvent.getProductCore().getIsInStock());
                    refreshCartCount(4);
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Boolean refreshCart) {
        refreshCartCount(4);
    }

    /** The cart the server answered with after a row's add or quantity change: the badge follows it. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CartParentResponsePojo cart) {
        refreshCartCount(4);
    }

    /** A row's − at quantity 1: the sheet of CategoryListActivityNew removes the line or moves it to the wishlist. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DecrementEvents message) {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        sheet.setContentView(R.layout.app_delete_address_modal);
        ((CustomViewTextView) sheet.findViewById(R.id.delete_addr)).setText(R.string.title_for_remove_item);
        ((CustomViewTextView) sheet.findViewById(R.id.are_you_sur)).setText(R.string.sure_text_for_remove);
        CustomViewButtonView remove = sheet.findViewById(R.id.btn_delete);
        CustomViewButtonView toWishList = sheet.findViewById(R.id.do_not_dele);
        remove.setText(R.string.remove);
        toWishList.setText(R.string.move_to_wishList);
        boolean[] removed = {false};
        // Closed without a choice, the row shows the cart's quantity again.
        sheet.setOnDismissListener(dialog -> {
            if (!removed[0]) mCategoryAdapter.notifyDataSetChanged();
        });
        View.OnClickListener removeLine = v -> {
            removed[0] = true;
            sheet.dismiss();
            NewCartManager.getInstance().initRenderCart();
            NewCartManager.getInstance().removeCart(this, message.product_id, "product_removed_from_cart", message.product_name);
        };
        remove.setOnClickListener(removeLine);
        toWishList.setOnClickListener(v -> {
            WishListManager.getInstance(this).addProductToWishList(new ArrayList<>(Collections.singletonList(message.product_id)), null, null, null, null, null, null, null);
            removeLine.onClick(v);
        });
        sheet.show();
    }

    public void onMessageEvent(Product product,ProximaNovaTextViewBold txt_badge) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        if (product.getProductId() != null && product.getProductId().length() > 0) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(product.getProductId(), 2, 2);

            ArrayList<Product> cartProduct = PreferenceManager.getInstance(this).getCartProductV2();
            if (cartProduct != null && cartProduct.size() > 0) {
                ArrayList<Product> cartProducts=PreferenceManager.getInstance(this).getCartProductV2();
                cartProducts.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(cartProducts);
                int cartCount = CartManager.getInstance().getCartCount(this);
                                    txt_badge.setText(String.valueOf(cartCount >= 0 ? cartCount : 0));
                                    txt_badge.setVisibility(cartCount <= 0 ? View.GONE : View.VISIBLE);
                } else {
                ArrayList<Product> productList = new ArrayList<>();
                productList.add(product);
                PreferenceManager.getInstance(this).setCartProductV2(productList);
                PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(productList.size());
                CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2,product.getProductId(),product.getIsInStock());
                PreferenceManager.getInstance(this).setCartProductV2(productList);
                int cartCount = CartManager.getInstance().getCartCount(this);
                                    txt_badge.setText(String.valueOf(cartCount >= 0 ? cartCount : 0));
                                    txt_badge.setVisibility(cartCount <= 0 ? View.GONE : View.VISIBLE);

                }
        }
    }

    /**
     * This updates the given badge and then the toolbar badge and total.
     */
    public void refreshCartCount(ProximaNovaTextViewBold txt_badge) {
        int cartCount = CartManager.getInstance().getCartCount(this);
        txt_badge.setText(String.valueOf(cartCount >= 0 ? cartCount : 0));
        txt_badge.setVisibility(cartCount <= 0 ? View.GONE : View.VISIBLE);
        refreshCartCount(1);
    }

    public void onMessageEvent(CategoryListPresenter presenter, Context context, String productId, Integer productInStock, ProximaNovaTextViewBold txt_badge) {
        PreferenceManager.getInstance(this).setDorvanexAi(false);
        // Only a stock flag equal to 1 adds to the cart; null or any other value shows the
        // out-of-stock toast.
        if (productInStock != null && productInStock == 1) {
            OmnitureAnalytics.getInstance().trackActionProductDetailScreen(productId, 2, 2);

            presenter.addingToCart(context, productId, "tag",Constants.AddToCart,false);
            Product addedProduct = new Product();
            addedProduct.setProductId(productId);
            ArrayList<Product> cartProduct = PreferenceManager.getInstance(this).getCartProductV2();
                if (cartProduct != null && cartProduct.size() > 0) {
                    ArrayList<Product> product=PreferenceManager.getInstance(this).getCartProductV2();
                    product.add(addedProduct);
                    PreferenceManager.getInstance(this).setCartProductV2(product);
                    refreshCartCount(txt_badge);
                } else {
                    ArrayList<Product> product = new ArrayList<>();
                    product.add(addedProduct);
                    PreferenceManager.getInstance(this).setCartProductV2(product);
                    PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(product.size());
                    CleverTapAnalytics.getInstance(this).addToCartEvent(this, 2,productId,productInStock);
                refreshCartCount(txt_badge);
                }
        } else {
            Toast.makeText(context,context.getResources().getString(R.string.out_of_stock),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The presenter takes a list, so the single updated product is wrapped in one.
     */
    @Override
    public void updateItem(Product updateItem) {
        ArrayList<Product> cartItemList = new ArrayList<>();
        cartItemList.add(updateItem);
        mCategoryListPresenter.updateCartDetailResponse(this, cartItemList, "Hii");
        MelrovexApplication.getInstance().onAppInForeground();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String locale = PreferenceManager.getInstance(this).getSavedLocale();
                    mCategoryListPresenter.requestForVoiceAction(this, result.get(0), locale.equalsIgnoreCase("en_US") ? "en" : locale);
                }

                break;
            }
        }
    }

    @Override
    public void OnSubChildClick(CustomMenuAdOnProduct customMenuAdOnProduct) {
        closeRevealMenu();
    }

    @Override
    public void onRefresh() {
        refreshCartCount(1);
    }
}
