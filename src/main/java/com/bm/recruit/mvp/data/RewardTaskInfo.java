/*
 * Serializable result holding seven Line records, a message and a status. Only status can be
 * changed through a method; the other fields have only getters and read null until they are set by
 * other means.
 */
package com.bm.recruit.mvp.data;

import java.io.Serializable;

public class RewardTaskInfo implements Serializable {
    private Line line1;
    private Line line2;
    private Line line3;
    private Line line4;
    private Line line5;
    private Line line6;
    private Line line7;
    private String msg;
    private String status;

    public Line getLine1() {
        return line1;
    }

    public Line getLine2() {
        return line2;
    }

    public Line getLine3() {
        return line3;
    }

    public Line getLine4() {
        return line4;
    }

    public Line getLine5() {
        return line5;
    }

    public Line getLine6() {
        return line6;
    }

    public Line getLine7() {
        return line7;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Must itself be Serializable, because serializing the outer object also writes every non-null
     * Line field and would otherwise throw NotSerializableException.
     */
    public static class Line implements Serializable {
        private String integral;
        /**
         * Reads 0 when never set, unlike the two string fields, which read null.
         */
        private int iscomplete;
        private String signdays;

        public String getIntegral() {
            return integral;
        }

        public int getIscomplete() {
            return iscomplete;
        }

        public String getSigndays() {
            return signdays;
        }
    }
}
