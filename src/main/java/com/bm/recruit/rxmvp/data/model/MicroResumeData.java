/*
 * Holds only data, with no code or message field; data stays null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class MicroResumeData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * All profile fields are strings, years included, so birthYear and startWorkingYear must be
     * parsed before any arithmetic; resumeId identifies the resume these fields belong to.
     */
    public static class Data implements Serializable {
        private String avatar;
        private String birthYear;
        private String fullName;
        private String gender;
        private String lastEducationTitle;
        private String mobile;
        private String resumeId;
        private String startWorkingYear;

        public String getAvatar() {
            return avatar;
        }

        public String getBirthYear() {
            return birthYear;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getLastEducationTitle() {
            return lastEducationTitle;
        }

        public String getMobile() {
            return mobile;
        }

        public String getResumeId() {
            return resumeId;
        }

        public String getStartWorkingYear() {
            return startWorkingYear;
        }
    }
}
