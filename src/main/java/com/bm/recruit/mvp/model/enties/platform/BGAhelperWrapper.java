/*
 * Pairs a BGAViewHolderHelper with a list position so both travel as one object; each value is set
 * and read on its own.
 */
package com.bm.recruit.mvp.model.enties.platform;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class BGAhelperWrapper {
    private BGAViewHolderHelper mHelper;
    private int position;

    public BGAViewHolderHelper getHelper() {
        return mHelper;
    }

    public void setHelper(BGAViewHolderHelper helper) {
        mHelper = helper;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
