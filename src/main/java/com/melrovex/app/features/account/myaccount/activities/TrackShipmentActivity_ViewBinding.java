package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.app.R;

/**
 * Binds the activity's views and its back-button click; unbind() releases them so the activity can
 * be collected.
 */
public class TrackShipmentActivity_ViewBinding implements Unbinder {
  private TrackShipmentActivity target;

  private View view7f0a0488;

  @UiThread
  public TrackShipmentActivity_ViewBinding(TrackShipmentActivity target) {
    // Lookups run against the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackShipmentActivity_ViewBinding(final TrackShipmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'title'", TextView.class);
    target.loadingBack = Utils.findRequiredViewAsType(source, R.id.loadingBack, "field 'loadingBack'", RelativeLayout.class);
    target.tracking_main_list = Utils.findRequiredViewAsType(source, R.id.tracking_main_list, "field 'tracking_main_list'", RecyclerView.class);
    target.error_anim = Utils.findRequiredViewAsType(source, R.id.error_anim, "field 'error_anim'", LottieAnimationView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.errorBack, "field 'errorBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mImageViewBackButton, "method 'onBackPressed'");
    // Kept so that unbind() can detach the click listener.
    view7f0a0488 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap on back
    // calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackShipmentActivity target = this.target;
    // A second unbind() is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.loadingBack = null;
    target.tracking_main_list = null;
    target.error_anim = null;
    target.errorText = null;
    target.errorBack = null;

    view7f0a0488.setOnClickListener(null);
    view7f0a0488 = null;
  }
}
