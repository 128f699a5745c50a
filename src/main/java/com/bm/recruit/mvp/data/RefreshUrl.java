/*
 * Carries an int value and an unread count, both fixed at construction.
 */
package com.bm.recruit.mvp.data;

public class RefreshUrl {
    private int unReadCount;

      private int mValue;

    public RefreshUrl(int index,int count) {
        mValue = index;
        unReadCount = count;
    }

    /**
     * Leaves unReadCount at its default of 0.
     */
    public RefreshUrl(int value) {
        mValue = value;
    }

    public int getmValue() {
        return mValue;
    }

    public int getunReadCount() {
        return unReadCount;
    }

}
