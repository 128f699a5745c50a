/*
 * Serializable pair of FilterEntity lists, categorys and sorts, with plain getters and setters;
 * both stay null until set.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterHomeData implements Serializable {
    private List<FilterEntity> categorys;
    private List<FilterEntity> sorts;

    public List<FilterEntity> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<FilterEntity> categorys) {
        this.categorys = categorys;
    }

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }
}
