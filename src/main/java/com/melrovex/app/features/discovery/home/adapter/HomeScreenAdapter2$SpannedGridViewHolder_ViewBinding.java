package com.melrovex.app.features.discovery.home.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Finds the SpannedGridViewHolder views in source. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class HomeScreenAdapter2$SpannedGridViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter2.SpannedGridViewHolder target;

  @UiThread
  public HomeScreenAdapter2$SpannedGridViewHolder_ViewBinding(HomeScreenAdapter2.SpannedGridViewHolder target,
      View source) {
    this.target = target;

    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_items_container, "field 'gridLayout'", GridLayout.class);
    target.textViewRegular = Utils.findRequiredViewAsType(source, R.id.mTextViewTitleSlider, "field 'textViewRegular'", ProximaNovaTextViewRegular.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.mRelativeMoreLayoutHome, "field 'viewAll'", RelativeLayout.class);
    target.viewAllTextView = Utils.findRequiredViewAsType(source, R.id.mtextViewViewMoreSlider, "field 'viewAllTextView'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter2.SpannedGridViewHolder target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled.
    this.target = null;

    target.gridLayout = null;
    target.textViewRegular = null;
    target.viewAll = null;
    target.viewAllTextView = null;
  }
}
