/*
 * Looks up each view the category screen needs by resource id, stores it in the activity's field,
 * and on unbind sets those fields back to null. The CoachmarkActivity binding runs first on the
 * way in and last on the way out. A binding can be unbound only once.
 */
package com.melrovex.app.features.discovery.search.store;

import android.view.View;
import android.widget.EditText;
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

import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds NewCategoryActivity's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class NewCategoryActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private NewCategoryActivity target;

  @UiThread
  public NewCategoryActivity_ViewBinding(NewCategoryActivity target) {
    // Without an explicit source, the whole window's decor view is searched, so any view in the
    // window, not only the content layout, can match an id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCategoryActivity_ViewBinding(NewCategoryActivity target, View source) {
    // Binds the CoachmarkActivity fields before this class's own, from the same source view.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.mImageViewCart = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'mImageViewCart'", AppCompatImageView.class);
    // Kept as a plain View, so no class check is made for it.
    target.filterAppliedView = Utils.findRequiredView(source, R.id.mIsFilterAppliedView, "field 'filterAppliedView'");
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
    target.mLoadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'mLoadMoreItemsLayout'", RelativeLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.imageViewSwitch = Utils.findRequiredViewAsType(source, R.id.mImageViewSwitch, "field 'imageViewSwitch'", AppCompatImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFilter, "field 'filterLayout'", LinearLayout.class);
    // Here cartCountImage is bound as a text view class; the field's declared type has to accept
    // it.
    target.cartCountImage = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'cartCountImage'", CustomViewTextView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'sortLayout'", LinearLayout.class);
    target.notFoundImage = Utils.findRequiredViewAsType(source, R.id.notFoundImage, "field 'notFoundImage'", LinearLayout.class);
    target.recycler_cat = Utils.findRequiredViewAsType(source, R.id.recycler_cat, "field 'recycler_cat'", RecyclerView.class);
    // Several fields differ from their ids here (recycler_nearbyme, recycler_store_nearbyme,
    // mLinearLayoutFilter), so renaming an id means editing the matching line.
    target.recyclerProductNearByMe = Utils.findRequiredViewAsType(source, R.id.recycler_nearbyme, "field 'recyclerProductNearByMe'", RecyclerView.class);
    target.recyclerStoreNearMe = Utils.findRequiredViewAsType(source, R.id.recycler_store_nearbyme, "field 'recyclerStoreNearMe'", RecyclerView.class);
    target.img_left_arrow = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'img_left_arrow'", ImageView.class);
    target.include_Sort = Utils.findRequiredViewAsType(source, R.id.include_Sort, "field 'include_Sort'", RelativeLayout.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    // This screen binds all_stores_ as ProximaNovaTextViewBold, while the store-and-item binding
    // uses another class for the same field name.
    target.all_stores_ = Utils.findRequiredViewAsType(source, R.id.all_stores_, "field 'all_stores_'", ProximaNovaTextViewBold.class);
  }

  @Override
  public void unbind() {
    NewCategoryActivity target = this.target;
    // Reading and clearing the target first makes a second unbind fail fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // freed after unbind.
    target.edt_search = null;
    target.mImageViewCart = null;
    target.filterAppliedView = null;
    target.loadingProgress = null;
    target.mLoadMoreItemsLayout = null;
    target.txt_location = null;
    target.imageViewSwitch = null;
    target.nestedScrollView = null;
    target.filterLayout = null;
    target.cartCountImage = null;
    target.sortLayout = null;
    target.notFoundImage = null;
    target.recycler_cat = null;
    target.recyclerProductNearByMe = null;
    target.recyclerStoreNearMe = null;
    target.img_left_arrow = null;
    target.include_Sort = null;
    target.rl_locations = null;
    target.all_stores_ = null;

    // Called last, the reverse of the constructor, so the parent clears its part after this class.
    super.unbind();
  }
}
