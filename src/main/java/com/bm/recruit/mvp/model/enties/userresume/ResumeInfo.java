/*
 * Full resume record: personal details, a birth date split into three strings, latest education,
 * job intention, skills and two places, present and registered. Most fields are read-only; nation,
 * specialMatter and the two places have setters, so code can adjust them before the record is
 * handed on, for example to UserResumeInfos.setResume.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class ResumeInfo implements Serializable {
    /**
     * Age is its own string; nothing here derives it from the birth fields or checks it against
     * them.
     */
    private String age;
    private String avatar;
    /**
     * The birth date comes as day, month and year strings; a caller needing a date must join and
     * parse them, and any of them may be null.
     */
    private String birthDay;
    private String birthMonth;
    private String birthYear;
    private String createTime;
    private String employmentStatus;
    private String fullName;
    private String gender;
    private String id;
    private String idCard;
    private ResumeJobIntention intention;
    private LastEducation lastEducation;
    private String maritalStatus;
    private String nation;
    /**
     * Present and registered places share the InnerLocation type and can each be replaced whole
     * through their setters.
     */
    private InnerLocation presentPlace;
    private InnerLocation registeredPlace;
    /**
     * These are ResumeSkill objects, a different type from the ResumeSkillWorkExpRel list that
     * UserResumeInfos carries beside the resume.
     */
    private List<ResumeSkill> skillList;
    private String specialMatter;
    private String startWorkingYear;
    private String updateTime;
    /**
     * Work experience is a single string here; the structured form with ResumeWorkExperience
     * entries appears in ResumeSkillWorkExpRel.getWorkExpList().
     */
    private String workExpList;
    private String ylUserId;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public ResumeJobIntention getIntention() {
        return intention;
    }

    public LastEducation getLastEducation() {
        return lastEducation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public InnerLocation getPresentPlace() {
        return presentPlace;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to it, such as setAddress, show
     * through this resume.
     */
    public void setPresentPlace(InnerLocation presentPlace) {
        this.presentPlace = presentPlace;
    }

    public InnerLocation getRegisteredPlace() {
        return registeredPlace;
    }

    public void setRegisteredPlace(InnerLocation registeredPlace) {
        this.registeredPlace = registeredPlace;
    }

    public List<ResumeSkill> getSkillList() {
        return skillList;
    }

    public String getSpecialMatter() {
        return specialMatter;
    }

    public void setSpecialMatter(String specialMatter) {
        this.specialMatter = specialMatter;
    }

    public String getStartWorkingYear() {
        return startWorkingYear;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWorkExpList() {
        return workExpList;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    /**
     * Only the latest education entry: date range, degree name, school and major, all strings and
     * read-only.
     */
    public static class LastEducation implements Serializable {
        /**
         * Dates are kept as text in whatever form they came; parse them before comparing or
         * sorting.
         */
        private String dateFrom;
        private String dateTo;
        private String degreeName;
        private String id;
        private String major;
        private String schoolName;

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public String getDegreeName() {
            return degreeName;
        }

        public String getId() {
            return id;
        }

        public String getMajor() {
            return major;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
