// Stand-in for the Easemob IM SDK: a conversation with one user, its messages kept in memory in
// the order they were added.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {
    private final String mUserName;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return mMessages;
    }

    public synchronized EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized void addMessage(EMMessage message) {
        if (message.direct == EMMessage.Direct.SEND && message.mTo == null) {
            message.mTo = mUserName;
        }
        mMessages.add(message);
    }

    /**
     * Only the in-memory list changes here; the Easemob SDK also deletes the message from its
     * local database.
     */
    public synchronized void removeMessage(String msgId) {
        for (Iterator<EMMessage> it = mMessages.iterator(); it.hasNext(); ) {
            if (it.next().getMsgId().equals(msgId)) {
                it.remove();
            }
        }
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : mMessages) {
            if (message.mUnread) {
                count++;
            }
        }
        return count;
    }
}
