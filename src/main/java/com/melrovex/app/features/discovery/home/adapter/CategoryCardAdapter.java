package com.melrovex.app.features.discovery.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Elements;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.dynamicUrl.CommonWebViewActivity;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Home-screen category cards drawn in four layouts, one per element's categoryType (1 to 4).
 * Tapping any card opens that element's categoryLink in CommonWebViewActivity with action "1".
 */
public class CategoryCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<Elements> listData;
    /**
     * View-type ids that must match what getItemViewType returns. They are final with constant
     * initialisers, which lets them serve as switch case labels in onBindViewHolder.
     */
    private final int categoryType_1=1,categoryType_2=2,categoryType_3=3,categoryType_4=4;
    private Context mContext;

    public CategoryCardAdapter(List<Elements> listData, Context mContext, HomeItemClickListener listener) {
        this.listData = listData;
        this.mContext = mContext;
        this.listener = listener;
    }

    private HomeItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type other than 1 to 3 falls into the last branch, including the 0 returned for an
        // unknown categoryType. That branch uses the "second" layout with a type-4 holder.
        if (viewType == categoryType_1) {
            viewHolder = inflater.inflate(R.layout.item_category_card_fourth, parent, false);
            return new CategoryCardViewHolder_1(viewHolder);
        }else if (viewType == categoryType_2) {
            viewHolder = inflater.inflate(R.layout.item_category_card_three, parent, false);
            return new CategoryCardViewHolder_2(viewHolder);
        } else if (viewType == categoryType_3) {
            viewHolder = inflater.inflate(R.layout.item_category_card, parent, false);
            return new CategoryCardViewHolder_3(viewHolder);
        }else {
            viewHolder = inflater.inflate(R.layout.item_category_card_second, parent, false);
            return new CategoryCardViewHolder_4(viewHolder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Dispatches on the holder's view type, which for this position equals getItemViewType. A
        // holder created for type 0 reaches the default case and gets no data or click listener.
        switch (holder.getItemViewType())
        {
            case categoryType_1:
                CategoryCardViewHolder_1 categoryCardViewHolder = (CategoryCardViewHolder_1) holder;
                // Picasso is called only for a non-empty URL, because Picasso rejects an empty
                // path with IllegalArgumentException. A card without a URL has any pending load
                // cancelled and its image cleared.
                if(listData.get(position).getImageUrl()!=null && listData.get(position).getImageUrl().length()>0)
                {
                    Picasso.get().load(listData.get(position).getImageUrl()).into(categoryCardViewHolder.imageViewCategoryRounded);
                }
                else
                {
                    Picasso.get().cancelRequest(categoryCardViewHolder.imageViewCategoryRounded);
                    categoryCardViewHolder.imageViewCategoryRounded.setImageDrawable(null);
                }
                // Type 1 cards show only the price label, and type 4 cards show only the name.
                categoryCardViewHolder.CategoryOffer.setText(listData.get(position).priceLabel);
                // The row index is stored on the view so the click code can read it back. Each
                // rebind overwrites it, so a recycled view points at its new row.
                categoryCardViewHolder.itemView.setTag(position);
                categoryCardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tag is always the Integer set at bind, so it parses back to that
                        // index. The index is from the last bind, not the adapter's current
                        // position. mContext must be an Activity, or the cast below throws
                        // ClassCastException.
                        int pos = Integer.parseInt(v.getTag().toString());

                        ((Activity) mContext).startActivity(new Intent(mContext, CommonWebViewActivity.class).putExtra("webview", listData.get(pos).categoryLink).putExtra("action", "1"));
                    }
                });

                break;

            case categoryType_2:

                CategoryCardViewHolder_2 categoryCardViewHolder2 = (CategoryCardViewHolder_2) holder;
                if(listData.get(position).getImageUrl()!=null && listData.get(position).getImageUrl().length()>0)
                {
                    Picasso.get().load(listData.get(position).getImageUrl()).into(categoryCardViewHolder2.imageViewCategoryRounded);
                }
                else
                {
                    Picasso.get().cancelRequest(categoryCardViewHolder2.imageViewCategoryRounded);
                    categoryCardViewHolder2.imageViewCategoryRounded.setImageDrawable(null);
                }
                categoryCardViewHolder2.CategoryOffer.setText(listData.get(position).priceLabel);
                categoryCardViewHolder2.CategoryName.setText(listData.get(position).categoryName);
                categoryCardViewHolder2.itemView.setTag(position);
                categoryCardViewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int pos = Integer.parseInt(v.getTag().toString());

                        ((Activity) mContext).startActivity(new Intent(mContext, CommonWebViewActivity.class).putExtra("webview", listData.get(pos).categoryLink).putExtra("action", "1"));
                    }
                });
                break;

            case categoryType_3:

                CategoryCardViewHolder_3 categoryCardViewHolder3 = (CategoryCardViewHolder_3) holder;
                if(listData.get(position).getImageUrl()!=null && listData.get(position).getImageUrl().length()>0)
                {
                    Picasso.get().load(listData.get(position).getImageUrl()).into(categoryCardViewHolder3.imageViewCategoryRounded);
                }
                else
                {
                    Picasso.get().cancelRequest(categoryCardViewHolder3.imageViewCategoryRounded);
                    categoryCardViewHolder3.imageViewCategoryRounded.setImageDrawable(null);
                }
                categoryCardViewHolder3.CategoryOffer.setText(listData.get(position).priceLabel);
                categoryCardViewHolder3.CategoryName.setText(listData.get(position).categoryName);
                categoryCardViewHolder3.itemView.setTag(position);
                categoryCardViewHolder3.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int pos = Integer.parseInt(v.getTag().toString());

                        ((Activity) mContext).startActivity(new Intent(mContext, CommonWebViewActivity.class).putExtra("webview", listData.get(pos).categoryLink).putExtra("action", "1"));
                    }
                });
                break;

            case categoryType_4:

                CategoryCardViewHolder_4 categoryCardViewHolder4 = (CategoryCardViewHolder_4) holder;
                if(listData.get(position).getImageUrl()!=null && listData.get(position).getImageUrl().length()>0)
                {
                    Picasso.get().load(listData.get(position).getImageUrl()).into(categoryCardViewHolder4.imageViewCategoryRounded);
                }
                else
                {
                    Picasso.get().cancelRequest(categoryCardViewHolder4.imageViewCategoryRounded);
                    categoryCardViewHolder4.imageViewCategoryRounded.setImageDrawable(null);
                }
                categoryCardViewHolder4.CategoryName.setText(listData.get(position).categoryName);
                categoryCardViewHolder4.itemView.setTag(position);
                categoryCardViewHolder4.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int pos = Integer.parseInt(v.getTag().toString());

                        ((Activity) mContext).startActivity(new Intent(mContext, CommonWebViewActivity.class).putExtra("webview", listData.get(pos).categoryLink).putExtra("action", "1"));
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Passes categoryType 1 to 4 straight through as the view type. Any other value, such as 0,
     * negative or above 4, yields 0.
     */
    @Override
    public int getItemViewType(int position) {

        if (listData.get(position).categoryType ==1) {
            return categoryType_1;
        } else if (listData.get(position).categoryType ==2) {
            return categoryType_2;
        } else if (listData.get(position).categoryType ==3) {
            return categoryType_3;
        } else if (listData.get(position).categoryType ==4) {
            return categoryType_4;
        }

        return 0;
    }

    /**
     * Holder for type 1. The arrow view is looked up but never bound by this adapter.
     */
    public class CategoryCardViewHolder_1 extends RecyclerView.ViewHolder
    {

        RoundedImageView imageViewCategoryRounded;
        TextView CategoryOffer;
        ImageView arrow;

        public CategoryCardViewHolder_1(@NonNull View itemView) {
            super(itemView);

            imageViewCategoryRounded=itemView.findViewById(R.id.imageViewCategoryRounded);
            CategoryOffer=itemView.findViewById(R.id.CategoryOffer);
            arrow=itemView.findViewById(R.id.arrow);
        }
    }

    public class CategoryCardViewHolder_2 extends RecyclerView.ViewHolder
    {

        RoundedImageView imageViewCategoryRounded;
        ProximaNovaTextViewBold CategoryName;
        ProximaNovaTextViewRegular CategoryOffer;

        public CategoryCardViewHolder_2(@NonNull View itemView) {
            super(itemView);

            imageViewCategoryRounded=itemView.findViewById(R.id.imageViewCategoryRounded);
            CategoryName=itemView.findViewById(R.id.CategoryName);
            CategoryOffer=itemView.findViewById(R.id.CategoryOffer);
        }
    }

    public class CategoryCardViewHolder_3 extends RecyclerView.ViewHolder
    {

        RoundedImageView imageViewCategoryRounded;
        ProximaNovaTextViewBold CategoryName;
        ProximaNovaTextViewRegular CategoryOffer;

        public CategoryCardViewHolder_3(@NonNull View itemView) {
            super(itemView);

            imageViewCategoryRounded=itemView.findViewById(R.id.imageViewCategoryRounded);
            CategoryName=itemView.findViewById(R.id.CategoryName);
            CategoryOffer=itemView.findViewById(R.id.CategoryOffer);
        }
    }

    /**
     * Holder for type 4 and also for any unknown categoryType, since onCreateViewHolder sends
     * every unmatched view type here.
     */
    public class CategoryCardViewHolder_4 extends RecyclerView.ViewHolder
    {

        RoundedImageView imageViewCategoryRounded;
        ProximaNovaTextViewRegular CategoryName;

        public CategoryCardViewHolder_4(@NonNull View itemView) {
            super(itemView);

            imageViewCategoryRounded=itemView.findViewById(R.id.imageViewCategoryRounded);
            CategoryName=itemView.findViewById(R.id.CategoryName);
        }
    }

}
