/*
 * Holds a public String array, data, and an Entity with creation time, expiry time, package
 * content and package image. The nested Data class declares no members.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class WelfareCode implements Serializable {
    public String[] data;
    public Entity entity;

    public static class Data implements Serializable {
    }

    /**
     * packageImage is public and mutable, while the other three fields are read only through
     * getters.
     */
    public static class Entity implements Serializable {
        private String createTime;
        private String expiredTime;
        private String packageContent;
        public String packageImage;

        public String getCreateTime() {
            return createTime;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getPackageContent() {
            return packageContent;
        }
    }
}
