package com.melrovex.app.features.discovery.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Connects StoresFragment fields and the cart click handler to views in the inflated layout.
 */
public class StoresFragment_ViewBinding implements Unbinder {
  private StoresFragment target;

  private View cartLayoutView;

  @UiThread
  public StoresFragment_ViewBinding(final StoresFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type. A layout without
    // any of these ids fails at bind time rather than later.
    target.recycler_store = Utils.findRequiredViewAsType(source, R.id.recycler_store, "field 'recycler_store'", RecyclerView.class);
    target.mRelativeLayoutError404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'mRelativeLayoutError404'", RelativeLayout.class);
    target.arrow_back_lay = Utils.findRequiredViewAsType(source, R.id.arrow_back_lay, "field 'arrow_back_lay'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.imageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'imageCartCount'", CustomViewTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    target.mSearchBarTextViewBold = Utils.findRequiredViewAsType(source, R.id.mSearchBarTextViewBold, "field 'mSearchBarTextViewBold'", CustomViewEditTextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", CustomViewTextView.class);
    target.titleDescText = Utils.findRequiredViewAsType(source, R.id.titleDescText, "field 'titleDescText'", CustomViewTextView.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sortText, "field 'sortText'", CustomViewTextView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", CustomViewTextView.class);
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    target.img_sort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'img_sort'", ImageView.class);
    // The cart view is kept so unbind can detach its click listener.
    View view = Utils.findRequiredView(source, R.id.mRelativeLayoutCart, "method 'navigateToCart'");
    cartLayoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresFragment target = this.target;
    // A second unbind is rejected, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not keep views from a destroyed layout. Any later
    // use of them hits null.
    target.recycler_store = null;
    target.mRelativeLayoutError404 = null;
    target.arrow_back_lay = null;
    target.progress = null;
    target.imageCartCount = null;
    target.txt_location = null;
    target.rl_locations = null;
    target.mSearchBarTextViewBold = null;
    target.titleText = null;
    target.titleDescText = null;
    target.sortText = null;
    target.filterText = null;
    target.img_filter = null;
    target.loading_back = null;
    target.loading_text_one = null;
    target.loading_text_two = null;
    target.img_sort = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    cartLayoutView.setOnClickListener(null);
    cartLayoutView = null;
  }
}
