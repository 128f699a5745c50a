/*
 * Holds one recommendation response made of a status, a message and several separate sections: a
 * border object plus lists of circles, comments, courses, edu entries, bots and work circle posts.
 * Each section is a private field with a plain getter and setter that do no conversion or
 * checking, and no section depends on another, so any section that was never set stays null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class CommunityRecomendList {

    private String status;

    private String msg;

    /**
     * The only section held as a single object rather than a list.
     */
    private CommunityBorder border;

    private List<CommunityRecommendCircle> circle;

    private List<CommunityNewestComend> comment;

    private List<CommunityCourse> course;

    /**
     * Named edu, but its elements are CommunityTrainee records.
     */
    private List<CommunityTrainee> edu;

    private List<CommunityRecommendBot> bot;

    /**
     * The work circle section uses CommunityFriendCricleData as its element type.
     */
    private List<CommunityFriendCricleData> workCircle;

    public List<CommunityFriendCricleData> getWorkCircle() {
        return workCircle;
    }

    public void setWorkCircle(List<CommunityFriendCricleData> workCircle) {
        this.workCircle = workCircle;
    }

    public List<CommunityRecommendBot> getBot() {
        return bot;
    }

    public void setBot(List<CommunityRecommendBot> bot) {
        this.bot = bot;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CommunityBorder getBorder() {
        return border;
    }

    public void setBorder(CommunityBorder border) {
        this.border = border;
    }

    public List<CommunityRecommendCircle> getCircle() {
        return circle;
    }

    public void setCircle(List<CommunityRecommendCircle> circle) {
        this.circle = circle;
    }

    public List<CommunityNewestComend> getComment() {
        return comment;
    }

    public void setComment(List<CommunityNewestComend> comment) {
        this.comment = comment;
    }

    public List<CommunityCourse> getCourse() {
        return course;
    }

    public void setCourse(List<CommunityCourse> course) {
        this.course = course;
    }

    public List<CommunityTrainee> getEdu() {
        return edu;
    }

    public void setEdu(List<CommunityTrainee> edu) {
        this.edu = edu;
    }
}
