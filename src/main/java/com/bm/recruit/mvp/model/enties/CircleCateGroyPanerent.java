/*
 * Wraps a nested Entity in the public field entity, which is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleCateGroyPanerent implements Serializable {
    public Entity entity;

    /**
     * Entity's article count, banner, icon and name are read-only Strings. articleCount is text
     * and must be parsed before any counting.
     */
    public static class Entity implements Serializable {
        private String articleCount;
        private String banner;
        private String icon;
        private String name;

        public String getArticleCount() {
            return articleCount;
        }

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
