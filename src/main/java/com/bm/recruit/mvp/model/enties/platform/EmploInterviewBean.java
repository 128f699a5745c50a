/*
 * Holds an envelope (code, msg, data, time, success) whose DataBean carries an allowStatus number,
 * one registration snapshot and a list of company entries, each with its own job list. Two getters
 * do more than return a field. The snapshot's getGender turns the stored int into a text label.
 * The job entry's getJobApplyId replaces null or empty with an empty string. Each company entry
 * also carries a selected flag that starts false and changes only through setSeleted. Nested
 * objects and lists may be null until set, so callers walk the tree with null checks.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.util.List;

public class EmploInterviewBean {

    /**
     * Starts at 0 and is not linked to success; both must be read separately.
     */
    private int code;
    private String msg;
    private DataBean data;
    private long time;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private int allowStatus;
        private InterviewRegistrationSnapshotBean interviewRegistrationSnapshot;
        /**
         * May be null or empty, since nothing here creates the list. The stored reference is
         * returned as is, so changes made through it are seen by this object.
         */
        private List<InterviewInfoListBean> interviewInfoList;

        public int getAllowStatus() {
            return allowStatus;
        }

        public void setAllowStatus(int allowStatus) {
            this.allowStatus = allowStatus;
        }

        public InterviewRegistrationSnapshotBean getInterviewRegistrationSnapshot() {
            return interviewRegistrationSnapshot;
        }

        public void setInterviewRegistrationSnapshot(InterviewRegistrationSnapshotBean interviewRegistrationSnapshot) {
            this.interviewRegistrationSnapshot = interviewRegistrationSnapshot;
        }

        public List<InterviewInfoListBean> getInterviewInfoList() {
            return interviewInfoList;
        }

        public void setInterviewInfoList(List<InterviewInfoListBean> interviewInfoList) {
            this.interviewInfoList = interviewInfoList;
        }

        /**
         * Most fields are typed Object; only mobile, fullName, idCard, jobApplyId and
         * interviewReportToAddress are Strings and gender is the one int. Identifiers and times
         * here therefore carry no fixed type.
         */
        public static class InterviewRegistrationSnapshotBean {

            /**
             * Object-typed, so the id may be any type or null; compare or convert it only after
             * checking its runtime type.
             */
            private Object id;
            private Object updateTime;
            private Object createTime;
            private Object deleteStatus;
            private Object createAppUserId;
            private Object updateAppUserId;
            private String mobile;
            private String fullName;
            /**
             * Stored as an int but read back only as text through getGender; no getter here
             * returns the raw number.
             */
            private int gender;
            private String idCard;
            private Object ylCompanyId;
            private Object ylCompanyCode;
            private Object ylCompanyName;
            private Object ylJobId;
            private Object ylJobCode;
            private Object ylJobName;
            private String jobApplyId;
            private String interviewReportToAddress;
            private Object appUserId;
            private Object ylUserId;
            private Object updateTimeString;
            private Object createTimeString;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }



            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public Object getYlUserId() {
                return ylUserId;
            }

            public void setYlUserId(Object ylUserId) {
                this.ylUserId = ylUserId;
            }

            public Object getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(Object appUserId) {
                this.appUserId = appUserId;
            }


            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            /**
             * Maps the stored int to a label: 1 gives "男", 2 gives "女", and any other value,
             * including the default 0 when never set, gives an empty string. For example,
             * setGender(2) then getGender() returns "女". Because it returns a String while
             * setGender takes an int, the result cannot be passed back to setGender.
             */
            public String getGender() {

                if(gender==1){
                    return "男";
                }else if(gender==2){
                    return "女";
                }
                return "";
            }

            /**
             * Accepts any int; values other than 1 and 2 are kept but read back as an empty
             * string.
             */
            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public Object getYlCompanyId() {
                return ylCompanyId;
            }

            public void setYlCompanyId(Object ylCompanyId) {
                this.ylCompanyId = ylCompanyId;
            }

            public Object getYlCompanyCode() {
                return ylCompanyCode;
            }

            public void setYlCompanyCode(Object ylCompanyCode) {
                this.ylCompanyCode = ylCompanyCode;
            }

            public Object getYlCompanyName() {
                return ylCompanyName;
            }

            public void setYlCompanyName(Object ylCompanyName) {
                this.ylCompanyName = ylCompanyName;
            }

            public Object getYlJobId() {
                return ylJobId;
            }

            public void setYlJobId(Object ylJobId) {
                this.ylJobId = ylJobId;
            }

            public Object getYlJobCode() {
                return ylJobCode;
            }

            public void setYlJobCode(Object ylJobCode) {
                this.ylJobCode = ylJobCode;
            }

            public Object getYlJobName() {
                return ylJobName;
            }

            public void setYlJobName(Object ylJobName) {
                this.ylJobName = ylJobName;
            }

            /**
             * Unlike JobListBean.getJobApplyId, this returns the field as stored, so it may be
             * null.
             */
            public String getJobApplyId() {
                return jobApplyId;
            }

            public void setJobApplyId(String jobApplyId) {
                this.jobApplyId = jobApplyId;
            }

            public String getInterviewReportToAddress() {
                return interviewReportToAddress;
            }

            public void setInterviewReportToAddress(String interviewReportToAddress) {
                this.interviewReportToAddress = interviewReportToAddress;
            }

            public Object getDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(Object deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getCreateAppUserId() {
                return createAppUserId;
            }

            public void setCreateAppUserId(Object createAppUserId) {
                this.createAppUserId = createAppUserId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getUpdateAppUserId() {
                return updateAppUserId;
            }

            public void setUpdateAppUserId(Object updateAppUserId) {
                this.updateAppUserId = updateAppUserId;
            }

            public Object getUpdateTimeString() {
                return updateTimeString;
            }

            public void setUpdateTimeString(Object updateTimeString) {
                this.updateTimeString = updateTimeString;
            }

            public Object getCreateTimeString() {
                return createTimeString;
            }

            public void setCreateTimeString(Object createTimeString) {
                this.createTimeString = createTimeString;
            }
        }

        /**
         * One company with its jobs; companyId defaults to 0 and jobList to null until set.
         */
        public static class InterviewInfoListBean {

            private int companyId;
            private String companyName;
            private List<JobListBean> jobList;
            /**
             * The only field with an explicit initializer. It is tied to no other field and
             * changes only through setSeleted, so setting it on one entry leaves the flags on
             * other entries as they were.
             */
            private boolean isSeleted=false;

            /**
             * The getter is isSeleted and the setter setSeleted, so the bean property name is
             * seleted even though the field is named isSeleted.
             */
            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean seleted) {
                isSeleted = seleted;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public List<JobListBean> getJobList() {
                return jobList;
            }

            public void setJobList(List<JobListBean> jobList) {
                this.jobList = jobList;
            }


            /**
             * One job within a company entry; jobId is kept as a String here while the enclosing
             * companyId is an int.
             */
            public static class JobListBean {

                private String jobApplyId;
                private String jobId;
                private String jobName;

                private String interviewReportToAddress; //见面汇报地点


                public String getInterviewReportToAddress() {
                    return interviewReportToAddress;
                }

                public void setInterviewReportToAddress(String interviewReportToAddress) {
                    this.interviewReportToAddress = interviewReportToAddress;
                }

                public String getJobName() {
                    return jobName;
                }

                public void setJobName(String jobName) {
                    this.jobName = jobName;
                }

                public String getJobId() {
                    return jobId;
                }

                public void setJobId(String jobId) {
                    this.jobId = jobId;
                }

                /**
                 * Uses TextUtils.isEmpty, which is true for null and for a zero-length string. A
                 * null field and an empty field therefore both return "", and callers never get
                 * null. A value of " " is not empty and is returned unchanged.
                 */
                public String getJobApplyId() {
                    if(TextUtils.isEmpty(jobApplyId)){
                        return "";
                    }else
                        return jobApplyId;
                }

                /**
                 * Stores the value as given, including null; the empty-string fallback happens
                 * only on read.
                 */
                public void setJobApplyId(String jobApplyId) {
                    this.jobApplyId = jobApplyId;
                }
            }
        }
    }
}
