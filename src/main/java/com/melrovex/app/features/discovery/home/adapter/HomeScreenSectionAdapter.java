package com.melrovex.app.features.discovery.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.activities.HomeView;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Section;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Widgets;
import com.melrovex.app.features.discovery.home.adapter.Model.StyleModel;
import com.melrovex.app.features.discovery.home.adapter.viewholders.RecyclerViewSectionClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.ImageLoaderHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list of the home screen: one row per Section. Each row shows either a four-slot image card
 * (left or right variant) or a nested RecyclerView of that section's widgets, driven by
 * HomeScreenWidgetAdapter.
 */
public class HomeScreenSectionAdapter extends RecyclerView.Adapter<HomeScreenSectionAdapter.ViewHolderSection> {

    private final Activity context;
    private final ImageLoaderHelper imageLoaderHelper;
    private LinearLayoutManager layoutHorizontalManager;
    private List<Section> section;
    private RecyclerViewSectionClickListener mListener;
    private HomeScreenWidgetAdapter mRecylerViewHomeAdapter;
    private List<CategoryProducts> productList;
    HomeItemClickListener homeItemClickListener;
    private HomeView moreClickListener;
    HomeView homeView;
    String userAdobeId;
    ArrayList<StyleModel> styleModels;
    SimilarProductListener similarProductListener;
    public HomeScreenSectionAdapter( FragmentActivity activity, List<Section> section, List<CategoryProducts> productList, HomeItemClickListener homeItemClickListener, SimilarProductListener similarProductListener) {
        this.context = activity;
        this.section = section;
        this.productList = productList;
        imageLoaderHelper = new ImageLoaderHelper(context);
        this.homeItemClickListener = homeItemClickListener;
        this.homeView = homeView;
        this.userAdobeId = userAdobeId;
        this.similarProductListener=similarProductListener;
        styleModels =new ArrayList<>();
        styleModels.clear();
    }
    String language = "english";

    private ArrayList<Object> mDataset = new ArrayList<>();
    int num = 0;
    /**
     * Scratch counter shared across binds. Each list branch counts the section's "_image" widgets
     * into it, passes the count on, then resets it to 0; without the reset, counts would carry
     * into the next row.
     */
    int widget_count = 0;

