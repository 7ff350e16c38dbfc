package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Elements;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per element: a card whose image opens the element's targetUrl when tapped.
 */
public class CorousalAdapterV2 extends PagerAdapter {

    /**
     * This field and layCardPager are overwritten on every instantiateItem and hold only the
     * latest page.
     */
    private AppCompatImageView imageView;
    Context mContext;
    List<Elements> data;
    private static final String TAG = "CorousalAdapter";
    private CardView layCardPager;
    HomeItemClickListener mHomeItemClickListener;

    public CorousalAdapterV2(Context context, List<Elements> pagerData, HomeItemClickListener homeItemClickListener) {
        data = pagerData;
        mContext = context;
        imageLoader = MelrovexApplication.getImageLoader();
        mHomeItemClickListener = homeItemClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        layCardPager = (CardView) inflater.inflate(R.layout.row_item_corousal_item, container, false);
        imageView = (AppCompatImageView) layCardPager.findViewById(R.id.mImageItemCorousalHome);

        // The placeholder and error drawable are used only on Lollipop and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Picasso.get()
                    .load(data.get(position).imageUrl)
                    .placeholder(R.drawable.ic_placeholders)
                    .error(R.drawable.ic_placeholders)
                    .into(imageView);
        } else {
            Picasso.get()
                    .load(data.get(position).imageUrl)
                    .into(imageView);
        }

        // The click reads data.get(position) at tap time, so later list changes affect what opens.
        imageView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                    LogUtils.logD("instantiateItem==>",data.get(position).targetUrl);
                                                    // A null targetUrl ignores the tap; otherwise the
                                                    // same URL is passed as both arguments.
                                                    if(data.get(position).targetUrl !=null){
                                                        String targetUrl = data.get(position).targetUrl.equals("")?"":data.get(position).targetUrl;
                                                        mHomeItemClickListener.onHomeItemClick(targetUrl,targetUrl);
                                                    }
                                                   }
                                               }
        );

        // The page view is also its key object, which isViewFromObject compares by identity.
        container.addView(layCardPager);
        return layCardPager;
    }

    private ImageLoader imageLoader;
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
