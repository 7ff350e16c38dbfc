package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * Binds OffersViewHolder's fields by id.
 */
public class OffersViewHolder_ViewBinding implements Unbinder {
    private OffersViewHolder target;

    @UiThread
    public OffersViewHolder_ViewBinding(OffersViewHolder target, View source) {
        this.target = target;

        target.offerText1 = Utils.findRequiredViewAsType(source, R.id.offer_text1, "field 'offerText1'", ProximaNovaTextViewBold.class);
        // divider is a plain View, so no type check is needed.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.offerText2 = Utils.findRequiredViewAsType(source, R.id.offer_text2, "field 'offerText2'", ProximaNovaTextViewBold.class);
        // Each lookup throws at bind time if its id is missing from the layout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null.
        OffersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.offerText1 = null;
        target.divider = null;
        target.offerText2 = null;
        target.container = null;
    }
}
