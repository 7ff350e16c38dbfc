/*
 * Binds ViewHolderSlider to its row layout: the constructor looks up five views in the source view
 * by id and stores them in the holder's fields, and unbind nulls them again. Each lookup requires
 * the view to exist and to have the stated class, so a layout change that drops an id or swaps a
 * view type fails at bind time instead of later. unbind may run only once per binding.
 */
package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * ButterKnife.bind in ViewHolderSlider uses this binding.
 */
public class ViewHolderSlider_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks that the bindings were cleared.
   */
  private ViewHolderSlider target;

  @UiThread
  public ViewHolderSlider_ViewBinding(ViewHolderSlider target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when this id is missing or the view
    // has another type.
    target.recyclerViewSlider = Utils.findRequiredViewAsType(source, R.id.mReecyclerViewSlider, "field 'recyclerViewSlider'", RecyclerView.class);
    target.linearLayoutSlider = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSlider, "field 'linearLayoutSlider'", LinearLayout.class);
    target.textViewTitleSlider = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitleSlider'", ProximaNovaTextViewRegular.class);
    target.relativeMoreLayoutHome = Utils.findRequiredViewAsType(source, R.id.mRelativeMoreLayoutHome, "field 'relativeMoreLayoutHome'", RelativeLayout.class);
    target.textViewViewMoreSlider = Utils.findRequiredViewAsType(source, R.id.mtextViewViewMoreSlider, "field 'textViewViewMoreSlider'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderSlider target = this.target;
    // A second unbind fails loudly instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.recyclerViewSlider = null;
    target.linearLayoutSlider = null;
    target.textViewTitleSlider = null;
    target.relativeMoreLayoutHome = null;
    target.textViewViewMoreSlider = null;
  }
}
