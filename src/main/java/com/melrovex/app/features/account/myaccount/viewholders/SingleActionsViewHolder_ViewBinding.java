package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds the one required view; a missing track id throws at bind time.
 */
public class SingleActionsViewHolder_ViewBinding implements Unbinder {
    private SingleActionsViewHolder target;

    @UiThread
    public SingleActionsViewHolder_ViewBinding(SingleActionsViewHolder target, View source) {
        this.target = target;

        target.track = Utils.findRequiredViewAsType(source, R.id.track, "field 'track'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleActionsViewHolder target = this.target;
        // A second unbind throws; the first clears the track reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.track = null;
    }
}
