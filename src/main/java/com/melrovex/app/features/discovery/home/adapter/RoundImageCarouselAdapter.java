package com.melrovex.app.features.discovery.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.AppFunction;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Horizontal row of circular images with optional labels. A tap passes the element's target URL to
 * the HomeItemClickListener.
 */
public class RoundImageCarouselAdapter  extends RecyclerView.Adapter<RoundImageCarouselAdapter.ViewHolder>{
    private List<Elements> listData;
    private Activity mContext;
    private HomeItemClickListener listener;
    String bgColor;
    String txtColor;

    public RoundImageCarouselAdapter( Activity activity, List<Elements> listData, HomeItemClickListener listener, String bgColor, String txtColor) {

        this.listData = listData;
        this.mContext =activity;
        this.listener = listener;
        this.bgColor = bgColor;
        this.txtColor = txtColor;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView circleImageView;
        public ProximaNovaTextViewBold textView;
        public RelativeLayout rl_container;

        public ViewHolder(@NonNull View view) {
            super(view);
            circleImageView=view.findViewById(R.id.mImageItemRoundCard);
            textView=view.findViewById(R.id.labelRoundCard);
            rl_container=view.findViewById(R.id.rl_container);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.round_item_carousel_card,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Elements elements=listData.get(position);
        // Null elements or null image URLs skip loading, so the view keeps whatever image it had.
        if (elements!=null && elements.getImageUrl()!=null) {
            Picasso.get().load(elements.getImageUrl()).into(holder.circleImageView);
        }
        // With three or fewer items the row fills the screen. Each container gets width / count,
        // for example 1080 / 3 = 360 px. An empty list never binds, so count is never 0 here.
        if(listData.size()<=3){
            int height, width;
            DisplayMetrics metrics = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            height = metrics.heightPixels;
            width = metrics.widthPixels;
            holder.rl_container.getLayoutParams().height=holder.rl_container.getLayoutParams().height;
            holder.rl_container.getLayoutParams().width=width/listData.size();
            holder.rl_container.getLayoutParams().width=width/listData.size();

        }
        if (elements!=null && elements.getLabelText()!=null && elements.getLabelText().length()>0){
            holder.textView.setText(elements.getLabelText()!=null?elements.getLabelText():"");
            // Falls back to black when txtColor is empty or AppFunction.isValidColor rejects it,
            // so parseColor only sees accepted values.
            if (!TextUtils.isEmpty(txtColor) && AppFunction.isValidColor(txtColor)){
                holder.textView.setTextColor(Color.parseColor(txtColor));
            }else {
                holder.textView.setTextColor(Color.BLACK);
            }
        } else {
            holder.textView.setText("");
        }
        // The circle size scales with screen width. Multiplying before dividing keeps integer
        // precision: 1080 px gives 1080*50/260 = 207 px at five or more items and 1080*50/200 =
        // 270 px otherwise.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        if (listData.size()>=5){
            holder.circleImageView.getLayoutParams().height=holder.circleImageView.getLayoutParams().height;
            holder.circleImageView.getLayoutParams().width=(width*50)/260;

        }else {
            holder.circleImageView.getLayoutParams().width=(width*50)/200;
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty target URL is sent as "". The same value is passed as both
                // arguments.
                int posi = Integer.parseInt(String.valueOf(v.getTag()));
                String label = "";
                if (listData.get(posi).getTargetUrl() != null && !listData.get(posi).getTargetUrl().equals("")) {
                    label = listData.get(posi).getTargetUrl();
                }
                listener.onHomeItemClick(label, label);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
