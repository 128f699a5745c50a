/*
 * Serializable holder of two FilterEntity lists, scales and types, each behind a plain getter and
 * setter and null until set.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterJobData implements Serializable {
    private List<FilterEntity> scales;
    private List<FilterEntity> types;

    public List<FilterEntity> getScales() {
        return scales;
    }

    public void setScales(List<FilterEntity> scales) {
        this.scales = scales;
    }

    public List<FilterEntity> getTypes() {
        return types;
    }

    public void setTypes(List<FilterEntity> types) {
        this.types = types;
    }
}
