/*
 * Describes one comment: author id, name and icon, content, publish time, a praise count kept as
 * text and an ispraise flag, plus an AtUser with its own id, name and content. ispraise and
 * praiseCount are the only fields with setters, so a praise toggle updates both on the same
 * object, and nothing here keeps the two consistent with each other.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class SaysCommentDetailsData implements Serializable {
    private AtUser atUser;
    private String content;
    private String icon;
    private String id;
    private boolean ispraise;
    private String name;
    private String praiseCount;
    private String publishTime;
    private String userId;

    public AtUser getAtUser() {
        return atUser;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public boolean isIspraise() {
        return ispraise;
    }

    public void setIspraise(boolean ispraise) {
        this.ispraise = ispraise;
    }

    public String getName() {
        return name;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    /**
     * praiseCount is text, so a caller changing it by one must parse and format it itself, for
     * example "7" to "8".
     */
    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUserId() {
        return userId;
    }

    public static class AtUser implements Serializable {
        private String content;
        private String id;
        private String name;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
