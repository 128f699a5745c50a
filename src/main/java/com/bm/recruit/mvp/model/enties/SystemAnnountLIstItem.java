/*
 * Holds one entry: title, content, publish time, thumbnail, an icon index and a web URL, all
 * Strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class SystemAnnountLIstItem implements Serializable {
    private String content;
    /**
     * iconIndex is text and must be parsed before it is used as a number. weburl is public, while
     * the other fields are read through getters.
     */
    private String iconIndex;
    private String publishTime;
    private String thumbImage;
    private String title;
    public String weburl;

    public String getContent() {
        return content;
    }

    public String getIconIndex() {
        return iconIndex;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getTitle() {
        return title;
    }
}
