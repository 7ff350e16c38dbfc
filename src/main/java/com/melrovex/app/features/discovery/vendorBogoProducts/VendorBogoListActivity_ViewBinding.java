package com.melrovex.app.features.discovery.vendorBogoProducts;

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
 * Binds the activity's views by id and clears them in unbind(). It extends the coachmark binding,
 * so the parent's views are bound first and released last.
 */
public class VendorBogoListActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
  private VendorBogoListActivity target;

  @UiThread
  public VendorBogoListActivity_ViewBinding(VendorBogoListActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorBogoListActivity_ViewBinding(VendorBogoListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws while binding, and
    // the message names the field.
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFilter, "field 'filterLayout'", LinearLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.mNavigationLayout, "field 'navigationLayout'", LinearLayout.class);
    target.sortIncludedLayout = Utils.findRequiredViewAsType(source, R.id.include_Sort, "field 'sortIncludedLayout'", RelativeLayout.class);
    target.loadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'loadMoreItemsLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'backButton'", AppCompatImageView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'sortLayout'", LinearLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.mImageViewToolbarSearch, "field 'searchToolbar'", AppCompatImageView.class);
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'cartImage'", AppCompatImageView.class);
    // Bound as a plain View, so any view type with this id is accepted; buttonFilter below works
    // the same way.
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
    target.cartCountImage = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'cartCountImage'", ProximaNovaTextViewBold.class);
    target.buttonFilter = Utils.findRequiredView(source, R.id.mButtonFilter, "field 'buttonFilter'");
  }

  @Override
  public void unbind() {
    VendorBogoListActivity target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no view references after unbind.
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

    // The parent is released last, the reverse of the constructor, which binds through super
    // first.
    super.unbind();
  }
}
