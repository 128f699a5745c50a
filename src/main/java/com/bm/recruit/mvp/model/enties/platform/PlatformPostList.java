/*
 * Pairs a list of PlatformPostData items with an int totalCount that is stored apart from the
 * list's size; totalCount reads 0 when unset, while the list reads null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class PlatformPostList implements Serializable {
    private List<PlatformPostData> data;
    private int totalCount;

    public List<PlatformPostData> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
