/*
 * Describes one circle for display: ids, name, city, icon, an article excerpt, member and talk
 * counts as strings, an int distance and a join flag. Only join is mutable, through setJoin, so a
 * change in membership can be shown on the shared object without rebuilding it.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class RecommendWorkCircleData implements Serializable {
    private String articleContent;
    private String articleId;
    private String circleId;
    private String circleName;
    private String cityName;
    /**
     * An int with no unit given here that reads 0 when unset, whereas memberCount and talkCount
     * are text.
     */
    private int distance;
    private String icon;
    private boolean join;
    private String memberCount;
    private String talkCount;

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistance() {
        return distance;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getTalkCount() {
        return talkCount;
    }
}
