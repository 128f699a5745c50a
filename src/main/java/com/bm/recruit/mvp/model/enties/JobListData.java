/*
 * Holds a title, salary text and a link. Each setter assigns its value unchecked, and totalsalary
 * stays a String that must be parsed before arithmetic.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class JobListData implements Serializable {
    private String jobLikeUrl;
    private String title;
    private String totalsalary;

    public void setJobLikeUrl(String jobLikeUrl) {
        this.jobLikeUrl = jobLikeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalsalary() {
        return totalsalary;
    }

    public void setTotalsalary(String totalsalary) {
        this.totalsalary = totalsalary;
    }
}
