/*
 * Immutable count value, set once in the constructor.
 */
package com.bm.recruit.mvp.data;

public class SelectView {
    private int count;

    public SelectView(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
