/*
 * Draws a centred row of equal circles, one per adapter page of the attached ViewPager, with a
 * filled circle over the current one. Once setViewPager registers the indicator as the pager's
 * page change listener, the scroll and selection callbacks update currentPage and pageOffset,
 * redraw, and pass every event on to the caller's own listener. Snap decides which callback moves
 * the fill: scrolling when off, selection when on. Measuring and drawing both read the page count
 * from the pager's adapter, so with no pager or adapter the view measures only padding and stroke
 * and draws nothing.
 */
package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a ViewPager, with the current page's circle filled. The
 * filled circle slides with the pager while it scrolls, or jumps once a page is selected when
 * snap is on.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Circle radius in pixels, 3dp; the spacing, measured size and drawing positions are all
     * derived from it.
     */
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    /**
     * Fraction, 0 to 1, of the way from currentPage toward the next page, as reported while
     * scrolling; onDraw ignores it while snap is on.
     */
    private float pageOffset;
    private boolean snap;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(Color.LTGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * @param width in pixels; 0 draws no outline
     */
    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Returning on the same pager keeps the indicator from being added as its listener twice,
        // and a previous pager is unhooked so it stops driving this view.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Takes the pager's current page at once, so the fill is right before the first scroll
        // event arrives.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs a pager to be set first, since it moves the pager as well as the fill.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without snap the fill follows the finger: position 1 with offset 0.5 puts it halfway
        // between the second and third circles.
        if (!snap) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With snap the fill waits for the settled page and drops any offset left over from
        // scrolling.
        if (snap) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: radius 6px and stroke 2px, so three pages give 36 + 12 + 2 = 50px
        // of width plus padding, and a height of 12 + 2 = 14px plus padding; the stroke is added
        // so half of it on each side stays inside.
        int count = pageCount();
        // Circles are one diameter wide with one radius between them.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius + strokePaint.getStrokeWidth());
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius
                + strokePaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Centre-to-centre distance of 3 radii, which matches the measured width: three pages at
        // radius 6 give contentWidth 2 * 18 + 12 = 48, and firstX is the left circle's centre once
        // that width is centred between the paddings.
        float spacing = 3 * radius;
        float contentWidth = (count - 1) * spacing + 2 * radius;
        float firstX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = firstX + i * spacing;
            canvas.drawCircle(cx, cy, radius, pagePaint);
            // A zero stroke width means no outline, because Paint would otherwise draw a hairline.
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
        // The fill is drawn last, over the page circles; page 1 with offset 0.5 and spacing 18
        // puts it at firstX + 27.
        float position = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(firstX + position * spacing, cy, radius, fillPaint);
    }
}
