/*
 * This class binds MySharedActivity.title to the view with id mTextViewToolbarTitle and clears
 * that field again on unbind.
 */
package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

public class MySharedActivity_ViewBinding implements Unbinder {
  private MySharedActivity target;

  @UiThread
  public MySharedActivity_ViewBinding(MySharedActivity target) {
    // The window's decor view is used as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySharedActivity_ViewBinding(MySharedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, and its message
    // names the field 'title'.
    target.title = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySharedActivity target = this.target;
    // The target is cleared before the field, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
