package com.melrovex.app.helper.customViews.sppiner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a material spinner's drop-down, one text line each. With the hint off, the selected
 * item is left out of the rows (subclasses skip it in getCount and getItem).
 */
public abstract class MaterialSpinnerBaseAdapter<T> extends BaseAdapter {

  private final Context context;
  private int selectedIndex;
  private boolean hintEnabled;

  public MaterialSpinnerBaseAdapter(Context context) {
    this.context = context;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = (TextView) (convertView != null ? convertView
        : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    textView.setText(String.valueOf(getItem(position)));
    return textView;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public boolean isHintEnabled() {
    return hintEnabled;
  }

  @Override public abstract T getItem(int position);

  @Override public abstract int getCount();

  public abstract T get(int position);

  public abstract List<T> getItems();
}
