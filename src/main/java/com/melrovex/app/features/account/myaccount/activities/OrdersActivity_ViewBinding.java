package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Besides view fields, this binding attaches two click listeners and keeps the clicked views so
 * unbind can detach them.
 */
public class OrdersActivity_ViewBinding implements Unbinder {
    private OrdersActivity target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View view7f0a0a5d;
    private View view7f0a0516;

    @UiThread
    public OrdersActivity_ViewBinding(OrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'title'", TextView.class);
        // cart and noOrders are held as plain View, so only their presence is checked.
        target.cart = Utils.findRequiredView(source, R.id.mRelativeLayoutCart, "field 'cart'");
        target.centerProgress = Utils.findRequiredViewAsType(source, R.id.center_progress, "field 'centerProgress'", ProgressBar.class);
        target.bottomProgress = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'bottomProgress'", ProgressBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.listOffline = Utils.findRequiredViewAsType(source, R.id.listOffline, "field 'listOffline'", RecyclerView.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", ProximaNovaTextViewRegular.class);
        // One view serves both as the tryAgain field and as the retry click target, so it is
        // fetched untyped once and then cast for the field.
        view = Utils.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'retry'");
        target.tryAgain = Utils.castView(view, R.id.try_again, "field 'tryAgain'", ProximaNovaTextViewRegular.class);
        view7f0a0a5d = view;
        // The debouncing listener ignores a click that arrives before the previous one has
        // finished, so a fast double tap calls retry only once. Because that guard is shared
        // across such listeners, tapping back and retry together runs only one of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.noOrders = Utils.findRequiredView(source, R.id.no_orders, "field 'noOrders'");
        target.txtOnline = Utils.findRequiredViewAsType(source, R.id.txtOnline, "field 'txtOnline'", Button.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txtOffline, "field 'txtOffline'", Button.class);
        target.layMedium = Utils.findRequiredViewAsType(source, R.id.layMedium, "field 'layMedium'", LinearLayout.class);
        target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
        target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
        // The back button is bound to no field, only to this click handler. Its reference is kept
        // solely for unbind.
        view = Utils.findRequiredView(source, R.id.mImageViewBackButton, "method 'onBackPressed'");
        view7f0a0516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.cart = null;
        target.centerProgress = null;
        target.bottomProgress = null;
        target.list = null;
        target.listOffline = null;
        target.errorMessage = null;
        target.tryAgain = null;
        target.errorLayout = null;
        target.noOrders = null;
        target.txtOnline = null;
        target.txtOffline = null;
        target.layMedium = null;
        target.loading_back = null;
        target.content = null;
        target.loading_text_one = null;
        target.loading_text_two = null;
        target.chat = null;

        // The listeners are detached after the fields are cleared. These views cannot be null
        // here, because the constructor's required lookups would already have thrown.
        view7f0a0a5d.setOnClickListener(null);
        view7f0a0a5d = null;
        view7f0a0516.setOnClickListener(null);
        view7f0a0516 = null;
    }
}
