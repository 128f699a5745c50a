/*
 * Holds content, createTime and status for one message as Strings, read through getters and never
 * set by the class itself.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class GroupMsgDataMLoab implements Serializable {
    private String content;
    private String createTime;
    private String status;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
