/*
 * Immutable count, fixed at construction and read through getCount.
 */
package com.bm.recruit.mvp.data;

public class SelectCommunityView {
    private int count;

    public SelectCommunityView(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
