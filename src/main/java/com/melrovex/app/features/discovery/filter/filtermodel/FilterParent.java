/*
 * A filter group held in plain public, mutable, serializable fields that the dialog's code reads
 * and writes directly. The group list shows mCount only while isSelected is true and mCount is
 * above zero, and a clear sets them back to false and 0.
 */
package com.melrovex.app.features.discovery.filter.filtermodel;

import java.io.Serializable;
import java.util.List;

/** A filter group of a listing: its values and how many of them are chosen. */
public class FilterParent implements Serializable {

    public String name;
    public String esFilterName;
    public String selectType;
    public boolean isSelected;
    public List<FilterChild> mFilterDatas;
    public int mCount;
    public String apiKey;

    public FilterParent(String name, String esFilterName, String selectType, boolean isSelected,
                        List<FilterChild> mFilterDatas, int mCount, String apiKey) {
        this.name = name;
        this.esFilterName = esFilterName;
        this.selectType = selectType;
        this.isSelected = isSelected;
        this.mFilterDatas = mFilterDatas;
        this.mCount = mCount;
        this.apiKey = apiKey;
    }
}
