package com.melrovex.app.features.debug.payload;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * ButterKnife binding for the fragment. It finds the four views and wires the three click
 * handlers.
 */
public class PayloadListFragment_ViewBinding implements Unbinder {
  private PayloadListFragment target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  private View view7f0a00b8;

  private View view7f0a0202;

  private View view7f0a0203;

  @UiThread
  public PayloadListFragment_ViewBinding(final PayloadListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.back_image_button, "field 'mBackImageButton' and method 'onBackButtonClicked'");
    target.mBackImageButton = Utils.castView(view, R.id.back_image_button, "field 'mBackImageButton'", ImageView.class);
    view7f0a00b8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // The list has no click handler, so only its field is bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.database_clear_button, "field 'mDatabaseDeleteTextViewRegular' and method 'clearPayloadData'");
    target.mDatabaseDeleteTextViewRegular = Utils.castView(view, R.id.database_clear_button, "field 'mDatabaseDeleteTextViewRegular'", ProximaNovaTextViewRegular.class);
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPayloadData();
      }
    });
    view = Utils.findRequiredView(source, R.id.database_share_button, "field 'mDatabaseShareButton' and method 'shareDataToCsvFile'");
    target.mDatabaseShareButton = Utils.castView(view, R.id.database_share_button, "field 'mDatabaseShareButton'", ProximaNovaTextViewRegular.class);
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDataToCsvFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayloadListFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageButton = null;
    target.recyclerView = null;
    target.mDatabaseDeleteTextViewRegular = null;
    target.mDatabaseShareButton = null;

    // Listeners are removed and the view references released, so this binding no longer reaches
    // the detached layout.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
  }
}
