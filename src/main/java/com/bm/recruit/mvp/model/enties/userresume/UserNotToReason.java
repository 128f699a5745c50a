/*
 * Pairs a reason text with a checked flag; the flag is false until setCheck is called.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class UserNotToReason implements Serializable{
    private String mReason;
    private boolean isCheck;

    public String getmReason() {
        return mReason;
    }

    public void setmReason(String mReason) {
        this.mReason = mReason;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

}
