/*
 * Draws a grey track, the selected stretch in the primary colour and two round thumbs, and turns
 * drags into a selection between the bounds set by setRangeValues. Selections are kept as
 * fractions of the bounds in normalizedMinValue and normalizedMaxValue, with min never above max.
 * toScreenX and the float toNormalized map these fractions to and from x positions, and toValue
 * maps them back to values of the bounds' number type. Touch picks a thumb on down, moves it on
 * each move and reports on up; the listener hears nothing during the drag or on cancel.
 */
package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrovex.app.R;

/**
 * A bar with two thumbs that select a range (min to max) within its bounds, e.g. a price range.
 * The listener hears the selected values when a thumb is let go.
 *
 * @param <T> Integer, Long, Float or Double
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, T minValue, T maxValue);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb colour at rest, also used for the selected stretch; pressedThumbColor marks the thumb
     * being dragged.
     */
    private final int thumbColor;
    private final int pressedThumbColor;
    private final float thumbRadius;
    /**
     * Null until setRangeValues is called, and touches are ignored until then; toValue reads the
     * number type from the min alone.
     */
    private T absoluteMinValue;
    private T absoluteMaxValue;
    // Selected values as fractions of the bounds, 0 to 1.
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    // The thumb being dragged: 0 none, 1 min, 2 max.
    private int pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        thumbColor = ContextCompat.getColor(context, R.color.primary_color);
        pressedThumbColor = ContextCompat.getColor(context, R.color.primary_color_dark);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(thumbColor);
        rangePaint.setStrokeWidth(4 * density);
    }

    /**
     * Sets the bounds and selects the whole range between them.
     */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        normalizedMinValue = 0d;
        normalizedMaxValue = 1d;
        invalidate();
    }

    /**
     * Moves the min thumb to the value, kept within the bounds and not past the max thumb.
     */
    public void setSelectedMinValue(T value) {
        // Reads the bounds, so setRangeValues must come first; a value outside the bounds is
        // clamped to 0 or 1 by toNormalized.
        normalizedMinValue = Math.min(toNormalized(value), normalizedMaxValue);
        invalidate();
    }

    /**
     * Moves the max thumb to the value, kept within the bounds and not below the min thumb.
     */
    public void setSelectedMaxValue(T value) {
        normalizedMaxValue = Math.max(toNormalized(value), normalizedMinValue);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Gives the value's fraction of the way between the bounds, clamped to 0..1; e.g. bounds 100
     * to 500 and value 200 give 0.25. Equal bounds give 0 rather than dividing by zero.
     */
    private double toNormalized(T value) {
        double min = absoluteMinValue.doubleValue();
        double span = absoluteMaxValue.doubleValue() - min;
        if (span == 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (value.doubleValue() - min) / span));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        double min = absoluteMinValue.doubleValue();
        double value = min + normalized * (absoluteMaxValue.doubleValue() - min);
        Number number;
        // Rounds back to the type of the min bound: with Integer bounds 0 to 500, 0.333 gives
        // 166.5, rounded to 167. Any type other than Integer, Long or Float yields a Double.
        if (absoluteMinValue instanceof Integer) {
            number = (int) Math.round(value);
        } else if (absoluteMinValue instanceof Long) {
            number = Math.round(value);
        } else if (absoluteMinValue instanceof Float) {
            number = (float) value;
        } else {
            number = value;
        }
        return (T) number;
    }

    /**
     * Thumb centres run from one radius inside the left padding to one radius inside the right, so
     * thumbs at 0 and 1 are drawn whole; e.g. width 400, no padding and radius 20 map 0.5 to x
     * 200.
     */
    private float toScreenX(double normalized) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        return (float) (left + normalized * width);
    }

    /**
     * Inverse of toScreenX for a touch x: positions beyond the track clamp to 0 or 1, and a view
     * with no room for the track gives 0.
     */
    private double toNormalized(float screenX) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (screenX - left) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a width of 200dp and a height of one thumb diameter plus padding; resolveSize
        // lets the parent's spec override both.
        int width = (int) (200 * getResources().getDisplayMetrics().density);
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = toScreenX(normalizedMinValue);
        float maxX = toScreenX(normalizedMaxValue);
        canvas.drawLine(toScreenX(0d), cy, toScreenX(1d), cy, linePaint);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        thumbPaint.setColor(pressedThumb == 1 ? pressedThumbColor : thumbColor);
        canvas.drawCircle(minX, cy, thumbRadius, thumbPaint);
        thumbPaint.setColor(pressedThumb == 2 ? pressedThumbColor : thumbColor);
        canvas.drawCircle(maxX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here declines the gesture, so its later events are not sent to this
        // view.
        if (!isEnabled() || absoluteMinValue == null) {
            return false;
        }
        // event.getX() is a float, so this calls the screen overload and gives the touch as a
        // clamped fraction.
        double touched = toNormalized(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie (thumbs together) the one the touch lies
                // beyond, so both can still be moved apart.
                double toMin = Math.abs(touched - normalizedMinValue);
                double toMax = Math.abs(touched - normalizedMaxValue);
                // With both thumbs at 0.5, a touch at 0.4 takes the min thumb and a touch at 0.6
                // takes the max thumb.
                pressedThumb = toMin < toMax || (toMin == toMax && touched < normalizedMinValue) ? 1 : 2;
                // Keeps a scrolling parent from taking over the drag once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch at once.
                moveThumb(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(touched);
                return true;
            case MotionEvent.ACTION_UP:
                // Only the release reports, once, with both fractions mapped back through toValue.
                moveThumb(touched);
                pressedThumb = 0;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, toValue(normalizedMinValue), toValue(normalizedMaxValue));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag leaves the thumb where it was last moved and reports nothing.
                pressedThumb = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Each thumb stops at the other, keeping min at or below max; with no thumb pressed, nothing
     * moves.
     */
    private void moveThumb(double normalized) {
        if (pressedThumb == 1) {
            normalizedMinValue = Math.min(normalized, normalizedMaxValue);
        } else if (pressedThumb == 2) {
            normalizedMaxValue = Math.max(normalized, normalizedMinValue);
        }
        invalidate();
    }
}
