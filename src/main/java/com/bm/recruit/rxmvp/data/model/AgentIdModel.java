package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

/**
 * Answer of the user's agent: code "10000" on success and the agent's id in data ("" when the user
 * has none yet).
 */
public class AgentIdModel implements Serializable {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Test for empty as well as null, since "" means there is no agent yet.
     */
    public String getData() {
        return data;
    }
}
