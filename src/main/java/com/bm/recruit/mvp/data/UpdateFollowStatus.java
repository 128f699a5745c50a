/*
 * Immutable follow flag, set in the constructor and read through isFollow.
 */
package com.bm.recruit.mvp.data;

public class UpdateFollowStatus {
    private boolean follow;

    public UpdateFollowStatus(boolean follow) {
        this.follow = follow;
    }

    public boolean isFollow() {
        return follow;
    }
}
