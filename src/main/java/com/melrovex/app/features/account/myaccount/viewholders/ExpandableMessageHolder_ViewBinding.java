package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class ExpandableMessageHolder_ViewBinding implements Unbinder {
  private ExpandableMessageHolder target;

  @UiThread
  public ExpandableMessageHolder_ViewBinding(ExpandableMessageHolder target, View source) {
    this.target = target;

    // Throws while the holder is built if the layout lacks R.id.title or it is not a
    // ProximaNovaTextViewRegular.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableMessageHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
