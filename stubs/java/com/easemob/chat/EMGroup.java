// Stand-in for the Easemob IM SDK: a chat group.
package com.easemob.chat;

public class EMGroup {
    private final String mGroupName;

    public EMGroup(String groupName) {
        mGroupName = groupName;
    }

    public String getGroupName() {
        return mGroupName;
    }
}
