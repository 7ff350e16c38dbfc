package com.melrovex.app.helper.customViews.sppiner;

import android.content.Context;

import java.util.List;

public class MaterialSpinnerAdapter<T> extends MaterialSpinnerBaseAdapter {

  private final List<T> items;

  public MaterialSpinnerAdapter(Context context, List<T> items) {
    super(context);
    this.items = items;
  }

  @Override public int getCount() {
    int count = items.size();
    // Hint off hides the selected item, one row fewer; a lone item stays.
    return count == 1 || isHintEnabled() ? count : count - 1;
  }

  @Override public T getItem(int position) {
    if (isHintEnabled()) {
      return items.get(position);
    } else {
      // Skips it: A, B, C with index 1 selected show A, C.
      return position >= getSelectedIndex() && items.size() != 1 ? items.get(position + 1)
          : items.get(position);
    }
  }

  @Override
  public T get(int pos) {
    return items.get(pos);
  }

  @Override public List<T> getItems() {
    return items;
  }
}
