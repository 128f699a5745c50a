/*
 * Carries an int code and a nested Data with one teacher's details: names, school, major, rank,
 * type, introduction, image and video links, and a vote count. Only getters exist, so code reads 0
 * when unset, and every Data field, rank and voteCount included, is a String with no numeric
 * conversion here.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TeacherEvaluatioDetailData implements Serializable {
    /**
     * This code is an int, while the code fields of IdCardInfoData and SaveResultBean are strings,
     * so comparing it takes a number rather than text.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String major;
        private String name;
        private String rank;
        private String schoolName;
        private String teacherImg;
        private String teacherInfoId;
        private String teacherIntroduce;
        private String teacherName;
        private String type;
        private String videoImg;
        private String videoUrl;
        private String voteCount;

        public String getMajor() {
            return major;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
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

        public String getTeacherIntroduce() {
            return teacherIntroduce;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getType() {
            return type;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVoteCount() {
            return voteCount;
        }
    }
}
