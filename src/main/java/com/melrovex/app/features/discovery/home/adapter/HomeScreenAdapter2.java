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

/**
 * Home screen list adapter with one row per Widget, the row kind taken from the widget's
 * intRowType. It holds the widget list, the product list used by type 10 rows, and the listener
 * that handles navigation from row clicks.
 */
public class HomeScreenAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeScreenParentAdapter";
    private static final String IMAGE_TEXT = "imageText";
    private static final String IMAGE = "image";
    HomeItemClickListener homeItemClickListener;
    String userAdobeId;
    SimilarProductListener similarProductListener;
    private final int counter = 0;
    private List<Widget> widgets;
    private final Context context;
    private ShadowTransformer mCardShadowTransformer;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private CardPagerAdapter mCardAdapter;
    private List<CategoryProducts> productList;
    private ArrayList<ProductCore> RecentData;
    /**
     * Overwritten on every type 14 bind; holds the unit size of the last bound spanned grid.
     */
    private float minimumUnitForSpanned = 0;
    private final ImageLoaderHelper imageLoaderHelper;
    private List<Element> videoList;
    private String titel;
    HomeView homeView;
    Handler handler;
    Runnable runnableDailyDeals;

    public HomeScreenAdapter2(Context context, List<Widget> widgets, List<CategoryProducts> productList, HomeItemClickListener homeItemClickListener, String userMobileNumber,String userAdobeId, HomeView homeView,SimilarProductListener similarProductListener) {
        this.context = context;
        this.widgets = widgets;
        this.productList = productList;
        // One ImageLoaderHelper serves every row of this adapter.
        imageLoaderHelper = new ImageLoaderHelper(context);
        this.homeItemClickListener = homeItemClickListener;
        this.homeView = homeView;
        this.userAdobeId = userAdobeId;

        this.similarProductListener = similarProductListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        LogUtils.logE("viewType: " + viewType);
        // Maps each intRowType to a layout and a holder. Types 5, 20 and 22 share one holder.
        // Types 3, 6 and 8 share one layout with different holders. Types 10 and 15 share a holder
        // that is told its type. Type 13, unknown types and a failed map view all fall through to
        // the empty default row.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.row_item_home_corousal_story, parent, false);
                return new CarousalStoryViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.row_item_home_fixed_singal, parent, false);
                return new ViewHolderFixedSignal(view);
            case 3:
                view = inflater.inflate(R.layout.row_item_home_slider_product, parent, false);
                return new ViewHolderSlider(view, homeItemClickListener);
            case 4:
                // Login state is read at creation time, so a recycled holder keeps the choice made
                // then.
                if (LoginManager.getInstance(context).isUserLoggedIn()) {
                    view = inflater.inflate(R.layout.row_item_home_track, parent, false);
                    return new ViewHolderTrack(view);
                }
                // logged-out users get the secure policy row instead
            case 100:
                view = inflater.inflate(R.layout.secure_policy_layout, parent, false);
                return new ViewSecurePolicy(view);
            case 5:
                view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);
            case 6:
                view = inflater.inflate(R.layout.row_item_home_slider_product, parent, false);
                return new ViewHolderSliderFixedGrid(view);
            case 7:
                view = inflater.inflate(R.layout.row_item_home_slider_product_card, parent, false);
                return new ViewHolderSliderProduct(view);
            case 8:
                view = inflater.inflate(R.layout.row_item_home_slider_product, parent, false);
                return new ViewHolderSliderFixedGridSingle(view);
            case 9:
                view = inflater.inflate(R.layout.row_item_home_fixed_singal_banner, parent, false);
                return new ViewHolderFixedSignalBanner(view);
            case 10:
                view = inflater.inflate(R.layout.row_item_home_slider_product_card, parent, false);
                return new ViewHolderSliderProductApi(view, homeItemClickListener, 10, userAdobeId, homeView);
            case 11:
                view = inflater.inflate(R.layout.row_item_home_welcome, parent, false);
                return new ViewHolderNewUser(view);
            case 12:
                view = inflater.inflate(R.layout.row_item_home_vertical_slider_product, parent, false);
                return new ViewHolderSliderVertical(view);
            case 13:
                break;
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_new_widget, parent, false);
                return new SpannedGridViewHolder(view);
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_home_slider_product_card, parent, false);
                return new ViewHolderSliderProductApi(view, homeItemClickListener, 15, userAdobeId, homeView);
            case 16:
                view = inflater.inflate(R.layout.row_item_home_video_auto, parent, false);
                return new ViewHolderVideoScroll(view);
            case 17:
                try {
                    // mapViewOnCreate is called with no saved state. If building the map view
                    // throws, the break leads to the default row.
                    MapViewListItemView mapViewListItemView = new MapViewListItemView(context);
                    mapViewListItemView.mapViewOnCreate(null);
                    return new ViewHolderMap(mapViewListItemView);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logE("Getting default ITEM");
                }
                break;
            case 18:
                view = inflater.inflate(R.layout.row_item_blog_list, parent, false);
                return new ViewHolderBlogList(view);
            case 19:
                view = inflater.inflate(R.layout.item_order_status, parent, false);
                return new ViewHolderOrderStatus(view);
            case 20:
                view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);
            case 21:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_slider_layout, parent, false);
                return new CardSliderViewHolder(view);
            case 22:
                view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);

            default:
                LogUtils.logE("Getting default ITEM");
        }
        view = inflater.inflate(R.layout.row_item_home_default, parent, false);
        return new ViewHolderDefault(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LogUtils.logE("viewType onBindViewHolder: " + position + " " + holder.getItemViewType());
        LogUtils.logE("viewType onBindViewHolder: " + position + " " + widgets.size());
        // Switches on the holder's type, which was fixed at creation from
        // widgets.get(position).intRowType.
        switch (holder.getItemViewType()) {
            case 100:
                ViewSecurePolicy viewSecurePolicy = (ViewSecurePolicy) holder;
                break;
            case 1:
                Log.i("corousa", "onBindViewHolder: corousa 1 ");
                CarousalStoryViewHolder carouselHolder = (CarousalStoryViewHolder) holder;
                carouselHolder.setData(context, widgets.get(position).elements, homeItemClickListener, widgets.get(position).title, widgets.get(position).titleOrientation);
                break;

            case 2:
                ViewHolderFixedSignal viewHolderFixedSignal = (ViewHolderFixedSignal) holder;
                // Only the first element is used, so this widget must have at least one.
                final Element singleElement = widgets.get(position).elements.get(0);
                // Placeholder and error images are set only on SDK 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    Picasso.get().load(singleElement.data.imgURL).placeholder(R.drawable.ic_placeholders).
                            error(R.drawable.ic_placeholders).into(viewHolderFixedSignal.imageItemFixedSingleHome);
                } else {
                    Picasso.get().load(singleElement.data.imgURL).into(viewHolderFixedSignal.imageItemFixedSingleHome);
                }
                viewHolderFixedSignal.imageItemFixedSingleHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String altText = "";
                        // altText is passed only when the element has a target URL and a non-empty
                        // alt text; otherwise the header is "".
                        if (singleElement.data.target != null && singleElement.data.target.uRL != null) {
                            if (singleElement.data.altText != null && !singleElement.data.altText.equals("")) {
                                altText = singleElement.data.altText;
                            }
                        }
                        // Tracks the element's mID before navigating.
                        OmnitureAnalytics.getInstance().trackActionMID(singleElement.mID);

                        if (singleElement.data.target != null) {
                            homeItemClickListener.onHomeItemClick(singleElement.data.target.uRL, altText);
                        }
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

            case 3:
                ViewHolderSlider viewHolderSlider = (ViewHolderSlider) holder;
                viewHolderSlider.setWidget(widgets.get(position));
                break;

            case 4:
                // Binds only when the user is logged in, matching onCreateViewHolder, which builds
                // a ViewHolderTrack only in that case.
                if (LoginManager.getInstance(context).isUserLoggedIn() && holder instanceof ViewHolderTrack) {
                    ViewHolderTrack viewHolderTrack = (ViewHolderTrack) holder;
                    // The token and customer id are read once at bind time and captured for the
                    // click handlers. The native-orders preference, by contrast, is read on every
                    // click.
                    final String authorization_token = PreferenceManager.getInstance(context).getToken();
                    final String customer_Id = PreferenceManager.getInstance(context).getCustomerId();
                    viewHolderTrack.relativeLayoutTrack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context pContext = viewHolderTrack.buttonTrackHomeUser.getContext();
                            if (PreferenceManager.getInstance(pContext).shouldShowNativeOrders()) {
                                pContext.startActivity(new Intent(pContext, OrdersActivity.class));

                            } else {
                                final String trackURL = "https://secure.shop.example/sales/order/history/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";
                                UrlHandler.getInstance(pContext).handlerNewPDP(trackURL, 0, null, pContext.getString(R.string.My_Order), false);
                            }
                        }
                    });
                    // Tapping the icon does the same thing as tapping the surrounding layout.
                    viewHolderTrack.buttonTrackHomeUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context pContext = viewHolderTrack.buttonTrackHomeUser.getContext();
                            if (PreferenceManager.getInstance(pContext).shouldShowNativeOrders()) {
                                pContext.startActivity(new Intent(pContext, OrdersActivity.class));

                            } else {
                                final String trackURL = "https://secure.shop.example/sales/order/history/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";
                                UrlHandler.getInstance(pContext).handlerNewPDP(trackURL, 0, null, pContext.getString(R.string.My_Order), false);
                            }
                        }
                    });
                }
                break;

            case 5:
                ViewHolderRecentItems recentItemsHolder = (ViewHolderRecentItems) holder;
                // Hidden before getRecentData so that getRecentView may show txt_view_more
                // instead.
                recentItemsHolder.targetButton.setVisibility(View.GONE);
                recentItemsHolder.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                getRecentData(recentItemsHolder, position);
                break;

            case 6:
                ViewHolderSliderFixedGrid viewHolderSliderFixedGrid = (ViewHolderSliderFixedGrid) holder;
                viewHolderSliderFixedGrid.textViewViewMoreSlider.setVisibility(View.GONE);
                viewHolderSliderFixedGrid.relativeMoreLayoutHome.setVisibility(View.GONE);
                // display.columns is truncated to an int column count, so 2.9 becomes 2.
                int columns = (int) widgets.get(position).display.columns;
                float rows = widgets.get(position).display.rows;
                if (!viewHolderSliderFixedGrid.touchListenerAdded) {
                viewHolderSliderFixedGrid.touchListenerAdded = true;
                viewHolderSliderFixedGrid.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        // When a second finger touches down, the parent is asked not to intercept,
                        // so the multi-touch gesture stays in the inner list. Returning false
                        // keeps normal touch handling.
                        int action = e.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_POINTER_DOWN:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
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
                }
                // The inner list does not take part in nested scrolling with the home list.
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
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columns);
                viewHolderSliderFixedGrid.recyclerViewSlider.setLayoutManager(gridLayoutManager);
                if (!widgets.get(position).title.equals("")) {
                    viewHolderSliderFixedGrid.textViewTitleSlider.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGrid.textViewTitleSlider.setText(widgets.get(position).title);
                } else {
                    viewHolderSliderFixedGrid.textViewTitleSlider.setVisibility(View.GONE);
                }

                break;

            case 7:
                stopDealTimer((ViewHolderSliderProduct) holder);
                // Shared by every timer started from this bind; onFinish reads and sets it.
                boolean[] test786 = {false};


                if (widgets.get(position).isTimerEnabled) {
                    // Both dates use the pattern yyyy-MM-dd HH:mm:ss in the device's default time
                    // zone. A ParseException skips the whole row setup and leaves the holder as it
                    // was last bound.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {

                        final Date futureDate = dateFormat.parse(widgets.get(position).tilldate);
                        final Date startingDate = dateFormat.parse(widgets.get(position).fromDate);
                        Date now = new Date();
                        Log.i(TAG, "timer onBindViewHolder: " + futureDate + "  " + startingDate + "    " + now);
                        // If fromDate is after tilldate, or the deal has not started yet, the row
                        // gets no data at all.
                        if (startingDate.after(futureDate)) {
                            // deal window is invalid, nothing is shown
                        } else {
                            if (now.after(startingDate)) {
                                ViewHolderSliderProduct mViewHolderSliderProduct = (ViewHolderSliderProduct) holder;
                                AdapterHomeProductSlider adapterHomeProductSlider = new AdapterHomeProductSlider(context, widgets.get(position).elements, homeItemClickListener);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                                mViewHolderSliderProduct.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                                    @Override
                                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                        int action = e.getAction();
                                        switch (action) {
                                            case MotionEvent.ACTION_POINTER_DOWN:
                                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                                break;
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
                                mViewHolderSliderProduct.recyclerViewSlider.setNestedScrollingEnabled(false);
                                mViewHolderSliderProduct.recyclerViewSlider.setHasFixedSize(true);
                                mViewHolderSliderProduct.recyclerViewSlider.setDrawingCacheEnabled(true);
                                mViewHolderSliderProduct.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                mViewHolderSliderProduct.recyclerViewSlider.setLayoutManager(linearLayoutManager);
                                mViewHolderSliderProduct.recyclerViewSlider.setAdapter(adapterHomeProductSlider);

                                // The deal countdown bar is shown only on this timed path; the
                                // untimed path hides it.
                                mViewHolderSliderProduct.linearLayoutWatcher.setVisibility(View.VISIBLE);

                                if (widgets.get(position).title.equals("")) {
                                    mViewHolderSliderProduct.textViewTitleSlider.setVisibility(View.GONE);
                                } else {
                                    mViewHolderSliderProduct.textViewTitleSlider.setVisibility(View.VISIBLE);
                                    mViewHolderSliderProduct.textViewTitleSlider.setText(widgets.get(position).title);
                                }
                                mViewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.GONE);
                                mViewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.GONE);
                                // "View more" appears only when more.type is "widget" (in any
                                // case) and more.data.title is non-empty. Otherwise both the text
                                // and its layout stay hidden.
                                if (widgets.get(position).more != null && !widgets.get(position).more.equals("")) {
                                    if (widgets.get(position).more.type != null && widgets.get(position).more.type.equalsIgnoreCase("widget")) {
                                        if (!widgets.get(position).more.data.title.equals("")) {
                                            mViewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.VISIBLE);
                                            mViewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.VISIBLE);
                                            mViewHolderSliderProduct.textViewViewMoreSlider.setText(widgets.get(position).more.data.title);
                                            mViewHolderSliderProduct.textViewViewMoreSlider.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    String headerText = "";
                                                    if ((widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("")) &&
                                                            (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("null")) &&
                                                            (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals(null)))

                                                    {
                                                        if (widgets.get(position).title != null && !widgets.get(position).title.isEmpty()) {
                                                            headerText = widgets.get(position).title;
                                                        }
                                                        homeItemClickListener.onHomeItemClick(widgets.get(position).more.data.target.uRL, headerText);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }

                                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    final Date futureDate1 = dateFormat1.parse(widgets.get(position).tilldate);
                                    final Date startingDate1 = dateFormat1.parse(widgets.get(position).fromDate);

                                    // handler and runnableDailyDeals are adapter fields, so they
                                    // always refer to the most recently bound timed row.
                                    final Handler dealHandler = new Handler();
                                    final Widget dealWidget = widgets.get(position);
                                    handler = dealHandler;
                                    mViewHolderSliderProduct.dealHandler = dealHandler;
                                    runnableDailyDeals = new Runnable() {
                                        public CountDownTimer cdt;

                                        @Override
                                        public void run() {
                                            // The runnable posts itself again every second before
                                            // doing its work. removeCallbacksAndMessages in
                                            // onFinish is what ends the loop.
                                            dealHandler.postDelayed(this, 1000);
                                            Date now = new Date();
                                            Log.i("MainActivity", "countDownStart: " + String.valueOf(futureDate1) + " " + String.valueOf(startingDate1) + " " + now);
                                            // Uses the same window rule as the outer check: the
                                            // countdown runs only when fromDate is not after
                                            // tilldate and now is past fromDate. diff is the
                                            // number of milliseconds left until tilldate.
                                            if (!startingDate1.after(futureDate1) && now.after(startingDate1)) {
                                                long diff = futureDate1.getTime() - now.getTime();
                                                if (cdt != null) {
                                                    cdt.cancel();
                                                }
                                                cdt = new CountDownTimer(diff, 1000) {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        Log.i("MainActivity", "onTick: " + diff);
                                                        int days = 0;
                                                        String dayString = "";

                                                        // Each unit is counted only when the remainder is
                                                        // strictly greater than one whole unit, so an exact
                                                        // boundary falls to the smaller unit. With exactly
                                                        // 86,400,000 ms left the label reads " 24:00:00",
                                                        // not "1 day 00:00:00". Worked example: 90,061,000
                                                        // ms gives 1 day, the remaining 3,661,000 gives 1
                                                        // hour, the remaining 61,000 gives 1 minute, and the
                                                        // last 1,000 is not above 1,000, so the label is "1
                                                        // day 01:01:00".
                                                        if (millisUntilFinished > 24 * 60 * 60 * 1000) {
                                                            days = (int) (millisUntilFinished / (24 * 60 * 60 * 1000));
                                                            dayString = days + " day";
                                                        }
                                                        // The 24L keeps the day product in long arithmetic.
                                                        // 24*60*60*1000 alone is 86,400,000 and fits in an
                                                        // int, but 25 days of it (2,160,000,000) would not.
                                                        long temp = millisUntilFinished - (days * 24L * 60 * 60 * 1000);

                                                        int hours = 0;
                                                        if (temp > 60 * 60 * 1000) {
                                                            hours = (int) (temp / (60 * 60 * 1000));
                                                        }

                                                        temp = temp - (hours * 60L * 60 * 1000);
                                                        int minutes = 0;
                                                        if (temp > 60 * 1000) {
                                                            minutes = (int) (temp / (60 * 1000));
                                                        }
                                                        temp = temp - minutes * 60L * 1000;
                                                        int second = 0;
                                                        if (temp > 1000) {
                                                            second = (int) (temp / (1000));
                                                        }
                                                        // When less than a day is left, dayString is empty
                                                        // and the label starts with a single space, e.g. "
                                                        // 05:07:09".
                                                        String time = dayString + " " + String.format("%02d", hours) + ":" + String.format("%02d", (minutes)) + ":" + String.format("%02d", second);
                                                        Log.i("MainActivity", "onTick: " + time);
                                                        mViewHolderSliderProduct.textWatcherDeal.setText(time);
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        dealHandler.removeCallbacksAndMessages(null);
                                                        // test786 is a one-element array so the anonymous
                                                        // timer can change it. It lets this bind remove its
                                                        // widget at most once, even if onFinish runs again.
                                                        if (!test786[0]) {
                                                            test786[0] = true;
                                                            Log.i(TAG, "786  onFinish: " + position);
                                                            // Removes this row's widget from wherever it now
                                                            // sits, then redraws the whole list, since every
                                                            // later row moves up by one.
                                                            int currentPosition = widgets.indexOf(dealWidget);
                                                            if (currentPosition >= 0) {
                                                                widgets.remove(currentPosition);
                                                                notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
                                                };
                                                cdt.start();
                                                mViewHolderSliderProduct.dealTimer = cdt;
                                            }
                                        }
                                    };

                                    handler.postDelayed(runnableDailyDeals, 0);
                                } catch (ParseException e) {

                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "786  onFinish: before hander" + position);
                    break;
                } else {
                    ViewHolderSliderProduct mViewHolderSliderProduct = (ViewHolderSliderProduct) holder;
                    AdapterHomeProductSlider adapterHomeProductSlider = new AdapterHomeProductSlider(context, widgets.get(position).elements, homeItemClickListener);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    mViewHolderSliderProduct.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                            int action = e.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_POINTER_DOWN:
                                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                                    break;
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
                    mViewHolderSliderProduct.recyclerViewSlider.setNestedScrollingEnabled(false);
                    mViewHolderSliderProduct.recyclerViewSlider.setHasFixedSize(true);
                    mViewHolderSliderProduct.recyclerViewSlider.setDrawingCacheEnabled(true);
                    mViewHolderSliderProduct.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    mViewHolderSliderProduct.recyclerViewSlider.setLayoutManager(linearLayoutManager);
                    mViewHolderSliderProduct.recyclerViewSlider.setAdapter(adapterHomeProductSlider);
                    mViewHolderSliderProduct.linearLayoutWatcher.setVisibility(View.GONE);
                    if (widgets.get(position).title.equals("")) {
                        mViewHolderSliderProduct.textViewTitleSlider.setVisibility(View.GONE);
                    } else {
                        mViewHolderSliderProduct.textViewTitleSlider.setVisibility(View.VISIBLE);
                        mViewHolderSliderProduct.textViewTitleSlider.setText(widgets.get(position).title);
                    }
                    mViewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.GONE);
                    mViewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.GONE);
                    if (widgets.get(position).more != null && !widgets.get(position).more.equals("")) {
                        if (widgets.get(position).more.type != null && widgets.get(position).more.type.equalsIgnoreCase("widget")) {
                            if (!widgets.get(position).more.data.title.equals("")) {
                                mViewHolderSliderProduct.textViewViewMoreSlider.setVisibility(View.VISIBLE);
                                mViewHolderSliderProduct.relativeMoreLayoutHome.setVisibility(View.VISIBLE);
                                mViewHolderSliderProduct.textViewViewMoreSlider.setText(widgets.get(position).more.data.title);
                                mViewHolderSliderProduct.textViewViewMoreSlider.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String headerText = "";
                                        if ((widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("")) ||
                                                (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("null")) ||
                                                (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals(null)))

                                        {
                                            if (widgets.get(position).title != null && !widgets.get(position).title.isEmpty()) {
                                                headerText = widgets.get(position).title;
                                            }
                                            homeItemClickListener.onHomeItemClick(widgets.get(position).more.data.target.uRL, headerText);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    break;

                }

            case 8:
                ViewHolderSliderFixedGridSingle viewHolderSliderFixedGridSingle = (ViewHolderSliderFixedGridSingle) holder;
                viewHolderSliderFixedGridSingle.textViewViewMoreSlider.setVisibility(View.GONE);
                viewHolderSliderFixedGridSingle.relativeMoreLayoutHome.setVisibility(View.GONE);
                int columns1 = (int) widgets.get(position).display.columns;
                float rows1 = widgets.get(position).display.rows;
                viewHolderSliderFixedGridSingle.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        int action = e.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_POINTER_DOWN:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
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


                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, columns1);
                viewHolderSliderFixedGridSingle.recyclerViewSlider.setLayoutManager(gridLayoutManager1);
                // Set to GONE first, then shown again below when the widget has a title.
                viewHolderSliderFixedGridSingle.textViewTitleSlider.setVisibility(View.GONE);
                if (widgets.get(position).title.equals("")) {
                    viewHolderSliderFixedGridSingle.textViewTitleSlider.setVisibility(View.GONE);
                } else {
                    viewHolderSliderFixedGridSingle.textViewTitleSlider.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGridSingle.textViewTitleSlider.setText(widgets.get(position).title);
                }


                Log.i(TAG, "onBindViewHolder: grid 3 " + widgets.get(position).elements.size());
                break;

            case 9:
                ViewHolderFixedSignalBanner viewHolderFixedSignalBanner = (ViewHolderFixedSignalBanner) holder;
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.setTag(widgets.get(position).elements.get(0).data.imgURL);
                int heightImageFixeds = widgets.get(position).elements.get(0).data.aspectRatio.height;
                int widthImageFixeds = widgets.get(position).elements.get(0).data.aspectRatio.width;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.getLayoutParams();
                float heightPixels = Utils.convertDpToPixel(heightImageFixeds, context);
                Utils.convertDpToPixel(widthImageFixeds, context);
                // The banner height is aspectRatio.height passed through Utils.convertDpToPixel
                // and then halved. If that call returns 600, the banner is 300 px tall. The width
                // always fills the parent.
                layoutParams.height = (int) (heightPixels / 2.0f);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.setLayoutParams(layoutParams);
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.requestLayout();
                imageLoaderHelper.loadImage(widgets.get(position).elements.get(0).data.imgURL, viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome, null);
                viewHolderFixedSignalBanner.imageItemFixedSingleBannerHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String altText1 = "";
                        if (widgets.get(position).elements.get(0).data.target != null && widgets.get(position).elements.get(0).data.target.uRL != null) {
                            if (widgets.get(position).elements.get(0).data.altText != null && !widgets.get(position).elements.get(0).data.altText.equals("")) {
                                altText1 = widgets.get(position).elements.get(0).data.altText;
                            }
                        }
                        OmnitureAnalytics.getInstance().trackActionMID(widgets.get(position).elements.get(0).mID);

                        if (widgets.get(position).elements.get(0).data.target != null) {
                            homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(0).data.target.uRL, altText1);
                        }
                    }
                });
                Log.i(TAG, "onBindViewHolder: imgURL" + widgets.get(position).elements.get(0).data.imgURL);
                if (widgets.get(position).title.equals("")) {
                    viewHolderFixedSignalBanner.title.setVisibility(View.GONE);
                } else {
                    viewHolderFixedSignalBanner.title.setVisibility(View.VISIBLE);
                    viewHolderFixedSignalBanner.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderFixedSignalBanner.title, widgets.get(position).titleOrientation);
                }
                break;

            case 10:
            {
                ViewHolderSliderProductApi viewHolderSliderProductApi = (ViewHolderSliderProductApi) holder;
                // Type 10 rows get the current product list; updateProductData rebinds only these
                // rows.
                viewHolderSliderProductApi.setData(widgets.get(position), productList);
                break;
            }

            case 11:
                // Any exception while binding is only logged and leaves the row partly bound.
                try {
                    ViewHolderNewUser viewHolderNewUser = (ViewHolderNewUser) holder;
                    // The first-time flag is written on every bind of this row.
                    PreferenceManager.getInstance(context).setFirstTimeUser("first");

                    viewHolderNewUser.imageViewCloseNewUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Close removes the widget at the row's current position and
                            // redraws the list.
                            int currentPosition = viewHolderNewUser.getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                widgets.remove(currentPosition);
                                notifyDataSetChanged();
                            }

                        }
                    });
                    viewHolderNewUser.buttonViewNewUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WelcomeActivity.class);
                            context.startActivity(intent);

                        }
                    });
                    viewHolderNewUser.relativeLayoutNewUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OmnitureAnalytics.getInstance().trackStateWelcomeScreeen(LoginManager.getInstance(context).isUserLoggedIn());
                            Intent intent = new Intent(context, WelcomeActivity.class);
                            context.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 12:
                Log.i(TAG, "onBindViewHolder: ROW_TYPE_FIXED_GRID_SCROLL_VERTICAL ROW_TYPE_FIXED_GRID_SCROLL_VERTICAL");
                ViewHolderSliderVertical viewHolderSliderFixedGridVertical = (ViewHolderSliderVertical) holder;
                float verticalColumns = widgets.get(position).display.rows;
                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderSliderFixedGridVertical.title.setVisibility(View.GONE);
                } else {
                    viewHolderSliderFixedGridVertical.title.setVisibility(View.VISIBLE);
                    viewHolderSliderFixedGridVertical.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderSliderFixedGridVertical.title, widgets.get(position).titleOrientation);
                }
                viewHolderSliderFixedGridVertical.recyclerViewSlider.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        int action = e.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_POINTER_DOWN:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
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
                viewHolderSliderFixedGridVertical.recyclerViewSlider.setNestedScrollingEnabled(false);
                viewHolderSliderFixedGridVertical.recyclerViewSlider.setHasFixedSize(true);
                viewHolderSliderFixedGridVertical.recyclerViewSlider.setDrawingCacheEnabled(true);
                viewHolderSliderFixedGridVertical.recyclerViewSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                Log.i(TAG, "onBindViewHolder: " + "AdapterHorizontalScrollHome" + 7);
                break;

            case 14:
                SpannedGridViewHolder gridHolder = (SpannedGridViewHolder) holder;


                gridHolder.textViewRegular.setText(widgets.get(position).title);
                int xParent = (int) widgets.get(position).gridparent.length.x;
                int yParent = (int) widgets.get(position).gridparent.length.y;
                int parentWidth = DeviceUtils.getDeviceWidth();
                minimumUnitForSpanned = ((1.0f * parentWidth) / xParent);
                // Spanned grid sizing: the device width is split into x equal units, and the grid
                // is y units tall. With a 1080 px width and a 4 x 3 grid, each unit is 270 px and
                // the grid is 810 px high. gridparent.length.x must be at least 1.
                gridHolder.gridLayout.getLayoutParams().height = (int) (minimumUnitForSpanned * yParent);
                gridHolder.gridLayout.setColumnCount(xParent);
                gridHolder.gridLayout.setRowCount(yParent);

                // Sorts the widget's own element list in place, by origin x and then origin y. The
                // new order therefore also holds for later binds.
                Collections.sort(widgets.get(position).elements, new Comparator<Element>() {
                    @Override
                    public int compare(Element o1, Element o2) {
                        if (((Integer) o1.data.grid.origin.x != (Integer) o2.data.grid.origin.x)) {
                            return ((Integer) o1.data.grid.origin.x).compareTo((int) (Integer) o2.data.grid.origin.x);
                        } else {
                            return ((Integer) o1.data.grid.origin.y).compareTo((int) (Integer) o2.data.grid.origin.y);
                        }
                    }
                });

                // View-all stays hidden unless the "more" rules below show it.
                gridHolder.viewAllTextView.setVisibility(View.GONE);
                gridHolder.viewAll.setVisibility(View.GONE);


                // SpannedGridAdapter fills gridHolder.gridLayout directly through setGridLayout,
                // not through a RecyclerView.
                SpannedGridAdapter spannedGridAdapter = new SpannedGridAdapter(context, widgets.get(position).elements, yParent, xParent, homeItemClickListener, minimumUnitForSpanned);


                spannedGridAdapter.setGridLayout(gridHolder.gridLayout);

                if (widgets.get(position).more != null && !widgets.get(position).more.equals("")) {
                    if (widgets.get(position).more.type != null && widgets.get(position).more.type.equalsIgnoreCase("widget")) {
                        if (!widgets.get(position).more.data.title.equals("")) {
                            gridHolder.viewAllTextView.setVisibility(View.VISIBLE);
                            gridHolder.viewAll.setVisibility(View.VISIBLE);
                            gridHolder.viewAllTextView.setText(widgets.get(position).more.data.title);
                            gridHolder.viewAllTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String headerText = "";
                                    if ((widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("")) ||
                                            (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals("null")) ||
                                            (widgets.get(position).more != null && widgets.get(position).more.data != null && widgets.get(position).more.data.target != null && widgets.get(position).more.data.target.uRL != null && !widgets.get(position).more.data.target.uRL.equals(null)))

                                    {
                                        if (widgets.get(position).title != null && !widgets.get(position).title.isEmpty()) {
                                            headerText = widgets.get(position).title;
                                        }
                                        homeItemClickListener.onHomeItemClick(widgets.get(position).more.data.target.uRL, headerText);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case 15:
            {
                ViewHolderSliderProductApi viewHolderSliderProductApi = (ViewHolderSliderProductApi) holder;
                // Type 15 rows are bound without a product list.
                viewHolderSliderProductApi.setData(widgets.get(position), null);
                break;
            }
            case 16:
                ViewHolderVideoScroll viewHolderVideoScroll = (ViewHolderVideoScroll) holder;
                // videoList holds the elements of the most recently bound video row.
                videoList = widgets.get(position).elements;
                viewHolderVideoScroll.setData(context, videoList, widgets.get(position));
                break;
            case 17:
                try {
                    ViewHolderMap viewHolderMap = (ViewHolderMap) holder;
                    // Failures while resuming the map are only logged.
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

                // All order data comes from the first element's orderDetails. shipmentStatus must
                // be non-null for the status checks below.
                final String orderStatus = widgets.get(position).elements.get(0).data.orderDetails.shipmentStatus;
                ImageViewAware imageViewAware = new ImageViewAware(viewHolderOrderStatus.product_image, false);
                MelrovexApplication.getImageLoader().displayImage(URLConstants.getImageUrl(widgets.get(position).elements.get(0).data.orderDetails.productImageURL, URLConstants.ImageType.SMALL), imageViewAware);
                viewHolderOrderStatus.product_name.setText(widgets.get(position).elements.get(0).data.orderDetails.orderId + "");

                viewHolderOrderStatus.product_name_titel.setText("Order Id :");
                viewHolderOrderStatus.price_titel.setText(widgets.get(position).elements.get(0).data.orderDetails.amountTitel);
                viewHolderOrderStatus.price_amount.setText("₹" + widgets.get(position).elements.get(0).data.orderDetails.price);
                // A "refund amount" title (in any case) shows the price in red; any other title
                // shows it in green.
                if (widgets.get(position).elements.get(0).data.orderDetails.amountTitel.equalsIgnoreCase("refund amount")) {
                    viewHolderOrderStatus.price_amount.setTextColor(ContextCompat.getColor(context, R.color.red));

                } else {
                    viewHolderOrderStatus.price_amount.setTextColor(ContextCompat.getColor(context, R.color.green));
                }
                viewHolderOrderStatus.expected_delivery_title.setText(widgets.get(position).elements.get(0).data.orderDetails.dateStatus);
                viewHolderOrderStatus.shipment_summary.setText("Shipment Id : " + widgets.get(position).elements.get(0).data.orderDetails.shipmentId);
                viewHolderOrderStatus.shipment_summary1.setText("Placed On : " + widgets.get(position).elements.get(0).data.orderDetails.placedOn);

                // The element title is set first. The widget title replaces it when present, and
                // when the widget title is empty the label is hidden either way.
                if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.title)) {
                    viewHolderOrderStatus.titel.setText(widgets.get(position).elements.get(0).data.title);
                }
                if (TextUtils.isEmpty(widgets.get(position).title)) {
                    viewHolderOrderStatus.titel.setVisibility(View.GONE);

                } else {
                    viewHolderOrderStatus.titel.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.titel.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(viewHolderOrderStatus.titel, widgets.get(position).titleOrientation);
                }
                // Without a message, the latest-update line is hidden.
                if (widgets.get(position).elements.get(0).data.orderDetails.message != null) {
                    viewHolderOrderStatus.latest_update_summary.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.latest_update_summary.setText(widgets.get(position).elements.get(0).data.orderDetails.message);
                } else {
                    viewHolderOrderStatus.latest_update_summary.setVisibility(View.GONE);
                }
                viewHolderOrderStatus.orderLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens order detail only when an orderId is present.
                        if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.orderDetails.orderId)) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("orderId", widgets.get(position).elements.get(0).data.orderDetails.orderId);
                            context.startActivity(intent);
                        }
                    }
                });
                // The status sets how far the tracker is filled. Cancelled marks the first step
                // red. Approved makes only the first step green. Processing fills through
                // approved, shipped through shipped, and delivered through delivered. Returned
                // fills every step, shows the return step and paints its last segment red.
                // Matching ignores case, and any other status changes nothing.
                if (orderStatus.equalsIgnoreCase("cancelled")) {
                    viewHolderOrderStatus.tracker_requested.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.tracker_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.cancel_icon));
                    viewHolderOrderStatus.return_layout.setVisibility(View.GONE);
                    viewHolderOrderStatus.requested_text.setText("Cancelled");
                    viewHolderOrderStatus.requested_text.setTextColor(ContextCompat.getColor(viewHolderOrderStatus.view_requested_right.getContext(), R.color.red));
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_red));
                } else if (orderStatus.equalsIgnoreCase("approved")) {
                    viewHolderOrderStatus.tracker_requested.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.return_layout.setVisibility(View.GONE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));

                } else if (orderStatus.equalsIgnoreCase("processing")) {
                    viewHolderOrderStatus.tracker_approved.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_requested_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_requested_right.getContext(), R.color.green));
                    viewHolderOrderStatus.view_approved_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_approved.getContext(), R.drawable.circle_green));
                } else if (orderStatus.equalsIgnoreCase("shipped")) {
                    viewHolderOrderStatus.tracker_shipped.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_requested.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_requested_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_requested_right.getContext(), R.color.green));
                    viewHolderOrderStatus.view_approved_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_approved.getContext(), R.drawable.circle_green));
                    viewHolderOrderStatus.view_approved_right.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_approved_right.getContext(), R.color.green));
                    viewHolderOrderStatus.view_shipped_left.setBackground(ContextCompat.getDrawable(viewHolderOrderStatus.view_shipped_left.getContext(), R.color.green));
                    viewHolderOrderStatus.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewHolderOrderStatus.image_circle_shipped.getContext(), R.drawable.circle_green));
                } else if (orderStatus.equalsIgnoreCase("delivered")) {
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
                } else if (orderStatus.equalsIgnoreCase("returned")) {
                    viewHolderOrderStatus.tracker_returned.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.view_delivered_right.setVisibility(View.VISIBLE);
                    viewHolderOrderStatus.return_layout.setVisibility(View.VISIBLE);
                    // A weight sum of 5 makes room for the extra return step.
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
            case 20:
                ViewHolderRecentItems viewHolderRecentItems = (ViewHolderRecentItems) holder;
                viewHolderRecentItems.targetButton.setVisibility(View.GONE);
                try {
                    // Products come from the first element's data. An empty list, or any exception
                    // such as a missing element, collapses the row.
                    if (widgets.get(position).elements.get(0).data.products.size() > 0) {
                        getRecentView(viewHolderRecentItems, position, widgets.get(position).elements.get(0).data.products);
                        viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                        // A row with content gets full width and wraps its height. A collapsed row
                        // gets 0x0 layout params so it takes no space in the list.
                        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        viewHolderRecentItems.itemView.setLayoutParams(params);
                    } else {
                        viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
                        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                        viewHolderRecentItems.itemView.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                    viewHolderRecentItems.itemView.setLayoutParams(params);
                }

                break;
            case 21:
                CardSliderViewHolder cardViewHolder = (CardSliderViewHolder) holder;
                if (widgets.get(position).title.equals("")) {
                    cardViewHolder.title.setVisibility(View.GONE);
                } else {
                    cardViewHolder.title.setVisibility(View.VISIBLE);
                    cardViewHolder.title.setText(widgets.get(position).title);
                    GeneralUtils.setParamsForOrientation(cardViewHolder.title, widgets.get(position).titleOrientation);
                }
                getCardsPopulate(cardViewHolder, position);
                break;

            case 22:
                ViewHolderRecentItems viewHolderRecentItems1 = (ViewHolderRecentItems) holder;
                // Must be VISIBLE before getRecentView runs, because getRecentView hides
                // txt_view_more whenever the button is showing.
                viewHolderRecentItems1.targetButton.setVisibility(View.VISIBLE);
                viewHolderRecentItems1.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                viewHolderRecentItems1.txt_view_more.setVisibility(View.GONE);
                // Cart products are read from preferences and converted to ProductCore for
                // SimilarProductAdapter.
                ArrayList<Product> cookieProduct = PreferenceManager.getInstance(context).getCartProductV2();
                ArrayList<ProductCore> productCoreList = getConvertDataModel(cookieProduct);
                RecyclerView.LayoutParams params;

                try {
                    // An empty cart, or any exception, collapses the row to 0x0.
                    if (productCoreList.size() > 0) {
                        getRecentView(viewHolderRecentItems1, position, productCoreList);
                        viewHolderRecentItems1.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                        params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        viewHolderRecentItems1.itemView.setLayoutParams(params);
                    } else {
                        viewHolderRecentItems1.mRelativeCorousalHome.setVisibility(View.GONE);
                        params = new RecyclerView.LayoutParams(0, 0);
                        viewHolderRecentItems1.itemView.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    viewHolderRecentItems1.mRelativeCorousalHome.setVisibility(View.GONE);
                    params = new RecyclerView.LayoutParams(0, 0);
                    viewHolderRecentItems1.itemView.setLayoutParams(params);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Copies the cart Product fields into new ProductCore objects, one per product, in the same
     * order. An empty list gives an empty list. cookieProduct must be non-null.
     */
    private ArrayList<ProductCore> getConvertDataModel(ArrayList<Product> cookieProduct) {
        ArrayList<ProductCore> productCoreList = new ArrayList<>();
        if (cookieProduct.size() > 0) {
            for (int i = 0; i < cookieProduct.size(); i++) {
                ProductCore productCore = new ProductCore();

                productCore.setProductId(cookieProduct.get(i).productId);
                productCore.setImgUrl(cookieProduct.get(i).imgUrl);
                productCore.setRegularPrice(cookieProduct.get(i).regularPrice);
                productCore.setVendorDetails(cookieProduct.get(i).vendorDetails);
                productCore.setDiscountPercentage(cookieProduct.get(i).discountPercentage);
                productCore.setProductName(cookieProduct.get(i).productName);
                productCore.setTags(cookieProduct.get(i).getTags());
                productCore.setIsInStock(cookieProduct.get(i).getIsInStock());
                productCore.setTimeOfView(cookieProduct.get(i).getTimeOfView());
                productCore.setDiscountedPrice(cookieProduct.get(i).getDiscountedPrice());
                productCore.setDiscountedPrice(cookieProduct.get(i).getDiscountedPrice());
                productCoreList.add(i, productCore);
            }
        }
        return productCoreList;
    }

    /**
     * Builds a fresh CardPagerAdapter holding every element of the widget. If the widget has no
     * elements, the pager is left untouched.
     */
    private void getCardsPopulate(CardSliderViewHolder cardViewHolder, int position) {
        mCardAdapter = new CardPagerAdapter();
        if (widgets.get(position).elements.size() > 0) {
            for (int i = 0; i < widgets.get(position).elements.size(); i++) {
                mCardAdapter.addCardItem(widgets.get(position).elements.get(i));
            }
            mCardShadowTransformer = new ShadowTransformer(cardViewHolder.viewPager, mCardAdapter);

            cardViewHolder.viewPager.setAdapter(mCardAdapter);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            double d = width * .65;
            // The card pager is 65% of the screen width tall, rounded, so a 1080 px wide screen
            // gives 702 px. The context must be an Activity for the cast above.
            int height = (int) Math.round(d);
            cardViewHolder.viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            cardViewHolder.viewPager.setPageTransformer(false, mCardShadowTransformer);
            // The offscreen limit equals the card count, so every card page stays created.
            cardViewHolder.viewPager.setOffscreenPageLimit(widgets.get(position).elements.size());
        }
    }

    /**
     * Binds the horizontal blog list; a click opens the clicked element's target URL with an empty
     * header. The container background comes from the "more" image when more is set, otherwise
     * from the first element's image in MEDIUM size.
     */
    private void getBlogList(ViewHolderBlogList viewHolderBlogList, int position) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        viewHolderBlogList.blogList.setLayoutManager(linearLayoutManager);
        BlogListAdapter adapter = new BlogListAdapter(context, widgets.get(position).elements,
                (element, headerText, itemPosition) -> homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(itemPosition).data.target.uRL, ""));
        viewHolderBlogList.blogList.setAdapter(adapter);
        if (!TextUtils.isEmpty(widgets.get(position).title)) {
            viewHolderBlogList.blogListTitel.setVisibility(View.VISIBLE);
            viewHolderBlogList.blogListTitel.setText(widgets.get(position).title);
            GeneralUtils.setParamsForOrientation(viewHolderBlogList.blogListTitel, widgets.get(position).titleOrientation);
        } else {
            viewHolderBlogList.blogListTitel.setVisibility(View.GONE);
        }

        // When more is set, more.data must be non-null.
        if (widgets.get(position).more != null) {
            new workOnImage(context, widgets.get(position).more.data.imgURL, viewHolderBlogList.container, true).execute();
        } else {

            String imgUrl = "";
            // Any failure reading the first element still starts the background task, with an
            // empty URL.
            try {
                if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.imgURL)) {
                    imgUrl = URLConstants.getImageUrl(widgets.get(position).elements.get(0).data.imgURL, URLConstants.ImageType.MEDIUM);
                    new workOnImage(context, imgUrl, viewHolderBlogList.container, true).execute();
                } else {
                    new workOnImage(context, "", viewHolderBlogList.container, true).execute();

                }
            } catch (Exception e) {
                new workOnImage(context, "", viewHolderBlogList.container, true).execute();

            }
        }
    }

    /**
     * Shows the recently viewed products stored in preferences. A null or empty list collapses the
     * row to 0x0.
     */
    private void getRecentData(ViewHolderRecentItems viewHolderRecentItems, int position) {
        RecentData = new ArrayList<>();
        RecentData = PreferenceManager.getInstance(context).getRecentproducts();
        if (RecentData != null) {
            if (RecentData.size() > 0) {
                // Hides the loading and not-found views and shows the image background.
                viewHolderRecentItems.loadingBack.setVisibility(View.GONE);
                viewHolderRecentItems.imageBack.setVisibility(View.VISIBLE);
                viewHolderRecentItems.notfound.setVisibility(View.GONE);
                getRecentView(viewHolderRecentItems, position, RecentData);
                viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                viewHolderRecentItems.itemView.setLayoutParams(params);
            } else {
                viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                viewHolderRecentItems.itemView.setLayoutParams(params);
            }
        } else {
            viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
            viewHolderRecentItems.itemView.setLayoutParams(params);
        }
    }

    /**
     * Shared binder for types 5, 20 and 22. It sets up the horizontal product list, the title, the
     * view-more controls, the scroll fade and the blurred background.
     */
    private void getRecentView(ViewHolderRecentItems viewHolderRecentItems, int position, ArrayList<ProductCore> p2cMetaData) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        viewHolderRecentItems.recent_list.setLayoutManager(linearLayoutManager);
        final SimilarProductAdapter adapter = new SimilarProductAdapter(context, p2cMetaData, similarProductListener, "similar product", "ProductDetail");
        viewHolderRecentItems.recent_list.setAdapter(adapter);
        titel = "";
        if (!TextUtils.isEmpty(widgets.get(position).title)) {
            titel = widgets.get(position).title;
            viewHolderRecentItems.mTextViewRegularTitel.setText(widgets.get(position).title);
            // Spaces become line breaks in recent_item_text, so "Recently Viewed" shows "Recently"
            // above "Viewed".
            viewHolderRecentItems.recent_item_text.setText(widgets.get(position).title.replace(" ", "\n"));
            viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.VISIBLE);
            GeneralUtils.setParamsForOrientation(viewHolderRecentItems.mTextViewRegularTitel, widgets.get(position).titleOrientation);
        } else {
            viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.GONE);
        }

        // Reads the first element's target, so any row that uses this needs at least one element
        // with a non-null data.target.
        if (widgets.get(position).elements.get(0).data.target.uRL == null) {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
            viewHolderRecentItems.targetButton.setVisibility(View.GONE);
        } else {

            if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).data.target.uRL)) {
                // The caller sets targetButton's visibility before this runs: GONE for types 5 and
                // 20, VISIBLE for type 22. A visible button takes the place of the "view more"
                // text.
                if (viewHolderRecentItems.targetButton.getVisibility() == View.VISIBLE) {
                    viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);

                } else {
                    viewHolderRecentItems.txt_view_more.setVisibility(View.VISIBLE);

                }

            } else {
                viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
            }
        }
        // The text colour and button colour both come from the stored default colour string, which
        // must be in a form Color.parseColor accepts.
        viewHolderRecentItems.txt_view_more.setTextColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.txt_view_more.getContext()).getDorvanexDefaultColor()));

        if (widgets.get(position).more != null) {
            viewHolderRecentItems.txt_view_more.setText(widgets.get(position).more.data.title);
            viewHolderRecentItems.targetButton.setText(widgets.get(position).more.data.title);
            String dorvanexDefaultColor = PreferenceManager.getInstance(context).getDorvanexDefaultColor();
            viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(dorvanexDefaultColor));
            // The arrow icon is added only above SDK 19.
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
                    ToastUtils.showToastError(context, "No products available.");
                }
            }
        });
        viewHolderRecentItems.targetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button has no action of its own; it runs the text link's click handler.
                viewHolderRecentItems.txt_view_more.performClick();
            }
        });

        viewHolderRecentItems.recent_list.clearOnScrollListeners();
        viewHolderRecentItems.recent_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentSize = recyclerView.computeHorizontalScrollOffset();
                int[] mIdForTransparent = {R.color.transparent27, R.color.transparent26, R.color.transparent25, R.color.transparent24, R.color.transparent23, R.color.transparent22, R.color.transparent21,
                        R.color.transparent20, R.color.transparent19, R.color.transparent18, R.color.transparent17, R.color.transparent16, R.color.transparent15, R.color.transparent14, R.color.transparent13,
                        R.color.transparent12, R.color.transparent11, R.color.transparent10, R.color.transparent9, R.color.transparent8, R.color.transparent7,
                        R.color.transparent4, R.color.transparent4, R.color.transparent4, R.color.transparent3, R.color.transparent2, R.color.transparent1};

                for (int i = 0; i < mIdForTransparent.length; i++) {

                    // Scroll fade: each 10 px of horizontal offset selects the next colour id.
                    // Offset 25 falls in bucket 2 (20 to 30) and gives transparent25. At an exact
                    // multiple of 10, two buckets match and the later one wins, so offset 10 gives
                    // transparent26. Offsets from 271 to 300 match no bucket and keep the previous
                    // colour.
                    if (currentSize >= 10 * i && currentSize <= 10 * (i + 1)) {
                        viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, mIdForTransparent[i]));
                    }
                }
                // Beyond 300 px the background is fixed at transparent1.
                if (currentSize > 300) {
                    viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // p2cMetaData must hold at least one item; every caller checks the size first. The first
        // product's image, in MEDIUM size, becomes the blurred background of imageBack.
        if (!TextUtils.isEmpty(p2cMetaData.get(0).imgUrl)) {
            String urlRecent = URLConstants.getImageUrl(p2cMetaData.get(0).imgUrl, URLConstants.ImageType.MEDIUM);
            new workOnImage(context, urlRecent, viewHolderRecentItems.imageBack, true).execute();
        } else {
            new workOnImage(context, "", viewHolderRecentItems.imageBack, true).execute();
        }

    }

    /**
     * Stops the deal countdown last started on this holder, if any.
     */
    private void stopDealTimer(ViewHolderSliderProduct viewHolder) {
        if (viewHolder.dealHandler != null) {
            viewHolder.dealHandler.removeCallbacksAndMessages(null);
        }
        if (viewHolder.dealTimer != null) {
            viewHolder.dealTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // widgets must be non-null here.
        return widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The widget's intRowType is used as the view type as it is. Only values handled in
        // onCreateViewHolder get a real row.
        return widgets.get(position).intRowType;
    }

    @Override
    public long getItemId(int position) {
        // No stable ids; the default id is returned.
        return super.getItemId(position);
    }

    /**
     * Links the indicator to the pager, keeps 4 pages offscreen and starts auto-scroll with 2000
     * as the interval.
     */
    private void setAutoImageSlideIndicator(AutoScrollViewPager mScrollPagerCorousalHomeUser, CirclePageIndicator mIndicatorCorousalHomeUser, CorousalAdapter gridCorosoulAdapter, int position) {
        mIndicatorCorousalHomeUser.setViewPager(mScrollPagerCorousalHomeUser);
        mIndicatorCorousalHomeUser.setSnap(true);
        mIndicatorCorousalHomeUser.setStrokeColor(ContextCompat.getColor(this.context, R.color.color_e0e0e0));
        mIndicatorCorousalHomeUser.setFillColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
        mScrollPagerCorousalHomeUser.setScrollFactgor(5.0);
        mIndicatorCorousalHomeUser.setPageColor(ContextCompat.getColor(context, R.color.color_e0e0e0));
        mScrollPagerCorousalHomeUser.setOffscreenPageLimit(4);
        mScrollPagerCorousalHomeUser.startAutoScroll(2000);
        mIndicatorCorousalHomeUser.setStrokeWidth((float) 0);
    }

    /**
     * Downloads and decodes the image at src on the calling thread. On SDK 8 and below, or on an
     * IOException, it returns the blurred splash image instead.
     */
    public Bitmap getBitmapFromURL(String src, Context context) {
        try {
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new
                        StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                URL url = new URL(src);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);

            } else {
                return BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));

            }
        } catch (IOException e) {
            e.printStackTrace();
            return BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));

        }
    }

    /**
     * Replaces the product list. Only type 10 rows read it.
     */
    public void updateProductData(List<CategoryProducts> productList) {
        this.productList = productList;
        // notify the product API rows so they rebind with the new products
        if (widgets != null) {
            for (int i = 0; i < widgets.size(); i++) {
                if (widgets.get(i).intRowType == 10) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void updateWidgetData(List<Widget> widgetList, List<Integer> removedWidgets, List<Integer> changedWidgets) {
        // The new list is stored before any notify call, so rebinding reads the new widgets. A
        // null list triggers no notifications.
        this.widgets = widgetList;
        if (widgets != null) {
            // Changes are notified before removals.
            if (changedWidgets != null && changedWidgets.size() > 0) {
                int start = Integer.MAX_VALUE;
                int end = Integer.MIN_VALUE;
                for (int value : changedWidgets) {
                    if (value < start) {
                        start = value;
                    }
                    if (value > end) {
                        end = value;
                    }
                }
                // A single range covers everything from the lowest to the highest changed index,
                // including unchanged rows in between. Changed [2, 5, 3] notifies positions 2 to
                // 5, a count of 4.
                notifyItemRangeChanged(start, end - start + 1);
            }
            if (removedWidgets != null && removedWidgets.size() > 0) {
                // Removals are notified one at a time in the order given. Each one shifts the
                // later positions inside the RecyclerView, so later indexes apply to the already
                // shifted list.
                for (int i : removedWidgets) {
                    notifyItemRemoved(i);
                }
            }

        }
    }

    /**
     * Order-tracking row, created only for logged-in users.
     */
    public class ViewHolderTrack extends RecyclerView.ViewHolder {
        RelativeLayout mRelativeLayoutTrackParent, relativeLayoutTrack;
        AppCompatImageView buttonTrackHomeUser;


        public ViewHolderTrack(View itemView) {
            super(itemView);
            mRelativeLayoutTrackParent = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayoutTrackParent);
            relativeLayoutTrack = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayoutTrack);
            buttonTrackHomeUser = (AppCompatImageView) itemView.findViewById(R.id.mButtonTrackHomeUser);

        }

    }

    public class ViewHolderNewUser extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayoutNewUser;
        ProximaNovaTextViewRegular textViewUserMsgHome1, textViewUserMsgHome2;
        ProximaNovaTextViewBold textViewUserNameHome, buttonViewNewUser;
        AppCompatImageView imageViewCloseNewUser;

        public ViewHolderNewUser(View itemView) {
            super(itemView);
            relativeLayoutNewUser = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayoutNewUser);
            imageViewCloseNewUser = (AppCompatImageView) itemView.findViewById(R.id.mImageViewCloseNewUser);
            textViewUserNameHome = (ProximaNovaTextViewBold) itemView.findViewById(R.id.mTextViewUserNameHome);
            textViewUserMsgHome1 = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mTextViewUserMsgHome1);
            textViewUserMsgHome2 = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mTextViewUserMsgHome2);
            buttonViewNewUser = (ProximaNovaTextViewBold) itemView.findViewById(R.id.mButtonViewNewUser);
        }
    }


    public class ViewHolderSliderFixedGrid extends RecyclerView.ViewHolder {
        boolean touchListenerAdded;
        LinearLayout linearLayoutSlider;
        ProximaNovaTextViewRegular textViewTitleSlider, textViewViewMoreSlider;
        RelativeLayout relativeLayoutTitle, relativeMoreLayoutHome;
        RecyclerView recyclerViewSlider;
        TextView title;


        public ViewHolderSliderFixedGrid(View itemView) {
            super(itemView);
            linearLayoutSlider = (LinearLayout) itemView.findViewById(R.id.mLinearLayoutSlider);
            relativeLayoutTitle = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayoutTitle);
            textViewTitleSlider = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mTextViewTitleSlider);
            textViewViewMoreSlider = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mtextViewViewMoreSlider);
            recyclerViewSlider = (RecyclerView) itemView.findViewById(R.id.mReecyclerViewSlider);
            relativeMoreLayoutHome = (RelativeLayout) itemView.findViewById(R.id.mRelativeMoreLayoutHome);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Tracker steps are requested, approved, shipped, delivered and returned. Each step has a
     * marker image, a circle, and left and right connecting lines.
     */
    public class ViewHolderOrderStatus extends RecyclerView.ViewHolder {
        TextView price_and_qty, shipment_id;
        ImageView tracker_requested, tracker_approved, image_circle_requested, image_circle_approved, tracker_shipped, image_circle_shipped, tracker_delivered, image_circle_delivered, tracker_returned;
        LinearLayout return_layout;
        TextView requested_text, shipment_summary, shipment_summary1, latest_update_summary;
        RelativeLayout orderLay;
        AppCompatImageView product_image;
        TextView order_id, titel, product_name, product_name_titel, price_titel, price_amount, expected_delivery_title, expected_delivery;
        View view_requested_right, view_approved_right, view_approved_left, view_shipped_left, view_shipped_right, view_delivered_left, view_delivered_right;
        LinearLayout track_lay;

        public ViewHolderOrderStatus(View itemView) {
            super(itemView);
            tracker_requested = (ImageView) itemView.findViewById(R.id.tracker_requested);
            orderLay = (RelativeLayout) itemView.findViewById(R.id.orderLay);
            tracker_approved = (ImageView) itemView.findViewById(R.id.tracker_approved);
            tracker_shipped = (ImageView) itemView.findViewById(R.id.tracker_shipped);
            tracker_delivered = (ImageView) itemView.findViewById(R.id.tracker_delivered);
            tracker_returned = (ImageView) itemView.findViewById(R.id.tracker_returned);
            return_layout = (LinearLayout) itemView.findViewById(R.id.return_layout);
            requested_text = (TextView) itemView.findViewById(R.id.requested_text);
            track_lay = (LinearLayout) itemView.findViewById(R.id.track_lay);

            product_image = (AppCompatImageView) itemView.findViewById(R.id.product_image);
            shipment_summary = (TextView) itemView.findViewById(R.id.shipment_summary);
            shipment_summary1 = (TextView) itemView.findViewById(R.id.shipment_summary1);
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

            view_requested_right = (View) itemView.findViewById(R.id.view_requested_right);
            view_approved_left = (View) itemView.findViewById(R.id.view_approved_left);
            view_approved_right = (View) itemView.findViewById(R.id.view_approved_right);
            view_shipped_left = (View) itemView.findViewById(R.id.view_shipped_left);
            view_shipped_right = (View) itemView.findViewById(R.id.view_shipped_right);
            view_delivered_left = (View) itemView.findViewById(R.id.view_delivered_left);
            view_delivered_right = (View) itemView.findViewById(R.id.view_delivered_right);
        }
    }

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

    private class ViewHolderFixedSignal extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageItemFixedSingleHome;
        TextView title;

        public ViewHolderFixedSignal(View itemView) {
            super(itemView);
            imageItemFixedSingleHome = (AppCompatImageView) itemView.findViewById(R.id.mImageItemFixedSingalHome);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private class ViewHolderFixedSignalBanner extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageItemFixedSingleBannerHome;
        private final TextView title;

        public ViewHolderFixedSignalBanner(View itemView) {
            super(itemView);
            imageItemFixedSingleBannerHome = (AppCompatImageView) itemView.findViewById(R.id.mImageItemFixedSingleBannerHome);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }


    public class ViewHolderSliderFixedGridSingle extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        ProximaNovaTextViewRegular textViewTitleSlider, textViewViewMoreSlider;
        RelativeLayout relativeLayoutTitle, relativeMoreLayoutHome;
        RecyclerView recyclerViewSlider;
        TextView title;

        public ViewHolderSliderFixedGridSingle(View itemView) {
            super(itemView);
            linearLayoutSlider = (LinearLayout) itemView.findViewById(R.id.mLinearLayoutSlider);
            relativeLayoutTitle = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayoutTitle);
            textViewTitleSlider = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mTextViewTitleSlider);
            textViewViewMoreSlider = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mtextViewViewMoreSlider);
            recyclerViewSlider = (RecyclerView) itemView.findViewById(R.id.mReecyclerViewSlider);
            relativeMoreLayoutHome = (RelativeLayout) itemView.findViewById(R.id.mRelativeMoreLayoutHome);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }


    public class ViewHolderCorousal extends RecyclerView.ViewHolder {
        private final AutoScrollViewPager scrollPagerCorousalHome;
        private final CirclePageIndicator indicatorCorousalHome;

        public ViewHolderCorousal(View itemView) {
            super(itemView);
            scrollPagerCorousalHome = (AutoScrollViewPager) itemView.findViewById(R.id.mScrollPagerCorousalHome);
            indicatorCorousalHome = (CirclePageIndicator) itemView.findViewById(R.id.mIndicatorCorousalHome);

        }
    }

    /**
     * Empty row used for unsupported types.
     */
    public class ViewHolderDefault extends RecyclerView.ViewHolder {

        public ViewHolderDefault(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used by type 7. linearLayoutWatcher and textWatcherDeal hold the deal countdown.
     */
    public class ViewHolderSliderProduct extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        ProximaNovaTextViewRegular textViewTitleSlider, textViewViewMoreSlider, textWatcherDeal;
        RelativeLayout relativeMoreLayoutHome;
        RecyclerView recyclerViewSlider;
        TextView title;
        LinearLayout linearLayoutWatcher;
        Handler dealHandler;
        CountDownTimer dealTimer;

        public ViewHolderSliderProduct(View itemView) {
            super(itemView);
            linearLayoutSlider = (LinearLayout) itemView.findViewById(R.id.mLinearLayoutSlider);
            textViewTitleSlider = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mTextViewTitleSlider);
            textViewViewMoreSlider = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mtextViewViewMoreSlider);
            recyclerViewSlider = (RecyclerView) itemView.findViewById(R.id.mReecyclerViewSlider);
            linearLayoutWatcher = (LinearLayout) itemView.findViewById(R.id.mLinearLayoutWatcher);
            textWatcherDeal = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mTextWatcherDeal);
            relativeMoreLayoutHome = (RelativeLayout) itemView.findViewById(R.id.mRelativeMoreLayoutHome);
            title = (TextView) itemView.findViewById(R.id.title);

        }
    }

    public class ViewHolderSliderVertical extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutSlider;
        RecyclerView recyclerViewSlider;
        TextView title;

        public ViewHolderSliderVertical(View itemView) {
            super(itemView);
            linearLayoutSlider = (LinearLayout) itemView.findViewById(R.id.mLinearLayoutSlider);
            recyclerViewSlider = (RecyclerView) itemView.findViewById(R.id.mReecyclerViewSlider);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Holder for the spanned grid row, type 14.
     */
    public class SpannedGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mtextViewViewMoreSlider)
        ProximaNovaTextViewRegular viewAllTextView;

        @BindView(R.id.grid_items_container)
        GridLayout gridLayout;

        @BindView(R.id.mTextViewTitleSlider)
        ProximaNovaTextViewRegular textViewRegular;

        @BindView(R.id.mRelativeMoreLayoutHome)
        RelativeLayout viewAll;

        public SpannedGridViewHolder(View view) {
            super(view);
            // Fields are bound through ButterKnife annotations, so the ids must exist in
            // recycler_new_widget.
            ButterKnife.bind(this, view);
        }
    }


    public class ViewHolderFixedGridMulti extends RecyclerView.ViewHolder {
        AppCompatImageView imageViewSingleGridItem;

        public ViewHolderFixedGridMulti(View itemView) {
            super(itemView);

            imageViewSingleGridItem = (AppCompatImageView) itemView.findViewById(R.id.mImageViewSingleGridItem);
        }
    }

    /**
     * Used for type 100 and for type 4 when the user is logged out; nothing is bound to it.
     */
    private class ViewSecurePolicy extends RecyclerView.ViewHolder {

        public ViewSecurePolicy(View itemView) {
            super(itemView);
        }
    }

    /**
     * Loads an image off the main thread and sets it as the view's background. b[0] is the decoded
     * bitmap and b[1] its blurred copy; both are null after a malformed URL or an IO error. Every
     * call in this adapter passes blur as true.
     */
    public class workOnImage extends AsyncTask<String, Void, Bitmap[]> {
        private final View view;

        private String imageUrl;
        private final Context mContext;
        Boolean doBlur;

        public workOnImage(Context mContext, String imageUrl, View view, boolean blur) {
            this.mContext = mContext;
            this.imageUrl = imageUrl;
            this.view = view;
            this.doBlur = blur;
        }

        @Override
        protected Bitmap[] doInBackground(String... strings) {
            Bitmap[] b = new Bitmap[2];
            try {
                URL url;
                if (doBlur) {
                    url = new URL(imageUrl);
                } else {
                    // Without blur, the URL is treated as a path and appended to a fixed
                    // image-service base.
                    imageUrl = "http://img.shop.example/image/upload/f_auto,q_auto,fl_lossy,t_500x500_2" + imageUrl;
                    url = new URL(imageUrl);
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                InputStream input = connection.getInputStream();
                try {
                    b[0] = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                    connection.disconnect();
                }

                try {
                    // If blurring fails, a blurred splash image is used instead.
                    b[1] = BlurBuilder.blur(mContext, b[0]);
                } catch (Exception e) {
                    b[1] = BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));
                }
                return b;
            } catch (MalformedURLException e) {
                b[0] = null;
                b[1] = null;
                e.printStackTrace();
                return b;
            } catch (IOException e) {
                b[0] = null;
                b[1] = null;
                e.printStackTrace();
                return b;
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Bitmap[] b) {
            super.onPostExecute(b);
            LogUtils.logE("onPostExecute " + b);

            // With blur, the blurred bitmap becomes the background. If it is missing, the default
            // background drawable is used.
            if (doBlur) {
                if (b[1] != null) {
                    BitmapDrawable drawable = new BitmapDrawable(b[1]);
                    view.setBackgroundDrawable(drawable);
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_default_color));
                }
            } else {
                if (b[1] != null) {
                    BitmapDrawable drawable = new BitmapDrawable(b[0]);
                    view.setBackgroundDrawable(drawable);
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_default_color));
                }
            }


        }
    }

    /**
     * Shared by types 5, 20 and 22.
     */
    public class ViewHolderRecentItems extends RecyclerView.ViewHolder {
        RelativeLayout imageBack, loadingBack, notfound, back, mRelativeCorousalHome;
        ImageView notFoundAnim;
        RecyclerView recent_list;
        Button txt_view_more;
        TextView recent_item_text;
        TextView mTextViewRegularTitel, targetButton;

        public ViewHolderRecentItems(View itemView) {
            super(itemView);
            imageBack = (RelativeLayout) itemView.findViewById(R.id.imageBack);
            back = (RelativeLayout) itemView.findViewById(R.id.back);
            recent_item_text = (TextView) itemView.findViewById(R.id.recent_item_text);
            mTextViewRegularTitel = (TextView) itemView.findViewById(R.id.mTextViewRegularTitel);
            recent_list = (RecyclerView) itemView.findViewById(R.id.recent_list);
            txt_view_more = (Button) itemView.findViewById(R.id.txt_view_more);
            loadingBack = (RelativeLayout) itemView.findViewById(R.id.loadingBack);
            notfound = (RelativeLayout) itemView.findViewById(R.id.notFoundBack);
            notFoundAnim = (ImageView) itemView.findViewById(R.id.lotiView3);
            mRelativeCorousalHome = (RelativeLayout) itemView.findViewById(R.id.mRelativeCorousalHome);
            targetButton = (TextView) itemView.findViewById(R.id.targetButton);

        }
    }

    /**
     * Holder for the card pager row, type 21.
     */
    public class CardSliderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        TextView title;

        public CardSliderViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPagerHor);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private class ViewHolderRecentlyViewed extends RecyclerView.ViewHolder {
        public ViewHolderRecentlyViewed(@NonNull View view) {
            super(view);
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Video rows stop playback when they leave the window.
        if(holder.getItemViewType()==16){
            LogUtils.logE("onViewDetachedFromWindow VisibleItem VIDEO_FIXED");
            ((ViewHolderVideoScroll) holder).stopPlayer();
        }
        LogUtils.logE("onViewDetachedFromWindow VisibleItem VIDEO_FIXED** " );
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Video rows refresh their UI when they are attached again.
        if(holder.getItemViewType()==16){
            ((ViewHolderVideoScroll) holder).updateUi();
            LogUtils.logE(" onViewAttachedToWindow 1 VisibleItem VIDEO_FIXED");
        }
        LogUtils.logE(" onViewAttachedToWindow ");
    }
}
