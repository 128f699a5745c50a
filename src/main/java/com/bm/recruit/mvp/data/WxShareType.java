/*
 * Immutable index number, set once and read through getIndex.
 */
package com.bm.recruit.mvp.data;

public class WxShareType {
    private int index;

    public WxShareType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
