package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for a fixed item with a circular image. Unlike ViewHolderFixedSignal, the title is read
 * from R.id.label.
 */
public class ViewHolderFixedRoundedSignal  extends WidgetHolder {
    public CircleImageView imageItemFixedSingleHome;
    public TextView title;
    public RelativeLayout container;


    public ViewHolderFixedRoundedSignal(View v) {
        super(v);
        imageItemFixedSingleHome = (CircleImageView) v.findViewById(R.id.mImageItemFixedSingalHome);
        title = (TextView) v.findViewById(R.id.label);
        container=(RelativeLayout)v.findViewById(R.id.container);
    }

    /**
     * Adds nothing beyond the base build.
     */
    @Override
    public void build() {
        super.build();
    }
}
