package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * Looks up the activity's views by id and routes the back button to onBackPressed.
 */
public class ShipmentCancellationActivity_ViewBinding implements Unbinder {
  private ShipmentCancellationActivity target;

  private View view7f0a00b8;

  @UiThread
  public ShipmentCancellationActivity_ViewBinding(ShipmentCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentCancellationActivity_ViewBinding(final ShipmentCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the layout lacks the id or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ProximaNovaTextViewBold.class);
    target.toolbarEndText = Utils.findRequiredViewAsType(source, R.id.toolbar_subtext, "field 'toolbarEndText'", ProximaNovaTextViewBold.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mCategoryToolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_image_button, "method 'onBackPressed'");
    view7f0a00b8 = view;
    // DebouncingOnClickListener drops clicks that come right after one already handled.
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
    ShipmentCancellationActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbarEndText = null;
    target.toolbar = null;
    target.fragmentContainer = null;

    // Clearing the listener stops the view from keeping the activity referenced.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
  }
}
