/*
 * Pairs a markType string with a nested Content that describes one saved entry.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class SaveCircleTopicItem implements Serializable {
    public Content content;
    public String markType;

    public static class Content implements Serializable {
        /**
         * Most of Content's fields are public. action and title are private and can be read only
         * through getAction and getTitle.
         */
        private String action;
        public String articleThumbImage;
        public String articleType;
        public String circleName;
        public String content;
        public String id;
        public String linkEntityId;
        private String title;
        public String userGender;
        public String userIcon;
        public String userName;
        public String weburl;

        public String getAction() {
            return action;
        }

        public String getTitle() {
            return title;
        }
    }
}
