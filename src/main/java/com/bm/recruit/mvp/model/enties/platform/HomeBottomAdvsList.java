package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

/**
 * Each element of data is serialized along with the list.
 */
public class HomeBottomAdvsList implements Serializable {
    private List<HomeBottomAdvData> data;

    public List<HomeBottomAdvData> getData() {
        return data;
    }
}
