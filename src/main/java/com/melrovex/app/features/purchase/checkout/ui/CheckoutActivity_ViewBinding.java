package com.melrovex.app.features.purchase.checkout.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fills the checkout screen's view fields. Each lookup throws if the id is missing or the view has
 * another type.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    target.mCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCartRecyclerView, "field 'mCartRecyclerView'", RecyclerView.class);
    target.mImageViewBackButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'mImageViewBackButton'", AppCompatImageView.class);
    target.mLinearLayoutCartActivity = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutCartActivity, "field 'mLinearLayoutCartActivity'", LinearLayout.class);
    target.fab_mic = Utils.findRequiredViewAsType(source, R.id.fab_mic, "field 'fab_mic'", FloatingActionButton.class);
    // The field name and the id spelling differ. Renaming either one breaks this lookup.
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.bannerText, "field 'bannerText'", TextView.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    target.mRelativeLayoutCurrencyConverter = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCurrencyConverter, "field 'mRelativeLayoutCurrencyConverter'", RelativeLayout.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use. Clearing target first makes a second unbind throw, and nulling the fields stops
    // the activity holding views after unbind.
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartRecyclerView = null;
    target.mImageViewBackButton = null;
    target.mLinearLayoutCartActivity = null;
    target.fab_mic = null;
    target.loading_back = null;
    target.banner = null;
    target.layout = null;
    target.bannerText = null;
    target.loading_text_one = null;
    target.loading_text_two = null;
    target.mRelativeLayoutCurrencyConverter = null;
    target.chat = null;
  }
}
