/*
 * Groups a TopicCircleData, a discussion count and a list of user entries behind plain getters and
 * setters. setUserList stores the list reference it is given, so later changes to that list show
 * through getUserList.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class TopicListData {


    /**
     * Stays null until setCircle is called; no getter here replaces null with a default.
     */
    private TopicCircleData circle;
    /**
     * 话题下讨论总数
     */
    private int talkCount;

    /**
     * 话题头像列表
     */
    private List<TopicCircleUserListData> userList;


    public TopicCircleData getCircle() {
        return circle;
    }

    public void setCircle(TopicCircleData circle) {
        this.circle = circle;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public List<TopicCircleUserListData> getUserList() {
        return userList;
    }

    public void setUserList(List<TopicCircleUserListData> userList) {
        this.userList = userList;
    }
}
