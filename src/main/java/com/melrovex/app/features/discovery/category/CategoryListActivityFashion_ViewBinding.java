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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds views from CategoryListActivityFashion's layout onto its fields, on top of the bindings
 * made by CoachmarkActivity_ViewBinding. Every id below must exist in the layout the activity
 * sets.
 */
public class CategoryListActivityFashion_ViewBinding extends CoachmarkActivity_ViewBinding {
  private CategoryListActivityFashion target;

  @UiThread
  public CategoryListActivityFashion_ViewBinding(CategoryListActivityFashion target) {
    // The window's decor view is used as the root so lookups search the whole activity window. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivityFashion_ViewBinding(CategoryListActivityFashion target, View source) {
    // The superclass binds its own fields first, and this constructor then fills the remaining
    // ones.
    super(target, source);

    // Kept so unbind can clear the same activity's fields. Null marks a binding that has already
    // been released.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is not of the given class. A layout change therefore fails here at bind time rather
    // than later.
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFilter, "field 'filterLayout'", LinearLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.mNavigationLayout, "field 'navigationLayout'", LinearLayout.class);
    target.sortIncludedLayout = Utils.findRequiredViewAsType(source, R.id.include_Sort, "field 'sortIncludedLayout'", RelativeLayout.class);
    target.loadMoreItemsLayout = Utils.findRequiredViewAsType(source, R.id.mLoadMoreItemsLayout, "field 'loadMoreItemsLayout'", RelativeLayout.class);
    target.img_arrow_back = Utils.findRequiredViewAsType(source, R.id.img_arrow_back, "field 'img_arrow_back'", AppCompatImageView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSort, "field 'sortLayout'", LinearLayout.class);
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'cartImage'", AppCompatImageView.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.filterAppliedView = Utils.findRequiredView(source, R.id.mIsFilterAppliedView, "field 'filterAppliedView'");
    target.bottomNavigationHomeLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationHomeLayout, "field 'bottomNavigationHomeLayout'", LinearLayout.class);
    target.bottomNavigationProfileLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationProfileLayout, "field 'bottomNavigationProfileLayout'", LinearLayout.class);
    target.bottomNavigationWishlistLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationWishlistLayout, "field 'bottomNavigationWishlistLayout'", LinearLayout.class);
    target.bottomNavigationDealsLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationDealsLayout, "field 'bottomNavigationDealsLayout'", LinearLayout.class);
    target.mBottomNavigationScanLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationScanLayout, "field 'mBottomNavigationScanLayout'", LinearLayout.class);
    target.mBottomNavigationNotifLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationNotifLayout, "field 'mBottomNavigationNotifLayout'", LinearLayout.class);
    target.bottomNavigationCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationCategoriesLayout, "field 'bottomNavigationCategoriesLayout'", LinearLayout.class);
    target.imageViewSwitch = Utils.findRequiredViewAsType(source, R.id.mImageViewSwitch, "field 'imageViewSwitch'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'recyclerView'", RecyclerView.class);
    // The view with this id must be a LinearLayout or a subclass, whatever its id says.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError, "field 'errorLayout'", LinearLayout.class);
    target.errorLayout404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'errorLayout404'", LinearLayout.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    // Typed as TextView, so a Button or any other TextView subclass under this id also binds.
    target.mContinueShoppingButton = Utils.findRequiredViewAsType(source, R.id.mContinueShoppingButton, "field 'mContinueShoppingButton'", TextView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.mButtonError, "field 'errorButton'", AppCompatButton.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.mTextViewErrorMessage, "field 'errorMessageText'", AppCompatTextView.class);
    target.rootCategoryLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinateLayoutRootCategory, "field 'rootCategoryLayout'", CoordinatorLayout.class);
    // The layout must use CustomViewTextView or a subclass here. A plain TextView under this id
    // fails the cast.
    target.mImageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'mImageCartCount'", CustomViewTextView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btn_checkout'", CustomViewButtonView.class);
    // Bound without a cast, so code that needs a specific view type must cast it itself.
    target.buttonFilter = Utils.findRequiredView(source, R.id.mButtonFilter, "field 'buttonFilter'");
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    target.menuCloseOpenLay = Utils.findRequiredViewAsType(source, R.id.menuCloseOpenLay, "field 'menuCloseOpenLay'", LinearLayout.class);
    target.menuCloseLay = Utils.findRequiredViewAsType(source, R.id.menuCloseLay, "field 'menuCloseLay'", LinearLayout.class);
    target.mRelativeLayoutCart = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart'", RelativeLayout.class);
    target.arrow_back_lay = Utils.findRequiredViewAsType(source, R.id.arrow_back_lay, "field 'arrow_back_lay'", RelativeLayout.class);
    target.backgroudBlur = Utils.findRequiredViewAsType(source, R.id.backgroudBlur, "field 'backgroudBlur'", RelativeLayout.class);
    target.revealLay = Utils.findRequiredViewAsType(source, R.id.revealLay, "field 'revealLay'", LinearLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", LinearLayout.class);
    target.menuCloseOpenText = Utils.findRequiredViewAsType(source, R.id.menuCloseOpenText, "field 'menuCloseOpenText'", ProximaNovaTextViewRegular.class);
    target.fab_mic = Utils.findRequiredViewAsType(source, R.id.fab_mic, "field 'fab_mic'", FloatingActionButton.class);
    target.productListLay = Utils.findRequiredViewAsType(source, R.id.productListLay, "field 'productListLay'", RelativeLayout.class);
    target.contactAndFaq = Utils.findRequiredViewAsType(source, R.id.contactAndFaq, "field 'contactAndFaq'", RelativeLayout.class);
    // The view must be the material TabLayout, not another tab widget.
    target.tabs_menu = Utils.findRequiredViewAsType(source, R.id.tabs_menu, "field 'tabs_menu'", TabLayout.class);
    target.mSellerAddressTitleFirstAddress = Utils.findRequiredViewAsType(source, R.id.mSellerAddressTitleFirstAddress, "field 'mSellerAddressTitleFirstAddress'", ProximaNovaTextViewRegular.class);
    target.txt_workingdays = Utils.findRequiredViewAsType(source, R.id.txt_workingdays, "field 'txt_workingdays'", ProximaNovaTextViewRegular.class);
    target.txt_workinghours = Utils.findRequiredViewAsType(source, R.id.txt_workinghours, "field 'txt_workinghours'", ProximaNovaTextViewRegular.class);
    target.txt_deliveracrosslevel = Utils.findRequiredViewAsType(source, R.id.txt_deliveracrosslevel, "field 'txt_deliveracrosslevel'", ProximaNovaTextViewRegular.class);
    target.li_seller_details = Utils.findRequiredViewAsType(source, R.id.li_seller_details, "field 'li_seller_details'", LinearLayout.class);
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", ImageView.class);
    target.txt_store_name = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txt_store_name'", CustomViewTextView.class);
    target.totalItemAndAmountText = Utils.findRequiredViewAsType(source, R.id.totalItemAndAmountText, "field 'totalItemAndAmountText'", CustomViewTextView.class);
    target.txt_cateogres = Utils.findRequiredViewAsType(source, R.id.txt_cateogres, "field 'txt_cateogres'", CustomViewTextView.class);
    target.txt_distnace = Utils.findRequiredViewAsType(source, R.id.txt_distnace, "field 'txt_distnace'", CustomViewTextView.class);
    target.mSearchBarTextViewBold = Utils.findRequiredViewAsType(source, R.id.mSearchBarTextViewBold, "field 'mSearchBarTextViewBold'", CustomViewEditTextView.class);
    target.price_tag_txt = Utils.findRequiredViewAsType(source, R.id.price_tag_txt, "field 'price_tag_txt'", CustomViewTextView.class);
    target.cs_layout = Utils.findRequiredViewAsType(source, R.id.cs_layout, "field 'cs_layout'", ConstraintLayout.class);
    target.cs_layout_store = Utils.findRequiredViewAsType(source, R.id.cs_layout_store, "field 'cs_layout_store'", LinearLayout.class);
    // Like filterAppliedView, this is a plain View with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
  }

  /**
   * Callable once per binding. A second call throws IllegalStateException.
   */
  @Override public void unbind() {
    CategoryListActivityFashion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the old view hierarchy, so it is not
    // held after unbinding.
    target.filterLayout = null;
    target.navigationLayout = null;
    target.sortIncludedLayout = null;
    target.loadMoreItemsLayout = null;
    target.img_arrow_back = null;
    target.sortLayout = null;
    target.cartImage = null;
    target.filterAppliedView = null;
    target.bottomNavigationHomeLayout = null;
    target.bottomNavigationProfileLayout = null;
    target.bottomNavigationWishlistLayout = null;
    target.bottomNavigationDealsLayout = null;
    target.mBottomNavigationScanLayout = null;
    target.mBottomNavigationNotifLayout = null;
    target.bottomNavigationCategoriesLayout = null;
    target.imageViewSwitch = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.errorLayout404 = null;
    target.loading_back = null;
    target.loading_text_one = null;
    target.loading_text_two = null;
    target.mContinueShoppingButton = null;
    target.errorButton = null;
    target.errorMessageText = null;
    target.rootCategoryLayout = null;
    target.mImageCartCount = null;
    target.btn_checkout = null;
    target.buttonFilter = null;
    target.chat = null;
    target.menuCloseOpenLay = null;
    target.menuCloseLay = null;
    target.mRelativeLayoutCart = null;
    target.arrow_back_lay = null;
    target.backgroudBlur = null;
    target.revealLay = null;
    target.tabsLayout = null;
    target.menuCloseOpenText = null;
    target.fab_mic = null;
    target.productListLay = null;
    target.contactAndFaq = null;
    target.tabs_menu = null;
    target.mSellerAddressTitleFirstAddress = null;
    target.txt_workingdays = null;
    target.txt_workinghours = null;
    target.txt_deliveracrosslevel = null;
    target.li_seller_details = null;
    target.img_shop = null;
    target.txt_store_name = null;
    target.totalItemAndAmountText = null;
    target.txt_cateogres = null;
    target.txt_distnace = null;
    target.mSearchBarTextViewBold = null;
    target.price_tag_txt = null;
    target.cs_layout = null;
    target.cs_layout_store = null;
    target.line = null;
    target.txt_location = null;
    target.rl_locations = null;

    // The superclass clears its own fields last, the reverse of the binding order in the
    // constructor.
    super.unbind();
  }
}
