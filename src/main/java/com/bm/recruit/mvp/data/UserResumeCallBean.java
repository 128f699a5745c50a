/*
 * Holds one int type code, which stays 0 until setmTytpe is called.
 */
package com.bm.recruit.mvp.data;

public class UserResumeCallBean {
    private int mTytpe;

    public int getmTytpe() {
        return mTytpe;
    }

    public void setmTytpe(int mTytpe) {
        this.mTytpe = mTytpe;
    }
}
