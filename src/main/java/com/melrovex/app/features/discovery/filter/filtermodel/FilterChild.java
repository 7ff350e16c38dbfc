package com.melrovex.app.features.discovery.filter.filtermodel;

import java.io.Serializable;

/** A value of a filter group; id is its index in the group, count the products it matches. */
public class FilterChild implements Serializable {

    public String name;
    public boolean isSelected;
    public int id;
    public int count;

    public FilterChild(String name, boolean isSelected, int id) {
        this.name = name;
        this.isSelected = isSelected;
        this.id = id;
    }

    public FilterChild(String name, boolean isSelected, int id, int count) {
        this(name, isSelected, id);
        this.count = count;
    }

    public void switchingIsChecked() {
        isSelected = !isSelected;
    }
}
