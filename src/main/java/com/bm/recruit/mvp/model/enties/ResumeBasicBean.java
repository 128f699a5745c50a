/*
 * Wraps a success flag around a nested Data holding money and resumeInfoId strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class ResumeBasicBean implements Serializable {
    private Data data;
    /**
     * success defaults to false when unset, and getData may return null, so check it before
     * reading Data's fields.
     */
    private boolean success;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class Data implements Serializable {
        private String money;
        private String resumeInfoId;

        public String getMoney() {
            return money;
        }

        public String getResumeInfoId() {
            return resumeInfoId;
        }
    }
}
