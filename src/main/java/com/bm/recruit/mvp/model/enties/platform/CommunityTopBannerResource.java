/*
 * Holds link URL, thumbnail URL, resource value, active status and version number as strings, plus
 * resourceType as an int. All six fields are read-only through getters.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTopBannerResource implements Serializable {
    private String activeStatus;
    private String linkUrl;
    private int resourceType;
    private String resourceValue;
    private String thumbImageUrl;
    private String versionNumber;

    public String getActiveStatus() {
        return activeStatus;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
