/*
 * Serializable channel entry carrying one tips string, set through setTips.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class ChannelEntity implements Serializable {
    private String tips;

    public void setTips(String tips) {
        this.tips = tips;
    }
}
