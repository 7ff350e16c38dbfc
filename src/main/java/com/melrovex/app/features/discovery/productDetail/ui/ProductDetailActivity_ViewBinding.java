package com.melrovex.app.features.discovery.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.CoachmarkActivity_ViewBinding;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.customViews.like.LikeButton;

/**
 * Binds ProductDetailActivity's view fields to views in its layout. It extends the coachmark
 * binding, so the fields declared there are bound and cleared by the superclass.
 */
public class ProductDetailActivity_ViewBinding extends CoachmarkActivity_ViewBinding {
    private ProductDetailActivity target;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the window's decor view as the lookup root. This only works after the activity has
        // set its content view; otherwise every required lookup below fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
        // The superclass binds its inherited fields first. This constructor then fills only the
        // fields added by ProductDetailActivity.
        super(target, source);

        // The target is kept so unbind() can reach the same object and detect a second call.
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view cannot
        // be cast to the given class. The quoted field name appears in that message. Adding a
        // field means adding both its id to the layout and a matching null-out in unbind().
        target.txt_subscribed = Utils.findRequiredViewAsType(source, R.id.txt_subscribed, "field 'txt_subscribed'", ProximaNovaTextViewBold.class);
        target.socialPressureLayout = Utils.findRequiredViewAsType(source, R.id.layout_social_pressure, "field 'socialPressureLayout'", LinearLayout.class);
        target.socialRatingBarLayout = Utils.findRequiredViewAsType(source, R.id.ratingBarLayout, "field 'socialRatingBarLayout'", RelativeLayout.class);
        target.socialOrderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'socialOrderLayout'", RelativeLayout.class);
        target.socialLikeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'socialLikeLayout'", RelativeLayout.class);
        target.socialAppcompatRatingBar = Utils.findRequiredViewAsType(source, R.id.myRatingBar, "field 'socialAppcompatRatingBar'", AppCompatRatingBar.class);
        target.socialProductTotalOrderNow = Utils.findRequiredViewAsType(source, R.id.total_order_now, "field 'socialProductTotalOrderNow'", AppCompatTextView.class);
        target.socialProductLike = Utils.findRequiredViewAsType(source, R.id.total_product_like, "field 'socialProductLike'", AppCompatTextView.class);
        target.assuredContent = Utils.findRequiredViewAsType(source, R.id.assured_content, "field 'assuredContent'", LinearLayout.class);
        target.assuredText = Utils.findRequiredViewAsType(source, R.id.assured_text, "field 'assuredText'", TextView.class);
        target.boughtText = Utils.findRequiredViewAsType(source, R.id.bought_text, "field 'boughtText'", TextView.class);
        target.highDemand = Utils.findRequiredViewAsType(source, R.id.high_demand, "field 'highDemand'", TextView.class);
        // This lookup has no class argument and yields a plain View, so only the id's presence is
        // checked, not the view's type.
        target.boughtContainer = Utils.findRequiredView(source, R.id.bought_text_container, "field 'boughtContainer'");
        target.imgFb = Utils.findRequiredViewAsType(source, R.id.imgFb, "field 'imgFb'", ImageView.class);
        target.imgInsta = Utils.findRequiredViewAsType(source, R.id.imgInsta, "field 'imgInsta'", ImageView.class);
        target.layStoresAvailabel = Utils.findRequiredViewAsType(source, R.id.layStoresAvailabel, "field 'layStoresAvailabel'", RelativeLayout.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
        target.rating_number = Utils.findRequiredViewAsType(source, R.id.rating_number, "field 'rating_number'", TextView.class);
        target.share_container = Utils.findRequiredViewAsType(source, R.id.share_container, "field 'share_container'", LinearLayout.class);
        target.rating_container = Utils.findRequiredViewAsType(source, R.id.rating_container, "field 'rating_container'", LinearLayout.class);
        target.totalorderView = Utils.findRequiredView(source, R.id.totalorder_view, "field 'totalorderView'");
        target.ratingBarView = Utils.findRequiredView(source, R.id.ratingbar_view, "field 'ratingBarView'");
        target.priceSubText = Utils.findRequiredViewAsType(source, R.id.extraText, "field 'priceSubText'", TextView.class);
        target.banner = Utils.findRequiredView(source, R.id.banner, "field 'banner'");
        target.bannerText = Utils.findRequiredViewAsType(source, R.id.bannerText, "field 'bannerText'", TextView.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
        target.whtsapp = Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'whtsapp'", LinearLayout.class);
        target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", LinearLayout.class);
        target.instgram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instgram'", LinearLayout.class);
        target.mButtonBuyWishList = Utils.findRequiredViewAsType(source, R.id.mButtonBuyWishList, "field 'mButtonBuyWishList'", LinearLayout.class);
        target.txt_wishList = Utils.findRequiredViewAsType(source, R.id.txt_wishList, "field 'txt_wishList'", TextView.class);
        target.layMisc = Utils.findRequiredViewAsType(source, R.id.layMisc, "field 'layMisc'", LinearLayout.class);
        target.sellerInfoLayout = Utils.findRequiredViewAsType(source, R.id.sellerInfoLayout, "field 'sellerInfoLayout'", LinearLayout.class);
        target.shareNow = Utils.findRequiredViewAsType(source, R.id.shareNow, "field 'shareNow'", LinearLayout.class);
        // The view with this id must be a LikeButton or a subclass of it. A plain view in the
        // layout makes binding throw.
        target.likeButton = Utils.findRequiredViewAsType(source, R.id.star_button, "field 'likeButton'", LikeButton.class);
        target.likeButtonNew = Utils.findRequiredViewAsType(source, R.id.star_button_new, "field 'likeButtonNew'", AppCompatImageView.class);
        target.rl_locations = Utils.findRequiredViewAsType(source, R.id.rl_locations, "field 'rl_locations'", RelativeLayout.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomViewTextView.class);
        target.titel_description = Utils.findRequiredViewAsType(source, R.id.titel_description, "field 'titel_description'", CustomViewTextView.class);
        target.titel_description_full = Utils.findRequiredViewAsType(source, R.id.titel_description_full, "field 'titel_description_full'", CustomViewTextView.class);
        target.logi_list = Utils.findRequiredViewAsType(source, R.id.logi_list, "field 'logi_list'", RecyclerView.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
        target.rl_product_features = Utils.findRequiredViewAsType(source, R.id.rl_product_features, "field 'rl_product_features'", RelativeLayout.class);
        target.recycle_pdp_attachment = Utils.findRequiredViewAsType(source, R.id.recycle_pdp_attachment, "field 'recycle_pdp_attachment'", RecyclerView.class);
        target.txt_header_attachment = Utils.findRequiredViewAsType(source, R.id.txt_header_attachment, "field 'txt_header_attachment'", ProximaNovaTextViewBold.class);
        // The cast follows the class given here, not the field name. The element with this id must
        // be a RelativeLayout.
        target.txt_pleasewait = Utils.findRequiredViewAsType(source, R.id.txt_pleasewait, "field 'txt_pleasewait'", RelativeLayout.class);
        target.mRelativeLayoutQty = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutQty, "field 'mRelativeLayoutQty'", RelativeLayout.class);
        target.txt_offer_lay = Utils.findRequiredViewAsType(source, R.id.txt_offer_lay, "field 'txt_offer_lay'", RelativeLayout.class);
        target.mCoordinatorLayoutPdps = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayoutPdps, "field 'mCoordinatorLayoutPdps'", CoordinatorLayout.class);
        target.btn_add_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btn_add_cart'", AppCompatButton.class);
        // The minus and plus controls are bound as CustomViewTextView, so the layout must declare
        // them with that type.
        target.mImageViewMinus = Utils.findRequiredViewAsType(source, R.id.mImageViewMinus, "field 'mImageViewMinus'", CustomViewTextView.class);
        target.mTextViewQtyValue = Utils.findRequiredViewAsType(source, R.id.mTextViewQtyValue, "field 'mTextViewQtyValue'", CustomViewTextView.class);
        target.mImageViewPlus = Utils.findRequiredViewAsType(source, R.id.mImageViewPlus, "field 'mImageViewPlus'", CustomViewTextView.class);
        target.shippedInText = Utils.findRequiredViewAsType(source, R.id.shippedInText, "field 'shippedInText'", CustomViewTextView.class);
        target.readMoreLay = Utils.findRequiredViewAsType(source, R.id.readMoreLay, "field 'readMoreLay'", LinearLayout.class);
        target.read_more_text = Utils.findRequiredViewAsType(source, R.id.read_more_text, "field 'read_more_text'", CustomViewTextView.class);
        target.readMoreDownArrow = Utils.findRequiredViewAsType(source, R.id.readMoreDownArrow, "field 'readMoreDownArrow'", AppCompatImageView.class);
        target.readMoreProductDetailLay = Utils.findRequiredViewAsType(source, R.id.readMoreProductDetailLay, "field 'readMoreProductDetailLay'", LinearLayout.class);
        target.read_more_text_ProductDetail = Utils.findRequiredViewAsType(source, R.id.read_more_text_ProductDetail, "field 'read_more_text_ProductDetail'", CustomViewTextView.class);
        target.mSellerNameTextViewRegulars = Utils.findRequiredViewAsType(source, R.id.mSellerNameTextViewRegulars, "field 'mSellerNameTextViewRegulars'", CustomViewTextView.class);
        target.readMoreDownArrowProductDetail = Utils.findRequiredViewAsType(source, R.id.readMoreDownArrowProductDetail, "field 'readMoreDownArrowProductDetail'", AppCompatImageView.class);
        target.viewStoreLay = Utils.findRequiredViewAsType(source, R.id.viewStoreLay, "field 'viewStoreLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A null target means this binding was already unbound. Failing fast exposes a duplicate
        // unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any re-entrant or later unbind() call hits the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. This lets the
        // view hierarchy be collected even if the activity object is still referenced. Code that
        // reads these fields after unbind sees null.
        target.txt_subscribed = null;
        target.socialPressureLayout = null;
        target.socialRatingBarLayout = null;
        target.socialOrderLayout = null;
        target.socialLikeLayout = null;
        target.socialAppcompatRatingBar = null;
        target.socialProductTotalOrderNow = null;
        target.socialProductLike = null;
        target.assuredContent = null;
        target.assuredText = null;
        target.boughtText = null;
        target.highDemand = null;
        target.boughtContainer = null;
        target.imgFb = null;
        target.imgInsta = null;
        target.layStoresAvailabel = null;
        target.rating = null;
        target.rating_number = null;
        target.share_container = null;
        target.rating_container = null;
        target.totalorderView = null;
        target.ratingBarView = null;
        target.priceSubText = null;
        target.banner = null;
        target.bannerText = null;
        target.layShare = null;
        target.whtsapp = null;
        target.facebook = null;
        target.instgram = null;
        target.mButtonBuyWishList = null;
        target.txt_wishList = null;
        target.layMisc = null;
        target.sellerInfoLayout = null;
        target.shareNow = null;
        target.likeButton = null;
        target.likeButtonNew = null;
        target.rl_locations = null;
        target.txt_location = null;
        target.titel_description = null;
        target.titel_description_full = null;
        target.logi_list = null;
        target.chat = null;
        target.rl_product_features = null;
        target.recycle_pdp_attachment = null;
        target.txt_header_attachment = null;
        target.txt_pleasewait = null;
        target.mRelativeLayoutQty = null;
        target.txt_offer_lay = null;
        target.mCoordinatorLayoutPdps = null;
        target.btn_add_cart = null;
        target.mImageViewMinus = null;
        target.mTextViewQtyValue = null;
        target.mImageViewPlus = null;
        target.shippedInText = null;
        target.readMoreLay = null;
        target.read_more_text = null;
        target.readMoreDownArrow = null;
        target.readMoreProductDetailLay = null;
        target.read_more_text_ProductDetail = null;
        target.mSellerNameTextViewRegulars = null;
        target.readMoreDownArrowProductDetail = null;
        target.viewStoreLay = null;

        // Called last so the superclass can clear its own fields and run its own already-cleared
        // check after this class's fields are gone.
        super.unbind();
    }
}
