/*
 * Wraps a list of OnlineClassDataResp under data; getData returns it unchanged, possibly null.
 */
package com.bm.recruit.mvp.model.enties;

import java.util.List;

public class OnlineClassResp {
    List<OnlineClassDataResp> data;

    public List<OnlineClassDataResp> getData() {
        return data;
    }

    public void setData(List<OnlineClassDataResp> data) {
        this.data = data;
    }
}
