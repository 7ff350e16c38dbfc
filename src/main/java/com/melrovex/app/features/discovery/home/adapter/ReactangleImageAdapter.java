package com.melrovex.app.features.discovery.home.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Elements;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows a section's elements as rectangle image cards. A tap forwards the element's target URL to
 * HomeItemClickListener.
 */
public class ReactangleImageAdapter extends RecyclerView.Adapter<ReactangleImageAdapter.ViewHolder> {
    private List<Elements> listData;
    private Activity mContext;
    private HomeItemClickListener listener;

    public ReactangleImageAdapter(Activity mContext, List<Elements> listdata, HomeItemClickListener listener) {
        this.listData = listdata;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reactangle_card,parent,false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Elements reactangleimageModel = listData.get(position);


        if (reactangleimageModel != null) {
            // An empty URL skips the load and clears the image a recycled card last showed.
            if (reactangleimageModel.getImageUrl().length() > 0) {
                Picasso.get().load(reactangleimageModel.getImageUrl()).into(holder.imageView);
        } else {
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
        }
        }

        // With three or more items, each card takes an equal share of the screen width
        if (listData.size() >= 3) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;

            holder.itemView.getLayoutParams().height = holder.itemView.getLayoutParams().height;
            // For example, a 1080 px wide screen with 4 items gives cards 270 px wide and images
            // 270 × 270. Integer division drops the remainder: with 7 items each card is 154 px,
            // leaving 2 px unused.
            holder.itemView.getLayoutParams().width = width/listData.size();

            holder.imageView.getLayoutParams().height = width/listData.size();
            holder.imageView.getLayoutParams().width = width/listData.size();
        }


        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(String.valueOf(v.getTag()));

                String imgUrlClick = "";
                // A null or empty target is sent as "", so the listener is always called on tap.
                if(reactangleimageModel!=null && reactangleimageModel.targetUrl!=null && !reactangleimageModel.targetUrl.equals("")){
                    imgUrlClick = reactangleimageModel.targetUrl;
                }
                listener.onHomeItemClick(imgUrlClick,imgUrlClick);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_image_v = itemView.findViewById(R.id.rl_image_v);
            imageView = itemView.findViewById(R.id.mImageItemReactangleCard);

        }

        RelativeLayout rl_image_v;
        public ShapeableImageView imageView;
    }
}
