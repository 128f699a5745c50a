/*
 * Bundles several signup checks into one result: the flags isOutOfDistance and isResumePerfect, a
 * ResumeInfo, a list of ArriveReasonsBean key and name pairs, and a list of ReceiversBean user id
 * and name pairs. The booleans read false when unset, and the lists and ResumeInfo read null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.mvp.model.enties.userresume.ResumeInfo;
import java.io.Serializable;
import java.util.List;

public class ShopSignupJudge implements Serializable {
    private List<ArriveReasonsBean> arriveReasons;
    private boolean isOutOfDistance;
    private boolean isResumePerfect;
    private List<ReceiversBean> receivers;
    private ResumeInfo resumeInfo;

    public List<ArriveReasonsBean> getArriveReasons() {
        return arriveReasons;
    }

    /**
     * The getters keep the fields' is prefix, which gives isIsOutOfDistance and isIsResumePerfect
     * rather than isOutOfDistance and isResumePerfect.
     */
    public boolean isIsOutOfDistance() {
        return isOutOfDistance;
    }

    public boolean isIsResumePerfect() {
        return isResumePerfect;
    }

    public List<ReceiversBean> getReceivers() {
        return receivers;
    }

    public ResumeInfo getResumeInfo() {
        return resumeInfo;
    }

    public static class ArriveReasonsBean implements Serializable {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

    public static class ReceiversBean implements Serializable {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
