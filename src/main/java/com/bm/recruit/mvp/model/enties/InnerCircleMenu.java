/*
 * Plain mutable menu entry whose description, icon, link and title each have a getter and setter
 * that only read or assign. Nothing is validated, so null or empty values are stored exactly as
 * given.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class InnerCircleMenu implements Serializable {
    private String description;
    private String icon;
    private String link;
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
