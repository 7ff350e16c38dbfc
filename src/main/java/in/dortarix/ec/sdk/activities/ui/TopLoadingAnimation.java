package in.dortarix.ec.sdk.activities.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Draws a looping horizontal line along the top edge of the view from a background render loop,
 * alternately growing a colored line and erasing it with white.
 */
public class TopLoadingAnimation extends SurfaceView implements SurfaceHolder.Callback {

    @SuppressWarnings("FieldCanBeLocal")
    private AsyncRender render;
    /**
     * One thread shared by all instances, so a render submitted while another view's loop is still
     * running waits in the queue until that loop sees isRunning cleared.
     */
    private static final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();

    private Future renderFuture;

    public TopLoadingAnimation(Context context) {
        super(context);
    }

    public TopLoadingAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopLoadingAnimation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Z-order and a transparent format let the line draw over the window without an opaque
        // surface background.
        setZOrderOnTop(true);
        SurfaceHolder holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        super.onLayout(changed, left, top, right, bottom);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Width and height must be set before init(), because init() scales the per-frame lengths
        // from them.
        render = new AsyncRender(holder);
        render.width = this.getWidth();
        render.height = this.getHeight();
        render.init();
        renderFuture = asyncExecutor.submit(render);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop checks this flag once per frame, and cancel(true) also interrupts the executor
        // thread.
        render.isRunning = false;
        try {
            renderFuture.cancel(true);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static final class AsyncRender implements Runnable {

        private Paint paint, blue, dkBlue, white;
        public float width, height;
        /**
         * One entry per frame of a sweep, indexed 0..179 by framesPassed, so it must never be
         * longer than multipliers.
         */
        private final short[] pWidths = new short[180];
        private final short[] pHeights = new short[180];
        int iterations = 0;
        private int framesPassed = 0;
        private boolean currentSurface = true;
        public volatile boolean isRunning = true;
        private WeakReference<SurfaceHolder> animationRef;

        /**
         * Rising fractions of the sweep length, one per frame, starting at 0 (1/180 steps) and
         * ending just under 1.
         */
        private static final float[] multipliers = {0.0F, 0.0055555557F, 0.011111111F, 0.016666668F, 0.022222223F, 0.027777778F, 0.033333335F, 0.03888889F, 0.044444446F, 0.05F, 0.055555556F, 0.06111111F,
                0.06666667F, 0.072222225F, 0.07777778F, 0.083333336F, 0.08888889F, 0.094444446F, 0.1F, 0.10555556F, 0.11111111F, 0.11666667F, 0.12222222F, 0.12777779F, 0.13333334F, 0.1388889F, 0.14444445F,
                0.15F, 0.15555556F, 0.16111112F, 0.16666667F, 0.17222223F, 0.17777778F, 0.18333334F, 0.18888889F, 0.19444445F, 0.2F, 0.20555556F, 0.21111111F, 0.21666667F, 0.22222222F, 0.22777778F, 0.23333333F,
                0.23888889F, 0.24444444F, 0.25F, 0.25555557F, 0.2611111F, 0.26666668F, 0.27222222F, 0.2777778F, 0.28333333F, 0.2888889F, 0.29444444F, 0.3F, 0.30555555F, 0.31111112F, 0.31666666F, 0.32222223F,
                0.32777777F, 0.33333334F, 0.33888888F, 0.34444445F, 0.35F, 0.35555556F, 0.3611111F, 0.36666667F, 0.37222221F, 0.37777779F, 0.38333333F, 0.3888889F, 0.39444444F, 0.4F, 0.40555555F, 0.41111112F,
                0.41666666F, 0.42222223F, 0.42777777F, 0.43333334F, 0.43888888F, 0.44444445F, 0.45F, 0.45555556F, 0.4611111F, 0.46666667F, 0.4722222F, 0.47777778F, 0.48333332F, 0.4888889F, 0.49444443F,
                0.5F, 0.50555557F, 0.51111114F, 0.51666665F, 0.5222222F, 0.5277778F, 0.53333336F, 0.5388889F, 0.54444444F, 0.55F, 0.5555556F, 0.5611111F, 0.56666666F, 0.57222223F, 0.5777778F, 0.5833333F,
                0.5888889F, 0.59444445F, 0.6F, 0.60555553F, 0.6111111F, 0.6166667F, 0.62222224F, 0.62777776F, 0.6333333F, 0.6388889F, 0.64444447F, 0.65F, 0.65555555F, 0.6611111F, 0.6666667F, 0.6722222F,
                0.67777777F, 0.68333334F, 0.6888889F, 0.6944444F, 0.7F, 0.70555556F, 0.7111111F, 0.71666664F, 0.7222222F, 0.7277778F, 0.73333335F, 0.73888886F, 0.74444443F, 0.75F, 0.75555557F,
                0.76111114F, 0.76666665F, 0.7722222F, 0.7777778F, 0.78333336F, 0.7888889F, 0.79444444F, 0.8F, 0.8055556F, 0.8111111F, 0.81666666F, 0.82222223F, 0.8277778F, 0.8333333F, 0.8388889F,
                0.84444445F, 0.85F, 0.85555553F, 0.8611111F, 0.8666667F, 0.87222224F, 0.87777776F, 0.8833333F, 0.8888889F, 0.89444447F, 0.9F, 0.90555555F, 0.9111111F, 0.9166667F, 0.9222222F, 0.92777777F,
                0.93333334F, 0.9388889F, 0.9444444F, 0.95F, 0.95555556F, 0.9611111F, 0.96666664F, 0.9722222F, 0.9777778F, 0.98333335F, 0.99444443F, 0.99888885F};


        public AsyncRender(SurfaceHolder animationRef) {
            this.animationRef = new WeakReference<SurfaceHolder>(animationRef);
        }

        void init() {
            blue = new Paint();
            blue.setColor(Color.parseColor("#0585DD"));
            blue.setStrokeWidth(16f);

            dkBlue = new Paint();
            dkBlue.setColor(Color.parseColor("#0B4378"));
            dkBlue.setStrokeWidth(16f);

            white = new Paint();
            white.setColor(Color.WHITE);
            white.setStrokeWidth(16f);

            for (int i = 0; i < pWidths.length; i++) {
                // Adding 42 carries the line slightly past the edge. For example, width 1080 at
                // index 90 gives (1080 + 42) * 0.5 = 561. Values above 32767 wrap when cast to
                // short.
                pWidths[i] = (short) ((width + 42) * multipliers[i]);
                pHeights[i] = (short) ((height + 42) * multipliers[i]);
            }
            // Sorting keeps the lengths non-decreasing, so the line only ever grows within a
            // sweep.
            Arrays.sort(pWidths);
            paint = blue;
        }

        @Override
        public void run() {
            Canvas canvas;
            while (isRunning) {
                // lockCanvas returns null while the surface is not ready, and the loop then simply
                // tries again.
                canvas = animationRef.get().lockCanvas();
                if (canvas != null) {
                    synchronized (animationRef.get()) {
                        // perform drawing operations
                        if (currentSurface) {
                            // In the draw phase, each frame draws from x=0 to the frame's length.
                            // Later frames only extend the line.
                            canvas.drawLine(0, 0, pWidths[framesPassed], 0, paint);
                        } else {
                            // In the erase phase, the same lengths are drawn in white, wiping the
                            // colored line from the left.
                            canvas.drawLine(pWidths[framesPassed], 0, 0, 0, white);
                        }
                        animationRef.get().unlockCanvasAndPost(canvas);

                        // After 180 frames the loop switches between the draw and erase phases.
                        if (++framesPassed == 180) {
                            currentSurface = !currentSurface;
                            framesPassed = 0;
                            // The color toggles only after iterations 0, 2, 4 and so on, which are
                            // the ends of the draw phases, so successive draw phases alternate
                            // blue and dark blue.
                            if (iterations++ % 2 == 0) paint = paint == blue ? dkBlue : blue;
                        }
                    }
                }
            }
        }

    }
}
