package com.melrovex.app.features.discovery.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.melrovex.app.features.discovery.home.homeScreen.homefragment.CardPagerAdapter;

/** Shows the card in the middle of a card slider full size and the cards beside it smaller. */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float SIDE_SCALE = 0.85f;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - SIDE_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
