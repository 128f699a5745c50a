/*
 * Carries a String code, a msg text and an AiRobotItemMessage payload; all three are read through
 * getters and none is set here.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AiRobotMessage implements Serializable {
    private String code;
    private AiRobotItemMessage data;
    private String msg;

    public String getCode() {
        return code;
    }

    public AiRobotItemMessage getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
