/*
 * Wraps an int code, a msg and a nested Data with resumeId and two completion markers.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class ResumeCheckBean implements Serializable {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {
        /**
         * isCompleteBasic and isCompleteIntention are Strings, not booleans, so test them by
         * comparing text. getData can return null, so check it first.
         */
        private String isCompleteBasic;
        private String isCompleteIntention;
        private String resumeId;

        public String getIsCompleteBasic() {
            return isCompleteBasic;
        }

        public String getIsCompleteIntention() {
            return isCompleteIntention;
        }

        public String getResumeId() {
            return resumeId;
        }
    }
}
