/*
 * Holds the data of one training institution: an average price, the school record, two enrollment
 * counts and a list of specialty entries. Every accessor stores or returns its field unchanged,
 * with no checks. The int fields default to 0, so a missing value cannot be told apart from zero,
 * and the object fields stay null until set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class TrainingInstitutionData {

    
   private int averagePrice;
    private EduTrainingSchool eduTrainingSchool;

    
    public int getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(int averagePrice) {
        this.averagePrice = averagePrice;
    }

    
    public EduTrainingSchool getEduTrainingSchool() {
        return eduTrainingSchool;
    }

    public void setEduTrainingSchool(EduTrainingSchool eduTrainingSchool) {
        this.eduTrainingSchool = eduTrainingSchool;
    }

    
    public int getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(int enrollmentNumber) {
        this.enrollmentNumber = enrollmentNumber;
    }

    
    public int getRecommendEnrollment() {
        return recommendEnrollment;
    }

    public void setRecommendEnrollment(int recommendEnrollment) {
        this.recommendEnrollment = recommendEnrollment;
    }

    /**
     * Declared after its accessors; field order has no effect in Java.
     */
    private int enrollmentNumber;

    
    private int recommendEnrollment;

    
    /**
     * setEduSchoolSpecialtyList stores the given list reference, so later changes made by the
     * caller show through the getter.
     */
    private List<EduSchoolSpecialtyData> eduSchoolSpecialtyList;

    
    public List<EduSchoolSpecialtyData> getEduSchoolSpecialtyList() {
        return eduSchoolSpecialtyList;
    }

    public void setEduSchoolSpecialtyList(List<EduSchoolSpecialtyData> eduSchoolSpecialtyList) {
        this.eduSchoolSpecialtyList = eduSchoolSpecialtyList;
    }
}
