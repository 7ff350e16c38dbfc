package com.melrovex.app.features.oba.ui.policydetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds and clears the two TextView fields of PolicyDetailsActivity.
 */
public class PolicyDetailsActivity_ViewBinding implements Unbinder {
  private PolicyDetailsActivity target;

  @UiThread
  public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time.
    target.titles = Utils.findRequiredViewAsType(source, R.id.policy_title, "field 'titles'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.policy_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDetailsActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.titles = null;
    target.description = null;
  }
}
