/*
 * Serializable holder for the reply to a work-experience save: top-level money, msg and status
 * strings, plus a DataBean with the entry itself. The entry carries a resume id, an EnterpriseBean
 * for the employer, a date range and a photo list. Many of its fields are typed Object, so they
 * hold whatever value is assigned and callers must check the type before use. Every member is a
 * plain getter or setter with no checks, and unset fields read back as null.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：${工作经验 添加前的对象}
 */

public class AddWorkExperienceSaveBean  implements Serializable {
    /**
     * Kept as a string; nothing here parses it as a number.
     */
    private String money;
    private String msg;
    /**
     * Null until setData is called; the getter returns it without any check.
     */
    private DataBean data;
    /**
     * Kept as raw text; no values are interpreted in this class.
     */
    private String status;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Nested classes also implement Serializable, because Java serialization of the outer object
     * reaches them through its fields.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String resumeInfoId;
        /**
         * Employer details live in their own nested object rather than as flat fields on the
         * entry.
         */
        private EnterpriseBean enterprise;
        /**
         * Both dates are plain strings; no format is enforced and nothing here checks that
         * dateFrom comes before dateTo.
         */
        private String dateFrom;
        private String dateTo;
        /**
         * Typed Object, so any assigned value is kept as is; a caller must test its type before
         * casting.
         */
        private Object duration;
        private Object workPosition;
        private Object isHighLevel;
        private Object subordinates;
        private Object mainWork;
        /**
         * Another untyped field; its getter returns Object and callers cast as needed.
         */
        private Object levingReasons;
        private Object workKeywords;
        /**
         * The setter keeps the reference it is given, so later changes to that list show through
         * this object.
         */
        private List<String> relPhotos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResumeInfoId() {
            return resumeInfoId;
        }

        public void setResumeInfoId(String resumeInfoId) {
            this.resumeInfoId = resumeInfoId;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public Object getWorkPosition() {
            return workPosition;
        }

        public void setWorkPosition(Object workPosition) {
            this.workPosition = workPosition;
        }

        public Object getIsHighLevel() {
            return isHighLevel;
        }

        public void setIsHighLevel(Object isHighLevel) {
            this.isHighLevel = isHighLevel;
        }

        public Object getSubordinates() {
            return subordinates;
        }

        public void setSubordinates(Object subordinates) {
            this.subordinates = subordinates;
        }

        public Object getMainWork() {
            return mainWork;
        }

        public void setMainWork(Object mainWork) {
            this.mainWork = mainWork;
        }

        public Object getLevingReasons() {
            return levingReasons;
        }

        public void setLevingReasons(Object levingReasons) {
            this.levingReasons = levingReasons;
        }

        public Object getWorkKeywords() {
            return workKeywords;
        }

        public void setWorkKeywords(Object workKeywords) {
            this.workKeywords = workKeywords;
        }

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<String> getRelPhotos() {
            return relPhotos;
        }

        public void setRelPhotos(List<String> relPhotos) {
            this.relPhotos = relPhotos;
        }

        /**
         * Only enterpriseName is typed String; the other employer fields are untyped Object like
         * those of the enclosing entry.
         */
        public static class EnterpriseBean implements Serializable {
            private Object enterpriseId;
            /**
             * The one employer field a caller can read as text without a cast.
             */
            private String enterpriseName;
            private Object enterpriseType;
            private Object enterpriseScale;
            private Object enterpriseIndustry;

            public Object getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(Object enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public Object getEnterpriseType() {
                return enterpriseType;
            }

            public void setEnterpriseType(Object enterpriseType) {
                this.enterpriseType = enterpriseType;
            }

            public Object getEnterpriseScale() {
                return enterpriseScale;
            }

            public void setEnterpriseScale(Object enterpriseScale) {
                this.enterpriseScale = enterpriseScale;
            }

            /**
             * Returns whatever was stored, with no conversion.
             */
            public Object getEnterpriseIndustry() {
                return enterpriseIndustry;
            }

            public void setEnterpriseIndustry(Object enterpriseIndustry) {
                this.enterpriseIndustry = enterpriseIndustry;
            }
        }
    }
}
