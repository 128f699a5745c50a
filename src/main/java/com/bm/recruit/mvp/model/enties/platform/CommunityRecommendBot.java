/*
 * Holds one recommended bot entry with its name, an icon path and a vote count, each a private
 * field with a plain getter and setter.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class CommunityRecommendBot {

    /**
     * bot_name : 互联网直播
     * icon : resource/static/img/ic_xs.png
     * vote_count : 8
     */

    private String bot_name;
    /**
     * Holds a relative resource path, as the sample above shows, rather than a full URL.
     */
    private String icon;
    /**
     * A primitive int, so a count that was never set reads as 0.
     */
    private int vote_count;

    public String getBot_name() {
        return bot_name;
    }

    public void setBot_name(String bot_name) {
        this.bot_name = bot_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }
}
