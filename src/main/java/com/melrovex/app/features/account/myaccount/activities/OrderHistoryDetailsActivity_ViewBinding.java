package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds this activity's view fields to views in its layout, and clears them again on unbind. One
 * instance serves one target and can be unbound only once.
 */
public class OrderHistoryDetailsActivity_ViewBinding implements Unbinder {
    private OrderHistoryDetailsActivity target;

    @UiThread
    public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of a different type throws at once, so a
        // field is never left null after construction.
        target.product_list_view = Utils.findRequiredViewAsType(source, R.id.product_list_view, "field 'product_list_view'", LinearLayout.class);
        target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
        target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", CustomViewTextView.class);
        target.paymentMethodType = Utils.findRequiredViewAsType(source, R.id.paymentMethodType, "field 'paymentMethodType'", CustomViewTextView.class);
        target.address_item_slector_radion_btn_un = Utils.findRequiredViewAsType(source, R.id.address_item_slector_radion_btn_un, "field 'address_item_slector_radion_btn_un'", ImageView.class);
        target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txtEdit, "field 'txtEdit'", CustomViewTextView.class);
        target.txtRemove = Utils.findRequiredViewAsType(source, R.id.txtRemove, "field 'txtRemove'", CustomViewTextView.class);
        // line4 is held as a plain View, so only its presence is checked, not its type.
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.img_action_icon = Utils.findRequiredViewAsType(source, R.id.img_action_icon, "field 'img_action_icon'", ImageView.class);
        target.txt_order_count_ = Utils.findRequiredViewAsType(source, R.id.txt_order_count_, "field 'txt_order_count_'", CustomViewTextView.class);
        target.txt_order_place_date = Utils.findRequiredViewAsType(source, R.id.txt_order_place_date, "field 'txt_order_place_date'", CustomViewTextView.class);
        target.order_value_val = Utils.findRequiredViewAsType(source, R.id.order_value_val, "field 'order_value_val'", CustomViewTextHtmlView.class);
        target.txt_val_total_mrp = Utils.findRequiredViewAsType(source, R.id.txt_val_total_mrp, "field 'txt_val_total_mrp'", CustomViewTextHtmlView.class);
        target.discount_on_val = Utils.findRequiredViewAsType(source, R.id.discount_on_val, "field 'discount_on_val'", CustomViewTextHtmlView.class);
        target.delivery_ch_val = Utils.findRequiredViewAsType(source, R.id.delivery_ch_val, "field 'delivery_ch_val'", CustomViewTextHtmlView.class);
        target.packaging_c_val = Utils.findRequiredViewAsType(source, R.id.packaging_c_val, "field 'packaging_c_val'", CustomViewTextHtmlView.class);
        target.taxes_val = Utils.findRequiredViewAsType(source, R.id.taxes_val, "field 'taxes_val'", CustomViewTextHtmlView.class);
        target.convenience_val = Utils.findRequiredViewAsType(source, R.id.convenience_val, "field 'convenience_val'", CustomViewTextHtmlView.class);
        target.coupon_disc_val = Utils.findRequiredViewAsType(source, R.id.coupon_disc_val, "field 'coupon_disc_val'", CustomViewTextHtmlView.class);
        target.txt_track = Utils.findRequiredViewAsType(source, R.id.txt_track, "field 'txt_track'", CustomViewTextView.class);
        target.address_username_text = Utils.findRequiredViewAsType(source, R.id.address_username_text, "field 'address_username_text'", CustomViewTextView.class);
        target.adddres_full_textview = Utils.findRequiredViewAsType(source, R.id.adddres_full_textview, "field 'adddres_full_textview'", CustomViewTextView.class);
        target.user_mobile_number = Utils.findRequiredViewAsType(source, R.id.user_mobile_number, "field 'user_mobile_number'", CustomViewTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryDetailsActivity target = this.target;
        // Unbinding twice throws instead of doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means this binding no longer holds the activity, and any later
        // unbind call hits the check above.
        this.target = null;

        // After this point the activity must not read these fields, since they are all null.
        target.product_list_view = null;
        target.left_arrow = null;
        target.txt_status = null;
        target.paymentMethodType = null;
        target.address_item_slector_radion_btn_un = null;
        target.txtEdit = null;
        target.txtRemove = null;
        target.line4 = null;
        target.img_action_icon = null;
        target.txt_order_count_ = null;
        target.txt_order_place_date = null;
        target.order_value_val = null;
        target.txt_val_total_mrp = null;
        target.discount_on_val = null;
        target.delivery_ch_val = null;
        target.packaging_c_val = null;
        target.taxes_val = null;
        target.convenience_val = null;
        target.coupon_disc_val = null;
        target.txt_track = null;
        target.address_username_text = null;
        target.adddres_full_textview = null;
        target.user_mobile_number = null;
    }
}
