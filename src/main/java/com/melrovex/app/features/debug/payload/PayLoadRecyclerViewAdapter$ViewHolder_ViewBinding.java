package com.melrovex.app.features.debug.payload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * ButterKnife binding for the adapter's ViewHolder. The fields are package-private so this class
 * can assign them directly.
 */
public class PayLoadRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayLoadRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public PayLoadRecyclerViewAdapter$ViewHolder_ViewBinding(PayLoadRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView. The quoted field name appears in
    // that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.api_name_text_view, "field 'mTitleTextView'", TextView.class);
    target.mTotalTimeTakenByApiTextView = Utils.findRequiredViewAsType(source, R.id.total_time_taken_by_api_text_view, "field 'mTotalTimeTakenByApiTextView'", TextView.class);
    target.mMaxTimeTakenByApiTextView = Utils.findRequiredViewAsType(source, R.id.max_time_taken_by_api_text_view, "field 'mMaxTimeTakenByApiTextView'", TextView.class);
    target.mMinTimeTakenByApiTextView = Utils.findRequiredViewAsType(source, R.id.min_time_taken_by_api_text_view, "field 'mMinTimeTakenByApiTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayLoadRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding works once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mTotalTimeTakenByApiTextView = null;
    target.mMaxTimeTakenByApiTextView = null;
    target.mMinTimeTakenByApiTextView = null;
  }
}
