/*
 * Feeds a ViewPager one inflated image page per Element of the list it is given, loading each
 * image with Picasso and forwarding taps to the HomeItemClickListener. The pager calls
 * instantiateItem to create a page and destroyItem to drop it. The page view itself is returned as
 * the page key, which is why isViewFromObject can compare by identity. A null list simply yields
 * no pages.
 */
package com.melrovex.app.features.discovery.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The pages of a story carousel of the older home feed, one image each; a tap opens the element's
 * link. CorousalAdapterV2 does the same for the newer feed's elements.
 */
public class CorousalAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<Element> elements;
    private final HomeItemClickListener listener;

    public CorousalAdapter(Context context, List<Element> elements, HomeItemClickListener listener) {
        this.mContext = context;
        this.elements = elements;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than indexing into
        // null.
        return elements == null ? 0 : elements.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so reference equality is the
        // whole match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is not attached while inflating because it is added to the container explicitly
        // just before returning.
        View page = LayoutInflater.from(mContext).inflate(R.layout.row_item_corousal_item, container, false);
        ImageView image = page.findViewById(R.id.mImageItemCorousalHome);
        Element.Data data = elements.get(position).data;
        // An element without data still gets a page, but it is left blank and does not react to
        // taps.
        if (data != null) {
            if (data.imgURL != null && !data.imgURL.isEmpty()) {
                // The placeholder shows while loading and again if the load fails; with a null or
                // empty URL no load starts and the layout's own image stays.
                Picasso.get().load(data.imgURL).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(image);
            }
            image.setOnClickListener(v -> {
                // The link is checked at tap time, so tapping an element that has no target URL
                // does nothing.
                if (data.target != null && data.target.uRL != null) {
                    listener.onHomeItemClick(data.target.uRL, data.title);
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page view returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
