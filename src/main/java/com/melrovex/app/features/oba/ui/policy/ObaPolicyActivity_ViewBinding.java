package com.melrovex.app.features.oba.ui.policy;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds the annotated fields by id. Each lookup throws if the id is missing or the view has a
 * different type.
 */
public class ObaPolicyActivity_ViewBinding implements Unbinder {
  private ObaPolicyActivity target;

  @UiThread
  public ObaPolicyActivity_ViewBinding(ObaPolicyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObaPolicyActivity_ViewBinding(ObaPolicyActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.faqWebView = Utils.findRequiredViewAsType(source, R.id.faqWebView, "field 'faqWebView'", WebView.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObaPolicyActivity target = this.target;
    // Calling unbind a second time throws. Clearing target first makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds these views, and any later access through
    // these fields throws.
    target.mList = null;
    target.faqWebView = null;
    target.loading_back = null;
    target.loading_text_one = null;
    target.loading_text_two = null;
  }
}
