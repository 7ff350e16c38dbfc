package com.melrovex.app.helper.customViews.sppiner;

import android.content.Context;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

final class MaterialSpinnerAdapterWrapper extends MaterialSpinnerBaseAdapter {

  private final ListAdapter listAdapter;

  public MaterialSpinnerAdapterWrapper(Context context, ListAdapter listAdapter) {
    super(context);
    this.listAdapter = listAdapter;
  }

  @Override public int getCount() {
    int count = listAdapter.getCount();
    // As in MaterialSpinnerAdapter: hint off hides the selected row unless it is the only one.
    return count == 1 || isHintEnabled() ? count : count - 1;
  }

  @Override public Object getItem(int position) {
    if (isHintEnabled()) {
      return listAdapter.getItem(position);
    } else {
      // Positions at or past the selected index read one ahead, past the hidden row.
      return position >= getSelectedIndex() && listAdapter.getCount() != 1 ? listAdapter.getItem(
          position + 1) : listAdapter.getItem(position);
    }
  }

  @Override
  public Object get(int pos) {
    return listAdapter.getItem(pos);
  }

  @Override public List<Object> getItems() {
    // New list per call, hidden row included.
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < listAdapter.getCount(); i++) {
      items.add(listAdapter.getItem(i));
    }

    return items;
  }
}
