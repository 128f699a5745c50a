/*
 * Groups a list of HomeJobLabelsData under data with a status string; the list is returned as
 * stored, so setSelected calls on its items change the shared objects.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class HomeJobLabelsList implements Serializable {
    private List<HomeJobLabelsData> data;
    private String status;

    public List<HomeJobLabelsData> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
