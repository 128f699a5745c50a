/*
 * Pairs a list of FriendData items with a single weixinNumber string; both are read-only and null
 * when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class FriendDataList implements Serializable {
    private List<FriendData> data;
    private String weixinNumber;

    public List<FriendData> getData() {
        return data;
    }

    public String getWeixinNumber() {
        return weixinNumber;
    }
}
