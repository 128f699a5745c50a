/*
 * Holds the circle id, name, icon and talk count, a city name, and one article's id and content,
 * all strings read through getters. distance is the only number, an int that reads 0 when unset,
 * so an unset value looks the same as a real zero.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityRecommendCircle implements Serializable {
    private String articleContent;
    private String articleId;
    private String circleId;
    private String circleName;
    private String cityName;
    private int distance;
    private String icon;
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

    public String getTalkCount() {
        return talkCount;
    }
}
