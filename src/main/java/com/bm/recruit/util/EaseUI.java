/*
 * Holds one shared instance that chat screens ask for a user's profile; its default provider looks
 * the username up in the application's contact map.
 */
package com.bm.recruit.util;

/**
 * 聊天界面取用户资料的入口；默认从 MyApplication 中的好友列表查找
 */
public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private EaseUserProfileProvider userProvider = new EaseUserProfileProvider() {
        @Override
        public EaseUser getUser(String username) {
            MyApplication app = MyApplication.getInstance();
            // Returns null while the application instance is not yet set, or when the username is
            // not in the contact map.
            return app == null ? null : app.getContactList().get(username);
        }
    };

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return instance;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
