package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.content.Intent;

import com.melrovex.app.features.oba.ui.raiseticket.adapter.TicketListAdapterNew;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;

import java.util.ArrayList;

class TicketListNewItemClickListener implements TicketListAdapterNew.onTiketClick {
    final TicketListActivityNew activity;

    TicketListNewItemClickListener(TicketListActivityNew activity) {
        this.activity = activity;
    }

    /**
     * Opens TicketDetailActivityNew with the tapped ticket as a one-element list under the key
     * "value". The position argument is not used.
     */
    @Override
    public void onTiketClick(RaisedTicketListData data, int position) {
        ArrayList<RaisedTicketListData> list = new ArrayList<>();
        list.add(data);
        Intent intent=new Intent(activity,TicketDetailActivityNew.class);
        intent.putExtra("value",list);
        activity.startActivity(intent);
    }
}
