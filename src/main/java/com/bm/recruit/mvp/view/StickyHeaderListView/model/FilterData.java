/*
 * Serializable input to FilterView.setFilterData. category holds the cities of the area tab,
 * categorys the entries of the kind tab, and sorts the entries of the sort tab. All three are null
 * until set.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.model;

import com.bm.recruit.mvp.model.enties.FindCityByBranchIdItem;
import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {
    /**
     * category and categorys are separate lists of different types; a null category shows as no
     * cities.
     */
    private List<FindCityByBranchIdItem> category;
    private List<FilterEntity> categorys;
    private List<FilterEntity> sorts;

    public List<FindCityByBranchIdItem> getCategory() {
        return category;
    }

    public void setCategory(List<FindCityByBranchIdItem> category) {
        this.category = category;
    }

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
