/*
 * Builds the pages of a card-slider widget from its own list, which only grows through
 * addCardItem. Each page inflates the carousel row layout, which must have a CardView as its root,
 * then loads the element's image and adds the card to the container. The card is returned as the
 * page key, which is why isViewFromObject compares by identity and destroyItem removes that same
 * view. As with any PagerAdapter, items added after the adapter is set need notifyDataSetChanged
 * before the pager will show them.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** The cards of a card-slider widget, one image card per element. */
public class CardPagerAdapter extends PagerAdapter {

    /**
     * Only ever appended to; nothing here removes or reorders cards.
     */
    private final List<Element> elements = new ArrayList<>();

    public void addCardItem(Element element) {
        elements.add(element);
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires the layout's root view to be a CardView.
        CardView card = (CardView) LayoutInflater.from(container.getContext()).inflate(R.layout.row_item_corousal_item, container, false);
        ImageView image = card.findViewById(R.id.mImageItemCorousalHome);
        Element element = elements.get(position);
        if (element.data != null && element.data.imgURL != null && !element.data.imgURL.isEmpty()) {
            // Elements with no data or an empty image URL still get a card, showing the layout's
            // default image.
            Picasso.get().load(element.data.imgURL).placeholder(R.drawable.ic_placeholders).into(image);
        }
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the card returned by instantiateItem.
        container.removeView((View) object);
    }
}
