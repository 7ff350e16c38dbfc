package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetHolder;

/**
 * Holder for the recent items section. It has two lists, a loading state and a not-found state
 * with its image. Each id must exist in the inflated layout, otherwise the matching field stays
 * null.
 */
public class ViewHolderRecentItems extends WidgetHolder {
    public RelativeLayout imageBack,back,loadingBack,notfound,mRelativeCorousalHome;
    public TextView recent_item_text,mTextViewRegularTitel,targetButton;
    public RecyclerView recent_list,recent_store_list;
    public Button txt_view_more;
    public ImageView notFoundAnim ;
    public ViewHolderRecentItems(@NonNull View itemView) {
        super(itemView);


        imageBack = (RelativeLayout) itemView.findViewById(R.id.imageBack);
        back = (RelativeLayout) itemView.findViewById(R.id.back);
        recent_item_text = (TextView) itemView.findViewById(R.id.recent_item_text);
        // The type is inferred from the field, so no cast is needed here.
        mTextViewRegularTitel=itemView.findViewById(R.id.mTextViewRegularTitel);
        recent_list = (RecyclerView) itemView.findViewById(R.id.recent_list);
        recent_store_list = (RecyclerView) itemView.findViewById(R.id.recent_store_list);
        txt_view_more = (Button) itemView.findViewById(R.id.txt_view_more);
        loadingBack = (RelativeLayout) itemView.findViewById(R.id.loadingBack);
        notfound = (RelativeLayout) itemView.findViewById(R.id.notFoundBack);
        notFoundAnim=(ImageView)itemView.findViewById(R.id.lotiView3);
        mRelativeCorousalHome=(RelativeLayout)itemView.findViewById(R.id.mRelativeCorousalHome);
        targetButton=itemView.findViewById(R.id.targetButton);
    }
}
