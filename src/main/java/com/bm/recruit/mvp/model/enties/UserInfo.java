/*
 * Gathers the parts of a user record into one Serializable object: the LanJiUser entity, a
 * UserGold profile, resume details, an agent account, a sign flag, an article count and a status
 * string. Nested static classes hold the agent, sign and resume parts. Most fields are public, so
 * callers can read them directly as well as through the few getters.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public AgentAccount agentAccount;
    public String articleCount;
    public LanJiUser entity;
    public UserGold profile;
    public UserResumeInof resume;
    public Sign sign;
    public String status;

    public LanJiUser getEntity() {
        return entity;
    }

    public void setEntity(LanJiUser entity) {
        this.entity = entity;
    }

    public UserGold getProfile() {
        return profile;
    }

    public String getStatus() {
        return status;
    }

    /**
     * type is a public int that any caller can change, while id and idCardFrontImg can only be
     * read through their getters.
     */
    public static class AgentAccount implements Serializable {
        private String id;
        private String idCardFrontImg;
        public int type;

        public String getId() {
            return id;
        }

        public String getIdCardFrontImg() {
            return idCardFrontImg;
        }
    }

    /**
     * Holds one public boolean, which is false until something sets it.
     */
    public static class Sign implements Serializable {
        public boolean status;
    }

    /**
     * Every field is private and has only a getter, so gender, id card and start year come back
     * exactly as they were filled, as strings.
     */
    public static class UserResumeInof implements Serializable {
        private String avatar;
        private String fullName;
        private String gender;
        private String idCard;
        private String startWorkingYear;

        public String getAvatar() {
            return avatar;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getStartWorkingYear() {
            return startWorkingYear;
        }
    }
}
