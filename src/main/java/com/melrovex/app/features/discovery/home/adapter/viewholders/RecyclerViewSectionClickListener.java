package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.view.View;

/**
 * Section click callback that passes the clicked view with an untyped payload, which receivers
 * cast themselves.
 */
public interface RecyclerViewSectionClickListener {

  void onClick(View view, Object data);
}
