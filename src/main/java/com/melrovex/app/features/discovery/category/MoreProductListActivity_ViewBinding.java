/*
 * Runs the superclass binding first, then looks up each view field of MoreProductListActivity by
 * id and casts it, throwing when a view is missing or of another type. unbind reverses this: it
 * clears this class's fields, then calls the superclass. unbind may run only once per binding.
 */
package com.melrovex.app.features.discovery.category;

import android.view.View;
import android.widget.ImageView;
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
 * Binds MoreProductListActivity's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class MoreProductListActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
  /**
   * Holds the activity so unbind can reach its fields; null afterwards marks the bindings as
   * cleared.
   */
  private MoreProductListActivity target;

  @UiThread
  public MoreProductListActivity_ViewBinding(MoreProductListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreProductListActivity_ViewBinding(MoreProductListActivity target, View source) {
    // The superclass binds its own fields from the same source before this class binds its fields.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType finds the id under source and casts it to the class
    // given. A missing view or a wrong type throws IllegalStateException, and the quoted
    // description names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'recyclerView'", RecyclerView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.mButtonError, "field 'errorButton'", AppCompatButton.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFilter, "field 'filterLayout'", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'backButton'", AppCompatImageView.class);
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'cartImage'", AppCompatImageView.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.mTextViewErrorMessage, "field 'errorMessageText'", AppCompatTextView.class);
    // The cast goes by the class argument, not the id's name. The views behind both error-layout
    // ids must therefore be LinearLayouts despite the RelativeLayout in their ids.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError, "field 'errorLayout'", LinearLayout.class);
    target.errorLayout404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'errorLayout404'", LinearLayout.class);
    target.loadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'loadMoreItemsLayout'", RelativeLayout.class);
    target.imageViewSwitch = Utils.findRequiredViewAsType(source, R.id.mImageViewSwitch, "field 'imageViewSwitch'", AppCompatImageView.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.mImageViewToolbarSearch, "field 'searchToolbar'", AppCompatImageView.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.mNavigationLayout, "field 'navigationLayout'", LinearLayout.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'sortLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'toolbarTitle'", TextView.class);
    // include_Sort is the id of an included layout, whose root must be a RelativeLayout for this
    // cast to pass.
    target.sortIncludedLayout = Utils.findRequiredViewAsType(source, R.id.include_Sort, "field 'sortIncludedLayout'", RelativeLayout.class);
    // Despite the image-like field name, the view must be a ProximaNovaTextViewBold.
    target.cartCountImage = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'cartCountImage'", ProximaNovaTextViewBold.class);
    target.bottomNavigationHomeLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationHomeLayout, "field 'bottomNavigationHomeLayout'", LinearLayout.class);
    target.mBottomNavigationScanLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationScanLayout, "field 'mBottomNavigationScanLayout'", LinearLayout.class);
    target.bottomNavigationDealsLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationDealsLayout, "field 'bottomNavigationDealsLayout'", LinearLayout.class);
    target.bottomNavigationCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationCategoriesLayout, "field 'bottomNavigationCategoriesLayout'", LinearLayout.class);
    target.mBottomNavigationNotifLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationNotifLayout, "field 'mBottomNavigationNotifLayout'", LinearLayout.class);
    target.bottomNavigationWishlistLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationWishlistLayout, "field 'bottomNavigationWishlistLayout'", LinearLayout.class);
    target.bottomNavigationProfileLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationProfileLayout, "field 'bottomNavigationProfileLayout'", LinearLayout.class);
    target.rootCategoryLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinateLayoutRootCategory, "field 'rootCategoryLayout'", CoordinatorLayout.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    // The field name and the layout id are spelled differently here. Renaming either side needs
    // this line changed to match.
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    target.mContinueShoppingButton = Utils.findRequiredViewAsType(source, R.id.mContinueShoppingButton, "field 'mContinueShoppingButton'", TextView.class);
    // findRequiredView returns a plain View with no type check, so these two fields can only be
    // declared as View or a supertype.
    target.filterAppliedView = Utils.findRequiredView(source, R.id.mIsFilterAppliedView, "field 'filterAppliedView'");
    target.buttonFilter = Utils.findRequiredView(source, R.id.mButtonFilter, "field 'buttonFilter'");
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the fields can still be cleared after this.target is
    // nulled.
    MoreProductListActivity target = this.target;
    // A second unbind, or one after a failed bind, ends here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding its views after unbinding.
    target.recyclerView = null;
    target.errorButton = null;
    target.filterLayout = null;
    target.backButton = null;
    target.cartImage = null;
    target.errorMessageText = null;
    target.errorLayout = null;
    target.errorLayout404 = null;
    target.loadMoreItemsLayout = null;
    target.imageViewSwitch = null;
    target.searchToolbar = null;
    target.navigationLayout = null;
    target.sortLayout = null;
    target.toolbarTitle = null;
    target.sortIncludedLayout = null;
    target.cartCountImage = null;
    target.bottomNavigationHomeLayout = null;
    target.mBottomNavigationScanLayout = null;
    target.bottomNavigationDealsLayout = null;
    target.bottomNavigationCategoriesLayout = null;
    target.mBottomNavigationNotifLayout = null;
    target.bottomNavigationWishlistLayout = null;
    target.bottomNavigationProfileLayout = null;
    target.rootCategoryLayout = null;
    target.loading_text_one = null;
    target.loading_back = null;
    target.loading_text_two = null;
    target.chat = null;
    target.mContinueShoppingButton = null;
    target.filterAppliedView = null;
    target.buttonFilter = null;

    // The superclass is cleared last, the reverse of the order the constructor bound in.
    super.unbind();
  }
}
