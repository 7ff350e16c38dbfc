package com.melrovex.app.features.purchase.checkout.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.payment.model.CartNotification;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Notice row whose icon, title, colors and message all come from a CartNotification.
 */
public class CartNotificationViewHolder extends RecyclerView.ViewHolder {
    public CartNotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.error_icon)
    AppCompatImageView errorIcon;

    @BindView(R.id.error_title)
    ProximaNovaTextViewBold errorTitle;

    @BindView(R.id.error_message)
    ProximaNovaTextViewRegular errorMessage;

    @BindView(R.id.container)
    LinearLayout container;

    CartNotification data;

    public void setData(CartNotification data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        // Visibility is applied on every bind, so recycled rows don't keep an old icon or title
        // showing.
        errorIcon.setVisibility(data.shouldShowImage ? View.VISIBLE : View.GONE);
        errorTitle.setVisibility(data.shouldShowTitle ? View.VISIBLE : View.GONE);
        // textColor and backgroundColor are used as color ints, not resource ids.
        errorTitle.setTextColor(data.textColor);
        errorMessage.setTextColor(data.textColor);
        errorMessage.setText(Html.fromHtml(data.message));
        if (data.title != null)
            errorTitle.setText(Html.fromHtml(data.title));

        container.setBackgroundColor(data.backgroundColor);
    }
}
