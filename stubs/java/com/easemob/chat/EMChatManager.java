// Stand-in for the Easemob IM SDK: the chat server is not there, so login is accepted locally and
// conversations live in memory; no message ever arrives from others, so no chat event is sent.
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    public static final int ERROR_INVALID_USER = 202;
    private static final EMChatManager INSTANCE = new EMChatManager();
    private final Hashtable<String, EMConversation> mConversations = new Hashtable<>();
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();
    private volatile String mCurrentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callBack.onError(ERROR_INVALID_USER, "user name or password is empty");
            return;
        }
        synchronized (this) {
            // each user has their own conversations
            if (!userName.equals(mCurrentUser)) {
                mConversations.clear();
            }
            mCurrentUser = userName;
        }
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    public String getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * The nick is dropped here; the Easemob SDK sends it to the server for push notifications.
     */
    public boolean updateCurrentUserNick(String nick) {
        return mCurrentUser != null;
    }

    /**
     * Empty here, as conversations live only in memory; the SDK loads them from its database.
     */
    public void loadAllConversations() {
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return mConversations;
    }

    public synchronized EMConversation getConversation(String userName) {
        EMConversation conversation = mConversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            mConversations.put(userName, conversation);
        }
        return conversation;
    }

    // No chat server here: a sent message counts as delivered.
    public void sendMessage(EMMessage message, EMCallBack callBack) {
        message.status = EMMessage.Status.SUCCESS;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public boolean deleteConversation(String userName) {
        return mConversations.remove(userName) != null;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : mConversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * The listener is not kept here, so no event reaches it; the SDK calls it for the listed
     * kinds.
     */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
    }

    public void unregisterEventListener(EMEventListener listener) {
    }

    public void addConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }
}
