package com.melrovex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.ShopServer;

/**
 * The app's start (the README's start command, not a test: surefire's default includes skip its
 * name). It starts the stand-in shop server, launches the manifest's launcher activity under
 * Robolectric and builds each activity that the one before starts, until one starts nothing more:
 * the first screen that waits for the user. It saves that screen to target/screens/<class>.png and
 * prints its class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer shop = ShopTestSupport.startShop();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (intent != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                intent = nextScreen(screen);
            }
            File png = screenshot(screen);
            System.out.println(screen.getClass().getName() + " (" + png + ")");
        } finally {
            shop.stop();
        }
    }

    /** Runs the main looper with the clock for up to ten seconds, until the activity starts one of the app's screens. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                shadowOf(activity).getNextStartedActivity();
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                    return next;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return null;
    }

    static File screenshot(Activity activity) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /** Draws a window's decor view (an activity's, a dialog's or a sheet's) to target/screens/<name>.png. */
    static File screenshot(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens", name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
