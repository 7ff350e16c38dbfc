/*
 * Looks up the views of the store-and-item screen by resource id into the activity's fields,
 * including a tab strip, a search clear button and a checkout bar, and nulls them again on unbind.
 * The CoachmarkActivity binding binds before and unbinds after this class. Every lookup is
 * required, so a layout lacking any of these ids fails at construction.
 */
package com.melrovex.app.features.discovery.search.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds NewStoreAndItemActivity's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class NewStoreAndItemActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind; a null target marks a binding already
   * cleared.
   */
  private NewStoreAndItemActivity target;

  @UiThread
  public NewStoreAndItemActivity_ViewBinding(NewStoreAndItemActivity target) {
    // The activity's decor view is the default source, so views anywhere in the window are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreAndItemActivity_ViewBinding(NewStoreAndItemActivity target, View source) {
    // Must stay the first statement, since Java requires the super constructor call before any
    // other work, and it binds the parent's fields.
    super(target, source);

    this.target = target;

    target.notFoundImage = Utils.findRequiredViewAsType(source, R.id.notFoundImage, "field 'notFoundImage'", LinearLayout.class);
    target.recyclerProductNearByMe = Utils.findRequiredViewAsType(source, R.id.recycler_nearbyme, "field 'recyclerProductNearByMe'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Here filterLayout comes from the id filterLayout, while the category binding uses
    // mLinearLayoutFilter for the same field name.
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    // all_stores_ and totalItemAndAmountText are CustomViewTextView here, and edt_search below is
    // CustomViewEditTextView; each declared field type must accept the class named in its lookup.
    target.all_stores_ = Utils.findRequiredViewAsType(source, R.id.all_stores_, "field 'all_stores_'", CustomViewTextView.class);
    // The tab strip is bound only here, not in the category binding.
    target.tb_rest = Utils.findRequiredViewAsType(source, R.id.tb_rest, "field 'tb_rest'", TabLayout.class);
    target.recyclerStoreNearMe = Utils.findRequiredViewAsType(source, R.id.recycler_store_nearbyme, "field 'recyclerStoreNearMe'", RecyclerView.class);
    target.mImageViewCart = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'mImageViewCart'", AppCompatImageView.class);
    target.cartCountImage = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'cartCountImage'", CustomViewTextView.class);
    target.mLoadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'mLoadMoreItemsLayout'", RelativeLayout.class);
    // The only untyped lookup: filterAppliedView is taken as a plain View.
    target.filterAppliedView = Utils.findRequiredView(source, R.id.mIsFilterAppliedView, "field 'filterAppliedView'");
    target.imageViewSwitch = Utils.findRequiredViewAsType(source, R.id.mImageViewSwitch, "field 'imageViewSwitch'", AppCompatImageView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'sortLayout'", LinearLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", CustomViewEditTextView.class);
    target.img_left_arrow = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'img_left_arrow'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
    target.include_Sort = Utils.findRequiredViewAsType(source, R.id.include_Sort, "field 'include_Sort'", RelativeLayout.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    // The last four lookups cover the search clear button and the checkout bar, and unbind clears
    // the same four.
    target.home_search_clear = Utils.findRequiredViewAsType(source, R.id.home_search_clear, "field 'home_search_clear'", ImageView.class);
    target.totalItemAndAmountText = Utils.findRequiredViewAsType(source, R.id.totalItemAndAmountText, "field 'totalItemAndAmountText'", CustomViewTextView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btn_checkout'", CustomViewButtonView.class);
    target.checkoutBottom = Utils.findRequiredViewAsType(source, R.id.checkoutBottom, "field 'checkoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewStoreAndItemActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, and every field bound above is nulled
    // here.
    target.notFoundImage = null;
    target.recyclerProductNearByMe = null;
    target.nestedScrollView = null;
    target.filterLayout = null;
    target.all_stores_ = null;
    target.tb_rest = null;
    target.recyclerStoreNearMe = null;
    target.mImageViewCart = null;
    target.cartCountImage = null;
    target.mLoadMoreItemsLayout = null;
    target.filterAppliedView = null;
    target.imageViewSwitch = null;
    target.sortLayout = null;
    target.edt_search = null;
    target.img_left_arrow = null;
    target.loadingProgress = null;
    target.include_Sort = null;
    target.rl_locations = null;
    target.txt_location = null;
    target.home_search_clear = null;
    target.totalItemAndAmountText = null;
    target.btn_checkout = null;
    target.checkoutBottom = null;

    // Runs after this class's fields are cleared, reversing the constructor's order.
    super.unbind();
  }
}
