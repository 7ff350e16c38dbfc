package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Connects the back-button click to onBackPressed.
 */
public class TrackCourierActivity_ViewBinding implements Unbinder {
  private TrackCourierActivity target;

  private View view7f0a0516;

  @UiThread
  public TrackCourierActivity_ViewBinding(TrackCourierActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackCourierActivity_ViewBinding(final TrackCourierActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no mImageViewBackButton.
    view = Utils.findRequiredView(source, R.id.mImageViewBackButton, "method 'onBackPressed'");
    view7f0a0516 = view;
    // Debouncing drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can only be used once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener releases the activity reference.
    view7f0a0516.setOnClickListener(null);
    view7f0a0516 = null;
  }
}
