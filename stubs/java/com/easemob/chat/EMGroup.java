// Stand-in for the Easemob IM SDK: a chat group.
package com.easemob.chat;

public class EMGroup {
    private String mGroupName;

    public String getGroupName() {
        return mGroupName;
    }
}
