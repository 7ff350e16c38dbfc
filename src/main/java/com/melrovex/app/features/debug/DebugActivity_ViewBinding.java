package com.melrovex.app.features.debug;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds DebugActivity's views and click handlers, and unbind() undoes both. Every lookup is
 * required, so a layout missing any of these ids fails here with an exception that names the field
 * or method.
 */
public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  private View configBuildView;

  private View librariesView;

  private View gcmView;

  private View userInfoView;

  private View configManagerView;

  private View payloadView;

  private View backButtonView;

  private View dynamicLinkView;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Searches the whole window from the decor view, so this only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; castView throws when
    // the view is not of the given class.
    target.mDebugToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_debug, "field 'mDebugToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.config_build_text_view, "field 'configBuildTextView' and method 'onConfigBuildClicked'");
    target.configBuildTextView = Utils.castView(view, R.id.config_build_text_view, "field 'configBuildTextView'", ProximaNovaTextViewRegular.class);
    // Each view is also kept here so unbind() can remove its listener later.
    configBuildView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigBuildClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.libraries_text_view, "field 'librariesTextView' and method 'setLibrariesTextViewClicked'");
    target.librariesTextView = Utils.castView(view, R.id.libraries_text_view, "field 'librariesTextView'", ProximaNovaTextViewRegular.class);
    librariesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLibrariesTextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gcm_token_text_view, "field 'gcmTextView' and method 'gcmClicked'");
    target.gcmTextView = Utils.castView(view, R.id.gcm_token_text_view, "field 'gcmTextView'", ProximaNovaTextViewRegular.class);
    gcmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gcmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_text_view, "field 'userInfoTextView' and method 'userInfoClicked'");
    target.userInfoTextView = Utils.castView(view, R.id.user_info_text_view, "field 'userInfoTextView'", ProximaNovaTextViewRegular.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_manager_text_view, "field 'configManagerTextView' and method 'setConfigManagerTextView'");
    target.configManagerTextView = Utils.castView(view, R.id.config_manager_text_view, "field 'configManagerTextView'", ProximaNovaTextViewRegular.class);
    configManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setConfigManagerTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_load_text_view, "field 'mPayloadTextView' and method 'onPayloadButtonClicked'");
    target.mPayloadTextView = Utils.castView(view, R.id.pay_load_text_view, "field 'mPayloadTextView'", ProximaNovaTextViewRegular.class);
    payloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayloadButtonClicked();
      }
    });
    // The back button and dynamic link views have no field in the target, so this reference is the
    // only one unbind() can reach.
    view = Utils.findRequiredView(source, R.id.mImageViewBackButton, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_deeplink_text_view, "method 'ondynamicLinkClicked'");
    dynamicLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondynamicLinkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before anything else, so a second unbind() throws instead of
    // running twice.
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so code that touches them later must expect
    // null.
    target.mDebugToolbar = null;
    target.configBuildTextView = null;
    target.librariesTextView = null;
    target.gcmTextView = null;
    target.userInfoTextView = null;
    target.configManagerTextView = null;
    target.mPayloadTextView = null;

    // The anonymous listeners capture the activity. Clearing them stops the views from keeping it
    // reachable and stops later clicks from reaching it.
    configBuildView.setOnClickListener(null);
    configBuildView = null;
    librariesView.setOnClickListener(null);
    librariesView = null;
    gcmView.setOnClickListener(null);
    gcmView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    configManagerView.setOnClickListener(null);
    configManagerView = null;
    payloadView.setOnClickListener(null);
    payloadView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    dynamicLinkView.setOnClickListener(null);
    dynamicLinkView = null;
  }
}
