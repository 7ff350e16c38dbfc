package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.ExpandableMessageClickListener;
import com.melrovex.app.features.account.myaccount.models.ExpandableMessage;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Row for one expandable message; the whole item view is the click target.
 */
public class ExpandableMessageHolder extends RecyclerView.ViewHolder {

    ExpandableMessage data;
    @BindView(R.id.title)ProximaNovaTextViewRegular title ;

    View container;

    public ExpandableMessageHolder(View itemView, final ExpandableMessageClickListener listener) {
        super(itemView);
        container = itemView;
        ButterKnife.bind(this, itemView);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads data at tap time, so a recycled row reports the message from its latest
                // setData call.
                listener.onMessageClicked(data);
            }
        });
    }

    public void setData(ExpandableMessage data) {
        this.data = data;
        title.setText(data.title);
    }
}
