/*
 * Wraps an int code with a DataBean of two boolean flags, all read-only and Serializable.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AutoIntoCompanyIfBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean isIdCardPerf;
        private boolean isResumePerf;

        /**
         * The doubled "isIs" getters just return their fields, which are false whenever they were
         * never set.
         */
        public boolean isIsIdCardPerf() {
            return isIdCardPerf;
        }

        public boolean isIsResumePerf() {
            return isResumePerf;
        }
    }
}
