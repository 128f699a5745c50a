/*
 * Mutable holder of one job name, null until setJobName is called.
 */
package com.bm.recruit.mvp.data;

public class JobData {
    private String jobName;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
