package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

public class NextStepViewHolder_ViewBinding implements Unbinder {
  private NextStepViewHolder target;

  @UiThread
  public NextStepViewHolder_ViewBinding(NextStepViewHolder target, View source) {
    this.target = target;

    // timelineNumber and timelineTitle must be TextViews; connector and container are looked up as
    // plain Views, so any view type fits them.
    target.timelineNumber = Utils.findRequiredViewAsType(source, R.id.timeline_number, "field 'timelineNumber'", TextView.class);
    target.timelineTitle = Utils.findRequiredViewAsType(source, R.id.timeline_head, "field 'timelineTitle'", TextView.class);
    target.connector = Utils.findRequiredView(source, R.id.timeline_connector, "field 'connector'");
    target.container = Utils.findRequiredView(source, R.id.timeline_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NextStepViewHolder target = this.target;
    // Only one unbind is allowed; afterwards all four fields are null, so setData must not run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineNumber = null;
    target.timelineTitle = null;
    target.connector = null;
    target.container = null;
  }
}
