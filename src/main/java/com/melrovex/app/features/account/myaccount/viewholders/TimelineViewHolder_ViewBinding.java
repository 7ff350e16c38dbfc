/*
 * Connects the seven views of a timeline row to the fields of TimelineViewHolder and later
 * releases them. The constructor looks each view up by id in the source view and stores it on the
 * target. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class TimelineViewHolder_ViewBinding implements Unbinder {
  private TimelineViewHolder target;

  @UiThread
  public TimelineViewHolder_ViewBinding(TimelineViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.timelineIcon = Utils.findRequiredViewAsType(source, R.id.timeline_icon, "field 'timelineIcon'", ImageView.class);
    target.timelineHead = Utils.findRequiredViewAsType(source, R.id.timeline_head, "field 'timelineHead'", ProximaNovaTextViewRegular.class);
    // The connector is kept as a plain View, so no type check is made on it.
    target.timelineConnector = Utils.findRequiredView(source, R.id.timeline_connector, "field 'timelineConnector'");
    target.timelineDate = Utils.findRequiredViewAsType(source, R.id.timeline_date, "field 'timelineDate'", ProximaNovaTextViewRegular.class);
    target.timelineSummary = Utils.findRequiredViewAsType(source, R.id.timeline_summary, "field 'timelineSummary'", ProximaNovaTextViewRegular.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.timeline_container, "field 'container'", LinearLayout.class);
    target.timelineIconContainer = Utils.findRequiredViewAsType(source, R.id.timeline_icon_container, "field 'timelineIconContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineViewHolder target = this.target;
    // A second call finds the target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineIcon = null;
    target.timelineHead = null;
    target.timelineConnector = null;
    target.timelineDate = null;
    target.timelineSummary = null;
    target.container = null;
    target.timelineIconContainer = null;
  }
}
