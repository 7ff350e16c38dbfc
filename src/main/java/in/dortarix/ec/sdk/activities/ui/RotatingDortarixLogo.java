package in.dortarix.ec.sdk.activities.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import in.dortarix.ec.sdk.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * SurfaceView that draws a rotating logo from a background thread for as long as its surface
 * exists.
 */
public class RotatingDortarixLogo extends SurfaceView implements SurfaceHolder.Callback {
    private AsyncRender render;
    private Future renderFuture;
    /**
     * One static single thread serves every instance. Because each render loop runs until it is
     * disabled, a second logo starts drawing only after the first one's surface is destroyed.
     */
    private static final ExecutorService thread = Executors.newSingleThreadExecutor();

    public RotatingDortarixLogo(Context context) {
        super(context);
    }

    public RotatingDortarixLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatingDortarixLogo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        super.onLayout(changed, left, top, right, bottom);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The bitmap is decoded on the UI thread every time the surface is created.
        render = new AsyncRender(holder, BitmapFactory.decodeResource(getResources(), R.drawable.dortarix_logo_blue), getResources().getDisplayMetrics());
        renderFuture = thread.submit(render);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag ends the loop after the current frame. cancel(true) also interrupts
        // the thread or drops a render that has not yet started.
        render.isEnabled = false;

        try {
            renderFuture.cancel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static final class AsyncRender implements Runnable {
        private WeakReference<SurfaceHolder> holderRef;
        private Bitmap bitmap;
        private int hWidth, hHeight;

        private Matrix matrix = new Matrix();

        public volatile boolean isEnabled = true;

        public AsyncRender(SurfaceHolder holder, Bitmap bitmap, DisplayMetrics metrics) {
            holderRef = new WeakReference<>(holder);
            // Converts 48 dp to pixels, e.g. 144 px at density 3.0.
            hWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);
            hHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);

            Bitmap temp = Bitmap.createScaledBitmap(bitmap, hWidth, hHeight, false);
            // Halved after scaling so the values mark the bitmap's centre, the rotation pivot,
            // e.g. (72, 72).
            hWidth /= 2;
            hHeight /= 2;

            this.bitmap = temp;
        }


        @Override
        public void run() {
            while (isEnabled) {
                Canvas canvas = holderRef.get().lockCanvas();
                // lockCanvas returns null while the surface is not ready. The frame is skipped and
                // the loop tries again.
                if (canvas != null) {
                    synchronized (holderRef.get()) {
                        // Repaints the whole frame in white first, so the previous rotation does
                        // not show through.
                        canvas.drawColor(Color.WHITE);
                        // The matrix is never reset, so rotations accumulate at 3 degrees per
                        // frame. 120 frames make one full turn.
                        matrix.postRotate(3, hWidth, hHeight);
                        canvas.drawBitmap(bitmap, matrix, null);
                        holderRef.get().unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
