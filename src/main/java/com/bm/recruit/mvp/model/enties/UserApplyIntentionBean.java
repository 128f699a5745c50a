/*
 * Wraps an int code and msg around a nested structure. DataBean holds a ResumeIntentionBean, which
 * holds salary bounds, a competentJobs string, a list of expectFunc strings and a WorkingPlaceBean
 * with province and city names. Every level is read-only and Serializable.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserApplyIntentionBean implements Serializable {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Reaching the city takes getData().getResumeIntention().getWorkingPlace().getCityName(). Each
     * step can return null when that level was never filled, so check them in turn.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private ResumeIntentionBean resumeIntention;

        public ResumeIntentionBean getResumeIntention() {
            return resumeIntention;
        }

        public static class ResumeIntentionBean implements Serializable {
            private String competentJobs;
            /**
             * expectFunc is the only list here, and getExpectFunc returns it directly, not a copy.
             */
            private List<String> expectFunc;
            /**
             * salaryFrom and salaryTo are Strings, so parse both before comparing: as text, "900"
             * sorts after "1000".
             */
            private String salaryFrom;
            private String salaryTo;
            private WorkingPlaceBean workingPlace;

            public String getCompetentJobs() {
                return competentJobs;
            }

            public List<String> getExpectFunc() {
                return expectFunc;
            }

            public String getSalaryFrom() {
                return salaryFrom;
            }

            public String getSalaryTo() {
                return salaryTo;
            }

            public WorkingPlaceBean getWorkingPlace() {
                return workingPlace;
            }

            public static class WorkingPlaceBean implements Serializable {
                private String cityName;
                private String provinceName;

                public String getCityName() {
                    return cityName;
                }

                public String getProvinceName() {
                    return provinceName;
                }
            }
        }
    }
}
