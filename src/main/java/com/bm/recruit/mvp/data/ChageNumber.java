/*
 * Carries three int values; which ones get filled depends on the constructor used, and all can be
 * changed later.
 */
package com.bm.recruit.mvp.data;

public class ChageNumber {

    private int mUnReadJobMessage;
    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    private int mIndex;
    private int lyindex;

    public int getLyindex() {
        return lyindex;
    }

    public void setLyindex(int lyindex) {
        this.lyindex = lyindex;
    }

    public ChageNumber(int index) {
        // Only the unread job message value is set; mIndex and lyindex stay 0.
        mUnReadJobMessage = index;
    }

    public ChageNumber(int index, int lyindex) {
        // Fills mIndex and lyindex while mUnReadJobMessage stays 0.
        mIndex = index;
        this.lyindex = lyindex;
    }

    public int getmUnReadJobMessage() {
        return mUnReadJobMessage;
    }

    public void setmUnReadJobMessage(int mUnReadJobMessage) {
        this.mUnReadJobMessage = mUnReadJobMessage;
    }
}
