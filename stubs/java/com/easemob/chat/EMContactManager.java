// Stand-in for the Easemob IM SDK: contacts come only from the chat server, which is not there,
// so there are none; the black list is kept in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();
    private final List<String> mBlackList = new ArrayList<>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public List<String> getContactUserNames() throws EaseMobException {
        return new ArrayList<>();
    }

    /**
     * Returns a copy of the list kept in memory, with no server call as in the real SDK.
     */
    public synchronized List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        return new ArrayList<>(mBlackList);
    }

    public synchronized void saveBlackList(List<String> userNames) {
        mBlackList.clear();
        mBlackList.addAll(userNames);
    }

    public synchronized void deleteUserFromBlackList(String userName) throws EaseMobException {
        mBlackList.remove(userName);
    }
}
