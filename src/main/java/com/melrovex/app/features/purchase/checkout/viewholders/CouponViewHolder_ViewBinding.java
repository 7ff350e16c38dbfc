package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CouponViewHolder_ViewBinding implements Unbinder {
    private CouponViewHolder target;

    @UiThread
    public CouponViewHolder_ViewBinding(CouponViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.edittextApplyCoupon = Utils.findRequiredViewAsType(source, R.id.edittextApplyCoupon, "field 'edittextApplyCoupon'", TextInputEditText.class);
        target.applyCoupon = Utils.findRequiredViewAsType(source, R.id.apply, "field 'applyCoupon'", TextView.class);
        target.textViewRemoveCoupon = Utils.findRequiredViewAsType(source, R.id.textViewRemoveCoupon, "field 'textViewRemoveCoupon'", AppCompatTextView.class);
        target.textviewApplycouponItemview = Utils.findRequiredViewAsType(source, R.id.textviewApplycouponItemview, "field 'textviewApplycouponItemview'", AppCompatTextView.class);
        target.data1 = Utils.findRequiredViewAsType(source, R.id.data1, "field 'data1'", LinearLayout.class);
        target.data2 = Utils.findRequiredViewAsType(source, R.id.data2, "field 'data2'", LinearLayout.class);
        target.data3 = Utils.findRequiredViewAsType(source, R.id.data3, "field 'data3'", RelativeLayout.class);
        target.removeCoupon = Utils.findRequiredViewAsType(source, R.id.RemoveCoupon, "field 'removeCoupon'", AppCompatTextView.class);
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.mTextinputlayoutApplyCoupon, "field 'couponLayout'", TextInputLayout.class);
    }

    /**
     * Drops the view references so the holder does not keep the layout alive after its views are
     * gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        CouponViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of running twice.
        this.target = null;

        target.edittextApplyCoupon = null;
        target.applyCoupon = null;
        target.textViewRemoveCoupon = null;
        target.textviewApplycouponItemview = null;
        target.data1 = null;
        target.data2 = null;
        target.data3 = null;
        target.removeCoupon = null;
        target.couponLayout = null;
    }
}
