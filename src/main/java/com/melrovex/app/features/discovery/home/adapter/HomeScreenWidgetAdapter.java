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
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.activities.HomeView;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.home.ShadowTransformer;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Widgets;
import com.melrovex.app.features.discovery.home.adapter.Model.StyleModel;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetFactory;
import com.melrovex.app.features.discovery.home.adapter.viewholders.CarousalStoryViewHolderV2;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderFixedRoundedSignal;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderFixedSignal;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderLabel;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderRecentItems;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.CardPagerAdapter;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.BlurBuilder;
import com.melrovex.app.utils.GeneralUtils;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ImageLoaderHelper;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Home-screen list adapter. Each entry in widgets is one row. Its type string, such as
 * "_carousel", picks the view type in getItemViewType. Binding is then handed to WidgetFactory
 * with that same type string, so the two mappings have to stay in step.
 */
public class HomeScreenWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final String TAG = "HomeScreenParentAdapter" ;
    private ArrayList<ProductCore> RecentData;
    private static final String IMAGE_TEXT = "imageText";
    private static final String IMAGE = "image";
    Runnable runnableDailyDeals;
    Handler handler;
    private List<CategoryProducts> productList;
    String userAdobeId;
    public int IMAGE_ITEM_COUNT=0;
    private final int counter = 0;
    private final ImageLoaderHelper
            imageLoaderHelper;
    HomeItemClickListener homeItemClickListener;
    SimilarProductListener similarProductListener;
    private List<Widgets> widgets;
    public static final int BUTTON_CARD = 15;
    /**
     * These values are the RecyclerView view-type ids returned by getItemViewType and switched on
     * in onCreateViewHolder and onBindViewHolder.
     */
    public static final int COROUSAL = 0,TEXT_CARD=14,CATEGORY_CARD=16,CATEGORY_PRODUCT=16;
    public static final int EDITOR_CARD=17;
    public static final int LABLE = 1;
    public static final int IMAGE_ITEM = 2;
    public static final int DEFAULT_VIEW = 3;
    public static final int LABLE_TYP = 4,PRODUCT_GRID=9,RECENTLY_VIEWED=6,PRODUCT_TARGET_BUTTON=7,ROUNDED_IMAGE=8;
    public static final int PRODUCT_TYP = 5,ROUNDED_CAROUSEL=10,YOUTUBE_VIEW=11,REACTANGLE_CAROUSEL=12,SPACE_CARD=13;

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private int ViewType;
    private String titel;
    String level;
    Gson gson;
    ArrayList<StyleModel> styleModels;
    private String shop_by_category = "";
    private String bgColor;
    private final Activity context;
    private int widgetCount;
    private float minimumUnitForSpanned=0.0F;
    Object presObject;
    private WidgetFactory factory;
    int mainPost;

    HomeView homeView;

    /**
     * The widget list is stored as given and read on every bind. Positions passed to the factory
     * index straight into it.
     */
    public HomeScreenWidgetAdapter(String  bgColor, ArrayList<StyleModel> styleModels, int widgetCount, int mainPost, Activity context, List<Widgets> widgets,
                                   List<CategoryProducts> productList, HomeItemClickListener homeItemClickListener, String levelName,
                                   String adobeId, HomeView view, SimilarProductListener similarProductListener) {
        this.bgColor = bgColor;
        this.widgetCount = widgetCount;
        this.presObject = presObject;
        this.context = context;
        this.level = levelName;
        this.widgets = widgets;
        this.mainPost = mainPost;
        this.productList = productList;
        this.imageLoaderHelper = new ImageLoaderHelper(context);
        this.homeItemClickListener=homeItemClickListener;
        this.homeView=view;
        this.userAdobeId = adobeId;
        this.similarProductListener = similarProductListener;
        gson= new Gson();
        // The section adapter has just added this section's style as the last one.
        this.styleModels = new ArrayList<>(styleModels.subList(styleModels.size() - 1, styleModels.size()));
        factory = new WidgetFactory();
    }

    @Override
    public int getItemCount()
    {
            return widgets.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater             inflater = LayoutInflater.from(parent.getContext());
        switch (viewType)
        {

            case LABLE: {
                View view = inflater.inflate(R.layout.row_item_home_default, parent, false);
                return new ViewHolderDefault(view);
            }

            case COROUSAL: {

                View view = inflater.inflate(R.layout.row_item_home_corousal_story, parent, false);
                return new CarousalStoryViewHolderV2(view);
            }

            case PRODUCT_GRID: {

                View view = inflater.inflate(R.layout.rows_item_product_grid, parent, false);
                return new ViewHolderRecentItems(view);
            }

            case ROUNDED_IMAGE: {
                View view = inflater.inflate(R.layout.row_item_home_fixed_rounded_singal, parent, false);
                return new ViewHolderFixedRoundedSignal(view);
            }

            case PRODUCT_TYP: {
                View view = inflater.inflate(R.layout.row_item_recent_items, parent, false);
                return new ViewHolderRecentItems(view);
            }

            case ROUNDED_CAROUSEL:{
                View view=inflater.inflate(R.layout.round_image_carousel_card, parent, false);
                return new  RoundCarouselViewHolder(view);
            }

            case LABLE_TYP: {
                View view = inflater.inflate(R.layout.row_item_lable, parent, false);
                return new ViewHolderLabel(view);
            }

            case IMAGE_ITEM: {
                View view = inflater.inflate(R.layout.row_item_home_fixed_singal, parent, false);
                return new ViewHolderFixedSignal(view);
            }

            // The context must be a FragmentActivity, and the root of row_chlid_item_youtube must
            // itself be the YouTubePlayerView. Otherwise these casts throw.
            case YOUTUBE_VIEW:{
                View view=inflater.inflate(R.layout.row_chlid_item_youtube, parent, false);
                ((FragmentActivity)context).getLifecycle().addObserver((YouTubePlayerView)view );
                return new YoutubeplayerViewHolder(view);
            }

            case DEFAULT_VIEW: {
                View view = inflater.inflate(R.layout.row_item_home_default, parent, false);
                return new ViewHolderDefault(view);
            }

            case REACTANGLE_CAROUSEL:{
                View view=inflater.inflate(R.layout.reactangle_card, parent, false);
                return new  ReactangleCardViewHolder(view);
            }

            case SPACE_CARD:{
                View view=inflater.inflate(R.layout.row_chlid_item_spacec_card, parent, false);
                return new  SpaceCardViewHolder(view);
            }
            case TEXT_CARD:{
                View view=inflater.inflate(R.layout.round_text_card, parent, false);
                return new TextCardViewHolder(view);
            }
            // Text and button cards share one layout and holder class. Only the type string given
            // to the factory in onBindViewHolder tells them apart.
            case BUTTON_CARD:{
                View view=inflater.inflate(R.layout.round_text_card, parent, false);
                return new TextCardViewHolder(view);
            }
            case CATEGORY_CARD:{
                View view=inflater.inflate(R.layout.main_category_card, parent, false);

                return  new CategoryCardViewHolder(view);
            }
        }
        View view = inflater.inflate(R.layout.row_item_home_default, parent, false);
        return new ViewHolderDefault(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        switch (holder.getItemViewType())
        {

            case PRODUCT_TYP:



                // Cart products are read from preferences and converted again on every bind. Each
                // product row therefore reflects the cart as stored at the time it is drawn.
                ArrayList<ProductCore> listdata1 =getConvertDataModel(PreferenceManager. getInstance(context).getCartProductV2());
                factory.getWidget(context, position, "_product_carousel", widgets.get(position), holder,
                                widgets.get(position).elements, homeItemClickListener, "", "", widgetCount, widgets.size(),
                                listdata1,similarProductListener, null,"");

                break;

            case PRODUCT_GRID:

                ArrayList<ProductCore> listdata =getConvertDataModel(PreferenceManager. getInstance(context).getCartProductV2());
                factory.getWidget(context, position, "_product_grid", widgets.get(position), holder,
                        widgets.get(position).elements, homeItemClickListener, "", "", widgetCount, widgets.size(),
                        listdata,similarProductListener, null,"");
                break;

            case COROUSAL:

                factory.getWidget(context, position, "_carousel", widgets.get(position), holder, widgets.get(position).elements,homeItemClickListener,
                        "", "", widgetCount, widgets.size(),null,similarProductListener,null,"").build();
                break;





            case ROUNDED_IMAGE:

                factory.getWidget(context, position, "_round_image", widgets.get(position), holder, widgets.get(position).elements, homeItemClickListener,
                            "", "", widgetCount, widgets.size(),null,similarProductListener,null,"").build();
                break;

            case IMAGE_ITEM:

                factory.getWidget(context, position, "_image", widgets.get(position),holder, widgets.get(position).elements, homeItemClickListener,
                            "", "", widgetCount, widgets.size(),null,similarProductListener,null,"").build();
                break;


            case DEFAULT_VIEW:

                // The default row has no content to fill. The cast only confirms the holder type.
                ViewHolderDefault viewHolderDefault = (ViewHolderDefault) holder;
                break;

            case ROUNDED_CAROUSEL:
                // Only the round image carousel receives the style models and the background
                // color. Every other type gets null and an empty string for these two arguments.
                factory.getWidget(context, position, "_round_image_carousel", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,styleModels,bgColor);
                break;

            case REACTANGLE_CAROUSEL:

                factory.getWidget(context, position, "_rectangle_image_carousel", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");
                break;



            case YOUTUBE_VIEW:

                factory.getWidget(context, position, "_youtube", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");

                break;

            case LABLE_TYP:
                factory. getWidget(context, position, "_label", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");
                break;
            case SPACE_CARD:
                factory.getWidget(context, position, "_space_card", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");
                break;
            case TEXT_CARD:

                factory.getWidget(context, position, "_text", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");
                break;
            case BUTTON_CARD:


                factory.getWidget(context, position, "_button", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");

                break;
            case CATEGORY_CARD:

                factory.getWidget(context, position, "_category", widgets.get(position), holder, widgets.get(position).elements,
                        homeItemClickListener, "", "", widgetCount, widgets.size(),null,similarProductListener,null,"");
        }
    }


    /**
     * Lays out a two-column vertical product grid with title, "View more", checkout button and
     * blurred backdrop. Assumes the widget has at least one element, since elements.get(0) is read
     * throughout.
     */
    private void getGridView(ViewHolderRecentItems viewHolderRecentItems, int position, ArrayList<ProductCore> listdata, String type) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        viewHolderRecentItems.recent_list.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer home list.
        viewHolderRecentItems.recent_list.setNestedScrollingEnabled(false);

        ChildGridProductAdapter adpter = new ChildGridProductAdapter(context, listdata,similarProductListener,"similar product","ProductDetail");
        viewHolderRecentItems.recent_list.setAdapter(adpter);


        viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.targetButton.getContext()).getDorvanexDefaultColor()));
        titel = "";
        if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).title)) {
            titel = widgets.get(position).title.text;
            viewHolderRecentItems.mTextViewRegularTitel.setText(widgets.get(position).elements.get(0).title.replace("_", " "));
            // The title is shown on one line with underscores turned into spaces. Here every
            // underscore and space instead becomes a line break, so "new_arrivals items" shows as
            // three lines.
            viewHolderRecentItems.recent_item_text.setText(widgets.get(position).elements.get(0).title.replace("_", "\n").replace(" ", "\n"));
            if (widgets.get(position).type.equalsIgnoreCase("_product_carousel")) {
                viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.GONE);
            } else {
                viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.VISIBLE);
            }

            GeneralUtils.setParamsForOrientation(viewHolderRecentItems.mTextViewRegularTitel, "left");
        } else {
            viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.GONE);

        }

        // A null target URL hides both "View more" and the checkout button. An empty one hides
        // only "View more". A non-empty one shows "View more" unless the checkout button is
        // already visible.
        if (widgets.get(position).elements.get(0).targetUrl == null) {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
            viewHolderRecentItems.targetButton.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).targetUrl)) {
            if (viewHolderRecentItems.targetButton.getVisibility() == View.VISIBLE) {
                viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);

            } else {
                viewHolderRecentItems.txt_view_more.setVisibility(View.VISIBLE);

            }

        } else {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
        }

        // This runs after the "View more" decision. That decision therefore sees the button's
        // visibility from before this step, which on a recycled holder may come from an earlier
        // bind.
        if (type.equalsIgnoreCase("carted")) {
            viewHolderRecentItems.targetButton.setVisibility(View.VISIBLE);
        }

        viewHolderRecentItems.txt_view_more.setTextColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.txt_view_more.getContext()).getDorvanexDefaultColor()));
        if (widgets.get(position).elements != null) {
            viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
            // The arrow is added only on API levels above 19. Older devices show the button
            // without it.
            if (Build.VERSION.SDK_INT > 19) {
                Drawable img = context.getResources().getDrawable(R.drawable.ic_proceed_arrow_white);
                viewHolderRecentItems.targetButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            }
        }


        viewHolderRecentItems.txt_view_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The URL is read again at click time from the widget at the captured position,
                // not from the value seen during binding.
                if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).targetUrl)) {
                    homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(0).targetUrl, widgets.get(position).title.text);

                } else {
                    ToastUtils.showToastError(context, "No products available.");
                }
            }
        });
        viewHolderRecentItems.targetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                viewHolderRecentItems.targetButton.getContext().startActivity(new Intent(context, CheckoutActivity.class));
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
                // Fade the backdrop as the list scrolls horizontally
                int scrollPostion = recyclerView.computeHorizontalScrollOffset();
                int[] colorList = {R.color.transparent27, R.color.transparent26, R.color.transparent25, R.color.transparent24, R.color.transparent23, R.color.transparent22, R.color.transparent21, R.color.transparent20, R.color.transparent19,
                        R.color.transparent18, R.color.transparent17, R.color.transparent16, R.color.transparent15, R.color.transparent14, R.color.transparent13, R.color.transparent12, R.color.transparent11, R.color.transparent10, R.color.transparent9,
                        R.color.transparent8, R.color.transparent7, R.color.transparent4, R.color.transparent4, R.color.transparent4, R.color.transparent3, R.color.transparent2, R.color.transparent1};
                for (int i = 0; i < colorList.length; i++) {
                    // The single & evaluates both comparisons. With plain int comparisons the
                    // result is the same as &&.
                    if ((scrollPostion >= i * 10) & (scrollPostion <= (i * 10) + 10)) {
                        viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, colorList[i]));
                    }

                }
                // The 27 bands reach only to 270 px. Past 300 the lightest color is forced.
                // Between 271 and 300 nothing matches, and the last color set stays.
                if (scrollPostion > 300) {
                    viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
                }
            }
        });
        // An explicit background image wins. Otherwise the first product's image at MEDIUM size is
        // used. Any failure reaching it, such as a missing or empty product list, falls back to
        // the default color.
        if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).backgroundImageUrl)) {
            new workOnImage(context, widgets.get(position).elements.get(0).backgroundImageUrl, viewHolderRecentItems.imageBack, true).execute();
        } else {
            try {
                String url_get = widgets.get(position).elements.get(0).products.get(0).imgUrl;
                String url = URLConstants.getImageUrl(url_get, URLConstants.ImageType.MEDIUM);
                new workOnImage(context, url, viewHolderRecentItems.imageBack, true).execute();
            } catch (Exception e) {
                viewHolderRecentItems.imageBack.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.imageBack.getContext()).getDorvanexDefaultColor()));
            }
        }
    }

    /**
     * Shows the recently viewed row only when stored recent products exist. Otherwise the row is
     * collapsed.
     */
    private void getRecentData(ViewHolderRecentItems viewHolderRecentItems, int position) {

        // This empty list is replaced right away by the stored list. That stored list may be null,
        // which the check below handles.
        RecentData = new ArrayList<>();
        RecentData = PreferenceManager.getInstance(context).getRecentproducts();
        if (RecentData != null) {
            if (RecentData.size() > 0) {

                viewHolderRecentItems.loadingBack.setVisibility(View.GONE);
                viewHolderRecentItems.imageBack.setVisibility(View.VISIBLE);
                viewHolderRecentItems.notfound.setVisibility(View.GONE);
                getRecentView(viewHolderRecentItems, position, RecentData, widgets.get(position).elements.get(0).type);
                viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                // The full-width size is set back explicitly, because a recycled holder may still
                // carry the 0×0 size from an earlier empty bind.
                viewHolderRecentItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
                // Hiding the inner layout alone would still leave the row's slot in the list.
                // Zero-size layout params make the row take no space at all.
                viewHolderRecentItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } else {
            viewHolderRecentItems.mRelativeCorousalHome.setVisibility(View.GONE);
            viewHolderRecentItems.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

    }


    /**
     * Vertical variant of the recent-products list. It sets only the layout manager and adapter,
     * with no title, buttons or backdrop.
     */
    private void getRecentViewForRender(ViewHolderRecentItems viewHolderRecentItems, int position, ArrayList<ProductCore> listdata, String type) {

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);

        viewHolderRecentItems.recent_list.setLayoutManager(layoutManager);
        viewHolderRecentItems.recent_list.setNestedScrollingEnabled(false);

        SimilarProductAdapter adpter = new SimilarProductAdapter(shop_by_category,context, listdata,similarProductListener,"similar product","ProductDetail");
        viewHolderRecentItems.recent_list.setAdapter(adpter);

    }

    /**
     * Horizontal recent-products row. It follows the same title, button, fade and backdrop rules
     * as getGridView, but uses a horizontal list, so the fade listener sees a changing horizontal
     * offset.
     */
    private void getRecentView(ViewHolderRecentItems viewHolderRecentItems, int position, ArrayList<ProductCore> listdata, String type) {

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);

        viewHolderRecentItems.recent_list.setLayoutManager(layoutManager);
        viewHolderRecentItems.recent_list.setNestedScrollingEnabled(false);

        SimilarProductAdapter adpter = new SimilarProductAdapter(shop_by_category,context, listdata,similarProductListener,"similar product","ProductDetail");
        viewHolderRecentItems.recent_list.setAdapter(adpter);


        viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.targetButton.getContext()).getDorvanexDefaultColor()));
        titel = "";
        if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).title)) {
            titel = widgets.get(position).title.text;
            viewHolderRecentItems.mTextViewRegularTitel.setText(widgets.get(position).elements.get(0).title.replace("_", " "));
            viewHolderRecentItems.recent_item_text.setText(widgets.get(position).elements.get(0).title.replace("_", "\n").replace(" ", "\n"));
            if (widgets.get(position).type.equalsIgnoreCase("_product_carousel")) {
                viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.GONE);
            } else {
                viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.VISIBLE);
            }
            GeneralUtils.setParamsForOrientation(viewHolderRecentItems.mTextViewRegularTitel, "left");
        } else {
            viewHolderRecentItems.mTextViewRegularTitel.setVisibility(View.GONE);

        }

        if (widgets.get(position).elements.get(0).targetUrl == null) {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
            viewHolderRecentItems.targetButton.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).targetUrl)) {
            if (viewHolderRecentItems.targetButton.getVisibility() == View.VISIBLE) {
                viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);

            } else {
                viewHolderRecentItems.txt_view_more.setVisibility(View.VISIBLE);

            }

        } else {
            viewHolderRecentItems.txt_view_more.setVisibility(View.GONE);
        }

        // The "carted" element type always shows the checkout button. This comes after the "View
        // more" decision above, as in getGridView.
        if (type.equalsIgnoreCase("carted")) {
            viewHolderRecentItems.targetButton.setVisibility(View.VISIBLE);
        }

        viewHolderRecentItems.txt_view_more.setTextColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.txt_view_more.getContext()).getDorvanexDefaultColor()));
        if (widgets.get(position).elements != null) {
            viewHolderRecentItems.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
            if (Build.VERSION.SDK_INT > 19) {
                Drawable img = context.getResources().getDrawable(R.drawable.ic_proceed_arrow_white);
                viewHolderRecentItems.targetButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            }
        }


        viewHolderRecentItems.txt_view_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).targetUrl)) {
                    homeItemClickListener.onHomeItemClick(widgets.get(position).elements.get(0).targetUrl, widgets.get(position).title.text);

                } else {
                    ToastUtils.showToastError(context, "No products available.");
                }
            }
        });
        viewHolderRecentItems.targetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens checkout from the button's own context. The adapter's Activity is used
                // only as the Intent's package context.
                viewHolderRecentItems.targetButton.getContext().startActivity(new Intent(context, CheckoutActivity.class));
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
                // Fade the backdrop as the list scrolls horizontally
                int scrollPostion = recyclerView.computeHorizontalScrollOffset();
                int[] colorList = {R.color.transparent27, R.color.transparent26, R.color.transparent25, R.color.transparent24, R.color.transparent23, R.color.transparent22, R.color.transparent21, R.color.transparent20, R.color.transparent19,
                        R.color.transparent18, R.color.transparent17, R.color.transparent16, R.color.transparent15, R.color.transparent14, R.color.transparent13, R.color.transparent12, R.color.transparent11, R.color.transparent10, R.color.transparent9,
                        R.color.transparent8, R.color.transparent7, R.color.transparent4, R.color.transparent4, R.color.transparent4, R.color.transparent3, R.color.transparent2, R.color.transparent1};
                for (int i = 0; i < colorList.length; i++) {
                    if ((scrollPostion >= i * 10) & (scrollPostion <= (i * 10) + 10)) {
                        viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, colorList[i]));
                    }

                }
                if (scrollPostion > 300) {
                    viewHolderRecentItems.back.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
                }
            }
        });
        if (!TextUtils.isEmpty(widgets.get(position).elements.get(0).backgroundImageUrl)) {
            new workOnImage(context, widgets.get(position).elements.get(0).backgroundImageUrl, viewHolderRecentItems.imageBack, true).execute();
        } else {
            try {
                String url_get = widgets.get(position).elements.get(0).products.get(0).imgUrl;
                String url = URLConstants.getImageUrl(url_get, URLConstants.ImageType.MEDIUM);
                new workOnImage(context, url, viewHolderRecentItems.imageBack, true).execute();
            } catch (Exception e) {
                viewHolderRecentItems.imageBack.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(viewHolderRecentItems.imageBack.getContext()).getDorvanexDefaultColor()));
            }
        }
    }


    /**
     * Copies cart products into ProductCore, the model the product adapters take. Entries with a
     * null productId are skipped. A null or empty input gives an empty list, never null.
     */
    private ArrayList<ProductCore> getConvertDataModel(ArrayList<Product> offLineModels) {
        ArrayList<ProductCore> listdata=new ArrayList<>();
        if(offLineModels!=null&&offLineModels.size()>0) {
            for (int i = 0; i < offLineModels.size(); i++) {
                if(offLineModels.get(i).productId!=null){
                    ProductCore recentModels = new ProductCore();
                    recentModels.setProductId(offLineModels.get(i).productId);
                    recentModels.setImgUrl(offLineModels.get(i).imgUrl);
                    recentModels.setRegularPrice(offLineModels.get(i).regularPrice);
                    recentModels.setVendorDetails(offLineModels.get(i).vendorDetails);
                    recentModels.setDiscountPercentage(offLineModels.get(i).discountPercentage);
                    recentModels.setProductName(offLineModels.get(i).productName);
                    recentModels.setTags(offLineModels.get(i).getTags());
                    recentModels.setIsInStock(offLineModels.get(i).getIsInStock());
                    recentModels.setTimeOfView(offLineModels.get(i).getTimeOfView());
                    recentModels.setDiscountedPrice(offLineModels.get(i).getDiscountedPrice());
                    recentModels.setDiscountedPrice(offLineModels.get(i).getDiscountedPrice());
                    listdata.add(recentModels);
                }

            }
        }

        return listdata;
    }

    @Override
    public int getItemViewType(int postion) {
        if (widgets != null) {
            if (widgets.get(postion) != null) {


                if (widgets.get(postion).type.equalsIgnoreCase("_carousel")) {

                    return COROUSAL;
                }
                else if (widgets.get(postion).type.equalsIgnoreCase("_label")) {

                    return LABLE_TYP;
                }else if (widgets.get(postion).type.equalsIgnoreCase("_round_image")) {

                    return ROUNDED_IMAGE;
                }

                else if (widgets.get(postion).type.equalsIgnoreCase("_image")) {

                    return IMAGE_ITEM;
                }
                else if (widgets.get(postion).type.equalsIgnoreCase("_product_carousel")) {
                    return PRODUCT_TYP;
                }
                else if (widgets.get(postion).type.equalsIgnoreCase("_product_grid")) {
                    return PRODUCT_GRID;
                }else if (widgets.get(postion).type.equalsIgnoreCase("_round_image_carousel")) {
                    return ROUNDED_CAROUSEL;

                }else if (widgets.get(postion).type.equalsIgnoreCase("_rectangle_image_carousel")) {
                    return REACTANGLE_CAROUSEL;
                }else if (widgets.get(postion).type.equalsIgnoreCase("_space_card")) {
                return SPACE_CARD;
            }else if (widgets.get(postion).type.equalsIgnoreCase("_text")) {
                    return TEXT_CARD;
                }else if (widgets.get(postion).type.equalsIgnoreCase("_button")) {
                    return BUTTON_CARD;
                }else if (widgets.get(postion).type.equalsIgnoreCase("_youtube")) {
                    return YOUTUBE_VIEW;
                }else if (widgets.get(postion).type.equalsIgnoreCase("_category")) {
                    return CATEGORY_CARD;
                }

                else {
                    return DEFAULT_VIEW;
                }


            } else {
                return DEFAULT_VIEW;
            }
        } else {
            return DEFAULT_VIEW;
        }
    }


    /**
     * Downloads an image off the main thread, then sets it, or a blurred copy, as a view's
     * background. Slot 0 of the result holds the original bitmap and slot 1 the blurred one.
     */
    public class workOnImage extends AsyncTask<String,Void, Bitmap[] > {

        private final Context mContext;
        private String imageUrl;
        private final View view;
        Boolean doBlur;
        public workOnImage(Context context,String url, View view,boolean blur) {
            this.mContext=context;
            this.imageUrl=url;
            this.view=view;
            this.doBlur=blur;
        }

        @Override
        protected Bitmap[] doInBackground(String... params) {

            Bitmap[] bitmaps = new Bitmap[2];
            try {
                URL url;
                // With blur the URL is used as given. Without blur it is treated as a path and
                // appended to a fixed image-service base.
                if(doBlur) {
                     url = new URL(imageUrl);
                }else{
                     imageUrl="http://img.example/image/upload/f_auto,q_auto,fl_lossy,t_500x500_2"+imageUrl;
                     url = new URL(imageUrl);
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        bitmaps[0] = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
                // If blurring the downloaded bitmap throws, a blurred copy of the bundled splash2a
                // drawable is used instead. The backdrop then still shows something.
                try {
                    bitmaps[1] = BlurBuilder.blur(context, bitmaps[0]);
                }catch (Exception e){
                    bitmaps[1] = BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.splash2a));
                }
                return bitmaps;
            } catch (Exception e) {
                bitmaps[0] = null;
                bitmaps[1] = null;

                e.printStackTrace();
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

            // update the UI

            LogUtils.logE("onPostExecute "+ bitmaps);
            if(doBlur) {


                if (bitmaps[1] != null) {
                    BitmapDrawable draw = new BitmapDrawable(bitmaps[1]);
                    view.setBackgroundDrawable(draw);
                } else {


                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_default_color));
                }
            }else {
                if (bitmaps[1] != null) {
                    BitmapDrawable draw = new BitmapDrawable(bitmaps[0]);
                    view.setBackgroundDrawable(draw);
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_default_color));
                }
            }
        }
    }

    /**
     * Empty holder used for label, default and unknown view types.
     */
    public class ViewHolderDefault extends RecyclerView.ViewHolder {

        public ViewHolderDefault(View itemView) {

            super(itemView);
        }

    }

    /**
     * Holder binding the slider layout's views by id. The ids must exist in the inflated layout,
     * or the fields stay null.
     */
    public class ViewHolderSliderProduct extends RecyclerView.ViewHolder {


        LinearLayout linearLayoutSlider;
        ProximaNovaTextViewRegular mTextWatcherDeal;
        LinearLayout mLinearLayoutWatcher;
        ProximaNovaTextViewRegular  textViewViewMoreSlider;
        ProximaNovaTextViewRegular textViewTitleSlider;
        RecyclerView recyclerViewSlider;
        RelativeLayout mRelativeMoreLayoutHome;
        TextView title;

        public ViewHolderSliderProduct(View itemView) {

            super(itemView);


            linearLayoutSlider=(LinearLayout)itemView.findViewById(R.id.mLinearLayoutSlider);
            textViewViewMoreSlider=(ProximaNovaTextViewRegular)itemView.findViewById(R.id.mtextViewViewMoreSlider);
            textViewTitleSlider=(ProximaNovaTextViewRegular)itemView.findViewById(R.id.mTextViewTitleSlider);
            recyclerViewSlider=(RecyclerView)itemView.findViewById(R.id.mReecyclerViewSlider);
            mLinearLayoutWatcher=(LinearLayout)itemView.findViewById(R.id.mLinearLayoutWatcher);
            mTextWatcherDeal=(ProximaNovaTextViewRegular)itemView.findViewById(R.id.mTextWatcherDeal);
            mRelativeMoreLayoutHome=(RelativeLayout)itemView.findViewById(R.id.mRelativeMoreLayoutHome);
            title=(TextView)itemView.findViewById(R.id.title);
        }

    }

    public class RoundCarouselViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerViewRoundImageCarousel;
        public RoundCarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerViewRoundImageCarousel=(RecyclerView) itemView.findViewById(R.id. mRecyclerViewRoundImageCarousel);
        }
    }

    /**
     * Holds a YouTube player that may become ready after binding. The requested video id is kept
     * so it can be cued once the player exists.
     */
    public class YoutubeplayerViewHolder extends RecyclerView.ViewHolder {
        YouTubePlayerView youtube_view;
        private YouTubePlayer youTubePlayer;
        private  String currentVideoId;
        public YoutubeplayerViewHolder(@NonNull  View itemView) {
            super(itemView);
            youtube_view=(YouTubePlayerView)itemView.findViewById(R.id.youtube_view);
            youtube_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {



                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // The first cue happens here, with whatever id cueVideo stored before the
                    // player was ready.
                    YoutubeplayerViewHolder.this.youTubePlayer = youTubePlayer;
                    YoutubeplayerViewHolder.this.youTubePlayer.cueVideo (currentVideoId, 0);
                }
            });
        }

        /**
         * Cueing loads the video at 0 seconds without starting playback. Before the player is
         * ready, only the id is stored and onReady cues it later.
         */
        public void cueVideo(String videoId) {
            currentVideoId = videoId;

            if(youTubePlayer == null)
                return;

            youTubePlayer.cueVideo (videoId, 0);
        }
    }

    public class SpaceCardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout li_space_card;
        public SpaceCardViewHolder(@NonNull  View itemView) {
            super(itemView);
            li_space_card=(LinearLayout)itemView.findViewById(R.id.li_space_card);
        }
    }
    public class ReactangleCardViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerViewReactangleImageCarousel;
        public ReactangleCardViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerViewReactangleImageCarousel=(RecyclerView)itemView.findViewById(R.id.mRecyclerViewReactangleImageCarousel);
        }
    }
    public class TextCardViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerViewTextCard;
        public TextCardViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerViewTextCard=(RecyclerView)itemView.findViewById(R.id.mRecyclerViewTextCard);
        }
    }
    public class CategoryCardViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerViewCategoryCard;


        public CategoryCardViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerViewCategoryCard=(RecyclerView)itemView.findViewById(R.id.mRecyclerViewCategoryCard);

        }




    }
}
