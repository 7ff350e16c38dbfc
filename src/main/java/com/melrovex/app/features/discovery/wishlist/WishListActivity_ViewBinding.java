/*
 * Binds the wishlist screen's header, cart, location and error views by resource id into the
 * activity's fields and nulls them on unbind. Unlike the store bindings, it implements Unbinder
 * directly, with no parent binding to run first or last.
 */
package com.melrovex.app.features.discovery.wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds WishListActivity's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class WishListActivity_ViewBinding implements Unbinder {
  private WishListActivity target;

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target, View source) {
    this.target = target;

    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.mSearchLayout, "field 'mSearchLayout'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomViewTextView.class);
    // The id is mImageCartCounts, with a trailing s, while the field is mImageCartCount.
    target.mImageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCounts, "field 'mImageCartCount'", CustomViewTextView.class);
    target.mRelativeLayoutCart = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart'", RelativeLayout.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    // Each required lookup throws if its id is missing from the layout or the view is of another
    // class.
    target.mRelativeLayoutError404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'mRelativeLayoutError404'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListActivity target = this.target;
    // A second unbind throws, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.img_back = null;
    target.rl_locations = null;
    target.txt_location = null;
    target.mImageCartCount = null;
    target.mRelativeLayoutCart = null;
    target.rl_header = null;
    target.mRelativeLayoutError404 = null;
  }
}
