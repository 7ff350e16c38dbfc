package com.melrovex.app.features.debug;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds UserInfoDialogFragment's three views. Only the back button gets a click handler here; the
 * share handler is set in initView().
 */
public class UserInfoDialogFragment_ViewBinding implements Unbinder {
  private UserInfoDialogFragment target;

  private View backButtonView;

  @UiThread
  public UserInfoDialogFragment_ViewBinding(final UserInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.manufacturerTextViewRegular = Utils.findRequiredViewAsType(source, R.id.manufacturer_text_view, "field 'manufacturerTextViewRegular'", ProximaNovaTextViewRegular.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.user_info_share_imageview, "field 'shareImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mImageViewBackButton, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = Utils.castView(view, R.id.mImageViewBackButton, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDialogFragment target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manufacturerTextViewRegular = null;
    target.shareImageView = null;
    target.backButton = null;

    // The listener captures the fragment, so it is removed to release that reference.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
