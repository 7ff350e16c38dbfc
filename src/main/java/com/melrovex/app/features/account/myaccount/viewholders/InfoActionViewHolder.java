package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.InfoAction;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Row showing an info text beside an action label; it sets no click handling.
 */
public class InfoActionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.info) ProximaNovaTextViewRegular info;
    @BindView(R.id.action)ProximaNovaTextViewBold action;
    InfoAction data;

    public InfoActionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The model is stored first because initViews reads the field, not a parameter.
     */
    public void setData(InfoAction data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        info.setText(data.info);
        action.setText(data.action);
    }
}
