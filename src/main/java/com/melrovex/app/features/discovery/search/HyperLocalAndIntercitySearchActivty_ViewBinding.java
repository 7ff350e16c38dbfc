/*
 * Fills in the view fields of a HyperLocalAndIntercitySearchActivty from one view tree and clears
 * them again. The constructor looks up each field's view by its resource id, checks its type and
 * stores it on the activity. unbind() sets every one of those fields back to null and forgets the
 * activity. The activity's layout must already be in place when this object is built. unbind() may
 * run only once per binding. After unbind() the activity must not read these fields, since they
 * are then null.
 */
package com.melrovex.app.features.discovery.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds HyperLocalAndIntercitySearchActivty's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class HyperLocalAndIntercitySearchActivty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind(), which
   * uses null to mean the bindings were already cleared.
   */
  private HyperLocalAndIntercitySearchActivty target;

  @UiThread
  public HyperLocalAndIntercitySearchActivty_ViewBinding(HyperLocalAndIntercitySearchActivty target) {
    // The decor view holds whatever setContentView put in the window. This constructor must
    // therefore be called after the layout is set, or the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each lookup below searches only under source, so all the
   * ids must be in that tree.
   */
  @UiThread
  public HyperLocalAndIntercitySearchActivty_ViewBinding(HyperLocalAndIntercitySearchActivty target, View source) {
    // Kept so that unbind() can reach the same activity later and can tell whether it has already
    // run.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. It throws
    // IllegalStateException, naming the field through the description string, if the id is absent
    // or the type differs. The first failure stops the constructor, so fields above it stay set
    // and fields below it are never assigned.
    target.hyperlocalRecyclerStore = Utils.findRequiredViewAsType(source, R.id.recycler_store_nearbyme, "field 'hyperlocalRecyclerStore'", RecyclerView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btn_checkout'", CustomViewButtonView.class);
    target.recent_search_recycler = Utils.findRequiredViewAsType(source, R.id.recent_search_recycler, "field 'recent_search_recycler'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", CustomViewEditTextView.class);
    target.img_location = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'img_location'", ImageView.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    target.rl_grid = Utils.findRequiredViewAsType(source, R.id.rl_grid, "field 'rl_grid'", RelativeLayout.class);
    target.tb_rest = Utils.findRequiredViewAsType(source, R.id.tb_rest, "field 'tb_rest'", TabLayout.class);
    target.txt_no_result = Utils.findRequiredViewAsType(source, R.id.txt_no_result, "field 'txt_no_result'", CustomViewTextView.class);
    target.all_stores_ = Utils.findRequiredViewAsType(source, R.id.all_stores_, "field 'all_stores_'", CustomViewTextView.class);
    target.down_arrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'down_arrow'", ImageView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'mTextViewToolbarTitle'", CustomViewTextView.class);
    target.rl_recent_search = Utils.findRequiredViewAsType(source, R.id.rl_recent_search, "field 'rl_recent_search'", RelativeLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomViewTextView.class);
    target.checkoutBottom = Utils.findRequiredViewAsType(source, R.id.checkoutBottom, "field 'checkoutBottom'", LinearLayout.class);
    target.totalItemAndAmountText = Utils.findRequiredViewAsType(source, R.id.totalItemAndAmountText, "field 'totalItemAndAmountText'", CustomViewTextView.class);
    target.mImageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'mImageCartCount'", CustomViewTextView.class);
    target.img_left_arrow = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'img_left_arrow'", ImageView.class);
    target.mRelativeLayoutCart = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart'", RelativeLayout.class);
    // These two are looked up without a type check, so the fields receive a plain View.
    target.mIsFilterAppliedView = Utils.findRequiredView(source, R.id.mIsFilterAppliedView, "field 'mIsFilterAppliedView'");
    target.mIsSortAppliedView = Utils.findRequiredView(source, R.id.mIsSortAppliedView, "field 'mIsSortAppliedView'");
    target.rl_veg = Utils.findRequiredViewAsType(source, R.id.rl_veg, "field 'rl_veg'", RelativeLayout.class);
    target.rl_no_Veg = Utils.findRequiredViewAsType(source, R.id.rl_no_Veg, "field 'rl_no_Veg'", RelativeLayout.class);
    target.mLoadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'mLoadMoreItemsLayout'", RelativeLayout.class);
    target.mLoadMoreItemsHyperLocalLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsHyperLocalLayout, "field 'mLoadMoreItemsHyperLocalLayout'", RelativeLayout.class);
    target.mLinearLayoutSort = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'mLinearLayoutSort'", LinearLayout.class);
    target.mLinearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFilter, "field 'mLinearLayoutFilter'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.mSearchLayout, "field 'mSearchLayout'", RelativeLayout.class);
    target.mCoordinateLayoutRootCategory = Utils.findRequiredViewAsType(source, R.id.mCoordinateLayoutRootCategory, "field 'mCoordinateLayoutRootCategory'", CoordinatorLayout.class);
    target.mCategoryBodyLayout = Utils.findRequiredViewAsType(source, R.id.mCategoryBodyLayout, "field 'mCategoryBodyLayout'", LinearLayout.class);
    // The field name and the id differ here, as they also do for hyperlocalRecyclerStore,
    // hyperlocalRecyclerProduct and loading_back. Renaming either side needs both the id and the
    // description string checked.
    target.intercityRecyclerViewProducts = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'intercityRecyclerViewProducts'", RecyclerView.class);
    target.hyperlocalRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_nearbyme, "field 'hyperlocalRecyclerProduct'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    target.notFoundImage = Utils.findRequiredViewAsType(source, R.id.notFoundImage, "field 'notFoundImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the lines below can still
    // clear the activity.
    HyperLocalAndIntercitySearchActivty target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there must also be added
    // here, or the activity keeps holding that view after unbind().
    target.hyperlocalRecyclerStore = null;
    target.btn_checkout = null;
    target.recent_search_recycler = null;
    target.edt_search = null;
    target.img_location = null;
    target.rl_locations = null;
    target.rl_grid = null;
    target.tb_rest = null;
    target.txt_no_result = null;
    target.all_stores_ = null;
    target.down_arrow = null;
    target.filterLayout = null;
    target.mTextViewToolbarTitle = null;
    target.rl_recent_search = null;
    target.txt_location = null;
    target.checkoutBottom = null;
    target.totalItemAndAmountText = null;
    target.mImageCartCount = null;
    target.img_left_arrow = null;
    target.mRelativeLayoutCart = null;
    target.mIsFilterAppliedView = null;
    target.mIsSortAppliedView = null;
    target.rl_veg = null;
    target.rl_no_Veg = null;
    target.mLoadMoreItemsLayout = null;
    target.mLoadMoreItemsHyperLocalLayout = null;
    target.mLinearLayoutSort = null;
    target.mLinearLayoutFilter = null;
    target.mSearchLayout = null;
    target.mCoordinateLayoutRootCategory = null;
    target.mCategoryBodyLayout = null;
    target.intercityRecyclerViewProducts = null;
    target.hyperlocalRecyclerProduct = null;
    target.loadingProgress = null;
    target.loading_back = null;
    target.loading_text_one = null;
    target.loading_text_two = null;
    target.notFoundImage = null;
  }
}
