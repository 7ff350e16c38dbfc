package com.melrovex.app.features.account.myaccount.adapters;

import android.view.View;

/**
 * Receives the clicked chip view and its list position.
 */
public interface RecyclerViewChipClickListen {

        void onClick(View view,int position);

}
