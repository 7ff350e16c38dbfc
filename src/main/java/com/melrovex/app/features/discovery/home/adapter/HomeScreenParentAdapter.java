package com.melrovex.app.features.discovery.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.OrderDetailActivity;
import com.melrovex.app.features.account.myaccount.activities.OrdersActivity;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.HomeView;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.home.ShadowTransformer;
import com.melrovex.app.features.discovery.home.WelcomeActivity;
import com.melrovex.app.features.discovery.home.adapter.viewholders.CarousalStoryViewHolder;
import com.melrovex.app.features.discovery.home.adapter.viewholders.MapViewListItemView;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderMap;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderSlider;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderSliderProductApi;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderVideoScroll;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.AutoScrollViewPager;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.CardPagerAdapter;
import com.melrovex.app.helper.customViews.CirclePageIndicator;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Widget;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.DeviceUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.BlurBuilder;
import com.melrovex.app.utils.GeneralUtils;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ImageLoaderHelper;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home feed adapter. It has one row per Widget, and each widget's intRowType is used directly as
 * the RecyclerView view type. Every bind reads widgets by adapter position, so the list and the
 * positions given to notify calls must stay in step.
 */
public class HomeScreenParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeScreenParentAdapter";
    private final Context context;
    private List<Widget> widgets;
    private List<CategoryProducts> productList;
    HomeItemClickListener homeItemClickListener;
    private final ImageLoaderHelper imageLoaderHelper;
    String userAdobeId;
    HomeView homeView;
    private ArrayList<ProductCore> RecentData;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private List<Element> videoList;
    private String titel;
    private static final String IMAGE_TEXT = "imageText";
    private static final String IMAGE = "image";
    private final int counter = 0;
    SimilarProductListener similarProductListener;
    private float minimumUnitForSpanned = 0;
    Handler handler;
    Runnable runnableDailyDeals;


    /**
     * The widgets list is kept by reference. The removals this adapter makes itself (the timer row
     * finishing, the welcome row being closed) change the caller's list too. mAdobeId is not
     * stored.
     */
    public HomeScreenParentAdapter(Context context, List<Widget> widgets, List<CategoryProducts> productList, HomeItemClickListener homeItemClickListener, String mAdobeId, String mCustomerUserId, HomeView action, SimilarProductListener similarProductListener) {
        this.context = context;
        this.widgets = widgets;
        this.productList = productList;
        imageLoaderHelper = new ImageLoaderHelper(context);
        this.homeItemClickListener = homeItemClickListener;
        this.homeView = action;
        this.userAdobeId = mCustomerUserId;
        this.similarProductListener = similarProductListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        LogUtils.logE("viewType: " + viewType);

        // These codes must match those in onBindViewHolder and
        // onViewAttachedToWindow/onViewDetachedFromWindow. A code with no case here gets the empty
        // default row.
        switch (viewType) {

            case 100:
                view = inflater.inflate(R.layout.secure_policy_layout, parent, false);
                return new ViewSecurePolicy(view);
            case 1:
                view = inflater.inflate(R.layout.row_item_home_corousal_story, parent, false);
                return new CarousalStoryViewHolder(view);
            case 9:
                view = inflater.inflate(R.layout.row_item_home_fixed_singal_banner, parent, false);
                return new ViewHolderFixedSignalBanner(view);
            case 2:
                view = inflater.inflate(R.layout.row_item_home_fixed_singal, parent, false);
                return new ViewHolderFixedSignal(view);
            case 3:
                view = inflater.inflate(R.layout.row_item_home_slider_product, parent, false);
                return new ViewHolderSlider(view, homeItemClickListener);
            case 8:
                view = inflater.inflate(R.layout.row_item_home_slider_product, parent, false);
                return new ViewHolderSliderFixedGridSingle(view);
            case 21:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_slider_layout, parent, false);
                return new CardSliderViewHolder(view);
            case 12:
                view = inflater.inflate(R.layout.row_item_home_vertical_slider_product, parent, false);
                return new ViewHolderSliderVertical(view);
            case 7:
                view = inflater.inflate(R.layout.row_item_home_slider_product_card, parent, false);
                return new ViewHolderSliderProduct(view);
            case 6:
                view = inflater.inflate(R.layout.row_item_home_slider_product, parent, false);
                return new ViewHolderSliderFixedGrid(view);

            // Type 4 picks its layout from the login state at creation time. The bind for type 4
            // casts to ViewHolderTrack only when the user is logged in and the holder was created
            // as a ViewHolderTrack.
            case 4:
                if (LoginManager.getInstance(context).isUserLoggedIn()) {
                    view = inflater.inflate(R.layout.row_item_home_track, parent, false);
                    return new ViewHolderTrack(view);
                }
                view = inflater.inflate(R.layout.secure_policy_layout, parent, false);
                return new ViewSecurePolicy(view);

            case 5:
                view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);

            case 20:
                view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);

            case 22:
                view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);


            case 11:
                view = inflater.inflate(R.layout.row_item_home_welcome, parent, false);
                return new ViewHolderNewUser(view);

            case 16:
                view = inflater.inflate(R.layout.row_item_home_video_auto, parent, false);
                return new ViewHolderVideoScroll(view);
            case 14:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_new_widget, parent, false);
                return new SpannedGridViewHolder(view);

            // Types 10 and 15 share one holder class. The view type is passed in so the holder can
            // tell them apart; at bind time only type 10 receives the product list.
            case 10:
            case 15:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_item_home_slider_product_card, parent, false);
                return new ViewHolderSliderProductApi(view, homeItemClickListener, viewType, userAdobeId, homeView);
            case 19:
                view = inflater.inflate(R.layout.item_order_status, parent, false);
                return new ViewHolderOrderStatus(view);
            case 17:
                // If the map view cannot be created or its onCreate throws, type 17 falls back to
                // the default empty layout. The type-17 bind wraps its ViewHolderMap cast in a try
                // for that case.
                try {
                    MapViewListItemView motion = new MapViewListItemView(
                            context);
                    motion.mapViewOnCreate(null);
                    return new ViewHolderMap(motion);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logE("Getting default ITEM");
                }

                view = inflater.inflate(R.layout.row_item_home_default, parent, false);
                return new ViewHolderDefault(view);
            case 18:
                view = inflater.inflate(R.layout.row_item_blog_list, parent, false);
                return new ViewHolderBlogList(view);

            case 13:
                view = inflater.inflate(R.layout.row_item_home_default, parent, false);
                return new ViewHolderDefault(view);

            default:
                LogUtils.logE("Getting default ITEM");
                view = inflater.inflate(R.layout.row_item_home_default, parent, false);
                return new ViewHolderDefault(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtils.logE("viewType onBindViewHolder: " + position + " " + holder.getItemViewType());
        LogUtils.logE("viewType onBindViewHolder: " + position + " " + widgets.size());

        // Each case casts the holder to the class that onCreateViewHolder made for the same code.
        // Adding a type means adding it in both switches.
        switch (holder.getItemViewType()) {

            case 1:
                LogUtils.logI("corousa", "onBindViewHolder: corousa 1 ");
                ((CarousalStoryViewHolder) holder).
                        setData(context, widgets.get(position).elements, homeItemClickListener, widgets.get(position).title, widgets.get(position).titleOrientation);
                break;

            case 100:
                ViewSecurePolicy viewSecurePolicy = (ViewSecurePolicy) holder;

                break;
            case 9:
                ViewHolderFixedSignalBanner viewHolderFixedSignalBanner = (ViewHolderFixedSignalBanner) holder;
                // The image URL is also stored as the view tag before loading starts.
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.setTag(widgets.get(position).elements.get(0).data.imgURL);
                final int h = widgets.get(position).elements.get(0).data.aspectRatio.height;
                final int w = widgets.get(position).elements.get(0).data.aspectRatio.width;

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.getLayoutParams();

                // The banner height comes from aspectRatio.height through Utils.convertDpToPixel
                // and is then halved; the width always fills the parent. For example, if the
                // conversion gives 600 px, the banner is 300 px tall.
                float height = Utils.convertDpToPixel(h, context);
                float width = Utils.convertDpToPixel(w, context);
                params.height =(int) (height/2f);
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.setLayoutParams(params);

                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.requestLayout();
                imageLoaderHelper.loadImage(widgets.get(position).elements.get(0).data.imgURL, viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome, null);
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String altTitle = "";
                         // The alt text is passed only when target, its URL and a non-empty
                         // altText are all present. Otherwise an empty title is sent. data.target
                         // must be non-null for the click itself to work.
                         if (widgets.get(position).elements.get(0).data.target != null && widgets.get(position).elements.get(0).data.target.uRL != null && widgets.get(position).elements.get(0).data.altText != null && !widgets.get(position).elements.get(0).data.altText.equals(""))
                             altTitle = widgets.get(position).elements.get(0).data.altText;

                         // Tracks the element's mID before navigating, so the event is recorded
                         // even if navigation fails.
                         OmnitureAnalytics.getInstance().trackActionMID(widgets.get(position).elements.get(0).mID);
                        homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(0).data.target.uRL, altTitle);
                    }
                });
                LogUtils.logI(TAG, "onBindViewHolder: imgURL" + widgets.get(position).elements.get(0).data.imgURL);
                if (widgets.get(position).title.equals("")) {
                    viewHolderFixedSignalBanner.title.setVisibility(View.GONE);
                } else {
                    viewHolderFixedSignalBanner.title.setVisibility(View.VISIBLE);
                    viewHolderFixedSignalBanner.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderFixedSignalBanner.title, widgets.get(position).titleOrientation);
                }
                break;

            case 2:
                ViewHolderFixedSignal viewHolderFixedSignal = (ViewHolderFixedSignal) holder;
                final Element singleElement = widgets.get(position).elements.get(0);

                // Placeholder and error images are only requested on Lollipop and later; older
                // releases load the image without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Picasso.get()
                            .load(singleElement.data.imgURL)
                            .placeholder(R.drawable.ic_placeholders)
                            .error(R.drawable.ic_placeholders)
                            .into(viewHolderFixedSignal.imageItemFixedSingleHome);
                } else {
                    Picasso.get().load(singleElement.data.imgURL).into(viewHolderFixedSignal.imageItemFixedSingleHome);
                }

                viewHolderFixedSignal.imageItemFixedSingleHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String altText = "";
                     if (singleElement.data.target != null && singleElement.data.target.uRL != null && singleElement.data.altText != null && !singleElement.data.altText.equals(""))
                         altText = singleElement.data.altText;
                        OmnitureAnalytics.getInstance().trackActionMID(singleElement.mID);
                        homeItemClickListener.onHomeItemClick(singleElement.data.target.uRL, altText);

                    }
                });

                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderFixedSignal.title.setVisibility(View.GONE);
                } else {
                    viewHolderFixedSignal.title.setVisibility(View.VISIBLE);
                    viewHolderFixedSignal.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderFixedSignal.title, widgets.get(position).titleOrientation);
                }
                break;


            case 12:
                LogUtils.logI(TAG, "onBindViewHolder: ROW_TYPE_FIXED_GRID_SCROLL_VERTICAL ROW_TYPE_FIXED_GRID_SCROLL_VERTICAL");
                final ViewHolderSliderVertical viewHolderSliderVertical = (ViewHolderSliderVertical) holder;

                float columns_vertical = widgets.get(position).display.columns;
                float rows_vertical = widgets.get(position).display.rows;

                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderSliderVertical.title.setVisibility(View.GONE);
                } else {
                    viewHolderSliderVertical.title.setVisibility(View.VISIBLE);
                    viewHolderSliderVertical.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderSliderVertical.title, widgets.get(position).titleOrientation);

                }

                // disable scrolling propagated to parent recyclerview
                viewHolderSliderVertical.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        // On a secondary pointer going up, the parent list is asked not to
                        // intercept, so a multi-touch gesture stays with this inner list.
                        // Returning false leaves normal handling with the inner list.
                        if (e.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });
                // Nested scrolling is off, so flings in the inner list are not forwarded to the
                // outer home list.
                viewHolderSliderVertical.recyclerViewSlider.setNestedScrollingEnabled(false);
                viewHolderSliderVertical.recyclerViewSlider.setHasFixedSize(true);
                viewHolderSliderVertical.recyclerViewSlider.setDrawingCacheEnabled(true);
                viewHolderSliderVertical.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                LogUtils.logI(TAG, "onBindViewHolder: AdapterHorizontalScrollHome" + 7);

                break;

            case 3:
                ViewHolderSlider viewHolderSlider = (ViewHolderSlider) holder;
                viewHolderSlider.setWidget(widgets.get(position));
                break;
            case 10:
                ViewHolderSliderProductApi viewHolderSliderProductApi = (ViewHolderSliderProductApi) holder;
                viewHolderSliderProductApi.setData(widgets.get(position), productList);
                break;
            case 15:
                ViewHolderSliderProductApi viewHolderSliderProductApiNoData = (ViewHolderSliderProductApi) holder;
                viewHolderSliderProductApiNoData.setData(widgets.get(position), null);
                break;
            case 21:
                CardSliderViewHolder cardSliderViewHolder = (CardSliderViewHolder) holder;
                if (widgets.get(position).title.equals("")) {
                    cardSliderViewHolder.title.setVisibility(View.GONE);
                } else {
                    cardSliderViewHolder.title.setVisibility(View.VISIBLE);
                    cardSliderViewHolder.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(cardSliderViewHolder.title, widgets.get(position).titleOrientation);

                }
                getCardsPopulate(cardSliderViewHolder, position);
                break;

            case 8:
                ViewHolderSliderFixedGridSingle viewHolderSliderFixedGridSingle = (ViewHolderSliderFixedGridSingle) holder;
                viewHolderSliderFixedGridSingle.textViewViewMoreSlider.setVisibility(View.GONE);
                viewHolderSliderFixedGridSingle.relativeMoreLayoutHome.setVisibility(View.GONE);


                // The display column count is truncated to int and used as the span count. For
                // example, 2.0 gives 2 spans. A value below 1 makes GridLayoutManager throw.
                final int columns = (int) widgets.get(position).display.columns;
                float rows = widgets.get(position).display.rows;

                viewHolderSliderFixedGridSingle.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        if (e.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });
                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderSliderFixedGridSingle.title.setVisibility(View.GONE);
                } else {
                    viewHolderSliderFixedGridSingle.title.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGridSingle.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderSliderFixedGridSingle.title, widgets.get(position).titleOrientation);

                }


                viewHolderSliderFixedGridSingle.recyclerViewSlider.setNestedScrollingEnabled(false);
                viewHolderSliderFixedGridSingle.recyclerViewSlider.setHasFixedSize(true);
                viewHolderSliderFixedGridSingle.recyclerViewSlider.setDrawingCacheEnabled(true);
                viewHolderSliderFixedGridSingle.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                GridLayoutManager gridLayoutManagerNew = new GridLayoutManager(context, (int) columns);
                viewHolderSliderFixedGridSingle.recyclerViewSlider.setLayoutManager(gridLayoutManagerNew);
                viewHolderSliderFixedGridSingle.textViewTitleSlider.setVisibility(View.GONE);
                if (widgets.get(position).title.equals("")) {
                    viewHolderSliderFixedGridSingle.textViewTitleSlider.setVisibility(View.GONE);
                } else {
                    viewHolderSliderFixedGridSingle.textViewTitleSlider.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGridSingle.textViewTitleSlider.setText(widgets.get(position).title);
                }

                LogUtils.logD("HomeScreenParentAdapter", "onBindViewHolder: grid 3 " + widgets.get(position).elements.size());
                break;


            case 7:
                ViewHolderSliderProduct viewHolderSliderProduct = (ViewHolderSliderProduct) holder;
                // This one-element array is a flag that the anonymous CountDownTimer can change.
                // The runnable below starts a new timer on every run, so several timers from one
                // bind can finish. They all share this flag, so only the first onFinish removes
                // the widget.
                boolean[] test786 = {false};
                if (widgets.get(position).isTimerEnabled) {

                    // tilldate and fromDate must both use this exact pattern. The same pattern is
                    // parsed again below for the countdown, in the device's default time zone.
                    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


                    try {

                        Date date = simpleDate.parse(widgets.get(position).tilldate);
                        Date fromDate = simpleDate.parse(widgets.get(position).fromDate);
                        Date showDate = new Date();


                        Log.i(TAG, "timer onBindViewHolder: " + date + "  " + fromDate + "    " + showDate);
                        // The slider is only bound when fromDate is not after tilldate and the
                        // current time is after fromDate. Outside that window, or when either date
                        // fails to parse, nothing in this holder is set by this bind.
                        if (!fromDate.after(date)) {
                            if (showDate.after(fromDate)) {
                                AdapterHomeProductSlider adapterSliderProduct1 = new AdapterHomeProductSlider(context, widgets.get(position).elements, homeItemClickListener);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                                // disable scrolling propagated to parent recyclerview
                                viewHolderSliderProduct.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                                    @Override
                                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                        if (e.getAction() == MotionEvent.ACTION_POINTER_UP) {
                                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                                    }

                                    @Override
                                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                                    }
                                });

                                viewHolderSliderProduct.recyclerViewSlider.setNestedScrollingEnabled(false);
                                viewHolderSliderProduct.recyclerViewSlider.setHasFixedSize(true);
                                viewHolderSliderProduct.recyclerViewSlider.setDrawingCacheEnabled(true);
                                viewHolderSliderProduct.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


                                viewHolderSliderProduct.recyclerViewSlider.setLayoutManager(linearLayoutManager);
                                viewHolderSliderProduct.recyclerViewSlider.setAdapter(adapterSliderProduct1);
                                // The watcher row that holds the countdown text is shown only on
                                // this timed branch. The untimed branch below hides it.
                                viewHolderSliderProduct.linearLayoutWatcher.setVisibility(View.VISIBLE);

                                if (widgets.get(position).title.equals("")) {
                                    viewHolderSliderProduct.textViewTitleSlider.setVisibility(View.GONE);
                                } else {
                                    viewHolderSliderProduct.textViewTitleSlider.setVisibility(View.VISIBLE);
                                    viewHolderSliderProduct.textViewTitleSlider.setText(widgets.get(position).title);

                                }
                                viewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.GONE);
                                viewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.GONE);
                                // The "more" link is only offered when more.type equals "widget",
                                // ignoring case, and more.data.title is non-empty. The link and
                                // its container start hidden on every bind so a recycled holder
                                // cannot keep an old one.
                                if (widgets.get(position).more != null && !widgets.get(position).more.equals("") && widgets.get(position).more.type != null && widgets.get(position).more.type.equalsIgnoreCase("widget")) {
                                    if (!widgets.get(position).more.data.title.equals("")) {


                                        viewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.VISIBLE);
                                        viewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.VISIBLE);
                                        viewHolderSliderProduct.textViewViewMoreSlider.setText(widgets.get(position).more.data.title);


                                        viewHolderSliderProduct.textViewViewMoreSlider.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String title = "";

                                                // Taken together, the three clauses let the click
                                                // through whenever more.data.target.uRL is non-null.
                                                // The widget title is sent only if it is non-empty.
                                                if (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("") ||
                                                        widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("null") ||
                                                        widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals(null)) {
                                                    if (widgets.get(position).title != null && !widgets.get(position).title.isEmpty())
                                                        title = widgets.get(position).title;
                                                    homeItemClickListener.onHomeItemClick(widgets.get(position).more.data.target.uRL, title);
                                                }
                                            }
                                        });
                                    }
                                }

                                SimpleDateFormat simpleDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    final Date futureDate = simpleDate1.parse(widgets.get(position).tilldate);
                                    final Date startingDate = simpleDate1.parse(widgets.get(position).fromDate);
                                    // handler and runnableDailyDeals are adapter fields, so they
                                    // always refer to the timer row bound most recently. The
                                    // onFinish below clears the handler created by this bind.
                                    if (handler != null) {
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                    final Handler dealHandler = new Handler();
                                    final Widget dealWidget = widgets.get(position);
                                    handler = dealHandler;
                                    runnableDailyDeals = new Runnable() {
                                        CountDownTimer cdt;

                                        @Override
                                        public void run() {

                                            // The runnable re-posts itself before doing any work.
                                            // It therefore runs once a second until onFinish
                                            // clears the handler, and each run builds and starts
                                            // another CountDownTimer for the time left.
                                            dealHandler.postDelayed(this, 1000);
                                            Date nowMorning = new Date();

                                            LogUtils.logI("MainActivity", "countDownStart: " + futureDate + " " + startingDate + " " + nowMorning);
                                            if (startingDate.after(futureDate)) {
                                                //Do nothing
                                            } else {
                                                if (nowMorning.after(startingDate)) {
                                                    // This difference is the time left until tilldate.
                                                    // If "now" is already past tilldate, it is zero or
                                                    // negative, and CountDownTimer.start() then calls
                                                    // onFinish at once, which removes this row.
                                                    final long difference = futureDate.getTime() - nowMorning.getTime();
                                                    cdt = new CountDownTimer(difference, 1000) {
                                                        public void onTick(long millisUntilFinished) {
                                                            LogUtils.logI("MainActivity", "onTick: " + difference);
                                                            String time = "";
                                                            long secondsInMilli = 1000;
                                                            long minutesInMilli = secondsInMilli * 60;
                                                            long hoursInMilli = minutesInMilli * 60;
                                                            long daysInMilli = hoursInMilli * 24;
                                                            long millis = millisUntilFinished;
                                                            int days = 0, hours = 0, minutes = 0, seconds = 0;
                                                            // Worked example: 90,062,500 ms left gives days = 1
                                                            // and text "1 day". What remains is 3,662,500,
                                                            // giving hours = 1, then minutes = 1, then seconds =
                                                            // 2, shown as "1 day 01:01:02". The comparisons are
                                                            // strict, so an exact whole unit drops to the next
                                                            // smaller one. Exactly 86,400,000 ms shows "
                                                            // 24:00:00", and exactly 1,000 ms shows " 00:00:00".
                                                            if (millis > daysInMilli) {
                                                                days = (int) (millis / daysInMilli);
                                                                time = days + " day";
                                                            }
                                                            millis = millis - (days * daysInMilli);

                                                            if (millis > hoursInMilli) {
                                                                hours = (int) (millis / hoursInMilli);
                                                            }
                                                            millis = millis - (hours * hoursInMilli);
                                                            if (millis > minutesInMilli) {
                                                                minutes = (int) (millis / minutesInMilli);
                                                            }
                                                            millis = millis - (minutes * minutesInMilli);
                                                            if (millis > secondsInMilli) {
                                                                seconds = (int) (millis / secondsInMilli);
                                                            }
                                                            // Without a day part the text begins with a space,
                                                            // because the time is always appended after " ".
                                                            // Each field is zero-padded to at least two digits.
                                                            time += " " + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                                                            LogUtils.logI("MainActivity", "onTick: " + time);
                                                            viewHolderSliderProduct.textWatcherDeal.setText(time);
                                                        }

                                                        public void onFinish() {
                                                            // This clears every pending post on the handler,
                                                            // which stops the once-a-second runnable that keeps
                                                            // creating timers.
                                                            dealHandler.removeCallbacksAndMessages(null);
                                                            if (!test786[0]) {
                                                                test786[0] = true;
                                                                // The row is removed where its widget currently
                                                                // sits in widgets, and notifyDataSetChanged() rebinds
                                                                // every row.
                                                                LogUtils.logI(TAG, "786  onFinish: " + position);
                                                                int dealIndex = widgets.indexOf(dealWidget);
                                                                if (dealIndex >= 0) {
                                                                    widgets.remove(dealIndex);
                                                                    notifyDataSetChanged();
                                                                }
                                                            }
                                                        }
                                                    };
                                                    cdt.start();

                                                }
                                            }
                                        }
                                    };
                                    // A delay of 0 runs the first tick on the next pass of the
                                    // main looper, not inside this bind call.
                                    handler.postDelayed(runnableDailyDeals, 0);
                                } catch (ParseException e) {
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "786  onFinish: before hander" + position);
                } else {
                    // Untimed branch: the slider is always bound and no countdown runs.
                    AdapterHomeProductSlider adapterSliderProduct1 = new AdapterHomeProductSlider(context, widgets.get(position).elements, homeItemClickListener);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                    // disable scrolling propagated to parent recyclerview
                    viewHolderSliderProduct.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                            if (e.getAction() == MotionEvent.ACTION_POINTER_UP) {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            return false;
                        }

                        @Override
                        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                        }

                        @Override
                        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                        }
                    });

                    viewHolderSliderProduct.recyclerViewSlider.setNestedScrollingEnabled(false);
                    viewHolderSliderProduct.recyclerViewSlider.setHasFixedSize(true);
                    viewHolderSliderProduct.recyclerViewSlider.setDrawingCacheEnabled(true);
                    viewHolderSliderProduct.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


                    viewHolderSliderProduct.recyclerViewSlider.setLayoutManager(linearLayoutManager);
                    viewHolderSliderProduct.recyclerViewSlider.setAdapter(adapterSliderProduct1);
                    viewHolderSliderProduct.linearLayoutWatcher.setVisibility(View.GONE);

                    if (widgets.get(position).title.equals("")) {
                        viewHolderSliderProduct.textViewTitleSlider.setVisibility(View.GONE);
                    } else {
                        viewHolderSliderProduct.textViewTitleSlider.setVisibility(View.VISIBLE);
                        viewHolderSliderProduct.textViewTitleSlider.setText(widgets.get(position).title);

                    }
                    viewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.GONE);
                    viewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.GONE);
                    if (widgets.get(position).more != null && !widgets.get(position).more.equals("") && widgets.get(position).more.type != null && widgets.get(position).more.type.equalsIgnoreCase("widget")) {
                        if (!widgets.get(position).more.data.title.equals("")) {


                            viewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.VISIBLE);
                            viewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.VISIBLE);
                            viewHolderSliderProduct.textViewViewMoreSlider.setText(widgets.get(position).more.data.title);


                            viewHolderSliderProduct.textViewViewMoreSlider.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String title = "";
                                    if (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("") ||
                                            widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("null") ||
                                            widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals(null)) {
                                        if (widgets.get(position).title != null && !widgets.get(position).title.isEmpty())
                                            title = widgets.get(position).title;
                                        homeItemClickListener.onHomeItemClick(widgets.get(position).more.data.target.uRL, title);
                                    }
                                }
                            });
                        }
                    }
                }

                break;


            case 4:
                if (LoginManager.getInstance(context).isUserLoggedIn() && holder instanceof ViewHolderTrack) {
                    final ViewHolderTrack viewHolderTrack = (ViewHolderTrack) holder;
                    // The token and customer id are read once at bind time. A click later uses
                    // those values even if the stored ones have changed since.
                    final String authorization_token = PreferenceManager.getInstance(context).getToken();
                    final String customer_Id = PreferenceManager.getInstance(context).getCustomerId();
                    viewHolderTrack.relativeLayoutTrack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Context mContext = viewHolderTrack.buttonTrackHomeUser.getContext();
                            // The preference chooses between the in-app orders screen and the web
                            // order history. Both click targets below apply the same rule.
                            if(PreferenceManager.getInstance(mContext).shouldShowNativeOrders()){
                                //show native ordersActivity version

                                Intent intent = new Intent(mContext, OrdersActivity.class);
                                mContext.startActivity(intent);

                            } else {

                                // The query carries the customer id and token captured at bind.
                                String myOrdersUrl = "https://secure.shop.example/sales/order/history/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";

                                UrlHandler.getInstance(mContext).handlerNewPDP(myOrdersUrl, 0, null, mContext.getString(R.string.My_Order), false);
                            }

                        }

                    });

                    viewHolderTrack.buttonTrackHomeUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context mContext = viewHolderTrack.buttonTrackHomeUser.getContext();
                            if(PreferenceManager.getInstance(mContext).shouldShowNativeOrders()){
                                //show native ordersActivity version
                                Intent intent = new Intent(mContext, OrdersActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                String myOrdersUrl = "https://secure.shop.example/sales/order/history/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";

                                UrlHandler.getInstance(mContext).handlerNewPDP(myOrdersUrl, 0, null, mContext.getString(R.string.My_Order), false);
                            }

                        }

                    });
                }
                break;

            case 5:
                final ViewHolderRecentItems viewHolderRecentItems = (ViewHolderRecentItems) holder;
                // targetButton visibility has to be set before getRecentView runs. getRecentView
                // reads it to decide whether txt_view_more is shown.
                viewHolderRecentItems.targetButton.setVisibility(View.GONE);
                // The colour string comes from preferences and goes through Color.parseColor,
                // which throws on a value it cannot parse.
                viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                getRecentData(viewHolderRecentItems, position);

                break;

            case 22:
                final ViewHolderRecentItems viewHolderCartItems = (ViewHolderRecentItems) holder;
                // A visible targetButton makes getRecentView keep txt_view_more hidden. The cart
                // row therefore shows only the button, which forwards its click to txt_view_more.
                viewHolderCartItems.targetButton.setVisibility(View.VISIBLE);
                viewHolderCartItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                viewHolderCartItems.txt_view_more.setVisibility(View.GONE);
                 ArrayList<ProductCore> cartProductCoreArrayList = new ArrayList<>();
                 ArrayList<Product> cartProudctArraylist =  PreferenceManager.getInstance(context).getCartProductV2();
                 // Cart items are converted to ProductCore so the same product adapter used for
                 // recently viewed items can show them.
                 cartProductCoreArrayList =  getConvertDataModel(cartProudctArraylist);
                 try{
                  if (cartProductCoreArrayList.size() > 0) {
                     getRecentView(viewHolderCartItems, position,cartProductCoreArrayList);
                     viewHolderCartItems.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                     // The full-width, wrap-content params must be set again on every non-empty
                     // bind. A recycled holder may still carry the zero-size params from an
                     // earlier empty bind.
                     viewHolderCartItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                 } else {
                     viewHolderCartItems.mRelativeCorousalHome.setVisibility(View.GONE);
                     // A zero-size RecyclerView.LayoutParams collapses the whole row, not just its
                     // content, so an empty cart takes no space in the list.
                     viewHolderCartItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                 }

                 } catch (Exception e){
                     viewHolderCartItems.mRelativeCorousalHome.setVisibility(View.GONE);
                     viewHolderCartItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                 }

                break;

            case 20:
                final ViewHolderRecentItems viewHolderProductItems = (ViewHolderRecentItems) holder;
                viewHolderProductItems.targetButton.setVisibility(View.GONE);
                try {
                    // Type 20 shows the products carried in the widget's first element, not stored
                    // data. A missing element or products list lands in the catch and collapses
                    // the row.
                    if (widgets.get(position).elements.get(0).data.products.size() > 0) {
                        getRecentView(viewHolderProductItems, position, widgets.get(position).elements.get(0).data.products);
                        viewHolderProductItems.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                        viewHolderProductItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        viewHolderProductItems.mRelativeCorousalHome.setVisibility(View.GONE);
                        viewHolderProductItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                } catch (Exception e) {
                    viewHolderProductItems.mRelativeCorousalHome.setVisibility(View.GONE);
                    viewHolderProductItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }

                break;


            case 11:
                try {
                    final ViewHolderNewUser viewHolderNewUser = (ViewHolderNewUser) holder;
                    // Showing the welcome row records the first-time-user preference as a side
                    // effect of binding.
                    PreferenceManager.getInstance(context).setFirstTimeUser("first");

                    viewHolderNewUser.imageViewCloseNewUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing removes the widget at the position captured at bind time and
                            // then rebinds every row.
                            widgets.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    viewHolderNewUser.buttonViewNewUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mWelcome = new Intent(context, WelcomeActivity.class);
                            context.startActivity(mWelcome);
                        }
                    });
                    viewHolderNewUser.relativeLayoutNewUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OmnitureAnalytics.getInstance().trackStateWelcomeScreeen(LoginManager.getInstance(context).isUserLoggedIn());
                            Intent mWelcome = new Intent(context, WelcomeActivity.class);
                            context.startActivity(mWelcome);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case 6:
                final ViewHolderSliderFixedGrid viewHolderSliderFixedGrid = (ViewHolderSliderFixedGrid) holder;
                viewHolderSliderFixedGrid.textViewViewMoreSlider.setVisibility(View.GONE);
                viewHolderSliderFixedGrid.relativeMoreLayoutHome.setVisibility(View.GONE);

                // Same truncation as the single grid: a fractional column count loses its
                // fraction. The span count must be at least 1.
                final int columns_fixed_grid = (int) widgets.get(position).display.columns;
                float rows_fixed_grid = widgets.get(position).display.rows;

                viewHolderSliderFixedGrid.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        if (e.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });

                viewHolderSliderFixedGrid.recyclerViewSlider.setNestedScrollingEnabled(false);
                viewHolderSliderFixedGrid.recyclerViewSlider.setHasFixedSize(true);
                viewHolderSliderFixedGrid.recyclerViewSlider.setDrawingCacheEnabled(true);
                viewHolderSliderFixedGrid.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderSliderFixedGrid.title.setVisibility(View.GONE);
                } else {
                    viewHolderSliderFixedGrid.title.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGrid.title.setText(widgets.get(position).title);
                }
                GridLayoutManager gridLayoutManagerSingle = new GridLayoutManager(context, (int) columns_fixed_grid);
                viewHolderSliderFixedGrid.recyclerViewSlider.setLayoutManager(gridLayoutManagerSingle);

                if (widgets.get(position).title.equals("")) {
                    viewHolderSliderFixedGrid.textViewTitleSlider.setVisibility(View.GONE);
                } else {
                    viewHolderSliderFixedGrid.textViewTitleSlider.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGrid.textViewTitleSlider.setText(widgets.get(position).title);
                }
                break;

            case 16:
                final ViewHolderVideoScroll viewHolderVideoScroll = (ViewHolderVideoScroll) holder;
                // videoList always refers to the elements of the video row bound most recently.
                videoList = widgets.get(position).elements;
                viewHolderVideoScroll.setData(context, videoList, widgets.get(position));

                break;

            case 14:
                final SpannedGridViewHolder spannedGridViewHolder = (SpannedGridViewHolder) holder;
                spannedGridViewHolder.textViewRegular.setText(widgets.get(position).title);
                // Spanned grid sizing: one cell is device width divided by the x length. For
                // example, with width 1080 and x = 4 the unit is 270 px, and y = 3 gives a grid
                // height of 810 px. x must not be zero, since the float division would then yield
                // an infinite unit.
                final int rowx = (int) widgets.get(position).gridparent.length.x;
                final int rowy = widgets.get(position).gridparent.length.y;
                minimumUnitForSpanned = DeviceUtils.getDeviceWidth() * 1f / rowx;

                spannedGridViewHolder.gridLayout.getLayoutParams().height = (int) (minimumUnitForSpanned * rowy);

                spannedGridViewHolder.gridLayout.setColumnCount(rowx);
                spannedGridViewHolder.gridLayout.setRowCount(rowy);
                // Elements are sorted in place in the widget's own list, by origin x and then by
                // origin y. The order is kept for later binds and for anyone else holding that
                // list.
                Collections.sort(widgets.get(position).elements, new Comparator<Element>() {
                    @Override
                    public int compare(Element o1, Element o2) {
                        if (o1.data.grid.origin.x != o2.data.grid.origin.x) {
                            return o1.data.grid.origin.x.compareTo(o2.data.grid.origin.x);
                        } else {
                            return o1.data.grid.origin.y.compareTo(o2.data.grid.origin.y);
                        }
                    }
                });
                spannedGridViewHolder.viewAllTextView.setVisibility(View.GONE);
                spannedGridViewHolder.viewAll.setVisibility(View.GONE);
                // The adapter receives the unit computed for this bind. minimumUnitForSpanned is a
                // shared field, so only the value at construction time applies to this grid.
                SpannedGridAdapter spannedGridAdapter = new SpannedGridAdapter(context, widgets.get(position).elements, rowy, rowx, homeItemClickListener, minimumUnitForSpanned);
                spannedGridAdapter.setGridLayout(spannedGridViewHolder.gridLayout);

                if (widgets.get(position).more != null && !widgets.get(position).more.equals("") && widgets.get(position).more.type != null && widgets.get(position).more.type.equalsIgnoreCase("widget")) {
                    if (!widgets.get(position).more.data.title.equals("")) {
                        spannedGridViewHolder.viewAllTextView.setVisibility(View.VISIBLE);
                        spannedGridViewHolder.viewAll.setVisibility(View.VISIBLE);
                        spannedGridViewHolder.viewAllTextView.setText(widgets.get(position).more.data.title);
                        spannedGridViewHolder.viewAllTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = "";
                                if (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("") ||
                                        widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("null") ||
                                        widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals(null)) {
                                    if (widgets.get(position).title != null && !widgets.get(position).title.isEmpty())
                                        title = widgets.get(position).title;
                                    homeItemClickListener.onHomeItemClick(widgets.get(position).more.data.target.uRL, title);
                                }

                            }
                        });
                    }
                }
                break;

            case 17:

                // The holder may be a ViewHolderDefault when map creation failed in
                // onCreateViewHolder. The resulting ClassCastException is caught here, so the row
                // stays empty.
                try {
                    ViewHolderMap viewHolderMap = (ViewHolderMap) holder;
                    viewHolderMap.mapViewListItemViewOnResume(widgets.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 18:

                ViewHolderBlogList viewHolderBlogList = (ViewHolderBlogList) holder;
                getBlogList(viewHolderBlogList, position);
                break;
            case 19:


                ViewHolderOrderStatus viewHolderOrderStatus = (ViewHolderOrderStatus) holder;
                // The shipment status picks the tracker state below and is compared ignoring case.
                // It must be non-null.
                String status=widgets.get(position).elements.get(0).data.orderDetails.shipmentStatus;

                ImageViewAware imageViewAware = new ImageViewAware(viewHolderOrderStatus.product_image, false);
                MelrovexApplication.getImageLoader().displayImage(
                        URLConstants.getImageUrl(widgets.get(position).elements.get(0).data.orderDetails.productImageURL, URLConstants.ImageType.SMALL),
                        imageViewAware);
                LogUtils.logD("HomeScreenParentAdapter", "onBindViewHolder:111 "+URLConstants.getImageUrl(widgets.get(position).elements.get(0).data.orderDetails.productImageURL, URLConstants.ImageType.SMALL));
                viewHolderOrderStatus.product_name.setText(String.valueOf(widgets.get(position).elements.get(0).data.orderDetails.orderId));
                viewHolderOrderStatus.product_name_titel.setText("Order Id :");
                viewHolderOrderStatus.price_titel.setText(widgets.get(position).elements.get(0).data.orderDetails.amountTitel);
                viewHolderOrderStatus.price_amount.setText("\u20B9"+widgets.get(position).elements.get(0).data.orderDetails.price);

                // The amount is red only when its title is "refund amount" (ignoring case) and
                // green otherwise.
                if (widgets.get(position).elements.get(0).data.orderDetails.amountTitel.equalsIgnoreCase("refund amount")){
                    viewHolderOrderStatus.price_amount.setTextColor(ContextCompat.getColor(context,R.color.red));
                } else {
                    viewHolderOrderStatus.price_amount.setTextColor(ContextCompat.getColor(context,R.color.green));
                }

                viewHolderOrderStatus.expected_delivery_title.setText(widgets.get(position).elements.get(0).data.orderDetails.dateStatus);
                viewHolderOrderStatus.shipment_summary.setText(context.getResources().getString(R.string.txt_shipment_id)+": "+widgets.get(position).elements.get(0).data.orderDetails.shipmentId);
                viewHolderOrderStatus.shipment_summary1.setText(context.getResources().getString(R.string.txt_placed_on)+": "+widgets.get(position).elements.get(0).data.orderDetails.placedOn);
                if(!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.title)) {
                    viewHolderOrderStatus.titel.setText(widgets.get(position).elements.get(0).data.title);
                }
                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderOrderStatus.titel.setVisibility(View.GONE);
                } else {
                    viewHolderOrderStatus.titel.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.titel.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderOrderStatus.titel, widgets.get(position).titleOrientation);

                }
                // A null message hides the summary line, and a non-null one shows it again.
                if(widgets.get(position).elements.get(0).data.orderDetails.message != null) {
                    viewHolderOrderStatus.latest_update_summary.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.latest_update_summary.setText(widgets.get(position).elements.get(0).data.orderDetails.message);
                }else {
                    viewHolderOrderStatus.latest_update_summary.setVisibility(View.GONE);
                }
                viewHolderOrderStatus.orderLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only for a non-empty order id, which is passed
                        // as the "orderId" extra.
                        if(!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.orderDetails.orderId)){
                            Intent intent=new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("orderId",widgets.get(position).elements.get(0).data.orderDetails.orderId);
                            context.startActivity(intent);
                        }
                    }
                });
                // Each status turns on its own tracker icon and colours every earlier step. A
                // status not listed here changes none of these views, so they keep their layout
                // state or the state from an earlier bind.
                if (status.equalsIgnoreCase("cancelled")){
                    viewHolderOrderStatus.tracker_requested.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.tracker_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.cancel_icon));
                    viewHolderOrderStatus.return_layout.setVisibility(View.GONE);
                    viewHolderOrderStatus.requested_text.setText(context.getResources().getString(R.string.txt_cancelled));
                    viewHolderOrderStatus.requested_text.setTextColor(ContextCompat.getColor(viewHolderOrderStatus.view_requested_right.getContext(), R.color.red));
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_red));

                } else if (status.equalsIgnoreCase("approved")){
                    viewHolderOrderStatus.tracker_requested.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.return_layout.setVisibility(View.GONE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));

                } else if (status.equalsIgnoreCase("processing")){
                    viewHolderOrderStatus.tracker_approved.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_requested_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_requested_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_approved_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_approved.getContext(), R.drawable.circle_green));

                } else if (status.equalsIgnoreCase("shipped")){
                    viewHolderOrderStatus.tracker_shipped.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_requested_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_requested_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_approved_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_approved.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_approved_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_shipped_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_shipped_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_shipped.getContext(), R.drawable.circle_green));

                } else if (status.equalsIgnoreCase("delivered")){
                    viewHolderOrderStatus.tracker_delivered.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_requested_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_requested_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_approved_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_approved.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_approved_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_shipped_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_shipped_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_shipped.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_shipped_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_shipped_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_delivered_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_delivered_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_delivered.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_delivered.getContext(), R.drawable.circle_green));

                } else if (status.equalsIgnoreCase("returned")){
                    viewHolderOrderStatus.tracker_returned.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.view_delivered_right.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.return_layout.setVisibility(View.VISIBLE);
                    // Only the returned state adds the fifth tracker step, so the weight sum
                    // becomes 5. The segment after delivery is coloured red.
                    viewHolderOrderStatus.track_lay.setWeightSum(5);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_requested_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_requested_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_approved_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_approved.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_approved_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_shipped_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_shipped_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_shipped.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_shipped_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_shipped_right.getContext(), R.color.green));

                    viewHolderOrderStatus.view_delivered_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_delivered_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_delivered.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_delivered.getContext(), R.drawable.circle_green));

                    viewHolderOrderStatus.view_delivered_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_delivered_left.getContext(), R.color.red));
                }



                break;
            default:
                break;
        }
    }

    /**
     * Copies each cart Product field by field into a new ProductCore, keeping the order. An empty
     * list gives an empty result, and the argument must be non-null.
     */
    private ArrayList<ProductCore> getConvertDataModel(ArrayList<Product> cartProductList) {
        ArrayList<ProductCore> productCoreList = new ArrayList<>();

        if (cartProductList.size() > 0) {
            for (int i = 0; i < cartProductList.size(); i++) {
                ProductCore productCore = new ProductCore();
                productCore.setProductId(cartProductList.get(i).productId);
                productCore.setImgUrl(cartProductList.get(i).imgUrl);
                productCore.setRegularPrice(cartProductList.get(i).regularPrice);
                productCore.setVendorDetails(cartProductList.get(i).vendorDetails);
                productCore.setDiscountPercentage(cartProductList.get(i).discountPercentage);
                productCore.setProductName(cartProductList.get(i).productName);
                productCore.setTags(cartProductList.get(i).getTags());
                productCore.setIsInStock(cartProductList.get(i).getIsInStock());
                productCore.setTimeOfView(cartProductList.get(i).getTimeOfView());
                productCore.setDiscountedPrice(cartProductList.get(i).getDiscountedPrice());
                productCore.setDiscountedPrice(cartProductList.get(i).getDiscountedPrice());
                // add(i, ...) appends, because i always equals the current size here.
                productCoreList.add(i, productCore);
            }
        }
        return productCoreList;
    }

    /**
     * Builds a new CardPagerAdapter from all elements of the widget. When the widget has no
     * elements, the pager is left untouched.
     */
    private void getCardsPopulate(CardSliderViewHolder cardSliderViewHolder, int position) {
        mCardAdapter = new CardPagerAdapter();

        if (widgets.get(position).elements.size() > 0) {
            for (int i = 0; i < widgets.get(position).elements.size(); i++) {
                mCardAdapter.addCardItem(widgets.get(position).elements.get(i));
            }
            mCardShadowTransformer = new ShadowTransformer(cardSliderViewHolder.viewPager, mCardAdapter);

            cardSliderViewHolder.viewPager.setAdapter(mCardAdapter);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The pager height is 65% of the screen width, rounded. For example, a 1080 px wide
            // screen gives a 702 px tall pager.
            int screenWidth = (int) Math.round(displayMetrics.widthPixels * 0.65);

            cardSliderViewHolder.viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth));
            cardSliderViewHolder.viewPager.setPageTransformer(false, mCardShadowTransformer);
            // The offscreen limit equals the card count, so every card page stays created once the
            // pager is set up.
            cardSliderViewHolder.viewPager.setOffscreenPageLimit(widgets.get(position).elements.size());
        }
    }

    /**
     * Binds a horizontal blog list and its optional title, then starts a blurred background
     * download for the container.
     */
    private void getBlogList(ViewHolderBlogList viewHolderBlogList, int position) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolderBlogList.blogList.setLayoutManager(linearLayoutManager);
        BlogListAdapter blogListAdapter = new BlogListAdapter(context, widgets.get(position).elements, (element, description, elementIndex) -> {

            // The click looks up the tapped element by elementIndex in the widget's current
            // element list and sends only its target URL, with an empty title.
            homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(elementIndex).data.target.uRL, "");
        });
        viewHolderBlogList.blogList.setAdapter(blogListAdapter);

        // set the title on top of the widget
        if (!TextUtils.isEmpty(widgets.get(position).title)) {
            viewHolderBlogList.blogListTitel.setVisibility(View.VISIBLE);
            viewHolderBlogList.blogListTitel.setText(widgets.get(position).title);
            GeneralUtils.setParamsForOrientation(viewHolderBlogList.blogListTitel, widgets.get(position).titleOrientation);

        } else {
            viewHolderBlogList.blogListTitel.setVisibility(View.GONE);
        }

        // for background image of the widget
        if (widgets.get(position).more != null) {
            // When "more" is present, its image URL is used unchanged, and more.data must be
            // non-null. Otherwise the first element's image is requested at MEDIUM size.
            new workOnImage(context, widgets.get(position).more.data.imgURL, viewHolderBlogList.container, true).execute();
        } else {

            try{
                if(!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.imgURL)){
                    String imgURL = URLConstants.getImageUrl(widgets.get(position).elements.get(0).data.imgURL, URLConstants.ImageType.MEDIUM);
                    new workOnImage(context, imgURL, viewHolderBlogList.container, true).execute();
                } else {
                    new workOnImage(context,"", viewHolderBlogList.container, true).execute();
                }
            }catch (Exception e){
                new workOnImage(context,"", viewHolderBlogList.container, true).execute();
            }
        }
    }

    /**
     * Downloads one image off the main thread and returns it as {original, blurred}.
     * onPostExecute, on the main thread, sets one of the two as the given view's background.
     * Nothing is cached, so every bind starts a new download.
     */
    public class workOnImage extends AsyncTask<String, Void, Bitmap[]> {

        private final View view;
        private final Context mContext;
        private String imageUrl;
        Boolean doBlur;

        public workOnImage(Context context, String imageUrl, View view, boolean doBlur) {
            mContext = context;
            this.imageUrl = imageUrl;
            this.view = view;
            this.doBlur = doBlur;

        }

        @Override
        protected Bitmap[] doInBackground(String... strings) {
            Bitmap[] bitmaps = new Bitmap[2];
            URL url = null;
            try {
                // With doBlur the URL is used exactly as given. Without it, the value is treated
                // as a path and appended to a fixed image-service prefix.
                if (doBlur) {
                    url = new URL(imageUrl);
                } else {
                    imageUrl = "http://img.shop.example/image/upload/f_auto,q_auto,fl_lossy,t_500x500_2" + imageUrl;
                    url = new URL(imageUrl);
                }

                HttpURLConnection connection = (HttpURLConnection)   url.openConnection();
                Bitmap myBitmap;
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        myBitmap = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
                bitmaps[0] = myBitmap;
                // If blurring the downloaded bitmap throws, slot 1 gets a blurred copy of the
                // bundled splash drawable instead. Slot 0 keeps whatever was decoded.
                try {
                    bitmaps[1] = BlurBuilder.blur(mContext, myBitmap);
                } catch (Exception e) {
                    bitmaps[1] = BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));
                }
            } catch (MalformedURLException e) {
                bitmaps[0] = null;
                bitmaps[1] = null;
                e.printStackTrace();
                return bitmaps;
            } catch (IOException e) {
                bitmaps[0] = null;
                bitmaps[1] = null;
                e.printStackTrace();
                return bitmaps;

            }
            return bitmaps;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            super.onPostExecute(bitmaps);
            LogUtils.logE("onPostExecute " + bitmaps);
            // Both branches use slot 1 to decide success. With doBlur the blurred bitmap (slot 1)
            // is drawn; otherwise the original (slot 0) is drawn.
            if (doBlur) {
                if (bitmaps[1] != null) {
                    Drawable drawable = new BitmapDrawable(bitmaps[1]);
                    view.setBackgroundDrawable(drawable);
                } else {
                    view.setBackground(
                            ContextCompat.getDrawable(context, R.drawable.background_default_color));
                }
            } else {
                if (bitmaps[1] != null) {
                    Drawable drawable = new BitmapDrawable(bitmaps[0]);
                    view.setBackgroundDrawable(drawable);
                } else {
                    view.setBackground(
                            ContextCompat.getDrawable(context, R.drawable.background_default_color));
                }
            }
        }
    }

    /**
     * Shows recently viewed products from preferences. A null or empty list collapses the row to
     * zero size.
     */
    private void getRecentData(final ViewHolderRecentItems viewHolderRecentItems, int position) {
        RecentData = new ArrayList<>();
        RecentData = PreferenceManager.getInstance(context).getRecentproducts();

        if (RecentData != null) {

            if (RecentData.size() > 0) {
                viewHolderRecentItems.loadingBack.setVisibility(View.GONE);
                viewHolderRecentItems.imageBack.setVisibility(View.VISIBLE);
                viewHolderRecentItems.notfound.setVisibility(View.GONE);
                getRecentView(viewHolderRecentItems, position, RecentData);
                viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                viewHolderRecentItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            } else {
                viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
                viewHolderRecentItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } else {
            viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
            viewHolderRecentItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }


    /**
     * Binds a product strip with its title, view-more link and blurred background. position must
     * point at a widget with at least one element, and RecentData must be non-empty.
     */
    private void getRecentView(final ViewHolderRecentItems viewHolderRecentItems, final int position, ArrayList<ProductCore> RecentData) {
        LinearLayoutManager layoutHomehoriz = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolderRecentItems.recent_list.setLayoutManager(layoutHomehoriz);
        SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(context, RecentData, similarProductListener, "similar product", "ProductDetail");
        viewHolderRecentItems.recent_list.setAdapter(similarProductAdapter);
        titel = "";
        if (!TextUtils.isEmpty(widgets.get(position).title)) {
            titel = widgets.get(position).title;
            viewHolderRecentItems.mTextViewRegularTitel.setText(widgets.get(position).title);
            // The secondary label puts each word on its own line. For example, "Recently Viewed"
            // becomes two lines.
            viewHolderRecentItems.recent_item_text.setText(widgets.get(position).title.replace(" ", "\n"));
            viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.VISIBLE);

            GeneralUtils.setParamsForOrientation(viewHolderRecentItems.mTextViewRegularTitel, widgets.get(position).titleOrientation);

        } else {
            viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.GONE);
        }

        // View-more rule: a null target URL hides both the link and the button. A non-empty URL
        // shows the link only when targetButton is not already visible. An empty URL hides the
        // link and leaves the button as the caller set it. elements.get(0).data.target must be
        // non-null here.
        if (widgets.get(position).elements.get(0).data.target.uRL == null) {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
            viewHolderRecentItems.targetButton.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.target.uRL)) {
            if (viewHolderRecentItems.targetButton.getVisibility() == View.VISIBLE) {
                viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
            } else {
                viewHolderRecentItems.txt_view_more.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
        }

        viewHolderRecentItems.txt_view_more.setTextColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.txt_view_more.getContext()).getDorvanexDefaultColor()));
        // When "more" is present, its data must be non-null; its title labels both the link and
        // the button. The arrow icon is added only above SDK 19.
        if (widgets.get(position).more != null) {
            viewHolderRecentItems.txt_view_more.setText(widgets.get(position).more.data.title);
            viewHolderRecentItems.targetButton.setText(widgets.get(position).more.data.title);
            viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
            if (Build.VERSION.SDK_INT > 19) {
                Drawable img = context.getResources().getDrawable(R.drawable.ic_proceed_arrow_white);
                viewHolderRecentItems.targetButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            }
        }
        viewHolderRecentItems.txt_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.target.uRL)) {
                    homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(0).data.target.uRL, widgets.get(position).title);
                } else {
                    ToastUtils.showToastError(context, context.getResources().getString(R.string.txt_no_product));
                }

            }
        });
        viewHolderRecentItems.targetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button has no action of its own. It replays the link's click, so both follow
                // the same URL-or-toast rule.
                viewHolderRecentItems.txt_view_more.performClick();
            }
        });


        viewHolderRecentItems.recent_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fade mapping: an offset within [10*i, 10*i + 10] picks colors[i]. For example,
                // offset 45 picks index 4, which is transparent23. Offsets on a boundary such as
                // 20 match two entries, and the later one wins. The array has 27 entries, so
                // matching stops at 270. From 271 to 300 the last colour set stays, and above 300
                // transparent1 is forced.
                int offsetAlpha = 10;


                int alfaValue = recyclerView.computeHorizontalScrollOffset();

                int[] colors = new int[]{

                        R.color.transparent27, R.color.transparent26, R.color.transparent25, R.color.transparent24, R.color.transparent23,
                        R.color.transparent22, R.color.transparent21, R.color.transparent20, R.color.transparent19, R.color.transparent18,
                        R.color.transparent17, R.color.transparent16, R.color.transparent15, R.color.transparent14, R.color.transparent13,
                        R.color.transparent12, R.color.transparent11, R.color.transparent10,
                        R.color.transparent9, R.color.transparent8,
                        R.color.transparent7, R.color.transparent4, R.color.transparent4, R.color.transparent4, R.color.transparent3,
                        R.color.transparent2, R.color.transparent1,


                };

                // fade the background according to the horizontal scroll offset
                for (int i = 0; i < colors.length; i++) {
                    if (((alfaValue >= (offsetAlpha * i)) && (alfaValue <= ((offsetAlpha * i) + 10)))) {
                        viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, colors[i]));
                    }
                }
                if (alfaValue > 300) {
                    viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
                }
            }
        });


        // The blurred background comes from the first product's image. RecentData must be
        // non-empty, which every caller checks before calling.
        if (!TextUtils.isEmpty(RecentData.get(0).imgUrl)) {
            String imgURL = URLConstants.getImageUrl(RecentData.get(0).imgUrl, URLConstants.ImageType.MEDIUM);
            new workOnImage(context, imgURL, viewHolderRecentItems.imageBack, true).execute();
        } else {
            new workOnImage(context, "", viewHolderRecentItems.imageBack, true).execute();
        }
    }


    @Override
    public int getItemCount() {
        return widgets.size();
    }

    /**
     * The row type is the widget's own intRowType, with no mapping in between.
     */
    @Override
    public int getItemViewType(int position) {
        return widgets.get(position).intRowType;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public class ViewHolderCorousal extends RecyclerView.ViewHolder {
        private final AutoScrollViewPager scrollPagerCorousalHome;
        private final CirclePageIndicator indicatorCorousalHome;

        public ViewHolderCorousal(View view) {
            super(view);
            scrollPagerCorousalHome = (AutoScrollViewPager) view.findViewById(R.id.mScrollPagerCorousalHome);
            indicatorCorousalHome = (CirclePageIndicator) view.findViewById(R.id.mIndicatorCorousalHome);
        }
    }

    /**
     * Binds the indicator to the pager, styles it with the preference colour, keeps 4 offscreen
     * pages and starts auto-scroll with 2000. The preference colour must be parseable.
     */
    private void setAutoImageSlideIndicator(AutoScrollViewPager pager, CirclePageIndicator indicator, CorousalAdapter corousalAdapter, int position) {
        indicator.setViewPager(pager);
        indicator.setSnap(true);
        indicator.setStrokeColor((int) ContextCompat.getColor(context, R.color.color_e0e0e0));
        indicator.setFillColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
        pager.setScrollFactgor(5);


        indicator.setPageColor((ContextCompat.getColor(context, R.color.color_e0e0e0)));

        pager.setOffscreenPageLimit(4);
        pager.startAutoScroll(2000);
        indicator.setStrokeWidth(0);

    }

    /**
     * Downloads and decodes an image on the calling thread. It falls back to a blurred splash
     * drawable, and returns null if the stream does not decode.
     */
    public Bitmap getBitmapFromURL(String src, Context context) {
        try {
            // On SDK 8 and below no download is tried, and a blurred copy of the bundled splash
            // drawable is returned instead. The same fallback is returned on an I/O error.
            if (Build.VERSION.SDK_INT > 8) {
                // permitAll() lets this method do network I/O on whatever thread calls it. The
                // relaxed policy stays set for that thread after the method returns.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                URL url = new URL(src);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            }
            return BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));
        } catch (IOException e) {
            e.printStackTrace();
            return BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));
        }
    }

    public class ViewHolderDefault extends RecyclerView.ViewHolder {
        public ViewHolderDefault(View view) {
            super(view);
        }
    }


    private class ViewHolderRecentlyViewed extends RecyclerView.ViewHolder {
        public ViewHolderRecentlyViewed(View view) {
            super(view);
        }
    }

    private class ViewSecurePolicy extends RecyclerView.ViewHolder {
        public ViewSecurePolicy(View view) {
            super(view);
        }
    }

    private class ViewHolderFixedSignal extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageItemFixedSingleHome;
        TextView title;

        public ViewHolderFixedSignal(View view) {
            super(view);
            imageItemFixedSingleHome = (AppCompatImageView) view.findViewById(R.id.mImageItemFixedSingalHome);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    private class ViewHolderFixedSignalBanner extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageItemFixedSingleBannerHome;
        private final TextView title;

        public ViewHolderFixedSignalBanner(View view) {
            super(view);
            imageItemFixedSingleBannerHome = (AppCompatImageView) view.findViewById(R.id.mImageItemFixedSingleBannerHome);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Holder for type 7 product sliders. linearLayoutWatcher and textWatcherDeal hold the
     * countdown that only the timed branch shows.
     */
    public class ViewHolderSliderProduct extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        ProximaNovaTextViewRegular textViewViewMoreSlider;
        ProximaNovaTextViewRegular textViewTitleSlider;
        RecyclerView recyclerViewSlider;
        LinearLayout linearLayoutWatcher;
        ProximaNovaTextViewRegular textWatcherDeal;
        RelativeLayout relativeMoreLayoutHome;
        TextView title;

        public ViewHolderSliderProduct(View view) {
            super(view);
            linearLayoutSlider = (LinearLayout) view.findViewById(R.id.mLinearLayoutSlider);
            textViewViewMoreSlider = (ProximaNovaTextViewRegular) view.findViewById(R.id.mtextViewViewMoreSlider);
            textViewTitleSlider = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextViewTitleSlider);
            recyclerViewSlider = (RecyclerView) view.findViewById(R.id.mReecyclerViewSlider);
            linearLayoutWatcher = (LinearLayout) view.findViewById(R.id.mLinearLayoutWatcher);
            textWatcherDeal = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextWatcherDeal);
            relativeMoreLayoutHome = (RelativeLayout) view.findViewById(R.id.mRelativeMoreLayoutHome);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Holder for type 6 fixed grids. It uses the same layout as the type 3 slider.
     */
    public class ViewHolderSliderFixedGrid extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        RelativeLayout relativeLayoutTitle;
        ProximaNovaTextViewRegular textViewViewMoreSlider;
        ProximaNovaTextViewRegular textViewTitleSlider;
        RecyclerView recyclerViewSlider;
        RelativeLayout relativeMoreLayoutHome;
        TextView title;

        public ViewHolderSliderFixedGrid(View view) {
            super(view);
            linearLayoutSlider = (LinearLayout) view.findViewById(R.id.mLinearLayoutSlider);
            relativeLayoutTitle = (RelativeLayout) view.findViewById(R.id.mRelativeLayoutTitle);
            textViewViewMoreSlider = (ProximaNovaTextViewRegular) view.findViewById(R.id.mtextViewViewMoreSlider);
            textViewTitleSlider = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextViewTitleSlider);
            recyclerViewSlider = (RecyclerView) view.findViewById(R.id.mReecyclerViewSlider);
            relativeMoreLayoutHome = (RelativeLayout) view.findViewById(R.id.mRelativeMoreLayoutHome);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    public class ViewHolderSliderVertical extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        RecyclerView recyclerViewSlider;
        TextView title;

        public ViewHolderSliderVertical(View view) {
            super(view);
            linearLayoutSlider = (LinearLayout) view.findViewById(R.id.mLinearLayoutSlider);
            recyclerViewSlider = (RecyclerView) view.findViewById(R.id.mReecyclerViewSlider);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Created only for type 4 rows while the user is logged in.
     */
    public class ViewHolderTrack extends RecyclerView.ViewHolder {
        RelativeLayout mRelativeLayoutTrackParent;
        RelativeLayout relativeLayoutTrack;
        AppCompatImageView buttonTrackHomeUser;

        public ViewHolderTrack(View view) {
            super(view);
            mRelativeLayoutTrackParent = (RelativeLayout) view.findViewById(R.id.mRelativeLayoutTrackParent);
            relativeLayoutTrack = (RelativeLayout) view.findViewById(R.id.mRelativeLayoutTrack);
            buttonTrackHomeUser = (AppCompatImageView) view.findViewById(R.id.mButtonTrackHomeUser);
        }
    }

    /**
     * Holder for type 8 single-row fixed grids. It uses the same layout as types 3 and 6.
     */
    public class ViewHolderSliderFixedGridSingle extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        RelativeLayout relativeLayoutTitle;
        ProximaNovaTextViewRegular textViewViewMoreSlider;
        ProximaNovaTextViewRegular textViewTitleSlider;
        RecyclerView recyclerViewSlider;
        RelativeLayout relativeMoreLayoutHome;
        TextView title;

        public ViewHolderSliderFixedGridSingle(View view) {
            super(view);
            linearLayoutSlider = (LinearLayout) view.findViewById(R.id.mLinearLayoutSlider);
            relativeLayoutTitle = (RelativeLayout) view.findViewById(R.id.mRelativeLayoutTitle);
            textViewViewMoreSlider = (ProximaNovaTextViewRegular) view.findViewById(R.id.mtextViewViewMoreSlider);
            textViewTitleSlider = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextViewTitleSlider);
            recyclerViewSlider = (RecyclerView) view.findViewById(R.id.mReecyclerViewSlider);
            relativeMoreLayoutHome = (RelativeLayout) view.findViewById(R.id.mRelativeMoreLayoutHome);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Holder for type 21 card sliders; the pager's layout params are replaced on each bind.
     */
    public class CardSliderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        TextView title;


        public CardSliderViewHolder(View viewitem) {
            super(viewitem);
            viewPager = viewitem.findViewById(R.id.viewPagerHor);
            title = (TextView) viewitem.findViewById(R.id.title);
        }
    }

    /**
     * Replaces the product list used by type 10 rows and rebinds only those rows.
     */
    public void updateProductData(List<CategoryProducts> productList) {
        this.productList = productList;
        if (widgets != null) {
            for (int i = 0; i < widgets.size(); i++) {
                // Only type 10 rows read productList when bound. Type 15 uses the same holder but
                // always gets null, so only type 10 rows are rebound here.
                if (widgets.get(i).intRowType == 10) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Swaps in a new widget list and reports what changed. A null list is stored but nothing is
     * notified.
     */
    public void updateWidgetData(List<Widget> widgets, List<Integer> deletedPositions, List<Integer> changedPositions) {
        // The new list replaces the old one before any notification. It must already reflect the
        // changed and deleted positions being reported.
        this.widgets = widgets;
        if (widgets != null) {

            if (changedPositions != null && changedPositions.size() > 0) {
                int min = Integer.MAX_VALUE;
                int max = Integer.MIN_VALUE;

                for (int temp : changedPositions) {
                    if (temp < min) min = temp;
                    if (temp > max) max = temp;
                }
                // Changed positions are reported as one contiguous range from the smallest to the
                // largest position. For example, [2, 5] gives notifyItemRangeChanged(2, 4), which
                // also rebinds positions 3 and 4.
                notifyItemRangeChanged(min, max - min + 1);
            }
            if (deletedPositions != null && deletedPositions.size() > 0) {
                // Each notifyItemRemoved is applied to the list as already shifted by the removals
                // reported before it. The positions must be meaningful in the order they are
                // given. For example, reporting 5 then 2 affects different items than reporting 2
                // then 5.
                for (Integer deletePosition : deletedPositions) {
                    notifyItemRemoved(deletePosition);
                }
            }

        }
    }

    /**
     * A video row leaving the screen stops its player, so playback does not continue off screen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int viewType = holder.getItemViewType();
        if (viewType == 16) {
            LogUtils.logE("onViewDetachedFromWindow VisibleItem VIDEO_FIXED");
            ((ViewHolderVideoScroll) holder).stopPlayer();
        }
        LogUtils.logE("onViewDetachedFromWindow VisibleItem VIDEO_FIXED** ");
    }

    /**
     * A video row coming back on screen refreshes its UI; the player state itself is handled by
     * ViewHolderVideoScroll.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int viewType = holder.getItemViewType();
        if (viewType == 16) {
            ((ViewHolderVideoScroll) holder).updateUi();
            LogUtils.logE(" onViewAttachedToWindow 1 VisibleItem VIDEO_FIXED");
        }
        LogUtils.logE(" onViewAttachedToWindow ");
    }

    /**
     * Builds a request body with perPage fixed at 20. pageId, viewType and customerId are added
     * only when non-empty. A JSONException is only logged, and whatever was added so far is
     * returned.
     */
    private JSONObject getJsonObject(Context context, String pageId, String id) {
        String customerId = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("perPage", 20);
            customerId = PreferenceManager.getInstance(context).getCustomerId();
            if (!TextUtils.isEmpty(pageId)) {
                jsonObject.put("pageId", pageId);
            }
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("viewType", id);
            }
            if (!TextUtils.isEmpty(customerId)) {
                jsonObject.put("customerId", customerId);
            }
            LogUtils.logE("JSon: jsonObject\n" + jsonObject);

        } catch (JSONException e) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }

    /**
     * Holder for type 19 order status rows. The four or five tracker steps are coloured by the
     * shipment status on each bind.
     */
    public class ViewHolderOrderStatus extends RecyclerView.ViewHolder {

        TextView shipment_id,price_and_qty;
        ImageView tracker_requested,tracker_approved,tracker_shipped,tracker_delivered,tracker_returned;
        TextView requested_text;
        LinearLayout return_layout;
       RelativeLayout orderLay;
       LinearLayout track_lay;
        AppCompatImageView product_image;
        TextView shipment_summary,shipment_summary1,latest_update_summary,order_id,titel;
        TextView product_name,product_name_titel,expected_delivery_title,expected_delivery,price_titel,price_amount;
        ImageView image_circle_requested, image_circle_approved, image_circle_shipped, image_circle_delivered;
        View view_requested_right, view_approved_left, view_approved_right, view_shipped_left, view_shipped_right,
                view_delivered_left, view_delivered_right;

        public ViewHolderOrderStatus(View itemView) {
            super(itemView);

            tracker_requested = (ImageView) itemView.findViewById(R.id.tracker_requested);
            orderLay=itemView.findViewById(R.id.orderLay);
            tracker_approved = (ImageView) itemView.findViewById(R.id.tracker_approved);
            tracker_shipped = (ImageView) itemView.findViewById(R.id.tracker_shipped);
            tracker_delivered = (ImageView) itemView.findViewById(R.id.tracker_delivered);
            tracker_returned = (ImageView) itemView.findViewById(R.id.tracker_returned);
            return_layout=itemView.findViewById(R.id.return_layout);
            requested_text=itemView.findViewById(R.id.requested_text);
            track_lay=itemView.findViewById(R.id.track_lay);

            product_image = (AppCompatImageView) itemView.findViewById(R.id.product_image);
            shipment_summary = (TextView) itemView.findViewById(R.id.shipment_summary);
            shipment_summary1 =  itemView.findViewById(R.id.shipment_summary1);
            latest_update_summary = (TextView) itemView.findViewById(R.id.latest_update_summary);
            order_id = (TextView) itemView.findViewById(R.id.order_id);
            titel = (TextView) itemView.findViewById(R.id.titel);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_name_titel = (TextView) itemView.findViewById(R.id.product_name_titel);
            expected_delivery_title = (TextView) itemView.findViewById(R.id.expected_delivery_title);
            expected_delivery = (TextView) itemView.findViewById(R.id.expected_delivery);
            price_titel = (TextView) itemView.findViewById(R.id.price_titel);
            price_amount = (TextView) itemView.findViewById(R.id.price_amount);

            image_circle_requested = (ImageView) itemView.findViewById(R.id.image_circle_requested);
            image_circle_approved = (ImageView) itemView.findViewById(R.id.image_circle_approved);
            image_circle_shipped = (ImageView) itemView.findViewById(R.id.image_circle_shipped);
            image_circle_delivered = (ImageView) itemView.findViewById(R.id.image_circle_delivered);
            view_requested_right = itemView.findViewById(R.id.view_requested_right);
            view_approved_left = itemView.findViewById(R.id.view_approved_left);
            view_approved_right = itemView.findViewById(R.id.view_approved_right);
            view_shipped_left = itemView.findViewById(R.id.view_shipped_left);
            view_shipped_right = itemView.findViewById(R.id.view_shipped_right);
            view_delivered_left = itemView.findViewById(R.id.view_delivered_left);
            view_delivered_right = itemView.findViewById(R.id.view_delivered_right);


        }
    }

    /**
     * Shared by types 5 (recently viewed), 20 (widget products) and 22 (cart). The caller sets
     * targetButton visibility to tell them apart.
     */
    public class ViewHolderRecentItems extends RecyclerView.ViewHolder {
        RelativeLayout imageBack;
        RelativeLayout back;
        TextView recent_item_text;
        TextView mTextViewRegularTitel;
        RecyclerView recent_list;
        Button txt_view_more;
        RelativeLayout loadingBack, notfound;
        ImageView notFoundAnim;
        RelativeLayout mRelativeCorousalHome;
        TextView targetButton;

        public ViewHolderRecentItems(View view) {
            super(view);
            imageBack = (RelativeLayout) view.findViewById(R.id.imageBack);
            back = (RelativeLayout) view.findViewById(R.id.back);
            recent_item_text = (TextView) view.findViewById(R.id.recent_item_text);
            mTextViewRegularTitel = (TextView) view.findViewById(R.id.mTextViewRegularTitel);

            recent_list = (RecyclerView) view.findViewById(R.id.recent_list);
            txt_view_more = (Button) view.findViewById(R.id.txt_view_more);
            loadingBack = (RelativeLayout) view.findViewById(R.id.loadingBack);
            notfound = (RelativeLayout) view.findViewById(R.id.notFoundBack);
            notFoundAnim = (ImageView) view.findViewById(R.id.lotiView3);
            mRelativeCorousalHome = (RelativeLayout) view.findViewById(R.id.mRelativeCorousalHome);
            targetButton = (TextView) view.findViewById(R.id.targetButton);
        }
    }

    /**
     * container is the same view id that the recent-items layout uses for its carousel, and here
     * it receives the blurred background.
     */
    public class ViewHolderBlogList extends RecyclerView.ViewHolder {
        RecyclerView blogList;
        TextView blogListTitel;
        RelativeLayout container;

        public ViewHolderBlogList(View itemView) {
            super(itemView);
            blogList = (RecyclerView) itemView.findViewById(R.id.blogList);
            blogListTitel = (TextView) itemView.findViewById(R.id.blogListTitel);
            container = (RelativeLayout) itemView.findViewById(R.id.mRelativeCorousalHome);

        }
    }

    public class ViewHolderNewUser extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayoutNewUser;
        AppCompatImageView imageViewCloseNewUser;
        ProximaNovaTextViewBold textViewUserNameHome;
        ProximaNovaTextViewRegular textViewUserMsgHome1;
        ProximaNovaTextViewRegular textViewUserMsgHome2;

        ProximaNovaTextViewBold buttonViewNewUser;

        public ViewHolderNewUser(View view) {
            super(view);
            relativeLayoutNewUser = (RelativeLayout) view.findViewById(R.id.mRelativeLayoutNewUser);
            imageViewCloseNewUser = (AppCompatImageView) view.findViewById(R.id.mImageViewCloseNewUser);
            textViewUserNameHome = (ProximaNovaTextViewBold) view.findViewById(R.id.mTextViewUserNameHome);
            textViewUserMsgHome1 = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextViewUserMsgHome1);
            textViewUserMsgHome2 = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextViewUserMsgHome2);
            buttonViewNewUser = (ProximaNovaTextViewBold) view.findViewById(R.id.mButtonViewNewUser);
        }
    }

    public class ViewHolderFixedGridMulti extends RecyclerView.ViewHolder {
        AppCompatImageView imageViewSingleGridItem;

        public ViewHolderFixedGridMulti(View view) {
            super(view);
            imageViewSingleGridItem = (AppCompatImageView) view.findViewById(R.id.mImageViewSingleGridItem);
        }
    }

    /**
     * The fields are filled by ButterKnife in the constructor, so they are null before bind()
     * runs.
     */
    public class SpannedGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mtextViewViewMoreSlider)
        ProximaNovaTextViewRegular viewAllTextView;
        @BindView(R.id.mTextViewTitleSlider)
        ProximaNovaTextViewRegular textViewRegular;
        @BindView(R.id.mRelativeMoreLayoutHome)
        RelativeLayout viewAll;
        @BindView(R.id.grid_items_container)
        GridLayout gridLayout;


        public SpannedGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
