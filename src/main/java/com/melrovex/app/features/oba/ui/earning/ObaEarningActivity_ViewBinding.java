package com.melrovex.app.features.oba.ui.earning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds the activity's views by id. Each binding is required, so a view that is missing or of the
 * wrong type fails at bind time.
 */
public class ObaEarningActivity_ViewBinding implements Unbinder {
    private ObaEarningActivity target;

    @UiThread
    public ObaEarningActivity_ViewBinding(ObaEarningActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ObaEarningActivity_ViewBinding(ObaEarningActivity target, View source) {
        this.target = target;

        target.earningList=Utils.findRequiredViewAsType(
                source, R.id.list, "field 'earningList'",
                RecyclerView.class);

        target.total_earning=Utils.findRequiredViewAsType(
                source, R.id.total_earning, "field 'total_earning'",
                TextView.class);

        target.loading_back=Utils.findRequiredViewAsType(
                source, R.id.loading_backgroung, "field 'loading_back'",
                LinearLayout.class);

        target.loading_text_one=Utils.findRequiredViewAsType(
                source, R.id.loading_text_one, "field 'loading_text_one'",
                TextView.class);

        target.loading_text_two=Utils.findRequiredViewAsType(
                source, R.id.loading_text_two, "field 'loading_text_two'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObaEarningActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call hit the check above.
        this.target = null;

        target.earningList = null;
        target.total_earning = null;
        target.loading_back = null;
        target.loading_text_one = null;
        target.loading_text_two = null;
    }
}
