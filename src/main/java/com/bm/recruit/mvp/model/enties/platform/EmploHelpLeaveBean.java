/*
 * Holds a three-level structure as plain mutable data. An outer envelope has a status code,
 * message, timestamp and success flag. Its DataBean carries an allowStatus number and one form
 * snapshot. The snapshot holds times, reasons, contact details and company and job fields. No
 * method computes anything: every getter returns its field as stored and every setter overwrites
 * it. Reading a path such as getData().getDimissionFormSnapshot() needs a null check at each
 * level, since nothing here creates the nested objects.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class EmploHelpLeaveBean {

    /**
     * Numeric status of the envelope, kept separate from success; nothing here ties the two
     * together, so a caller must decide which one to test.
     */
    private int code;
    private String msg;
    /**
     * Starts null, so getData returns null until setData is called; the snapshot inside DataBean
     * is likewise null until set.
     */
    private DataBean data;
    private long time;
    /**
     * Primitive, so it reads false when never set rather than null.
     */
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

    /**
     * Static nested class, so it can be built without an outer instance; it pairs the allowStatus
     * number with a single snapshot object, not a list.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when never set; no constants or checks for its values exist in this class,
         * so any int is accepted.
         */
        private int allowStatus;
        private DimissionFormSnapshotBean dimissionFormSnapshot;

        public int getAllowStatus() {
            return allowStatus;
        }

        public void setAllowStatus(int allowStatus) {
            this.allowStatus = allowStatus;
        }

        public DimissionFormSnapshotBean getDimissionFormSnapshot() {
            return dimissionFormSnapshot;
        }

        public void setDimissionFormSnapshot(DimissionFormSnapshotBean dimissionFormSnapshot) {
            this.dimissionFormSnapshot = dimissionFormSnapshot;
        }

        /**
         * Snapshot record with no validation: ids, times and names are accepted in any combination
         * and none are checked against each other, so for example planDimissionTime may hold a
         * value smaller than applyDimissionTime.
         */
        public static class DimissionFormSnapshotBean {

            /**
             * Each of the four long times has a matching String field further down. The two are
             * stored independently, so setting applyDimissionTime leaves applyDimissionTimeString
             * unchanged and the two can disagree.
             */
            private long applyDimissionTime;
            private long planDimissionTime;
            /**
             * Typed as Object, so it holds whatever was assigned, of any type or null; a caller
             * reading it must check or cast the type itself.
             */
            private Object dimissionType;
            private String dimissionReasons;
            private Object wantTalk;
            /**
             * Record id kept as an int, unlike appUserId which is a String; the default 0 cannot
             * be told apart from an explicit 0.
             */
            private int id;
            private long updateTime;
            private long createTime;
            private String remarkGoing;
            private String mobile;
            private String updateTimeString;
            private String createTimeString;
            private String applyDimissionTimeString;
            private String planDimissionTimeString;
            /**
             * The only user id kept as a String; ylUserId below is an int, so the two cannot be
             * compared without conversion.
             */
            private String appUserId;
            /**
             * Company and job are each held three ways, as a numeric id, a code string and a name
             * string. Separate setters fill them, with no consistency check between them.
             */
            private int ylCompanyId;
            private int ylUserId;
            private String ylCompanyCode;
            private String ylCompanyName;
            private int ylJobId;
            private String ylJobCode;
            private String ylJobName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getYlUserId() {
                return ylUserId;
            }

            public void setYlUserId(int ylUserId) {
                this.ylUserId = ylUserId;
            }

            public String getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(String appUserId) {
                this.appUserId = appUserId;
            }

            public long getApplyDimissionTime() {
                return applyDimissionTime;
            }

            public void setApplyDimissionTime(long applyDimissionTime) {
                this.applyDimissionTime = applyDimissionTime;
            }

            public long getPlanDimissionTime() {
                return planDimissionTime;
            }

            public void setPlanDimissionTime(long planDimissionTime) {
                this.planDimissionTime = planDimissionTime;
            }

            /**
             * Returns the stored Object without casting; a caller that casts it to a specific type
             * gets a ClassCastException if another type was stored.
             */
            public Object getDimissionType() {
                return dimissionType;
            }

            public void setDimissionType(Object dimissionType) {
                this.dimissionType = dimissionType;
            }

            public String getDimissionReasons() {
                return dimissionReasons;
            }

            public void setDimissionReasons(String dimissionReasons) {
                this.dimissionReasons = dimissionReasons;
            }

            public Object getWantTalk() {
                return wantTalk;
            }

            public void setWantTalk(Object wantTalk) {
                this.wantTalk = wantTalk;
            }

            public String getRemarkGoing() {
                return remarkGoing;
            }

            public void setRemarkGoing(String remarkGoing) {
                this.remarkGoing = remarkGoing;
            }

            public int getYlCompanyId() {
                return ylCompanyId;
            }

            public void setYlCompanyId(int ylCompanyId) {
                this.ylCompanyId = ylCompanyId;
            }

            public String getYlCompanyCode() {
                return ylCompanyCode;
            }

            public void setYlCompanyCode(String ylCompanyCode) {
                this.ylCompanyCode = ylCompanyCode;
            }

            public String getYlCompanyName() {
                return ylCompanyName;
            }

            public void setYlCompanyName(String ylCompanyName) {
                this.ylCompanyName = ylCompanyName;
            }

            public int getYlJobId() {
                return ylJobId;
            }

            public void setYlJobId(int ylJobId) {
                this.ylJobId = ylJobId;
            }

            public String getYlJobCode() {
                return ylJobCode;
            }

            public void setYlJobCode(String ylJobCode) {
                this.ylJobCode = ylJobCode;
            }

            public String getYlJobName() {
                return ylJobName;
            }

            public void setYlJobName(String ylJobName) {
                this.ylJobName = ylJobName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateTimeString() {
                return updateTimeString;
            }

            public void setUpdateTimeString(String updateTimeString) {
                this.updateTimeString = updateTimeString;
            }

            public String getCreateTimeString() {
                return createTimeString;
            }

            public void setCreateTimeString(String createTimeString) {
                this.createTimeString = createTimeString;
            }

            public String getApplyDimissionTimeString() {
                return applyDimissionTimeString;
            }

            public void setApplyDimissionTimeString(String applyDimissionTimeString) {
                this.applyDimissionTimeString = applyDimissionTimeString;
            }

            public String getPlanDimissionTimeString() {
                return planDimissionTimeString;
            }

            public void setPlanDimissionTimeString(String planDimissionTimeString) {
                this.planDimissionTimeString = planDimissionTimeString;
            }
        }
    }
}
