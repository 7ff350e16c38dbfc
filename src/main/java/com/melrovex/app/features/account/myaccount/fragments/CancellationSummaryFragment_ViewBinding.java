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

/**
 * Binds the fragment's views by id. A missing id in the layout makes findRequiredView throw during
 * binding.
 */
public class CancellationSummaryFragment_ViewBinding implements Unbinder {
  private CancellationSummaryFragment target;

  private View view2131364445;

  @UiThread
  public CancellationSummaryFragment_ViewBinding(final CancellationSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error'", TextView.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.error_layout, "field 'errorContainer'");
    view = Utils.findRequiredView(source, R.id.try_again, "field 'try_again' and method 'retry'");
    target.try_again = Utils.castView(view, R.id.try_again, "field 'try_again'", TextView.class);
    // Kept so unbind can remove the click listener.
    view2131364445 = view;
    // Debouncing drops a rapid second tap, so retry is not fired twice.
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
    CancellationSummaryFragment target = this.target;
    // Unbind is one-shot: a second call throws, so it must run once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progressBar = null;
    target.error = null;
    target.errorContainer = null;
    target.try_again = null;

    view2131364445.setOnClickListener(null);
    view2131364445 = null;
  }
}
