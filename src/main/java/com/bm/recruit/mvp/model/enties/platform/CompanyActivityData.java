/*
 * Wraps one Resource holding a type, a value, a thumbnail URL and a title, all strings. Reading
 * the title takes getResource().getTitle(), and resource is null unless set, so callers should
 * check it first.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CompanyActivityData implements Serializable {
    private Resource resource;

    public Resource getResource() {
        return resource;
    }

    public static class Resource implements Serializable {
        private String resourceType;
        private String resourceValue;
        private String thumbImageUrl;
        private String title;

        public String getResourceType() {
            return resourceType;
        }

        public String getResourceValue() {
            return resourceValue;
        }

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
