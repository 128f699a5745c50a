/*
 * Holds a list of HomeMidBannerData items under data, returned as stored and null when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class HomeMidBannerDataList implements Serializable {
    private List<HomeMidBannerData> data;

    public List<HomeMidBannerData> getData() {
        return data;
    }
}
