package com.melrovex.app.features.discovery.home.adapter.factory;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.discovery.home.adapter.CategoryCardAdapter;
import com.melrovex.app.features.discovery.home.adapter.ChildGridProductAdapter;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Elements;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Widgets;
import com.melrovex.app.features.discovery.home.adapter.HomeScreenWidgetAdapter;
import com.melrovex.app.features.discovery.home.adapter.Model.StyleModel;
import com.melrovex.app.features.discovery.home.adapter.ReactangleImageAdapter;
import com.melrovex.app.features.discovery.home.adapter.RoundImageCarouselAdapter;
import com.melrovex.app.features.discovery.home.adapter.RoundTextCardAdapter;
import com.melrovex.app.features.discovery.home.adapter.viewholders.CarousalStoryViewHolderV2;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderFixedRoundedSignal;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderFixedSignal;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderLabel;
import com.melrovex.app.features.discovery.home.adapter.viewholders.ViewHolderRecentItems;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.store.StoreAdapter;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.BlurBuilder;
import com.melrovex.app.utils.GeneralUtils;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class WidgetFactory {
    private final WeakHashMap<View, workOnImage> pendingBackgrounds = new WeakHashMap<>();
    private ArrayList<ProductCore> RecentData;
    private String shop_by_category = "";

    @SuppressLint("SetTextI18n")
    public WidgetHolder getWidget(final Activity context, final int position, String type, final Widgets childProduct, RecyclerView.ViewHolder holder,
                                  final List<Elements> elements, final HomeItemClickListener homeItemClickListener, String head, String head_shadow, int totalColumnCount, int tileCount, ArrayList<ProductCore> recentproducts,
                                  final SimilarProductListener similarProductListener, final ArrayList<StyleModel> styleModelArrayList, String bg_colour) {
        // Types match after trimming and ignoring case. Only the _carousel, _image and
        // _round_image branches return the holder; every other type, and any unknown type, returns
        // null after binding in place. The holder must be the view holder class the type expects,
        // or the cast throws ClassCastException.
        if (type.trim().equalsIgnoreCase("_carousel")) {
            CarousalStoryViewHolderV2 carousalStoryViewHolder = (CarousalStoryViewHolderV2) holder;

            carousalStoryViewHolder.setData(context, elements, homeItemClickListener, head, head_shadow);

            return carousalStoryViewHolder;
        } else if (type.trim().equalsIgnoreCase("_image")) {
            ViewHolderFixedSignal imagesignal = (ViewHolderFixedSignal) holder;
            // Requires at least one element. Only the first element is used.
            final Elements singleElement = elements.get(0);
            // Placeholder and error drawables are set only on API 21 and above. Older devices show
            // nothing while loading or on failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(singleElement.imageUrl).placeholder(R.drawable.ic_placeholders)
                        .error(R.drawable.ic_placeholders)
                        .into(imagesignal.imageItemFixedSingleHome);
            } else {
                Picasso.get().load(singleElement.imageUrl)
                        .into(imagesignal.imageItemFixedSingleHome);
            }
            DisplayMetrics displaymetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;

            // Multi-column rows share the screen width equally. For example, 1080 px across with
            // tileCount 3 gives 360 px per tile. tileCount must be non-zero here or the division
            // throws ArithmeticException.
            if (totalColumnCount > 1) {
                imagesignal.container.getLayoutParams().height = imagesignal.container.getLayoutParams().height;
                imagesignal.container.getLayoutParams().width = width / tileCount;
            } else {
                imagesignal.container.getLayoutParams().height = imagesignal.container.getLayoutParams().height;
                imagesignal.container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            imagesignal.title.setVisibility(View.GONE);


            imagesignal.imageItemFixedSingleHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty targetUrl is sent as "". The same string is passed as both
                    // arguments.
                    String target_url = "";
                    if (singleElement.targetUrl != null && !singleElement.targetUrl.equals("")) {
                        target_url = singleElement.targetUrl;
                    }
                    homeItemClickListener.onHomeItemClick(target_url, target_url);
                }
            });

            return imagesignal;
        } else if (type.trim().equalsIgnoreCase("_round_image")) {
            ViewHolderFixedRoundedSignal imagesignal = (ViewHolderFixedRoundedSignal) holder;
            final Elements singleElement = elements.get(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(singleElement.imageUrl).placeholder(R.drawable.ic_placeholders)
                        .error(R.drawable.ic_placeholders)
                        .into(imagesignal.imageItemFixedSingleHome);
            } else {
                Picasso.get().load(singleElement.imageUrl)
                        .into(imagesignal.imageItemFixedSingleHome);
            }

            DisplayMetrics displaymetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;


            imagesignal.container.getLayoutParams().height = imagesignal.container.getLayoutParams().height;
            // The width is always divided by tileCount in this branch, so tileCount must be
            // non-zero. The image is made square at the tile width, for example 1080 / 4 gives 270
            // x 270.
            imagesignal.container.getLayoutParams().width = width / tileCount;

            imagesignal.imageItemFixedSingleHome.getLayoutParams().height = width / tileCount;
            imagesignal.imageItemFixedSingleHome.getLayoutParams().width = width / tileCount;

            if (!TextUtils.isEmpty(singleElement.label)) {
                imagesignal.title.setVisibility(View.VISIBLE);

                imagesignal.title.setText("" + singleElement.label);

            } else {
                imagesignal.title.setVisibility(View.GONE);
            }


            imagesignal.imageItemFixedSingleHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String target_url = "";
                    if (singleElement.targetUrl != null && !singleElement.targetUrl.equals("")) {
                        target_url = singleElement.targetUrl;
                    }
                    homeItemClickListener.onHomeItemClick(target_url, target_url);
                }
            });

            return imagesignal;
        } else if (type.trim().equalsIgnoreCase("_label")) {
            // Requires a non-empty elements list. elements.get(0) is read unguarded throughout
            // this branch.
            ViewHolderLabel imagesignal = (ViewHolderLabel) holder;
            if (!TextUtils.isEmpty(elements.get(0).labelName)) {
                imagesignal.title.setText(elements.get(0).labelName);
                if (elements.get(0).labelName.equalsIgnoreCase("SHOP BY CATEGORY")) {
                    String labelName = elements.get(0).labelName;
                }
                if (!TextUtils.isEmpty(elements.get(0).labelColour) && !TextUtils.isEmpty(elements.get(0).labelColour)) {
                    if (AppFunction.isValidColor(elements.get(0).labelColour)) {
                        imagesignal.title.setTextColor(Color.parseColor(elements.get(0).labelColour));
                    }
                }

            }

            if (!TextUtils.isEmpty(elements.get(0).labelSize)) {

                // "px" is stripped and the rest parsed as an int, so "14px" gives 14, applied in
                // sp. A non-numeric value throws NumberFormatException, which is not caught in
                // this branch.
                imagesignal.title.setTextSize(Integer.parseInt(elements.get(0).labelSize.replace("px", "")));

                imagesignal.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(elements.get(0).labelSize.replace("px", "")));
                if (!TextUtils.isEmpty(elements.get(0).labelColour) && !TextUtils.isEmpty(elements.get(0).labelColour)) {
                    if (AppFunction.isValidColor(elements.get(0).labelColour)) {
                        imagesignal.title.setTextColor(Color.parseColor(elements.get(0).labelColour));
                    }
                }

                // A switch on a null String throws NullPointerException, so labelAlignment must be
                // set whenever labelSize is. Values other than left, center and right leave the
                // alignment unchanged.
                switch (elements.get(0).labelAlignment) {
                    case "left":
                        imagesignal.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        break;
                    case "center":
                        imagesignal.title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        break;
                    case "right":
                        imagesignal.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        break;
                }


            }

        } else if (type.trim().equalsIgnoreCase("_product_carousel")) {
            ViewHolderRecentItems imagesignal = (ViewHolderRecentItems) holder;

            try {

                // A null type throws NullPointerException here, which the catch below turns into a
                // collapsed row.
                if (elements.get(0).type.equalsIgnoreCase("recently_viewed")) {
                    imagesignal.targetButton.setVisibility(View.GONE);
                    imagesignal.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                    getRecentData(context, childProduct, imagesignal, position, elements, similarProductListener, homeItemClickListener);
                } else if (elements.get(0).type.equalsIgnoreCase("carted")) {
                    imagesignal.targetButton.setVisibility(View.GONE);

                    ViewHolderRecentItems imagesignal2 = (ViewHolderRecentItems) holder;
                    imagesignal2.targetButton.setVisibility(View.VISIBLE);
                    imagesignal2.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));

                    imagesignal2.txt_view_more.setVisibility(View.GONE);
                    try {
                        // A null recentproducts throws here and is caught just below, collapsing
                        // the row the same way as an empty list.
                        if (recentproducts.size() > 0) {
                            getRecentView(context, childProduct, elements, imagesignal2, position, recentproducts, elements.get(0).type, similarProductListener, homeItemClickListener);

                            imagesignal2.mRelativeCorousalHome.setVisibility(View.VISIBLE);

                            // Rows are shown or hidden by resizing the recycled item: WRAP_CONTENT
                            // to show, 0x0 to collapse. The row stays bound, so every branch must
                            // set one of the two, or it keeps the size from its previous binding.
                            imagesignal2.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        } else {
                            imagesignal2.mRelativeCorousalHome.setVisibility(View.GONE);
                            imagesignal2.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }
                    } catch (Exception e) {
                        imagesignal2.mRelativeCorousalHome.setVisibility(View.GONE);
                        imagesignal2.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                } else if (elements.get(0).type.equalsIgnoreCase("stores_near_me")) {
                    imagesignal.recent_store_list.setVisibility(View.VISIBLE);
                    imagesignal.recent_list.setVisibility(View.GONE);

                    imagesignal.targetButton.setVisibility(View.GONE);

                    imagesignal.txt_view_more.setVisibility(View.GONE);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    imagesignal.recent_store_list.setLayoutManager(linearLayoutManager);
                    imagesignal.recent_store_list.setNestedScrollingEnabled(false);
                    // Horizontal store strip here. The grid branch uses a vertical list and passes
                    // 0 instead of 1.
                    StoreAdapter storeAdapter = new StoreAdapter(context, 1);
                    imagesignal.recent_store_list.setAdapter(storeAdapter);

                    storeAdapter.addMoreStore(elements.get(0).stores);

                } else {

                    imagesignal.targetButton.setVisibility(View.GONE);
                    imagesignal.recent_store_list.setVisibility(View.GONE);
                    imagesignal.recent_list.setVisibility(View.VISIBLE);

                    // A null products list throws and is handled by the outer catch, which
                    // collapses the row.
                    if (elements.get(0).products.size() > 0) {
                        getRecentView(context, childProduct, elements, imagesignal, position, elements.get(0).products, elements.get(0).type, similarProductListener, homeItemClickListener);

                        imagesignal.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                        imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        imagesignal.mRelativeCorousalHome.setVisibility(View.GONE);
                        imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                }

            } catch (Exception e) {
                imagesignal.mRelativeCorousalHome.setVisibility(View.GONE);
                imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }

        } else if (type.trim().equalsIgnoreCase("_product_grid")) {
            ViewHolderRecentItems imagesignal = (ViewHolderRecentItems) holder;
            imagesignal.recent_item_text.setVisibility(View.GONE);
            imagesignal.recent_list.setPadding(0, 0, 0, 0);
            // Unlike the carousel branch, an empty elements list is guarded here. The row is then
            // left with whatever layout params it had before.
            if (elements.size() > 0) {
                if (elements.get(0).type != null && elements.get(0).type.equalsIgnoreCase("recently_viewed")) {
                    imagesignal.recent_store_list.setVisibility(View.GONE);
                    imagesignal.recent_list.setVisibility(View.VISIBLE);

                    imagesignal.targetButton.setVisibility(View.GONE);
                    imagesignal.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                    getRecentData(context, childProduct, imagesignal, position, elements, similarProductListener, homeItemClickListener);
                } else if (elements.get(0).type != null && elements.get(0).type.equalsIgnoreCase("carted")) {
                    imagesignal.recent_store_list.setVisibility(View.GONE);
                    imagesignal.recent_list.setVisibility(View.VISIBLE);

                    imagesignal.targetButton.setVisibility(View.GONE);
                    imagesignal.targetButton.setVisibility(View.VISIBLE);
                    imagesignal.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                    imagesignal.txt_view_more.setVisibility(View.GONE);
                    try {
                        if (recentproducts.size() > 0) {
                            getGridView(context, childProduct, elements, imagesignal, position, recentproducts, elements.get(0).type, similarProductListener, homeItemClickListener);

                            imagesignal.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                            imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else {
                            imagesignal.mRelativeCorousalHome.setVisibility(View.GONE);
                            imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }
                    } catch (Exception e) {
                        imagesignal.mRelativeCorousalHome.setVisibility(View.GONE);
                        imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }

                } else if (elements.get(0).type != null && elements.get(0).type.equalsIgnoreCase("stores_near_me")) {

                    imagesignal.recent_store_list.setVisibility(View.VISIBLE);
                    imagesignal.recent_list.setVisibility(View.GONE);


                    imagesignal.targetButton.setVisibility(View.GONE);

                    imagesignal.txt_view_more.setVisibility(View.GONE);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    imagesignal.recent_store_list.setLayoutManager(layoutManager);
                    imagesignal.recent_store_list.setNestedScrollingEnabled(false);
                    StoreAdapter storeAdapter = new StoreAdapter(context, 0);
                    imagesignal.recent_store_list.setAdapter(storeAdapter);
                    storeAdapter.addMoreStore(elements.get(0).stores);
                } else {

                    imagesignal.recent_store_list.setVisibility(View.GONE);
                    imagesignal.recent_list.setVisibility(View.VISIBLE);
                    imagesignal.targetButton.setVisibility(View.GONE);
                    imagesignal.targetButton.setVisibility(View.VISIBLE);
                    imagesignal.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
                    imagesignal.txt_view_more.setVisibility(View.GONE);
                    try {
                        // The story type passed is empty here, so getGridView never hides the
                        // title for this path.
                        if (elements.get(0).products.size() > 0) {
                            getGridView(context, childProduct, elements, imagesignal, position, elements.get(0).products, "", similarProductListener, homeItemClickListener);

                            imagesignal.mRelativeCorousalHome.setVisibility(View.VISIBLE);
                            imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else {
                            imagesignal.mRelativeCorousalHome.setVisibility(View.GONE);
                            imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }
                    } catch (Exception e) {
                        imagesignal.mRelativeCorousalHome.setVisibility(View.GONE);
                        imagesignal.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                }


            }

        } else if (type.trim().equalsIgnoreCase("_round_image_carousel")) {
            HomeScreenWidgetAdapter.RoundCarouselViewHolder roundCarouselViewHolder = (HomeScreenWidgetAdapter.RoundCarouselViewHolder) holder;
            LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Background precedence: the section's style colour, then bg_colour, then white. The
            // list holds the one style of the widget's section.
            if (!TextUtils.isEmpty(styleModelArrayList.get(0).backgroundColor) && AppFunction.isValidHexaCode(styleModelArrayList.get(0).backgroundColor)) {
                roundCarouselViewHolder.mRecyclerViewRoundImageCarousel.setBackgroundColor(Color.parseColor(styleModelArrayList.get(0).backgroundColor));
            } else if (!TextUtils.isEmpty(bg_colour) && AppFunction.isValidHexaCode(bg_colour)) {
                roundCarouselViewHolder.mRecyclerViewRoundImageCarousel.setBackgroundColor(Color.parseColor(bg_colour));
            } else if (TextUtils.isEmpty(styleModelArrayList.get(0).backgroundColor) || !AppFunction.isValidColor(styleModelArrayList.get(0).backgroundColor)) {
                roundCarouselViewHolder.mRecyclerViewRoundImageCarousel.setBackgroundColor(Color.WHITE);
            }
            roundCarouselViewHolder.mRecyclerViewRoundImageCarousel.setLayoutManager(categoryLayoutManager);
            // The raw style colours are passed to the adapter even when they failed validation
            // above.
            RoundImageCarouselAdapter roundImageCarouselAdapter = new RoundImageCarouselAdapter(context, elements, homeItemClickListener, styleModelArrayList.get(0).backgroundColor, styleModelArrayList.get(0).textColour);
            roundCarouselViewHolder.mRecyclerViewRoundImageCarousel.setAdapter(roundImageCarouselAdapter);

        } else if (type.trim().equalsIgnoreCase("_rectangle_image_carousel")) {
            HomeScreenWidgetAdapter.ReactangleCardViewHolder reactangleCardViewHolder = (HomeScreenWidgetAdapter.ReactangleCardViewHolder) holder;
            LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            reactangleCardViewHolder.mRecyclerViewReactangleImageCarousel.setLayoutManager(categoryLayoutManager);
            ReactangleImageAdapter rectangleImageCarouselAdapter = new ReactangleImageAdapter(context, elements, homeItemClickListener);
            reactangleCardViewHolder.mRecyclerViewReactangleImageCarousel.setAdapter(rectangleImageCarouselAdapter);
        } else if (type.trim().equalsIgnoreCase("_youtube")) {
            HomeScreenWidgetAdapter.YoutubeplayerViewHolder youtubeplayerViewHolder = (HomeScreenWidgetAdapter.YoutubeplayerViewHolder) holder;

            if (elements != null && elements.size() > 0) {
                // The element's targetUrl is used as the video id. An empty id skips cueing.
                String videoId = elements.get(0).getTargetUrl();
                if (!TextUtils.isEmpty(videoId)) {
                    youtubeplayerViewHolder.cueVideo(videoId);
                }
            }
        } else if (type.trim().equalsIgnoreCase("_space_card")) {
            HomeScreenWidgetAdapter.SpaceCardViewHolder spaceCardViewHolder = (HomeScreenWidgetAdapter.SpaceCardViewHolder) holder;
            // "24px" gives a 24-pixel-high spacer. The value is used as raw pixels, not dp.
            // Non-numeric data or empty elements throws, uncaught here.
            int height = Integer.parseInt(elements.get(0).data.toString().replace("px", ""));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            spaceCardViewHolder.li_space_card.setLayoutParams(layoutParams);
        } else if (type.trim().equalsIgnoreCase("_text")) {
            HomeScreenWidgetAdapter.TextCardViewHolder textCardViewHolder = (HomeScreenWidgetAdapter.TextCardViewHolder) holder;
            LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            textCardViewHolder.mRecyclerViewTextCard.setLayoutManager(categoryLayoutManager);
            RoundTextCardAdapter categoryTextCarouselAdapter = new RoundTextCardAdapter(elements, context, homeItemClickListener);
            textCardViewHolder.mRecyclerViewTextCard.setAdapter(categoryTextCarouselAdapter);
        } else if (type.trim().equalsIgnoreCase("_button")) {
            HomeScreenWidgetAdapter.TextCardViewHolder textCardViewHolder = (HomeScreenWidgetAdapter.TextCardViewHolder) holder;
            LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            textCardViewHolder.mRecyclerViewTextCard.setLayoutManager(categoryLayoutManager);
            RoundTextCardAdapter categoryTextCarouselAdapter = new RoundTextCardAdapter(elements, context, homeItemClickListener);
            textCardViewHolder.mRecyclerViewTextCard.setAdapter(categoryTextCarouselAdapter);
        } else if (type.trim().equalsIgnoreCase("_category")) {
            HomeScreenWidgetAdapter.CategoryCardViewHolder categoryCardViewHolder = (HomeScreenWidgetAdapter.CategoryCardViewHolder) holder;
            LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context);
            categoryCardViewHolder.mRecyclerViewCategoryCard.setLayoutManager(categoryLayoutManager);
            CategoryCardAdapter categoryCarouselAdapter = new CategoryCardAdapter(elements, context, homeItemClickListener);
            categoryCardViewHolder.mRecyclerViewCategoryCard.setAdapter(categoryCarouselAdapter);
        }

        return null;
    }

    /**
     * Binds a two-column vertical product grid plus its title, "view more" link, checkout button
     * and blurred header background. Precondition: elements must be non-empty; every step reads
     * elements.get(0).
     */
    @SuppressLint("SetTextI18n")
    private void getGridView(final Context context, final Widgets widget, final List<Elements> elements, final ViewHolderRecentItems holder, final int position, final ArrayList<ProductCore> productList, final String story_type, SimilarProductListener similarProductListener,
                             final HomeItemClickListener homeItemClickListener) {

        final GridLayoutManager layoutManager;
        // Two columns, vertical, not reversed. Nested scrolling is turned off so the outer list
        // does the scrolling.
        layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);

        holder.recent_list.setLayoutManager(layoutManager);
        holder.recent_list.setNestedScrollingEnabled(false);
        ChildGridProductAdapter childGridProductAdapter = new ChildGridProductAdapter(context, productList, similarProductListener, "similar product", "ProductDetail");
        holder.recent_list.setAdapter(childGridProductAdapter);
        holder.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(holder.targetButton.getContext()).getDorvanexDefaultColor()));
        if (!TextUtils.isEmpty(elements.get(0).title)) {
            // Reading widget.title.text here means widget and widget.title must be non-null
            // whenever the element title is non-empty. Otherwise this throws before anything below
            // runs.
            String s_name = widget.title.text;
            // The title shows underscores as spaces, while the side label breaks on both
            // underscores and spaces. For example, "best_sellers now" gives "best sellers now"
            // here and "best\nsellers\nnow" below.
            holder.mTextViewRegularTitel.setText("" + elements.get(0).title.replace("_", " "));
            holder.recent_item_text.setText(elements.get(0).title.replace("_", "\n").replace(" ", "\n"));
            if (story_type.equalsIgnoreCase("_product_carousel")) {
                holder.mTextViewRegularTitel.setVisibility(View.GONE);
            } else {
                holder.mTextViewRegularTitel.setVisibility(View.VISIBLE);
            }

            GeneralUtils.setParamsForOrientation(holder.mTextViewRegularTitel, "left");
        } else {
            holder.mTextViewRegularTitel.setVisibility(View.GONE);
        }

        // A null targetUrl hides both the link and the button. An empty, non-null one hides only
        // the link, leaving the button as the caller set it.
        if (elements.get(0).targetUrl == null) {
            holder.txt_view_more.setVisibility(View.GONE);
            holder.targetButton.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(elements.get(0).targetUrl)) {
                // This depends on the caller having already set targetButton's visibility. The two
                // controls are kept mutually exclusive: "view more" shows only when the button is
                // not visible. Changing the order of the caller's setVisibility calls changes
                // which one appears.
                if (holder.targetButton.getVisibility() == View.VISIBLE) {
                    holder.txt_view_more.setVisibility(View.GONE);
                } else {
                    holder.txt_view_more.setVisibility(View.VISIBLE);
                }
            } else {
                holder.txt_view_more.setVisibility(View.GONE);
            }
        }
        // Runs after the check above, so for "carted" the button is forced visible even when
        // targetUrl is null or empty.
        if (story_type.equalsIgnoreCase("carted")) {
            holder.targetButton.setVisibility(View.VISIBLE);
        }
        holder.txt_view_more.setTextColor(Color.parseColor(PreferenceManager.getInstance(holder.txt_view_more.getContext()).getDorvanexDefaultColor()));


        if (elements != null) {

            holder.targetButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));

            // The arrow icon is added only above API 19. On older devices the button keeps no end
            // drawable.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                Drawable arrow = context.getResources().getDrawable(R.drawable.ic_proceed_arrow_white);
                holder.targetButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            }

        }

        holder.txt_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target URL is re-read at click time, not captured at bind time. The widget
                // title is passed as the second argument, so widget.title must still be non-null
                // when clicked.
                if (!TextUtils.isEmpty(elements.get(0).targetUrl)) {
                    homeItemClickListener.onHomeItemClick(elements.get(0).targetUrl, widget.title.text);

                } else {
                    ToastUtils.showToastError(context, "No products available.");
                }
            }
        });
        holder.targetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.targetButton.getContext().startActivity(new Intent(context, CheckoutActivity.class));
            }
        });

        // Fades the header background step by step as the list scrolls horizontally
        holder.recent_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Uses the horizontal offset in pixels even though the grid scrolls vertically.
                // With a vertical layout manager this offset normally stays at 0, which keeps the
                // first array entry.
                int scroll = recyclerView.computeHorizontalScrollOffset();

                // Order matters: the index is the scroll step, so entry i applies from offset i*10
                // to i*10+10. Reordering or removing entries shifts every later step.
                int[] drawable_array_id = {R.color.transparent27,
                        R.color.transparent26,
                        R.color.transparent25,
                        R.color.transparent24,
                        R.color.transparent23,
                        R.color.transparent22,
                        R.color.transparent21,
                        R.color.transparent20,
                        R.color.transparent19,
                        R.color.transparent18,
                        R.color.transparent17,
                        R.color.transparent16,
                        R.color.transparent15,
                        R.color.transparent14,
                        R.color.transparent13,
                        R.color.transparent12,
                        R.color.transparent11,
                        R.color.transparent10,
                        R.color.transparent9,
                        R.color.transparent8,
                        R.color.transparent7,
                        R.color.transparent4,
                        R.color.transparent4,
                        R.color.transparent4,
                        R.color.transparent3,
                        R.color.transparent2,
                        R.color.transparent1};

                for (int i = 0; i < drawable_array_id.length; i++) {

                    // Ranges overlap at multiples of 10, and the loop runs upward, so the higher
                    // index wins. For example, scroll 20 matches i=1 (10..20) and i=2 (20..30),
                    // and i=2 is applied. The 27 entries cover offsets 0..270.
                    if ((scroll >= (i * 10)) & (scroll <= (i * 10 + 10))) {
                        holder.back.setBackgroundColor(ContextCompat.getColor(context, drawable_array_id[i]));
                    }

                }

                // Past 300 the last colour is pinned. Offsets from 271 to 300 match no entry and
                // keep whatever colour was set before.
                if (scroll > 300) {
                    holder.back.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
                }
            }
        });

        // An explicit background image takes precedence. Otherwise the first product's medium
        // image is used. No products, or a null product list, throws inside the try and falls back
        // to the default colour.
        if (!TextUtils.isEmpty(elements.get(0).backgroundImageUrl)) {
            new workOnImage(context, elements.get(0).backgroundImageUrl, holder.imageBack, true).execute();
        } else {
            try {
                String ImageUrl = URLConstants.getImageUrl(elements.get(0).products.get(0).imgUrl, URLConstants.ImageType.MEDIUM);
                new workOnImage(context, ImageUrl, holder.imageBack, true).execute();
            } catch (Exception e) {
                pendingBackgrounds.remove(holder.imageBack);
                holder.imageBack.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(holder.imageBack.getContext()).getDorvanexDefaultColor()));
            }
        }


    }

    /**
     * Downloads one image off the main thread and sets it, optionally blurred, as a view's
     * background. An AsyncTask instance can run only once, so each bind creates a new one.
     */
    public class workOnImage extends AsyncTask<String, Void, Bitmap[]> {
        private final Context mContext;
        private final View view;
        Boolean doBlur;
        private String mUrl;

        public workOnImage(Context context, String url, View view, boolean doBlur) {
            mContext = context;
            mUrl = url;
            this.view = view;
            this.doBlur = doBlur;
            pendingBackgrounds.put(view, this);
        }

        @Override
        protected Bitmap[] doInBackground(String... params) {
            URL url;
            Bitmap[] bs = new Bitmap[2];
            try {
                if (doBlur) {
                    url = new URL(mUrl);
                } else {
                    mUrl = "http://img.shop.example/image/upload/f_auto,q_auto,fl_lossy,t_500x500_2" + mUrl;
                    url = new URL(mUrl);
                }


                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        // Slot 0 holds the decoded image and slot 1 its blurred copy. Callers read the
                        // slots by index, so the two-slot layout must stay.
                        bs[0] = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
                try {
                    // If blurring fails (for example, the stream did not decode and bs[0] is
                    // null), a bundled drawable is blurred instead. Slot 1 is then non-null while
                    // slot 0 may still be null.
                    bs[1] = BlurBuilder.blur(mContext, bs[0]);
                } catch (Exception e) {
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash2a);
                    bs[1] = BlurBuilder.blur(mContext, bitmap);
                }

            } catch (Exception e) {
                bs[0] = null;
                bs[1] = null;
                e.printStackTrace();
            }
            return bs;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Bitmap[] bg) {
            super.onPostExecute(bg);
            LogUtils.logE("onPostExecute " + bg);
            if (pendingBackgrounds.get(view) != this) {
                return;
            }
            pendingBackgrounds.remove(view);

            if (doBlur) {
                if (bg[1] != null) {
                    BitmapDrawable background1 = new BitmapDrawable(bg[1]);
                    view.setBackgroundDrawable(background1);
                } else {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_default_color));
                }
            } else {
                if (bg[1] != null) {
                    BitmapDrawable background = new BitmapDrawable(bg[0]);
                    view.setBackgroundDrawable(background);
                } else {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_default_color));
                }
            }
        }
    }


    /**
     * Reloads the recently viewed products from preferences on every bind into a field shared by
     * all rows. A null or empty list collapses the row.
     */
    private void getRecentData(final Context context, final Widgets widget, final ViewHolderRecentItems holder, final int position, final List<Elements> elements,
                               SimilarProductListener similarProductListener, HomeItemClickListener homeItemClickListener) {

        RecentData = new ArrayList<>();
        RecentData = PreferenceManager.getInstance(context).getRecentproducts();
        if (RecentData != null) {
            if (RecentData.size() > 0) {
                holder.loadingBack.setVisibility(View.GONE);
                holder.imageBack.setVisibility(View.VISIBLE);
                holder.notfound.setVisibility(View.GONE);
                getRecentView(context, widget, elements, holder, position, RecentData, elements.get(0).type, similarProductListener, homeItemClickListener);

                holder.mRelativeCorousalHome.setVisibility(View.VISIBLE);

                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            } else {
                holder.mRelativeCorousalHome.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } else {
            holder.mRelativeCorousalHome.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

    }

    /**
     * The grid's title, "view more", checkout button and backdrop, with the products in one
     * horizontal row; a tap opens the product through the listener.
     */
    private void getRecentView(final Context context, final Widgets widget, final List<Elements> elements, final ViewHolderRecentItems holder, final int position,
                               final ArrayList<ProductCore> recentData, String story_type, SimilarProductListener similarProductListener, HomeItemClickListener homeItemClickListener) {
        getGridView(context, widget, elements, holder, position, recentData, story_type, similarProductListener, homeItemClickListener);
        holder.recent_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recent_list.setAdapter(new SimilarProductAdapter(shop_by_category, context, recentData, similarProductListener, "similar product", "ProductDetail"));
    }

}
