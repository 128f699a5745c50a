/*
 * Models entry information as a tree. The top level holds an int code and a DataBean with an
 * allowStatus int and an EntryInfoVOBean. That bean holds personal, emergency-contact and
 * salary-bank details plus a list of interviews, each naming a company and listing its jobs as
 * JobListBean id-name pairs. Everything is read-only except the seleted flag on each interview, so
 * callers can mark companies in the list while the other data stays as filled.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class EmploEntryInfoBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int that reads 0 when unset, so a missing value and a real 0 look the same.
         */
        private int allowStatus;
        private EntryInfoVOBean entryInfoVO;

        public int getAllowStatus() {
            return allowStatus;
        }

        public EntryInfoVOBean getEntryInfoVO() {
            return entryInfoVO;
        }

        public static class EntryInfoVOBean implements Serializable {
            private String emergencyContact;
            private String emergencyContactPhone;
            private String fullName;
            private String gender;
            private String idCard;
            /**
             * Null unless set. Reaching jobs takes
             * getData().getEntryInfoVO().getInterviewInfoList().get(i).getJobList(), and any step
             * can be null.
             */
            private List<InterviewInfoListBean> interviewInfoList;
            private String mobile;
            private String salaryBankCard;
            private String salaryBankName;

            public String getEmergencyContact() {
                return emergencyContact;
            }

            public String getEmergencyContactPhone() {
                return emergencyContactPhone;
            }

            public String getFullName() {
                return fullName;
            }

            public String getGender() {
                return gender;
            }

            public String getIdCard() {
                return idCard;
            }

            public List<InterviewInfoListBean> getInterviewInfoList() {
                return interviewInfoList;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSalaryBankCard() {
                return salaryBankCard;
            }

            public String getSalaryBankName() {
                return salaryBankName;
            }

            public static class InterviewInfoListBean implements Serializable {
                /**
                 * companyId is an int, while jobId below is a string, so the two ids are held in
                 * different forms.
                 */
                private int companyId;
                private String companyName;
                private List<JobListBean> jobList;
                /**
                 * Starts false and changes only through setSeleted. Nothing here clears the flag
                 * on other interviews, so keeping a single selection is up to the caller.
                 */
                private boolean seleted;

                public int getCompanyId() {
                    return companyId;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public List<JobListBean> getJobList() {
                    return jobList;
                }

                public boolean isSeleted() {
                    return seleted;
                }

                public void setSeleted(boolean seleted) {
                    this.seleted = seleted;
                }

                public static class JobListBean implements Serializable {
                    private String jobId;
                    private String jobName;

                    public String getJobId() {
                        return jobId;
                    }

                    public String getJobName() {
                        return jobName;
                    }
                }
            }
        }
    }
}
