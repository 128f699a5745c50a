/*
 * Holds a menu entry. description, icon and link are public; title is private and read through
 * getTitle.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleServiceMenu implements Serializable {
    public String description;
    public String icon;
    public String link;
    private String title;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
