/*
 * Connects CategoryListActivityNew's view fields to the views of its layout and releases them
 * again. The one-argument constructor searches from the activity window's decor view, so the
 * content view must already be set. The two-argument constructor lets the coach-mark base bind its
 * fields first, then finds each view by id and assigns it to the activity's field, checking its
 * type. unbind() reverses this: it clears this object's target, nulls every field it set, then
 * lets the base class unbind, and it may be called only once.
 */
package com.melrovex.app.features.discovery.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds CategoryListActivityNew's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class CategoryListActivityNew_ViewBinding extends CoachmarkActivity_ViewBinding {
  /**
   * The activity being bound; the constructor sets it and unbind() nulls it, so a null value marks
   * bindings already cleared.
   */
  private CategoryListActivityNew target;

  @UiThread
  public CategoryListActivityNew_ViewBinding(CategoryListActivityNew target) {
    // The decor view is the window's root, so lookups from it reach every view of the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Used when the views live under a root other than the activity's window; every id below must
   * exist under source, except the one optional lookup.
   */
  @UiThread
  public CategoryListActivityNew_ViewBinding(CategoryListActivityNew target, View source) {
    // The base class binds its own fields from the same root before this class adds its own.
    super(target, source);

    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view is not of the given class; field names often differ from
    // the ids, as here, so the message names the field.
    target.rootCategoryLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinateLayoutRootCategory, "field 'rootCategoryLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'recyclerView'", RecyclerView.class);
    target.mRelativeLayoutError404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'mRelativeLayoutError404'", RelativeLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.mSearchLayout, "field 'mSearchLayout'", RelativeLayout.class);
    target.mRelativeLayoutCart = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart'", RelativeLayout.class);
    target.mImageViewCart = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'mImageViewCart'", ImageView.class);
    target.mImageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'mImageCartCount'", CustomViewTextView.class);
    target.loadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'loadMoreItemsLayout'", RelativeLayout.class);
    target.productListLay = Utils.findRequiredViewAsType(source, R.id.productListLay, "field 'productListLay'", RelativeLayout.class);
    target.revealLay = Utils.findRequiredViewAsType(source, R.id.revealLay, "field 'revealLay'", LinearLayout.class);
    target.backgroudBlur = Utils.findRequiredViewAsType(source, R.id.backgroudBlur, "field 'backgroudBlur'", RelativeLayout.class);
    target.mSearchBarTextViewBold = Utils.findRequiredViewAsType(source, R.id.mSearchBarTextViewBold, "field 'mSearchBarTextViewBold'", CustomViewEditTextView.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    // The class given must match the field's declared type; here it is a plain TextView, while
    // neighbouring fields use the custom text view classes.
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btn_checkout'", CustomViewButtonView.class);
    target.arrow_back_lay = Utils.findRequiredViewAsType(source, R.id.arrow_back_lay, "field 'arrow_back_lay'", RelativeLayout.class);
    target.mSellerAddressTitleFirstAddress = Utils.findRequiredViewAsType(source, R.id.mSellerAddressTitleFirstAddress, "field 'mSellerAddressTitleFirstAddress'", ProximaNovaTextViewRegular.class);
    target.txt_deliveracrosslevel = Utils.findRequiredViewAsType(source, R.id.txt_deliveracrosslevel, "field 'txt_deliveracrosslevel'", ProximaNovaTextViewRegular.class);
    target.txt_workingdays = Utils.findRequiredViewAsType(source, R.id.txt_workingdays, "field 'txt_workingdays'", ProximaNovaTextViewRegular.class);
    target.txt_workinghours = Utils.findRequiredViewAsType(source, R.id.txt_workinghours, "field 'txt_workinghours'", ProximaNovaTextViewRegular.class);
    target.contactAndFaq = Utils.findRequiredViewAsType(source, R.id.contactAndFaq, "field 'contactAndFaq'", RelativeLayout.class);
    target.li_seller_details = Utils.findRequiredViewAsType(source, R.id.li_seller_details, "field 'li_seller_details'", LinearLayout.class);
    // The only optional lookup: when the layout has no view with this id, loading_back is set to
    // null instead of throwing, so code using it must allow for null.
    target.loading_back = Utils.findOptionalViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", ImageView.class);
    target.txt_cateogres = Utils.findRequiredViewAsType(source, R.id.txt_cateogres, "field 'txt_cateogres'", CustomViewTextView.class);
    target.price_tag_txt = Utils.findRequiredViewAsType(source, R.id.price_tag_txt, "field 'price_tag_txt'", CustomViewTextView.class);
    target.txt_store_name = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txt_store_name'", CustomViewTextView.class);
    target.txt_distnace = Utils.findRequiredViewAsType(source, R.id.txt_distnace, "field 'txt_distnace'", CustomViewTextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    target.cs_layout_store = Utils.findRequiredViewAsType(source, R.id.cs_layout_store, "field 'cs_layout_store'", LinearLayout.class);
    target.cs_layout = Utils.findRequiredViewAsType(source, R.id.cs_layout, "field 'cs_layout'", ConstraintLayout.class);
    target.checkoutBottom = Utils.findRequiredViewAsType(source, R.id.checkoutBottom, "field 'checkoutBottom'", LinearLayout.class);
    target.totalItemAndAmountText = Utils.findRequiredViewAsType(source, R.id.totalItemAndAmountText, "field 'totalItemAndAmountText'", CustomViewTextView.class);
    target.rl_veg = Utils.findRequiredViewAsType(source, R.id.rl_veg, "field 'rl_veg'", RelativeLayout.class);
    target.rl_nov_veg = Utils.findRequiredViewAsType(source, R.id.rl_nov_veg, "field 'rl_nov_veg'", RelativeLayout.class);
    target.menuCloseLay = Utils.findRequiredViewAsType(source, R.id.menuCloseLay, "field 'menuCloseLay'", LinearLayout.class);
    target.img_arrow_back = Utils.findRequiredViewAsType(source, R.id.img_arrow_back, "field 'img_arrow_back'", AppCompatImageView.class);
    target.menuCloseOpenLay = Utils.findRequiredViewAsType(source, R.id.menuCloseOpenLay, "field 'menuCloseOpenLay'", LinearLayout.class);
    // Lookups run in order, so if one required view is missing, the constructor throws with the
    // fields above it already assigned and the rest left as they were.
    target.menuCloseOpen = Utils.findRequiredViewAsType(source, R.id.menuCloseOpen, "field 'menuCloseOpen'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    CategoryListActivityNew target = this.target;
    // A second unbind() finds the target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null means the activity no longer holds the views through these fields
    // after unbinding.
    target.rootCategoryLayout = null;
    target.recyclerView = null;
    target.mRelativeLayoutError404 = null;
    target.mSearchLayout = null;
    target.mRelativeLayoutCart = null;
    target.mImageViewCart = null;
    target.mImageCartCount = null;
    target.loadMoreItemsLayout = null;
    target.productListLay = null;
    target.revealLay = null;
    target.backgroudBlur = null;
    target.mSearchBarTextViewBold = null;
    target.rl_locations = null;
    target.txt_location = null;
    target.btn_checkout = null;
    target.arrow_back_lay = null;
    target.mSellerAddressTitleFirstAddress = null;
    target.txt_deliveracrosslevel = null;
    target.txt_workingdays = null;
    target.txt_workinghours = null;
    target.contactAndFaq = null;
    target.li_seller_details = null;
    // Cleared like the others even though the optional lookup may have left it null already.
    target.loading_back = null;
    target.loading_text_one = null;
    target.img_shop = null;
    target.txt_cateogres = null;
    target.price_tag_txt = null;
    target.txt_store_name = null;
    target.txt_distnace = null;
    target.loading_text_two = null;
    target.cs_layout_store = null;
    target.cs_layout = null;
    target.checkoutBottom = null;
    target.totalItemAndAmountText = null;
    target.rl_veg = null;
    target.rl_nov_veg = null;
    target.menuCloseLay = null;
    target.img_arrow_back = null;
    target.menuCloseOpenLay = null;
    target.menuCloseOpen = null;

    // The base class unbinds last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
