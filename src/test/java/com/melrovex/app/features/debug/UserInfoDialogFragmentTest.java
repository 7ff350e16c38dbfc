/*
 * Checks the debug screen's device-info dialog: opening it from DebugActivity, the text it builds
 * from Build values, connectivity and free space, sharing that text, and closing it. Sharing is
 * tried twice, first with no app registered for text/plain and then with one added to
 * Robolectric's package manager, to show that the share tap starts an activity only when something
 * can take the text.
 */
package com.melrovex.app.features.debug;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.melrovex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class UserInfoDialogFragmentTest {

    @Test
    public void theDeviceInfoIsShownSharedAndClosed() throws Exception {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        tap(activity.findViewById(R.id.user_info_text_view));
        // The dialog fragment is added through a fragment transaction, which completes only once
        // the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        UserInfoDialogFragment dialog = (UserInfoDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UserInfoDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        String info = ((TextView) dialog.getDialog().findViewById(R.id.manufacturer_text_view)).getText().toString();
        // Lines are joined with "\n " and labels such as " Model : "; the internet and free-space
        // values depend on the machine running the test, so only their shape is checked below.
        assertTrue(info, info.startsWith(Build.MANUFACTURER + "\n Model : " + Build.MODEL
                + "\n Version : " + Build.VERSION.SDK_INT));
        assertTrue(info, info.contains("\n Connected to Internet : "));
        // (?s) lets .* cross line breaks; free space must be a whole number followed by " Mb".
        assertTrue(info, info.matches("(?s).*\n Available Free space : \\d+ Mb.*"));

        // With no app that takes plain text, sharing starts nothing.
        tap(dialog.getDialog().findViewById(R.id.user_info_share_imageview));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An activity that accepts ACTION_SEND of text/plain in the default category is
        // registered, so the same share tap now resolves to it.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        packages.addActivityIfNotPresent(mail);
        IntentFilter plainText = new IntentFilter(Intent.ACTION_SEND);
        plainText.addCategory(Intent.CATEGORY_DEFAULT);
        plainText.addDataType("text/plain");
        packages.addIntentFilterForActivity(mail, plainText);
        tap(dialog.getDialog().findViewById(R.id.user_info_share_imageview));
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text is exactly the text the dialog shows.
        assertEquals(info, shared.getStringExtra(Intent.EXTRA_TEXT));

        tap(dialog.getDialog().findViewById(R.id.mImageViewBackButton));
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, isAdded false shows that the back button removed the fragment.
        assertFalse(dialog.isAdded());
    }
}
