/*
 * Pairs a question's content and id with a nested JobInfo that summarises one job. No field has a
 * setter, so the values come only from outside the class's methods, for example Java
 * serialization.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AiRobotQuestion implements Serializable {
    private String content;
    private String id;
    private JobInfo jobInfo;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public JobInfo getJobInfo() {
        return jobInfo;
    }

    /**
     * Holds three separate identifiers (id, ylJobId, scheduleId), and nothing here links one to
     * another. tags is a single String rather than a list.
     */
    public static class JobInfo implements Serializable {
        private String companyName;
        private String id;
        private String jobName;
        private String salaryDesc;
        private String scheduleId;
        private String tags;
        private String ylJobId;

        public String getCompanyName() {
            return companyName;
        }

        public String getId() {
            return id;
        }

        public String getJobName() {
            return jobName;
        }

        public String getSalaryDesc() {
            return salaryDesc;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getTags() {
            return tags;
        }

        public String getYlJobId() {
            return ylJobId;
        }
    }
}
