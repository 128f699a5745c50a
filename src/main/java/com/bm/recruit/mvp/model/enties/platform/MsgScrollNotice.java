/*
 * Holds one notice as a msg string plus a tag string, both read-only.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class MsgScrollNotice implements Serializable {
    private String msg;
    private String tag;

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }
}
