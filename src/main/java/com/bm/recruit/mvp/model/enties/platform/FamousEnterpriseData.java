/*
 * Holds one enterprise record as plain read-only data: descriptive strings, a logo path and a
 * nested list of job entries, each with an id, title and salary text. There are no setters or
 * constructor, so fields are filled only by serialization or reflection, and any field left unset
 * reads as null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class FamousEnterpriseData implements Serializable {
    private String comixEvaluation;
    private String companyCode;
    private String cooperationType;
    private String districtName;
    private String industry;
    /**
     * Null when the record carried no jobs, so callers iterating it must check first; the getter
     * hands back the stored reference itself, not a copy.
     */
    private List<JobBaseBean> jobBaseList;
    private String logoImgPath;
    private String name;
    private String nature;

    public String getComixEvaluation() {
        return comixEvaluation;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getIndustry() {
        return industry;
    }

    public List<JobBaseBean> getJobBaseList() {
        return jobBaseList;
    }

    public String getLogoImgPath() {
        return logoImgPath;
    }

    public String getName() {
        return name;
    }

    public String getNature() {
        return nature;
    }

    public static class JobBaseBean implements Serializable {
        private String jobBaseId;
        private String title;
        private String totalsalary;

        public String getJobBaseId() {
            return jobBaseId;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalsalary() {
            return totalsalary;
        }
    }
}
