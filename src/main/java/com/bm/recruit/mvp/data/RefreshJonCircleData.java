/*
 * Immutable pair of a position and a type string, both set in the constructor.
 */
package com.bm.recruit.mvp.data;

public class RefreshJonCircleData {
    private int mpostion;
    private String mType;

    public RefreshJonCircleData(int postion, String type) {
        mpostion = postion;
        mType = type;
    }

    public int getMpostion() {
        return mpostion;
    }

    public String getmType() {
        return mType;
    }
}
