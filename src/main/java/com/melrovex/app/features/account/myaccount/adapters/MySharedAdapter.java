package com.melrovex.app.features.account.myaccount.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.shared.MySharedRDataModel;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists the products the user has shared. Each row shows the name, the share date, the platform
 * and an image. Tapping a row opens that product's detail screen.
 */
public class MySharedAdapter extends RecyclerView.Adapter<MySharedAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MySharedRDataModel> listData;


    public MySharedAdapter(Context mContext, ArrayList<MySharedRDataModel> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_shared, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MySharedRDataModel mdata = listData.get(position);
        holder.txtProductName.setText(mdata.getProductName());
        // The date is only parsed when the string is non-null and non-empty. Otherwise the date
        // text view is cleared here.
        if (mdata.sharedAt!=null&&mdata.sharedAt.length()>0)
        {
            holder.mTextViewShraedDate.setText(AppFunction.parseDateToddMMyyyy(mdata.sharedAt));
        }
        else
        {
            holder.mTextViewShraedDate.setText("");
        }
        holder.mTextViewShraedbyname.setText(mdata.sharedPlatform);
        String imgurl = URLConstants.getImageUrl(mdata.getMainImage(), URLConstants.ImageType.MEDIUM);
        Picasso.get().load(imgurl).into(holder.productImg);
        // The tag records the bind-time position. The click handler reads it back, so listData
        // must still hold that index when the row is tapped.
        holder.itemView.setTag(position);
        // Click opens the product detail screen
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indexes listData with the tag value. mContext must be an Activity, because the
                // Intent is started through a cast to Activity that throws ClassCastException
                // otherwise.
                int in = Integer.parseInt(view.getTag().toString());
                MySharedRDataModel item = listData.get(in);
                Bundle bundle = new Bundle();
                // The detail screen receives the id as a String inside a nested Bundle under
                // "bundle", not as a top-level extra.
                bundle.putString("product_id", String.valueOf(item.productId));
                ((Activity) mContext).startActivity(new Intent(mContext, ProductDetailActivity.class).
                        putExtra("bundle", bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ProximaNovaTextViewBold mTextViewCategoryDiscountPriceGrid,mTextViewShraedDate,mTextViewShraedbyname;

        public AppCompatImageView productImg;
        public ProximaNovaTextViewRegular txtProductName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProductName = itemView.findViewById(R.id.mTextViewCategoryNameGrid);
            mTextViewShraedDate = itemView.findViewById(R.id.mTextViewShraedDate);
            mTextViewShraedbyname = itemView.findViewById(R.id.mTextViewShraedbyname);
            productImg = itemView.findViewById(R.id.mImageViewCategoryItemGrid);
            mTextViewCategoryDiscountPriceGrid = itemView.findViewById(R.id.mTextViewCategoryDiscountPriceGrid);
        }
    }

}
