/*
 * Wraps a DataBean holding one StaffAssistantVoBean with a check status, company id, logo and
 * name, an application time, a full name and id-card text. All fields are private with getters
 * only, so the whole tree is read-only once filled.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploHelpInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private StaffAssistantVoBean staffAssistantVo;

        public StaffAssistantVoBean getStaffAssistantVo() {
            return staffAssistantVo;
        }

        public static class StaffAssistantVoBean implements Serializable {
            /**
             * checkStatus is the only int in the bean and reads 0 when unset. Every other value,
             * including the application time, is a string left unparsed.
             */
            private int checkStatus;
            private String companyId;
            private String companyLogo;
            private String companyName;
            private String ehrJobApplyTime;
            private String fullName;
            private String idCards;

            public int getCheckStatus() {
                return checkStatus;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getEhrJobApplyTime() {
                return ehrJobApplyTime;
            }

            public String getFullName() {
                return fullName;
            }

            public String getIdCards() {
                return idCards;
            }
        }
    }
}
