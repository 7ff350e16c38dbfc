package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class InfoActionViewHolder_ViewBinding implements Unbinder {
  private InfoActionViewHolder target;

  @UiThread
  public InfoActionViewHolder_ViewBinding(InfoActionViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if a view is missing or of another type, so the layout must supply info
    // and action with exactly these classes.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ProximaNovaTextViewRegular.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", ProximaNovaTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActionViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.action = null;
  }
}
