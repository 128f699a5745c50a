/*
 * Response wrapper with id, msg and status fields. Only data, a GroupMsgDataM, has accessors here.
 */
package com.bm.recruit.mvp.model.enties;

public class GroupMsgData {

    private String id;
    private String msg;
    private String status;
    private GroupMsgDataM data;


    public GroupMsgDataM getData() {
        return data;
    }

    public void setData(GroupMsgDataM data) {
        this.data = data;
    }
}
