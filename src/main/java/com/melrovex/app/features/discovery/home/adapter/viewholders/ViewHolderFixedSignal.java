package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetHolder;

/**
 * Holder for a fixed item with a plain image. The title comes from R.id.title, and any id missing
 * from the layout leaves its field null.
 */
public class ViewHolderFixedSignal  extends WidgetHolder {
    public AppCompatImageView imageItemFixedSingleHome;
    public TextView title;
    public RelativeLayout container;


    public ViewHolderFixedSignal(View v) {
        super(v);
        imageItemFixedSingleHome = (AppCompatImageView) v.findViewById(R.id.mImageItemFixedSingalHome);
        title = (TextView) v.findViewById(R.id.title);
        container=(RelativeLayout)v.findViewById(R.id.container);
    }
}
