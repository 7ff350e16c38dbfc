package com.melrovex.app.features.discovery.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * ButterKnife.bind in SpannedImageViewHolder uses this binding.
 */
public class SpannedGridAdapter$SpannedImageViewHolder_ViewBinding implements Unbinder {
  private SpannedGridAdapter.SpannedImageViewHolder target;

  @UiThread
  public SpannedGridAdapter$SpannedImageViewHolder_ViewBinding(
      SpannedGridAdapter.SpannedImageViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException if the layout lacks imageViewNewWidget.
    target.spannedItemImage = Utils.findRequiredViewAsType(source, R.id.imageViewNewWidget, "field 'spannedItemImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpannedGridAdapter.SpannedImageViewHolder target = this.target;
    // Unbinding works only once; a second call throws. The container field is not cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spannedItemImage = null;
  }
}
