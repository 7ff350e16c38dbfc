package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds ItemsActionViewHolder's two text fields by id.
 */
public class ItemsActionViewHolder_ViewBinding implements Unbinder {
    private ItemsActionViewHolder target;

    @UiThread
    public ItemsActionViewHolder_ViewBinding(ItemsActionViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if either view is missing or has another type.
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ProximaNovaTextViewRegular.class);
        target.itemAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'itemAction'", ProximaNovaTextViewRegular.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null.
        ItemsActionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTitle = null;
        target.itemAction = null;
    }
}
