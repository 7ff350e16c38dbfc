/*
 * Binds the next steps screen's list, progress bar, error layout, error text and retry button into
 * the fragment's fields. It wires the retry button to retry and undoes both on unbind.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;

public class NextStepsFragment_ViewBinding implements Unbinder {
  private NextStepsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same retry view.
   */
  private View view7f0a0a5d;

  @UiThread
  public NextStepsFragment_ViewBinding(final NextStepsFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.error = Utils.findRequiredView(source, R.id.error_layout, "field 'error'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    // The same view serves as field and click target. A missing view, or one that is not a
    // TextView, makes binding throw.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'try_again' and method 'retry'");
    target.try_again = Utils.castView(view, R.id.try_again, "field 'try_again'", TextView.class);
    view7f0a0a5d = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid repeated
    // taps call retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NextStepsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progressBar = null;
    target.error = null;
    target.errorMessage = null;
    target.try_again = null;

    // Detaching the listener stops later taps from calling retry on a fragment whose fields are
    // now null.
    view7f0a0a5d.setOnClickListener(null);
    view7f0a0a5d = null;
  }
}
