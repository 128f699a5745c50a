/*
 * Wraps a circle's details in a nested Entity, reached through the public entity field.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleDetails implements Serializable {
    public Entity entity;

    public static class Entity implements Serializable {
        public String articleCount;
        public Category category;
        public String circleType;
        /**
         * createUserId and enterprise are private and readable only through getters. id and name
         * have getters but are also public.
         */
        private String createUserId;
        public String description;
        private Enterprise enterprise;
        public String icon;
        public String id;
        /**
         * isMember and validate are real booleans that default to false, while articleCount,
         * memberCount, level and status are Strings, so counts need parsing.
         */
        public boolean isMember;
        public String level;
        public String memberCount;
        public String name;
        public String status;
        public boolean validate;

        public String getCreateUserId() {
            return createUserId;
        }

        public Enterprise getEnterprise() {
            return enterprise;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Public id and name pair with no methods.
         */
        public static class Category implements Serializable {
            public String id;
            public String name;
        }

        /**
         * Holds just an id. getEnterprise() may return null, so check it before calling getId.
         */
        public static class Enterprise implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
