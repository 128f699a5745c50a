/*
 * Pairs a CommunityHomeSaysData payload with a delete flag that reads false when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class SaysDetailsData implements Serializable {
    private CommunityHomeSaysData data;
    private boolean delete;

    public CommunityHomeSaysData getData() {
        return data;
    }

    public boolean isDelete() {
        return delete;
    }
}
