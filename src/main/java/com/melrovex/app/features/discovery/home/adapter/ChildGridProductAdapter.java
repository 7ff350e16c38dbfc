package com.melrovex.app.features.discovery.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds each product in listSliderData to a row_child_item_gridproducts card. The list is kept as
 * passed, so its current size drives getItemCount.
 */
public class ChildGridProductAdapter extends RecyclerView.Adapter<ChildGridProductAdapter.ChildGridProductViewHolder> {

    private final Context context;
    private final List<ProductCore> listSliderData;

    public class ChildGridProductViewHolder extends RecyclerView.ViewHolder {
        CardView mRelativeLayoutItemSimilarProduct;
        ImageView img_bg;
        Drawable defaultAddIcon;
        LinearLayout li_add_to_button;
        AppCompatImageView mImageViewSimilarProductItem;
        TextView mTextViewProductname;
        ProximaNovaTextViewBold mTextViewRegularPrice;
        ProximaNovaTextViewRegular mTextViewOfferPrice;
        ProximaNovaTextViewRegular mtextViewSavePercentage;
        RelativeLayout categoryItemLayoutSingleView;
        AppCompatImageView productTag;
        ProximaNovaTextViewRegular mtext_explore_btn;
        public ChildGridProductViewHolder(@NonNull View itemView) {
            super(itemView);
            mRelativeLayoutItemSimilarProduct = itemView.findViewById(R.id.mRelativeLayoutItemSimilarProduct);
            // The holder reads shouldDrawBorder when it is created. setShouldDrawBorder must
            // therefore run before rows are created, or existing holders keep their old style.
            if(shouldDrawBorder){
                mRelativeLayoutItemSimilarProduct.setBackgroundResource(R.drawable.border_black_12);
                // The cast holds only while the card is the row's root view, because inflating
                // against the RecyclerView gives the root RecyclerView.LayoutParams.
                RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams)mRelativeLayoutItemSimilarProduct.getLayoutParams();
                // Only the right margin changes, to dimen_4dp; the other three margins are kept.
                layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,(int)mRelativeLayoutItemSimilarProduct.getContext().getResources().getDimension(R.dimen.dimen_4dp),layoutParams.bottomMargin);
            }
            img_bg=itemView.findViewById(R.id.img_bg);
            defaultAddIcon = img_bg.getDrawable();
            li_add_to_button =itemView.findViewById(R.id.li_add_to_button);
            mImageViewSimilarProductItem =itemView.findViewById(R.id.mImageViewSimilarProductItem);
            mTextViewProductname =itemView.findViewById(R.id.mTextViewProductname);
            mTextViewRegularPrice =itemView.findViewById(R.id.mTextViewRegularPrice);
            mTextViewOfferPrice =itemView.findViewById(R.id.mTextViewOfferPrice);
            mtextViewSavePercentage =itemView.findViewById(R.id.mtextViewSavePercentage);
            categoryItemLayoutSingleView =itemView.findViewById(R.id.categoryItemLayoutSingleView);
            productTag = itemView.findViewById(R.id.tag_product);
            mtext_explore_btn = itemView.findViewById(R.id.mtext_explore_btn);
        }
    }


    private ImageLoader imageLoader;
    private ImageViewAware imageAware;
    String[] color;

    SimilarProductListener listener;
    private final String productType;
    private final String fromWhichScreen;
    private boolean shouldDrawBorder;

    public ChildGridProductAdapter(Context context, List<ProductCore> listSliderData, SimilarProductListener listener, String productType,
                                   String fromWhichScreen) {
        this.context = context;
        this.listSliderData = listSliderData;
        this.listener = listener;
        this.productType = productType;
        this.fromWhichScreen = fromWhichScreen;
        imageLoader = MelrovexApplication.getImageLoader();
        color = context.getResources().getStringArray(R.array.colorArrayForCategory);
        LogUtils.logD("ChildGridProductAdapter==>",fromWhichScreen);
    }

    @NonNull
    @Override
    public ChildGridProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child_item_gridproducts,parent,false);
        return new ChildGridProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChildGridProductViewHolder holder, final int position) {
        holder.mTextViewProductname.setText(""+listSliderData.get(position).productName);
        // An exception from building the URL or loading the image is dropped so the price, buttons
        // and tag still bind.
        try {
            colorPallete(URLConstants.getImageUrl(
                            listSliderData.get(position).imgUrl,
                            URLConstants.ImageType.SMALL),
                    holder.mImageViewSimilarProductItem, holder.categoryItemLayoutSingleView, position);
        }catch (Exception e){

        }

        // The add button shows only when the addtocartHomepageGrid preference is non-null and
        // non-empty.
        if(PreferenceManager.getInstance(context).addtocartHomepageGrid() != null &&
                PreferenceManager.getInstance(context).addtocartHomepageGrid().length() > 0) {
            holder.li_add_to_button.setVisibility(View.VISIBLE);
        }else {
            holder.li_add_to_button.setVisibility(View.GONE);
        }

        // With a discount, the main price is discountedPrice only when it lies strictly between 0
        // and regularPrice. For example, regular 1000, discounted 800 and 20 percent give "<icon>
        // 800" with a struck "<icon> 1000".
        if(listSliderData.get(position).discountPercentage > 0){
            if(listSliderData.get(position).discountedPrice > 0 && listSliderData.get(position).discountedPrice < listSliderData.get(position).regularPrice) {
                holder.mTextViewRegularPrice.setVisibility(View.VISIBLE);
                // The struck price and percentage texts are still set below but stay hidden in
                // this branch.
                holder.mTextViewOfferPrice.setVisibility(View.GONE);
                holder.mtextViewSavePercentage.setVisibility(View.GONE);
                holder.mTextViewRegularPrice.setText(Html.fromHtml(PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " +
                        listSliderData.get(position).discountedPrice);

                StringUtil.setStrikeTextViewWithString(holder.mTextViewOfferPrice, Html.fromHtml(
                        PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " +
                        String.valueOf(listSliderData.get(position).regularPrice));

                // The cast truncates, so 12.7 becomes "12% OFF".
                holder.mtextViewSavePercentage.setText((int) listSliderData.get(position).discountPercentage + "% OFF");
            } else {
                holder.mTextViewOfferPrice.setVisibility(View.VISIBLE);
                holder.mTextViewRegularPrice.setVisibility(View.INVISIBLE);
                holder.mtextViewSavePercentage.setVisibility(View.INVISIBLE);

                holder.mTextViewOfferPrice.setText(Html.fromHtml(
                        PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " +
                        String.valueOf(listSliderData.get(position).regularPrice));
            }
        }else{
            // Without a discount, discountedPrice is the main text and the struck price and
            // percentage are hidden.
            holder.mTextViewRegularPrice.setVisibility(View.VISIBLE);
            holder.mTextViewOfferPrice.setVisibility(View.GONE);
            holder.mtextViewSavePercentage.setVisibility(View.GONE);
            holder.mTextViewRegularPrice.setText(Html.fromHtml(PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " +
                    listSliderData.get(position).discountedPrice);

            StringUtil.setStrikeTextViewWithString(holder.mTextViewOfferPrice, Html.fromHtml(
                    PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " +
                    String.valueOf(listSliderData.get(position).regularPrice));

            holder.mtextViewSavePercentage.setText((int) listSliderData.get(position).discountPercentage + "% OFF");
        }

        // The position is stored on the view so the click reads the latest bound position.
        holder.img_bg.setImageDrawable(holder.defaultAddIcon);
        holder.li_add_to_button.setTag(position);
        holder.li_add_to_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local position hides the one captured at bind time.
                int position = Integer.parseInt(String.valueOf(view.getTag()));
                holder.img_bg.setImageResource(R.drawable.checkmark);
                // Subscribers to ProductEvent receive the full ProductCore of this row.
                EventBus.getDefault().post(new ProductEvent(listSliderData.get(position)));

            }
        });





        // This listener and the explore listener use the position captured at bind time, not the
        // view tag.
        holder.mRelativeLayoutItemSimilarProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OmnitureAnalytics.getInstance().trackActionRecommendedProductClicked(listSliderData.get(position).productName,
                        listSliderData.get(position).regularPrice, "", productType,fromWhichScreen);

                // A supplied listener takes precedence. Otherwise the product id goes in a Bundle
                // under "product_id", wrapped in the "bundle" extra.
                if(listener != null) {
                    listener.openProductActivity(listSliderData.get(position).productId);
                } else {

                    Intent intent =new Intent(context, ProductDetailActivity.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("product_id",listSliderData.get(position).productId);
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            }
        });


        // Without a listener, this opens CategoryListActivityFashion, not the product screen, but passes
        // the same "product_id" bundle.
        holder.mtext_explore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.openProductActivity(listSliderData.get(position).productId);
                } else {
                    Intent intent =new Intent(context, CategoryListActivityFashion.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("product_id", listSliderData.get(position).productId);
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            }
        });

        int mappedTagIcon=Utils.getMappedTagIcon(listSliderData.get(position));
        // A value of 0 means no tag, and hiding the view clears any icon left from a recycled row.
        if(mappedTagIcon!=0){
            holder.productTag.setImageResource(mappedTagIcon);
            holder.productTag.setVisibility(View.VISIBLE);
        }else{
            holder.productTag.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return listSliderData.size();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setShouldDrawBorder(boolean shouldDrawBorder) {
        this.shouldDrawBorder = shouldDrawBorder;
    }

    /**
     * Loads strlink into imLogo. From Lollipop on it uses a placeholder and error image and
     * center-crops to the measured view size; older versions load it plain.
     */
    public void colorPallete(String strlink, final AppCompatImageView imLogo, final RelativeLayout layoutPallete, int position) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Picasso.get()
                    .load(strlink)
                    .placeholder(R.drawable.ic_placeholders)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.ic_placeholders)
                    .into(imLogo);


        }else {
            Picasso.get()
                    .load(strlink)
                    .into(imLogo);
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true).displayer(new FadeInBitmapDisplayer(500)).build();
    }
}