    @Override
    public HomeScreenSectionAdapter.ViewHolderSection onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homepage_section_item, parent, false);
        ViewHolderSection viewHolder = new ViewHolderSection(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return section.size();
    }

    @Override
    public void onBindViewHolder(HomeScreenSectionAdapter.ViewHolderSection viewHolderSection, int position) {

        if ("0".equalsIgnoreCase("1")) {
            viewHolderSection.mRelativeCorousalHome.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
        } else {
            viewHolderSection.mRelativeCorousalHome.setBackgroundColor(Color.TRANSPARENT);
        }
        ArrayList<CategoryProducts> productsList = new ArrayList<>();

        // The list holds only the style of the row being bound, so it does not grow with every
        // bind. The widget adapter takes the last entry.
        StyleModel styleModel = new StyleModel();
        styleModel.backgroundColor = section.get(position).blockSettings.backgroundColour;
        styleModel.textColour =section.get(position).blockSettings.textColour;
        styleModels.clear();
        styleModels.add(styleModel);

            if (section.get(position).dimension.cols > section.get(position).dimension.rows) {
                // A null, empty or different predefinedLayout falls through to the horizontal list
                // branch.
                if (section.get(position).blockSettings.predefinedLayout != null && section.get(position).blockSettings.predefinedLayout.length() > 0 && section.get(position).blockSettings.predefinedLayout.equalsIgnoreCase("1/2-1/2")) {

                    // Direction is matched case-insensitively. A value other than left or right
                    // sets no visibility, so the row keeps whatever the recycled holder last
                    // showed.
                    if (section.get(position).blockSettings.getCard_direction().equalsIgnoreCase("left")) {
                        viewHolderSection.li_multi_card.setVisibility(View.VISIBLE);
                        viewHolderSection.li_multi_card_right.setVisibility(View.GONE);
                        viewHolderSection.homeSection.setVisibility(View.GONE);
                        viewHolderSection.li_multi_card.requestFocus();
                        viewHolderSection.li_multi_card.requestLayout();
                        viewHolderSection.li_multi_card.invalidate();
                        // The holder may come from another card row, so the old inflated card is
                        // removed before the new one is added; otherwise cards would stack inside
                        // the container.
                        viewHolderSection.li_multi_card.removeAllViews();
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with no parent, so the root's layout_ attributes from XML are
                        // not applied, and addView gives it the container's default params.
                        View v = inflater.inflate(R.layout.left_multi_card, null);

                        ImageView first_img = (ImageView) v.findViewById(R.id.first_img);

                        ImageView second_img = (ImageView) v.findViewById(R.id.second_img);

                        ImageView third_img = (ImageView) v.findViewById(R.id.third_img);

                        ImageView fouth_img = (ImageView) v.findViewById(R.id.fouth_img);

                        viewHolderSection.li_multi_card.addView(v);
                        // Slots follow the widget's index in the list, not a count of images. Only
                        // indices 0 to 3 fill a slot. A non "_image" widget at index 1 leaves
                        // second_img empty, and widgets past index 3 are ignored.
                        for (int i = 0; i < section.get(position).widgets.size(); i++) {
                            if (section.get(position).widgets.get(i).getType().equalsIgnoreCase("_image")) {
                                if (i == 0) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;

                                    // Placeholder and error drawables are set only on API 21 and
                                    // above; below that the view shows nothing while loading or
                                    // after a failed load.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(first_img);
                                    } else {
                                        Picasso.get().load(url_1).into(first_img);
                                    }

                                    // Captured for the click handler so a tap reads this widget's
                                    // target URL.
                                    Widgets widget = section.get(position).getWidgets().get(i);
                                    first_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            // A null or empty target becomes "" and is still
                                            // passed as both arguments, so the listener is always
                                            // called on tap.
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }
                                if (i == 1) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(second_img);
                                    } else {
                                        Picasso.get().load(url_1).into(second_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);

                                    second_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }

                                if (i == 2) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(third_img);
                                    } else {
                                        Picasso.get().load(url_1).into(third_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);
                                    third_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }
                                if (i == 3) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(fouth_img);
                                    } else {
                                        Picasso.get().load(url_1).into(fouth_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);
                                    fouth_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }
                            }
                        }

                    } else if (section.get(position).blockSettings.getCard_direction().equalsIgnoreCase("right")) {
                        viewHolderSection.li_multi_card_right.setVisibility(View.VISIBLE);
                        viewHolderSection.li_multi_card.setVisibility(View.GONE);
                        viewHolderSection.homeSection.setVisibility(View.GONE);
                        viewHolderSection.li_multi_card_right.requestFocus();
                        viewHolderSection.li_multi_card_right.requestLayout();
                        viewHolderSection.li_multi_card_right.invalidate();
                        viewHolderSection.li_multi_card_right.removeAllViews();
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.right_multi_card, null);

                        ImageView first_img = (ImageView) v.findViewById(R.id.first_img);

                        ImageView second_img = (ImageView) v.findViewById(R.id.second_img);

                        ImageView third_img = (ImageView) v.findViewById(R.id.third_img);

                        ImageView fouth_img = (ImageView) v.findViewById(R.id.fouth_img);
                        viewHolderSection.li_multi_card_right.addView(v);

                        // Slot mapping here is widget 0 to third_img, 1 to second_img, 2 to
                        // fouth_img and 3 to first_img, whereas the left card fills first_img to
                        // fouth_img in order.
                        for (int i = 0; i < section.get(position).widgets.size(); i++) {

                            if (section.get(position).widgets.get(i).getType().equalsIgnoreCase("_image")) {
                                // The right-hand layout fills the image slots in mirrored order
                                if (i == 0) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(third_img);
                                    } else {
                                        Picasso.get().load(url_1).into(third_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);
                                    third_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }

                                if (i == 1) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(second_img);
                                    } else {
                                        Picasso.get().load(url_1).into(second_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);

                                    second_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }

                                if (i == 2) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(fouth_img);
                                    } else {
                                        Picasso.get().load(url_1).into(fouth_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);
                                    fouth_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }
                                if (i == 3) {
                                    String url_1 = section.get(position).getWidgets().get(i).elements.get(0).imageUrl;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Picasso.get().load(url_1).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(first_img);
                                    } else {
                                        Picasso.get().load(url_1).into(first_img);
                                    }

                                    Widgets widget = section.get(position).getWidgets().get(i);
                                    first_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String imgUrlClick = "";
                                            if (widget.elements.get(0).getTargetUrl() != null && !widget.elements.get(0).getTargetUrl().equals("")) {
                                                imgUrlClick = widget.elements.get(0).getTargetUrl();
                                            }
                                            homeItemClickListener.onHomeItemClick(imgUrlClick, imgUrlClick);
                                        }
                                    });
                                }
                            }
                        }
                    }
                } else {
                    // Both multi-card containers are emptied and hidden so that a recycled row
                    // which last showed a card now shows only the list.
                    num = 0;
                    viewHolderSection.li_multi_card_right.removeAllViews();
                    viewHolderSection.li_multi_card.removeAllViews();
                    viewHolderSection.li_multi_card.setVisibility(View.GONE);
                    viewHolderSection.li_multi_card_right.setVisibility(View.GONE);
                    viewHolderSection.homeSection.setVisibility(View.VISIBLE);
                    viewHolderSection.li_multi_card_right.requestFocus();
                    viewHolderSection.li_multi_card.requestFocus();
                    viewHolderSection.li_multi_card_right.requestLayout();
                    viewHolderSection.li_multi_card.requestLayout();
                    viewHolderSection.li_multi_card_right.invalidate();
                    viewHolderSection.li_multi_card.invalidate();

                    String lable = "";
                    String textColor = "";
                    // A new LayoutManager is created on each bind because a LayoutManager can be
                    // attached to only one RecyclerView; the field keeps just the latest one.
                    layoutHorizontalManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                    viewHolderSection.homeSection.setLayoutManager(layoutHorizontalManager);

                    for (int i = 0; i < section.get(position).getWidgets().size(); i++) {
                        if (section.get(position).getWidgets().get(i).getType().equalsIgnoreCase("_image")) {
                            widget_count++;
                        }
                    }

                    // The widget adapter receives this section's background colour, widgets, image
                    // count and row position. The product list is a fresh empty list from this
                    // bind, and textColor and lable are empty.
                    mRecylerViewHomeAdapter = new HomeScreenWidgetAdapter(section.get(position).blockSettings.backgroundColour,styleModels,
                            widget_count, position, context, section.get(position).getWidgets(), productsList, homeItemClickListener, textColor, lable, moreClickListener, similarProductListener);
                    viewHolderSection.homeSection.setAdapter(mRecylerViewHomeAdapter);
                    // Nested scrolling is turned off so the inner list does not take scroll
                    // gestures from the outer home list.
                    viewHolderSection.homeSection.setNestedScrollingEnabled(false);
                    widget_count = 0;
                }
            } else if (section.get(position).dimension.cols < section.get(position).dimension.rows) {

                String lable = "";
                String textColor = "";
                viewHolderSection.li_multi_card.removeAllViews();
                viewHolderSection.li_multi_card_right.removeAllViews();
                viewHolderSection.li_multi_card.setVisibility(View.GONE);
                viewHolderSection.li_multi_card_right.setVisibility(View.GONE);
                viewHolderSection.homeSection.setVisibility(View.VISIBLE);
                layoutHorizontalManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                viewHolderSection.homeSection.setLayoutManager(layoutHorizontalManager);

                for (int i = 0; i < section.get(position).getWidgets().size(); i++) {
                    if (section.get(position).getWidgets().get(i).getType().equalsIgnoreCase("_image")) {
                        widget_count++;
                    }
                }
                mRecylerViewHomeAdapter = new HomeScreenWidgetAdapter(section.get(position).blockSettings.backgroundColour,styleModels, widget_count, position, context, section.get(position).getWidgets(), productsList, homeItemClickListener, textColor, lable, moreClickListener,similarProductListener);
                viewHolderSection.homeSection.setAdapter(mRecylerViewHomeAdapter);
                viewHolderSection.homeSection.setNestedScrollingEnabled(false);
                widget_count = 0;
            } else if (section.get(position).dimension.cols == section.get(position).dimension.rows) {

                String lable = "";
                String textColor = "";

                viewHolderSection.li_multi_card.removeAllViews();
                viewHolderSection.li_multi_card_right.removeAllViews();
                viewHolderSection.li_multi_card.setVisibility(View.GONE);
                viewHolderSection.li_multi_card_right.setVisibility(View.GONE);
                viewHolderSection.homeSection.setVisibility(View.VISIBLE);
                layoutHorizontalManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                viewHolderSection.homeSection.setLayoutManager(layoutHorizontalManager);
                for (int i = 0; i < section.get(position).getWidgets().size(); i++) {
                    if (section.get(position).getWidgets().get(i).getType().equalsIgnoreCase("_image")) {
                        widget_count++;
                    }
                }
                mRecylerViewHomeAdapter = new HomeScreenWidgetAdapter(section.get(position).blockSettings.backgroundColour,styleModels, widget_count, position, context, section.get(position).getWidgets(), productsList, homeItemClickListener, textColor, lable, moreClickListener, similarProductListener);
                viewHolderSection.homeSection.setAdapter(mRecylerViewHomeAdapter);
                viewHolderSection.homeSection.setNestedScrollingEnabled(false);
                widget_count = 0;
            }
        }

    /**
     * Holds the row's three alternative containers. The left, right and list branches each make
     * exactly one of them visible.
     */
    public class ViewHolderSection extends RecyclerView.ViewHolder {

        RelativeLayout mRelativeCorousalHome;
        RecyclerView homeSection;
        LinearLayout li_multi_card,li_multi_card_right;

        public ViewHolderSection(View itemView) {
            super(itemView);
            mRelativeCorousalHome = itemView.findViewById(R.id.mRelativeCorousalHome);
            homeSection =  itemView.findViewById(R.id.homeSection);
            li_multi_card =  itemView.findViewById(R.id.li_multi_card);
            li_multi_card_right =  itemView.findViewById(R.id.li_multi_card_right);
        }
    }


}
