/*
 * Keeps a liked flag set through setLiked and draws it as one circle centred in the view. The
 * circle is filled in the primary colour when liked, and is a grey ring otherwise.
 */
package com.melrovex.app.helper.customViews.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melrovex.app.R;

/**
 * Holds whether a product is in the wish list and shows it: a filled circle when liked, a grey
 * ring when not.
 */
public class LikeButton extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // FrameLayout skips onDraw by default; without this line the circle would never appear.
        setWillNotDraw(false);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the stroke width keeps the ring's outer half inside the view: a 48px view at
        // density 2 (a 4px stroke) gives radius 22. Before layout the size is 0, so the radius is
        // negative and nothing is drawn.
        float radius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2f;
        if (radius <= 0) {
            return;
        }
        if (liked) {
            // One Paint serves both states, so its style and colour are set again on every draw.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.primary_color));
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
