package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds the tracking screen's view fields and clears them on unbind. One instance serves one
 * target and can be unbound only once.
 */
public class OrderTrackingActivity_ViewBinding implements Unbinder {
    private OrderTrackingActivity target;

    @UiThread
    public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
        // The decor view is searched, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
        this.target = target;

        // Required lookups throw on a missing id or a wrong view type rather than leaving a field
        // null.
        target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
        target.recycler_timeline = Utils.findRequiredViewAsType(source, R.id.recycler_timeline, "field 'recycler_timeline'", RecyclerView.class);
        target.address_item_slector_radion_btn_un = Utils.findRequiredViewAsType(source, R.id.address_item_slector_radion_btn_un, "field 'address_item_slector_radion_btn_un'", ImageView.class);
        target.address_username_text = Utils.findRequiredViewAsType(source, R.id.address_username_text, "field 'address_username_text'", CustomViewTextView.class);
        target.adddres_full_textview = Utils.findRequiredViewAsType(source, R.id.adddres_full_textview, "field 'adddres_full_textview'", CustomViewTextView.class);
        target.user_mobile_number = Utils.findRequiredViewAsType(source, R.id.user_mobile_number, "field 'user_mobile_number'", CustomViewTextView.class);
        target.editRemoveBtnLay = Utils.findRequiredViewAsType(source, R.id.editRemoveBtnLay, "field 'editRemoveBtnLay'", LinearLayout.class);
        target.order_confirmed = Utils.findRequiredViewAsType(source, R.id.order_confirmed, "field 'order_confirmed'", CustomViewTextView.class);
        target.order_id_and_count = Utils.findRequiredViewAsType(source, R.id.order_id_and_count, "field 'order_id_and_count'", CustomViewTextView.class);
        target.order_placed_date_text = Utils.findRequiredViewAsType(source, R.id.order_placed_date_text, "field 'order_placed_date_text'", CustomViewTextView.class);
        // The field product_list_view is bound to the id orderedItemList, not to an id of the same
        // name, so renaming either one must keep this pairing.
        target.product_list_view = Utils.findRequiredViewAsType(source, R.id.orderedItemList, "field 'product_list_view'", LinearLayout.class);
        target.txt_courier_name = Utils.findRequiredViewAsType(source, R.id.txt_courier_name, "field 'txt_courier_name'", CustomViewTextHtmlView.class);
        target.txt_tracking_no = Utils.findRequiredViewAsType(source, R.id.txt_tracking_no, "field 'txt_tracking_no'", CustomViewTextHtmlView.class);
        target.orderConfirmText = Utils.findRequiredViewAsType(source, R.id.orderConfirmText, "field 'orderConfirmText'", CustomViewTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTrackingActivity target = this.target;
        // A second unbind throws, so this must be called exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null and must not be used.
        target.left_arrow = null;
        target.recycler_timeline = null;
        target.address_item_slector_radion_btn_un = null;
        target.address_username_text = null;
        target.adddres_full_textview = null;
        target.user_mobile_number = null;
        target.editRemoveBtnLay = null;
        target.order_confirmed = null;
        target.order_id_and_count = null;
        target.order_placed_date_text = null;
        target.product_list_view = null;
        target.txt_courier_name = null;
        target.txt_tracking_no = null;
        target.orderConfirmText = null;
    }
}
