package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.CorousalAdapter;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetHolder;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.AutoScrollViewPager;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.StoriesProgressView;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;
import com.melrovex.app.helper.base.DeviceUtils;
import com.melrovex.app.helper.customViews.PageIndicator;

import java.util.List;

/**
 * Pairs a pager with a stories progress bar. Each element is one page and one progress segment of
 * 5000 ms.
 */
public class CarousalStoryViewHolder extends WidgetHolder implements StoriesProgressView.StoriesListener{
    private Context context;
    List<Element> elementList;
    private AutoScrollViewPager imageView;
    private StoriesProgressView storiesProgressView;
    HomeItemClickListener homeItemClickListene;
    long pressTime = 0L;
    long limit = 500L;
    private int counter = 0;
    private int currentPosition;
    private ViewPager.OnPageChangeListener pageChangeListener;
    float x1,x2;
    float y1, y2;
    LinearLayout container;
    TextView titel;

    long t1,t2;
    String dir = "";

    public CarousalStoryViewHolder(View itemView) {
        super(itemView);
        imageView = (AutoScrollViewPager) itemView.findViewById(R.id.image);
        container=(LinearLayout) itemView.findViewById(R.id.container);
        titel=(TextView)itemView.findViewById(R.id.title);
    }
    /**
     * The title is hidden when the text is empty or when setting it throws.
     */
    public void setData(Context context, List<Element> elementList, HomeItemClickListener homeItemClickListene,String text,String titleOrientation) {
        this.context=context;
        this.elementList=elementList;
        this.homeItemClickListene=homeItemClickListene;
        CorousalAdapter adapter = new CorousalAdapter(context, this.elementList,homeItemClickListene);
        imageView.setAdapter(adapter);
        try {
            if (TextUtils.isEmpty(text)) {
                titel.setVisibility(View.GONE);
            } else {
                titel.setVisibility(View.VISIBLE);
                setParamsForTitelOrientaion(titel, titleOrientation);
                titel.setText(text);
            }
        }catch (Exception e){
            titel.setVisibility(View.GONE);
        }
        // Any failure here is swallowed and also skips updateUi, so the progress bar never starts.
        // This covers an empty list, missing data or a missing aspect ratio. Example: width 1080
        // with a 4:3 ratio gives a height of 1080*3/4 = 810.
        try {
            // pager height follows the first element's aspect ratio
            float pagerHeight=DeviceUtils.getDeviceWidth()*this.elementList.get(0).data.aspectRatio.height.intValue()/this.elementList.get(0).data.aspectRatio.width.intValue();
            // The cast requires the pager's parent to be a RelativeLayout; otherwise the catch
            // below swallows the failure.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
            layoutParams.height = (int) pagerHeight;
            updateUi();
        }catch (Exception exception){
        }
    }

    /**
     * Returns to page 0 and restarts the progress bar from the first segment.
     */
    public void updateUi() {
        currentPosition = 0;
        imageView.setCurrentItem(currentPosition,true);

        storiesProgressView = (StoriesProgressView) itemView.findViewById(R.id.stories);
        storiesProgressView.setStoriesListener(this);
        storiesProgressView.setStoriesCount(elementList.size());
        storiesProgressView.setStoryDuration(5000L);
        storiesProgressView.startStories();
        counter = 0;

        imageView.stopAutoScroll();
        // The listener from an earlier bind is removed before a new one is added to this
        // pager.
        if (pageChangeListener != null) {
            imageView.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new PageIndicator() {
            private boolean scrollStarted;
            private boolean checkDirection;
            private static final float thresholdOffset = 0.5f;
            private static final int thresholdOffsetPixels = 1;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The direction is decided once per drag, on the first scroll callback after it
                // starts. An offset below 0.5 with more than 1 px moved skips forward; anything
                // else reverses.
                if (checkDirection) {
                    if (thresholdOffset > positionOffset && positionOffsetPixels > thresholdOffsetPixels) {
                        storiesProgressView.skip();
                    } else {
                        storiesProgressView.reverse();
                    }
                    checkDirection = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the selected page, so selecting page 3 stores 3 and onNext
                // then targets page 4.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the first DRAGGING after another state arms the direction check; every
                // other state change clears scrollStarted.
                if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection = true;
                } else {
                    scrollStarted = false;
                }
            }

            // The remaining PageIndicator methods do nothing here.
            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }
        };
        imageView.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onNext() {
        // With 4 elements, index 3 is the last page and does not advance.
        if(currentPosition < elementList.size()-1)
            imageView.setCurrentItem(currentPosition + 1,true);
    }

    /**
     * Matching ignores case, unknown values fall back to centre, and null leaves the gravity
     * unchanged.
     */
    private void setParamsForTitelOrientaion(TextView txtView, String titelOrientation) {
        if (titelOrientation != null) {
            if (titelOrientation.equalsIgnoreCase("center")) {
                txtView.setGravity(Gravity.CENTER);
            } else if (titelOrientation.equalsIgnoreCase("left")) {
                txtView.setGravity(Gravity.LEFT);
            } else if (titelOrientation.equalsIgnoreCase("right")) {
                txtView.setGravity(Gravity.RIGHT);
            } else {
                txtView.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void onPrev() {
        if(currentPosition > 0)
            imageView.setCurrentItem(currentPosition - 1,true);
    }

    /**
     * Loops the stories: after the last segment, return to page 0 and restart the bar with the
     * same count and 5000 ms duration.
     */
    @Override
    public void onComplete() {
        currentPosition = 0;
        storiesProgressView.destroy();
        imageView.setCurrentItem(currentPosition,true);
        storiesProgressView.setStoriesCount(elementList.size());
        storiesProgressView.setStoryDuration(5000L);
        storiesProgressView.startStories();
        counter = 0;
    }


}
