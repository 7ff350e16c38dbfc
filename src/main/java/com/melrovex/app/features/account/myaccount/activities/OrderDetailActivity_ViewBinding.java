package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds OrderDetailActivity's fields and two click handlers, then undoes both in unbind.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The listener views are kept so that unbind can detach their click listeners.
   */
  private View view7f0a0a5d;

  private View view7f0a0516;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'title'", TextView.class);
    target.cart = Utils.findRequiredView(source, R.id.mRelativeLayoutCart, "field 'cart'");
    target.centerProgress = Utils.findRequiredView(source, R.id.center_progress, "field 'centerProgress'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.error = Utils.findRequiredView(source, R.id.error_layout, "field 'error'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    // try_again is both a field and a click target. It is looked up untyped, then castView checks
    // its type.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'try_again' and method 'fetchOrder'");
    target.try_again = Utils.castView(view, R.id.try_again, "field 'try_again'", TextView.class);
    view7f0a0a5d = view;
    // DebouncingOnClickListener drops taps that follow too closely, so rapid taps do not start
    // several fetchOrder calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchOrder();
      }
    });
    // The back button is bound only as a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.mImageViewBackButton, "method 'onBackPressed'");
    view7f0a0516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.cart = null;
    target.centerProgress = null;
    target.list = null;
    target.error = null;
    target.errorMessage = null;
    target.chat = null;
    target.try_again = null;

    // Clearing the listeners stops these views from referencing the activity after unbind.
    view7f0a0a5d.setOnClickListener(null);
    view7f0a0a5d = null;
    view7f0a0516.setOnClickListener(null);
    view7f0a0516 = null;
  }
}
