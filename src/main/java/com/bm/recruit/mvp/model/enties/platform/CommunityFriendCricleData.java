/*
 * Holds a circle id, a name and a talk count, all read through getters. The count is a string, so
 * callers must parse it before doing arithmetic.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityFriendCricleData implements Serializable {
    private String circleId;
    private String circleName;
    private String talkCount;

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getTalkCount() {
        return talkCount;
    }
}
