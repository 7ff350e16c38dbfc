package com.melrovex.app.features.discovery.storeProducts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * Binds the views of StoreProductListActivity on top of those bound by its superclass. unbind()
 * undoes both.
 */
public class StoreProductListActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
  private StoreProductListActivity target;

  @UiThread
  public StoreProductListActivity_ViewBinding(StoreProductListActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProductListActivity_ViewBinding(StoreProductListActivity target, View source) {
    // The superclass binds its own fields first, so they are set before any field below.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type. The quoted field name is used only in that message.
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFilter, "field 'filterLayout'", LinearLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.mNavigationLayout, "field 'navigationLayout'", LinearLayout.class);
    target.sortIncludedLayout = Utils.findRequiredViewAsType(source, R.id.include_Sort, "field 'sortIncludedLayout'", RelativeLayout.class);
    target.loadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'loadMoreItemsLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'backButton'", AppCompatImageView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'sortLayout'", LinearLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.mImageViewToolbarSearch, "field 'searchToolbar'", AppCompatImageView.class);
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'cartImage'", AppCompatImageView.class);
    // filterAppliedView and buttonFilter are bound as plain View, so no type check applies to
    // them.
    target.filterAppliedView = Utils.findRequiredView(source, R.id.mIsFilterAppliedView, "field 'filterAppliedView'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.bottomNavigationHomeLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationHomeLayout, "field 'bottomNavigationHomeLayout'", LinearLayout.class);
    target.bottomNavigationProfileLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationProfileLayout, "field 'bottomNavigationProfileLayout'", LinearLayout.class);
    target.bottomNavigationWishlistLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationWishlistLayout, "field 'bottomNavigationWishlistLayout'", LinearLayout.class);
    target.bottomNavigationDealsLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationDealsLayout, "field 'bottomNavigationDealsLayout'", LinearLayout.class);
    target.mBottomNavigationScanLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationScanLayout, "field 'mBottomNavigationScanLayout'", LinearLayout.class);
    target.bottomNavigationCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationCategoriesLayout, "field 'bottomNavigationCategoriesLayout'", LinearLayout.class);
    target.imageViewSwitch = Utils.findRequiredViewAsType(source, R.id.mImageViewSwitch, "field 'imageViewSwitch'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError, "field 'errorLayout'", LinearLayout.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.mButtonError, "field 'errorButton'", AppCompatButton.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.mTextViewErrorMessage, "field 'errorMessageText'", AppCompatTextView.class);
    target.rootCategoryLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinateLayoutRootCategory, "field 'rootCategoryLayout'", CoordinatorLayout.class);
    // The layout must use ProximaNovaTextViewBold here; a plain TextView fails the type check.
    target.cartCountImage = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'cartCountImage'", ProximaNovaTextViewBold.class);
    target.buttonFilter = Utils.findRequiredView(source, R.id.mButtonFilter, "field 'buttonFilter'");
  }

  @Override
  public void unbind() {
    StoreProductListActivity target = this.target;
    // A second unbind() fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    // Nulling these lets the views be released with the layout. Reading any of these fields after
    // unbind gives null.
    target.filterLayout = null;
    target.navigationLayout = null;
    target.sortIncludedLayout = null;
    target.loadMoreItemsLayout = null;
    target.backButton = null;
    target.sortLayout = null;
    target.searchToolbar = null;
    target.cartImage = null;
    target.filterAppliedView = null;
    target.toolbarTitle = null;
    target.bottomNavigationHomeLayout = null;
    target.bottomNavigationProfileLayout = null;
    target.bottomNavigationWishlistLayout = null;
    target.bottomNavigationDealsLayout = null;
    target.mBottomNavigationScanLayout = null;
    target.bottomNavigationCategoriesLayout = null;
    target.imageViewSwitch = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.errorButton = null;
    target.errorMessageText = null;
    target.rootCategoryLayout = null;
    target.cartCountImage = null;
    target.buttonFilter = null;

    // The superclass clears its fields last, in the reverse order of the constructor.
    super.unbind();
  }
}
