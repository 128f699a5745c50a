/*
 * Wraps a single list of HomeMessageDataallItem entries under userNoticeList; HomeMessageDataall
 * holds one of these behind its getInteractive accessor.
 */
package com.bm.recruit.rxmvp.data;

import com.bm.recruit.rxmvp.data.model.HomeMessageDataallItem;

import java.io.Serializable;
import java.util.List;

public class HomeMessageSignNotice implements Serializable {
    List<HomeMessageDataallItem> userNoticeList;

    public List<HomeMessageDataallItem> getUserNoticeList() {
        return userNoticeList;
    }

    public void setUserNoticeList(List<HomeMessageDataallItem> userNoticeList) {
        this.userNoticeList = userNoticeList;
    }
}
