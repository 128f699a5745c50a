/*
 * Nests a single icon string inside CreateUser, read as getCreateUser().getIcon(), where
 * createUser may be null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TopicCircleUserListData implements Serializable {
    private CreateUser createUser;

    public CreateUser getCreateUser() {
        return createUser;
    }

    public static class CreateUser implements Serializable {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
