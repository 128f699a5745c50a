/*
 * Wraps a list of banner entries in a private field with a getter and setter; the list is null
 * until set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class CommunityTopBannerList {
    private List<CommunityTopBannerData> data;

    public List<CommunityTopBannerData> getData() {
        return data;
    }

    public void setData(List<CommunityTopBannerData> data) {
        this.data = data;
    }
}
