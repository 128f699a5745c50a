/*
 * Holds a single tag string. getmTags returns "" instead of null when no tag has been set.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserResumeAddJobTags implements Serializable {
    private String mTags;

    public String getmTags() {
        return mTags == null ? "" : mTags;
    }

    public void setmTags(String mTags) {
        this.mTags = mTags;
    }
}
