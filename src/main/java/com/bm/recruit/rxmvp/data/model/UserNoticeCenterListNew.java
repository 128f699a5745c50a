/*
 * Wraps a list of UserNoticeCenter entries under data, with no code or message; the list is null
 * until set.
 */
package com.bm.recruit.rxmvp.data.model;

import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import java.io.Serializable;
import java.util.List;

public class UserNoticeCenterListNew implements Serializable {
    private List<UserNoticeCenter> data;

    public List<UserNoticeCenter> getData() {
        return data;
    }
}
