package com.melrovex.app.features.purchase.checkout.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;

/**
 * Renders one TitleAndMessage row: title, plain or HTML message, colors, background, padding and
 * an optional edit button.
 */
public class TitleAndMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.edit)
    View edit;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.container)
    LinearLayout container;

    CancellationListener cancellationListener;
    private TitleAndMessage data;

    public TitleAndMessageViewHolder(View itemView, CancellationListener cancellationListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.cancellationListener = cancellationListener;
        // The listener is set once per holder, so rebinding with new data never stacks click
        // handlers.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's data is not passed; every edit click sends the same event regardless
                // of the bound item.
                GenericWrapperCartAdapterModel genericWrapperCartAdapterModel = new GenericWrapperCartAdapterModel(110);
                TitleAndMessageViewHolder.this.cancellationListener.handleEvent(genericWrapperCartAdapterModel);
            }
        });
    }

    public void setData(TitleAndMessage data) {
        this.data = data;
        initViews();
    }

    /**
     * Every property is set on both branches of each bind, so a recycled holder keeps nothing from
     * its previous item.
     */
    private void initViews() {
        title.setText(data.title);
        if (data.isHtmlEncodedMessage) {
            message.setText(Html.fromHtml(data.message));
        } else {
            message.setText(data.message);
        }
        title.setTextColor(data.titleTextColor);
        message.setTextColor(data.messageTextColor);

        if (!data.shouldShowTitle) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }

        message.setGravity(data.messageAlign);

        // backgroundType 0 means background holds a color int; any other value treats it as a
        // drawable resource id.
        if(data.backgroundType==0){
            container.setBackgroundColor(data.background);
        }else{
            container.setBackgroundResource(data.background);
        }

        int defaultPadding = (int) (container.getContext().getResources().getDimension(R.dimen.dimen_16dp));

        // -1 selects the 16dp default; any other value, including 0, is used as raw pixels.
        int verticalPadding = data.verticalPadding == -1 ? defaultPadding : data.verticalPadding;
        container.setPadding(container.getPaddingLeft(), verticalPadding, container.getPaddingRight(), verticalPadding);

        int horizontalPadding = data.horizontalPadding == -1 ? defaultPadding : data.horizontalPadding;

        // The cast assumes title's parent is a LinearLayout. Horizontal spacing goes on child
        // margins while vertical goes on container padding, so the container's own left and right
        // padding are kept.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        titleParams.rightMargin = horizontalPadding;
        titleParams.leftMargin = horizontalPadding;

        LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) message.getLayoutParams();
        messageParams.rightMargin = horizontalPadding;
        messageParams.leftMargin = horizontalPadding;



        bottomLine.setVisibility(data.shouldShowBottomLine ? View.VISIBLE : View.GONE);

        edit.setVisibility(data.showEditField ? View.VISIBLE : View.GONE);
    }
}
