package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

/**
 * Answer of the messages overview: code "10000" on success, with each group's newest message and
 * unread count in data.
 */
public class HomeMessageData implements Serializable {
    private String code;
    private String msg;
    private HomeMessageDataall data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May be null. Check code before reading it.
     */
    public HomeMessageDataall getData() {
        return data;
    }
}
