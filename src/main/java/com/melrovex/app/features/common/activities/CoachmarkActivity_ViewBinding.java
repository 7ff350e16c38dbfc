package com.melrovex.app.features.common.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The binding of CoachmarkActivity, which binds no views of its own. The bindings of its
 * subclasses extend it and call unbind() here last.
 */
public class CoachmarkActivity_ViewBinding implements Unbinder {
  private CoachmarkActivity target;

  @UiThread
  public CoachmarkActivity_ViewBinding(CoachmarkActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
