package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.content.Intent;

import com.melrovex.app.features.oba.ui.raiseticket.adapter.TicketListAdapter;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;

import java.util.ArrayList;

class TicketListItemClickListener implements TicketListAdapter.onTiketClick {
    final TicketListActivity activity;

    TicketListItemClickListener(TicketListActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the tapped ticket as a one-element list under the key "value"; position is not used.
     * The list element must be Serializable for the extra to be written.
     */
    @Override
    public void onTiketClick(RaisedTicketListData data, int position) {
        ArrayList<RaisedTicketListData> list = new ArrayList<>();
        list.add(data);
        Intent intent=new Intent(activity,TicketDetailActivity.class);
        intent.putExtra("value",list);
        activity.startActivity(intent);
    }
}
