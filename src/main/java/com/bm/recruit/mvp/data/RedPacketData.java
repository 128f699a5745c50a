/*
 * Pairs an int value with a gold amount kept as a string; both are fixed at construction, with no
 * setters or parsing.
 */
package com.bm.recruit.mvp.data;

public class RedPacketData {

    private int mValue;

    private String goldNum;
    public RedPacketData(int value,String gold) {
        mValue = value;
        goldNum = gold;
    }

    public int getmValue() {
        return mValue;
    }

    public String getGoldNum() {
        return goldNum;
    }
}
