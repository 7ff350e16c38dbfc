package com.melrovex.app.features.discovery.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds HomeActivity's views and click handlers on top of the CoachmarkActivity bindings, and
 * releases both in unbind(). Each instance binds one activity and can be unbound once.
 */
public class HomeActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
  private HomeActivity target;

  private View mBottomNavigationScanLayoutView;

  private View mBottomNavigationNotifLayoutView;

  private View mBottomNavigationHomeLayoutView;

  private View mBottomNavigationProfileLayoutView;

  private View mBottomNavigationWishlistLayoutView;

  private View mBottomNavigationDealsLayoutView;

  private View mBottomNavigationCategoriesLayoutView;

  private View mBottomNavigationStoreFrontLayoutView;

  private View mSearchLayoutView;

  private View mRelativeLayoutCartView;

  private View chatView;

  private View mHomeToolbarShareView;

  private View searchView;

  private View notificationView;

  /**
   * Must run on the main thread, like all view access.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id below must be inside the
    // activity's content at the time of binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id below that is missing from source makes the constructor throw, so a layout that drops
   * one of these views breaks binding for the whole screen, not just that field.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The parent fields are bound first. unbind() clears this class's bindings before calling the
    // parent's, so teardown runs in the reverse order.
    super(target, source);

    this.target = target;

    // Reused for each view that has a click handler, so its reference can be stored in a field for
    // unbind().
    View view;
    target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mCategoryToolbar, "field 'toolbar'", Toolbar.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomViewTextView.class);
    // The description string names both the field and the handler. It only feeds the exception
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.mBottomNavigationScanLayout, "field 'mBottomNavigationScanLayout' and method 'setmBottomNavigationScanLayout'");
    // Throws if the view found is not a LinearLayout, so changing the view's type in the layout
    // also needs a change here.
    target.mBottomNavigationScanLayout = Utils.castView(view, R.id.mBottomNavigationScanLayout, "field 'mBottomNavigationScanLayout'", LinearLayout.class);
    mBottomNavigationScanLayoutView = view;
    // Clicks that arrive before the previous debounced click has cleared on the next main-thread
    // pass are dropped. The flag is shared by all such listeners, so a tap on a second view in
    // that window is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmBottomNavigationScanLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottomNavigationNotifLayout, "field 'mBottomNavigationNotifLayout' and method 'setmBottomNavigationNotifLayout'");
    target.mBottomNavigationNotifLayout = Utils.castView(view, R.id.mBottomNavigationNotifLayout, "field 'mBottomNavigationNotifLayout'", LinearLayout.class);
    mBottomNavigationNotifLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmBottomNavigationNotifLayout();
      }
    });
    // The id and the field name differ here (mBottomNavigationHomeLayout and
    // bottomNavigationHomeLayout). The id must match the layout, and the field name must match
    // HomeActivity.
    view = Utils.findRequiredView(source, R.id.mBottomNavigationHomeLayout, "field 'bottomNavigationHomeLayout' and method 'navigateToHome'");
    target.bottomNavigationHomeLayout = Utils.castView(view, R.id.mBottomNavigationHomeLayout, "field 'bottomNavigationHomeLayout'", LinearLayout.class);
    mBottomNavigationHomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottomNavigationProfileLayout, "field 'bottomNavigationProfileLayout' and method 'navigateToProfile'");
    target.bottomNavigationProfileLayout = Utils.castView(view, R.id.mBottomNavigationProfileLayout, "field 'bottomNavigationProfileLayout'", LinearLayout.class);
    mBottomNavigationProfileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottomNavigationWishlistLayout, "field 'bottomNavigationWishListLayout' and method 'navigateToWishlist'");
    target.bottomNavigationWishListLayout = Utils.castView(view, R.id.mBottomNavigationWishlistLayout, "field 'bottomNavigationWishListLayout'", LinearLayout.class);
    mBottomNavigationWishlistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWishlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottomNavigationDealsLayout, "field 'bottomNavigationDealsLayout' and method 'navigateToDeals'");
    target.bottomNavigationDealsLayout = Utils.castView(view, R.id.mBottomNavigationDealsLayout, "field 'bottomNavigationDealsLayout'", LinearLayout.class);
    mBottomNavigationDealsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToDeals();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottomNavigationCategoriesLayout, "field 'bottomNavigationCategoriesLayout' and method 'navigateToCategories'");
    target.bottomNavigationCategoriesLayout = Utils.castView(view, R.id.mBottomNavigationCategoriesLayout, "field 'bottomNavigationCategoriesLayout'", LinearLayout.class);
    mBottomNavigationCategoriesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottomNavigationStoreFrontLayout, "field 'mBottomNavigationStoreFrontLayout' and method 'navigateToStorePage'");
    target.mBottomNavigationStoreFrontLayout = Utils.castView(view, R.id.mBottomNavigationStoreFrontLayout, "field 'mBottomNavigationStoreFrontLayout'", LinearLayout.class);
    mBottomNavigationStoreFrontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToStorePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchLayout, "field 'searchLayout' and method 'navigateToSearch'");
    target.searchLayout = Utils.castView(view, R.id.mSearchLayout, "field 'searchLayout'", RelativeLayout.class);
    mSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSearch();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.mRelativeLayoutCart, "field 'relativeLayoutCart' and method 'navigateToCart'");
    target.relativeLayoutCart = Utils.castView(view, R.id.mRelativeLayoutCart, "field 'relativeLayoutCart'", RelativeLayout.class);
    mRelativeLayoutCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCart();
      }
    });
    target.rl_header_icon = Utils.findRequiredViewAsType(source, R.id.rl_header_icon, "field 'rl_header_icon'", RelativeLayout.class);
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.homeContainer, "field 'homeContainer'", FrameLayout.class);
    target.homeToolbarTitleImgView = Utils.findRequiredViewAsType(source, R.id.mHomeToolbarTitleImgView, "field 'homeToolbarTitleImgView'", AppCompatImageView.class);
    target.homeImageView = Utils.findRequiredViewAsType(source, R.id.mHomeImageView, "field 'homeImageView'", AppCompatImageView.class);
    target.notificationImageview = Utils.findRequiredViewAsType(source, R.id.mNotifImageView, "field 'notificationImageview'", ImageView.class);
    target.mStoreFrontImageView = Utils.findRequiredViewAsType(source, R.id.mStoreFrontImageView, "field 'mStoreFrontImageView'", ImageView.class);
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", AppCompatImageView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.mProfileImageView, "field 'profileImageView'", AppCompatImageView.class);
    target.wishlistImageView = Utils.findRequiredViewAsType(source, R.id.mWishlistImageView, "field 'wishlistImageView'", AppCompatImageView.class);
    target.dealsImageView = Utils.findRequiredViewAsType(source, R.id.mDealsImageView, "field 'dealsImageView'", AppCompatImageView.class);
    target.categoriesImageView = Utils.findRequiredViewAsType(source, R.id.mCategoriesImageView, "field 'categoriesImageView'", AppCompatImageView.class);
    target.bottomNavigationWishlistTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationWishlistTextView, "field 'bottomNavigationWishlistTextView'", CustomViewTextView.class);
    target.bottomNavigationDealsTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationDealsTextView, "field 'bottomNavigationDealsTextView'", TextView.class);
    target.bottomNavigationCategoriesTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationCategoriesTextView, "field 'bottomNavigationCategoriesTextView'", CustomViewTextView.class);
    target.bottomNavigationHomeTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationHomeTextView, "field 'bottomNavigationHomeTextView'", CustomViewTextView.class);
    target.mBottomNavigationNotifTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationNotifTextView, "field 'mBottomNavigationNotifTextView'", TextView.class);
    target.mBottomNavigationStoreFrontTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationStoreFrontTextView, "field 'mBottomNavigationStoreFrontTextView'", CustomViewTextView.class);
    target.bottomNavigationAccountTextView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationAccountTextView, "field 'bottomNavigationAccountTextView'", CustomViewTextView.class);
    target.searchBarTextViewBold = Utils.findRequiredViewAsType(source, R.id.mSearchBarTextViewBold, "field 'searchBarTextViewBold'", CustomViewTextView.class);
    target.imageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'imageCartCount'", ProximaNovaTextViewBold.class);
    // Handler name naviagateTochat is spelled as declared on HomeActivity; correcting it here
    // alone would not compile.
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'naviagateTochat'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", AppCompatImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviagateTochat();
      }
    });
    target.info_bubble = Utils.findRequiredViewAsType(source, R.id.info_bubble, "field 'info_bubble'", TextView.class);
    target.hint_back = Utils.findRequiredViewAsType(source, R.id.hint_back, "field 'hint_back'", RelativeLayout.class);
    target.store_locator = Utils.findRequiredViewAsType(source, R.id.store_locator, "field 'store_locator'", RelativeLayout.class);
    target.mImageViewCart = Utils.findRequiredViewAsType(source, R.id.mImageViewCart, "field 'mImageViewCart'", ImageView.class);
    target.mRelativeLayoutCurrencyConverter = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCurrencyConverter, "field 'mRelativeLayoutCurrencyConverter'", RelativeLayout.class);
    target.menuImageLogo = Utils.findRequiredViewAsType(source, R.id.img_homeburg, "field 'menuImageLogo'", AppCompatImageView.class);
    target.slang_view = Utils.findRequiredViewAsType(source, R.id.slang_view, "field 'slang_view'", ImageView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", CustomViewTextView.class);
    target.fab_mic = Utils.findRequiredViewAsType(source, R.id.fab_mic, "field 'fab_mic'", FloatingActionButton.class);
    target.down_arrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'down_arrow'", ImageView.class);
    target.home_search_clear = Utils.findRequiredViewAsType(source, R.id.home_search_clear, "field 'home_search_clear'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", AppCompatImageView.class);
    // No HomeActivity field holds this view, only a click handler. mHomeToolbarShareView is
    // therefore the only reference, kept so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.mHomeToolbarShare, "method 'navigateToOBA'");
    mHomeToolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToOBA();
      }
    });
    // Like mHomeToolbarShare, this view is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // Like mHomeToolbarShare, this view is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.notification, "method 'notification'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
  }

  /**
   * Clears every reference set in the constructor. A second call throws IllegalStateException
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // A local copy is kept so the field can be nulled before the views are cleared. This way a
    // failure partway through still leaves the binding marked as cleared.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field assigned in the constructor must be nulled here. A field added above but
    // left out here keeps its view alive after unbind.
    target.rl_location = null;
    target.rl_locations = null;
    target.toolbar = null;
    target.txt_location = null;
    target.mBottomNavigationScanLayout = null;
    target.mBottomNavigationNotifLayout = null;
    target.bottomNavigationHomeLayout = null;
    target.bottomNavigationProfileLayout = null;
    target.bottomNavigationWishListLayout = null;
    target.bottomNavigationDealsLayout = null;
    target.bottomNavigationCategoriesLayout = null;
    target.mBottomNavigationStoreFrontLayout = null;
    target.searchLayout = null;
    target.appBarLayout = null;
    target.relativeLayoutCart = null;
    target.rl_header_icon = null;
    target.homeContainer = null;
    target.homeToolbarTitleImgView = null;
    target.homeImageView = null;
    target.notificationImageview = null;
    target.mStoreFrontImageView = null;
    target.draw = null;
    target.profileImageView = null;
    target.wishlistImageView = null;
    target.dealsImageView = null;
    target.categoriesImageView = null;
    target.bottomNavigationWishlistTextView = null;
    target.bottomNavigationDealsTextView = null;
    target.bottomNavigationCategoriesTextView = null;
    target.bottomNavigationHomeTextView = null;
    target.mBottomNavigationNotifTextView = null;
    target.mBottomNavigationStoreFrontTextView = null;
    target.bottomNavigationAccountTextView = null;
    target.searchBarTextViewBold = null;
    target.imageCartCount = null;
    target.chat = null;
    target.info_bubble = null;
    target.hint_back = null;
    target.store_locator = null;
    target.mImageViewCart = null;
    target.mRelativeLayoutCurrencyConverter = null;
    target.menuImageLogo = null;
    target.slang_view = null;
    target.account = null;
    target.fab_mic = null;
    target.down_arrow = null;
    target.home_search_clear = null;
    target.backBtn = null;

    // Each listener captures the final target parameter. Detaching them drops the views' hold on
    // the activity, and the stored View fields make this possible even for views with no target
    // field.
    mBottomNavigationScanLayoutView.setOnClickListener(null);
    mBottomNavigationScanLayoutView = null;
    mBottomNavigationNotifLayoutView.setOnClickListener(null);
    mBottomNavigationNotifLayoutView = null;
    mBottomNavigationHomeLayoutView.setOnClickListener(null);
    mBottomNavigationHomeLayoutView = null;
    mBottomNavigationProfileLayoutView.setOnClickListener(null);
    mBottomNavigationProfileLayoutView = null;
    mBottomNavigationWishlistLayoutView.setOnClickListener(null);
    mBottomNavigationWishlistLayoutView = null;
    mBottomNavigationDealsLayoutView.setOnClickListener(null);
    mBottomNavigationDealsLayoutView = null;
    mBottomNavigationCategoriesLayoutView.setOnClickListener(null);
    mBottomNavigationCategoriesLayoutView = null;
    mBottomNavigationStoreFrontLayoutView.setOnClickListener(null);
    mBottomNavigationStoreFrontLayoutView = null;
    mSearchLayoutView.setOnClickListener(null);
    mSearchLayoutView = null;
    mRelativeLayoutCartView.setOnClickListener(null);
    mRelativeLayoutCartView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    mHomeToolbarShareView.setOnClickListener(null);
    mHomeToolbarShareView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;

    // Runs last, so the parent's fields outlive this class's during teardown.
    super.unbind();
  }
}
