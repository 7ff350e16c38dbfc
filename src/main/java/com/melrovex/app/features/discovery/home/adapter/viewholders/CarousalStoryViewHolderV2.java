package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Elements;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetHolder;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.AutoScrollViewPager;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.StoriesProgressView;
import com.melrovex.app.helper.customViews.PageIndicator;

import java.util.List;

/**
 * Same story carousel for Elements. It sizes the pager from the screen size and registers itself
 * as the stories listener.
 */
public class CarousalStoryViewHolderV2 extends WidgetHolder implements StoriesProgressView.StoriesListener{
    private Context context;
    List<Elements> elementList;
    private AutoScrollViewPager imageView;
    private StoriesProgressView storiesProgressView;
    HomeItemClickListener homeItemClickListene;
    long pressTime = 0L;
    long limit = 500L;
    private int counter = 0;
    private int currentPosition;
    private PageIndicator pageListener;
    float x1,x2;
    float y1, y2;
    LinearLayout container;
    TextView titel;

    long t1,t2;
    String dir = "";

    public CarousalStoryViewHolderV2(View itemView) {
        super(itemView);
        imageView = (AutoScrollViewPager) itemView.findViewById(R.id.image);
        container=(LinearLayout) itemView.findViewById(R.id.container);
        titel=(TextView)itemView.findViewById(R.id.title);
    }
    public void setData(Context context, List<Elements> elementList, HomeItemClickListener homeItemClickListene,String text,String titleOrientation) {
        this.context=context;
        this.elementList=elementList;
        this.homeItemClickListene=homeItemClickListene;
        CorousalAdapterV2 adapter = new CorousalAdapterV2(context, this.elementList,homeItemClickListene);
        int deviceWidth;
        int deviceHeight;
        // Both branches cast the view's context to Activity, so the holder needs an Activity
        // context. This code has no catch around it.
        if (Build.VERSION.SDK_INT<13) {
            Display display = ((Activity)imageView.getContext()).getWindowManager().getDefaultDisplay();
            deviceWidth = display.getWidth();
            deviceHeight = display.getHeight();
        } else {
            Display display = ((Activity)imageView.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            deviceWidth = size.x;
            deviceHeight = size.y;
        }
        // Sizing is skipped when the display reports a zero width or height. An empty list still
        // throws at get(0).
        if(deviceHeight>0 && deviceWidth>0){
            if(this.elementList.get(0).aspectRatio!=null){
                // Integer division happens before multiplying and truncates. Example: 1080 with a
                // 7:5 ratio gives 1080/7*5 = 154*5 = 770, not 771. A width of 0 in the ratio
                // throws ArithmeticException.
                int height = deviceWidth / this.elementList.get(0).aspectRatio.width.intValue() * this.elementList.get(0).aspectRatio.height.intValue();
                android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = height;
                params.width = deviceWidth;
            }else{
                // no aspect ratio given: fall back to 16:9
                int height =deviceWidth / 16 * 9;
                // For the 16:9 fallback, a width of 1080 gives 1080/16*9 = 67*9 = 603.
                android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = height;
                params.width = deviceWidth;
            }
        }
        // The adapter is attached after the layout params are set.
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
        // Unlike the older holder, updateUi runs unconditionally here.
        updateUi();
    }

    /**
     * Returns to page 0 and restarts the progress bar from the first segment.
     */
    public void updateUi() {
        currentPosition = 0;
        imageView.setCurrentItem(currentPosition,true);

        storiesProgressView = (StoriesProgressView) itemView.findViewById(R.id.stories);
        storiesProgressView.setStoriesCount(elementList.size());
        storiesProgressView.setStoryDuration(5000L);
        // Registered before startStories so that onNext, onPrev and onComplete reach this holder.
        storiesProgressView.setStoriesListener(this);
        storiesProgressView.startStories();
        counter = 0;

        imageView.stopAutoScroll();
        // addOnPageChangeListener accumulates listeners, so the one from an earlier call is
        // removed first.
        if (pageListener != null) imageView.removeOnPageChangeListener(pageListener);
        imageView.addOnPageChangeListener(pageListener = new PageIndicator() {
            private boolean scrollStarted;
            private boolean checkDirection;
            private static final float thresholdOffset = 0.5f;
            private static final int thresholdOffsetPixels = 1;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The direction is decided once per drag. An offset below 0.5 with more than 1 px
                // moved skips forward; anything else reverses.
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
                // Stores the selected page; onNext then moves to the page after it.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the first DRAGGING after another state arms the direction check.
                if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection = true;
                } else {
                    scrollStarted = false;
                }
            }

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
        });
    }

    @Override
    public void onNext() {
        // Does not advance past the last index, elementList.size()-1.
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
     * After the last segment, return to page 0 and rebuild the bar. The listener is set again
     * after destroy.
     */
    @Override
    public void onComplete() {
        currentPosition = 0;
        storiesProgressView.destroy();
        imageView.setCurrentItem(currentPosition,true);
        storiesProgressView.setStoriesCount(elementList.size());
        storiesProgressView.setStoryDuration(5000L);
        storiesProgressView.setStoriesListener(this);
        storiesProgressView.startStories();
        counter = 0;
    }


}
