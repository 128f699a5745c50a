/*
 * One filter choice. key is the label shown and matched for selection; value is what FilterView
 * reports to OnFilterDoneListener.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class FilterEntity implements Serializable {
    private String key;
    private boolean selected;
    private String value;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getValue() {
        return value;
    }
}
