package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds TitleAndMessageViewHolder fields to views in its item layout; ButterKnife.bind in the
 * holder constructor creates it.
 */
public class TitleAndMessageViewHolder_ViewBinding implements Unbinder {
  private TitleAndMessageViewHolder target;

  @UiThread
  public TitleAndMessageViewHolder_ViewBinding(TitleAndMessageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so layout
    // mismatches fail when the holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.edit = Utils.findRequiredView(source, R.id.edit, "field 'edit'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAndMessageViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.edit = null;
    target.bottomLine = null;
    target.container = null;
  }
}
