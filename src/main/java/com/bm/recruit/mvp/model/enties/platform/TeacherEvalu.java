/*
 * Holds a publicly writable list of TeacherEvaluInfo entries, each a read-only set of strings for
 * a teacher, a school, images and a vote count. Its one behavior is setVoteCountPlus, which raises
 * the text count by one in place.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.List;

public class TeacherEvalu implements Serializable {
    public List<TeacherEvaluInfo> data;

    public List<TeacherEvaluInfo> getData() {
        return data;
    }

    public static class TeacherEvaluInfo implements Serializable {
        private String id;
        private String name;
        private String number;
        private String schoolName;
        private String teacherImg;
        private String teacherInfoId;
        private String teacherName;
        private String videoImg;
        private String voteCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherInfoId() {
            return teacherInfoId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVoteCount() {
            return voteCount;
        }

        /**
         * Treats null or "" as 0, then parses and adds one, so "41" becomes "42" and null becomes
         * "1". Text such as " 5" or "abc" throws NumberFormatException, and "2147483647" wraps to
         * "-2147483648".
         */
        public void setVoteCountPlus() {
            voteCount = String.valueOf((TextUtils.isEmpty(voteCount) ? 0 : Integer.parseInt(voteCount)) + 1);
        }
    }
}
