/*
 * Bundles seven job filter strings that are fixed at construction and read back through getters.
 * There are no setters, so a new instance is needed to change any value.
 */
package com.bm.recruit.mvp.data;

public class ChangeDataHomePage {
    private String jobType;

    private String jobWafre;

    private String jobEdu;

    private String jobSettlementType;

    private String jobSalary;

    private String jobSalaryType;

    /**
     * Callers must pass settlement type before salary and sort last, matching this parameter list;
     * no argument is checked, so nulls are kept and returned by the getters.
     */
    public ChangeDataHomePage(String jobType, String jobWafre, String jobEdu, String jobSettlementType, String jobSalary, String jobSalaryType, String jobSort) {
        this.jobType = jobType;
        this.jobWafre = jobWafre;
        this.jobEdu = jobEdu;
        this.jobSalary = jobSalary;
        this.jobSettlementType = jobSettlementType;
        this.jobSalaryType = jobSalaryType;
        this.jobSort = jobSort;
    }

    private String jobSort;

    public String getJobType() {
        return jobType;
    }

    public String getJobWafre() {
        return jobWafre;
    }

    public String getJobEdu() {
        return jobEdu;
    }

    public String getJobSettlementType() {
        return jobSettlementType;
    }

    public String getJobSalary() {
        return jobSalary;
    }

    public String getJobSalaryType() {
        return jobSalaryType;
    }


    public String getJobSort() {
        return jobSort;
    }
}
