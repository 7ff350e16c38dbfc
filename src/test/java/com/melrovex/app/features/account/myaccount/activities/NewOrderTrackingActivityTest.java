/*
 * Builds the order tracking screen with no intent and checks that its content view holds exactly
 * one child of class FrameLayout.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewOrderTrackingActivityTest {

    @Test
    public void showsItsOrderTrackingLayout() {
        // Its code reads no extras and calls no server: it only inflates its layout.
        NewOrderTrackingActivity activity = Robolectric.buildActivity(NewOrderTrackingActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The exact class is compared, so a FrameLayout subclass as root would fail.
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
    }
}
