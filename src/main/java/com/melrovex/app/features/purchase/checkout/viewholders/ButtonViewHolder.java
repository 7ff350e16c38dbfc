package com.melrovex.app.features.purchase.checkout.viewholders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;

/**
 * Row showing the proceed-to-checkout button for a bound cart item.
 */
public class ButtonViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mProceedToCheckoutButtonDown)
    MelrovexButton button;
    /**
     * Static, so these are loaded once from the first holder's context and shared by every
     * instance.
     */
    static Typeface normal, bold;
    private GenericWrapperCartAdapterModel data;

    public ButtonViewHolder(View itemView, final CancellationListener interactions) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Without a listener no click handler is set, and taps do nothing.
        if (interactions != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored before the callback, so the handler already sees it set.
                    PreferenceManager.getInstance(view.getContext()).setProccedToCheckout(true);
                    // Reads data at tap time, so a recycled holder reports its latest item, or
                    // null before setData.
                    interactions.handleEvent(data);
                }
            });
        }
        if (normal == null) {
            normal = new ProximaNovaTextViewRegular(itemView.getContext()).getTypeface();
            bold = new ProximaNovaTextViewBold(itemView.getContext()).getTypeface();
        }
    }

    public void setData(GenericWrapperCartAdapterModel data) {
        this.data = data;
        initViews();
    }

    private void initViews() {


        // Only a non-empty, valid hex value is parsed, since Color.parseColor throws on bad input.
        // Otherwise the stored default is used.
        if(!TextUtils.isEmpty(PreferenceManager.getInstance(itemView.getContext()).getDorvanexAddtoCartColor()) && AppFunction.isValidHexaCode(PreferenceManager.getInstance(itemView.getContext()).getDorvanexAddtoCartColor())) {
            button.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(itemView.getContext()).getDorvanexAddtoCartColor()));
        } else {
            button.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(button.getContext()).getDorvanexDefaultColor()));
        }

        if (data.getSubType() != 100) {
            button.setTypeface(bold);
        } else {
            button.setTypeface(normal);
        }
        button.setTextColor(data.getTitleColor());
        button.setText(data.getTitle());
    }
}
