/*
 * Serializable record of twelve string fields, each with a getter, all null until assigned.
 * thumbImageUrl is the only field with a setter, so it alone can be replaced through a method
 * after the object exists.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AdvResource implements Serializable {
    private String activeStatus;
    private String description;
    private String id;
    private String label1;
    private String label2;
    private String linkUrl;
    private String resourceType;
    private String resourceValue;
    private String subtitle;
    private String thumbImageUrl;
    private String title;
    private String versionNumber;

    public String getActiveStatus() {
        return activeStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    /**
     * Stores the value as given, null included, and changes only this object.
     */
    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
