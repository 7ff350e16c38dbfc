/*
 * Looks up the fragment's four required views in the given root view and stores them in the
 * fragment's fields, then sets those fields back to null on unbind. Build one binding each time
 * the fragment's view is created, and unbind it at most once, because a second unbind throws.
 */
package com.melrovex.app.features.discovery.wishlist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * Binds WishListFragmentNew's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class WishListFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it becomes null after the first unbind, and that is how a
   * repeated unbind is detected.
   */
  private WishListFragmentNew target;

  @UiThread
  public WishListFragmentNew_ViewBinding(WishListFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or points to a view of another type, and
    // its error names the field given in the string.
    target.arrow_back_lay = Utils.findRequiredViewAsType(source, R.id.arrow_back_lay, "field 'arrow_back_lay'", RelativeLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.imageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'imageCartCount'", ProximaNovaTextViewBold.class);
    target.mRelativeLayoutError404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'mRelativeLayoutError404'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy while the
    // fragment itself lives on.
    target.arrow_back_lay = null;
    target.txt_location = null;
    target.imageCartCount = null;
    target.mRelativeLayoutError404 = null;
  }
}
