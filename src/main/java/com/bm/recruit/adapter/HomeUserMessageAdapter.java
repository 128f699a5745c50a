package com.bm.recruit.adapter;

import android.content.Context;

import com.bm.recruit.mvp.view.fragment.HomeMainHXMessageFragment;
import com.bm.recruit.mvp.view.popularplatform.adapter.PlatformHXMessageCopyAdapter;
import com.easemob.chat.EMConversation;
import com.litesuits.orm.LiteOrm;

import java.util.List;

/**
 * The chat conversation list of the message tab: the same rows as PlatformHXMessageCopyAdapter,
 * refreshing HomeMainHXMessageFragment after a chat is opened.
 */
public class HomeUserMessageAdapter extends PlatformHXMessageCopyAdapter {
    private HomeMainHXMessageFragment mFragment;

    public HomeUserMessageAdapter(Context context, List<EMConversation> conversationList, LiteOrm liteOrm, HomeMainHXMessageFragment fragment) {
        // Passes null as the last argument, because refreshing goes through the fragment in the
        // override below.
        super(context, conversationList, liteOrm, null);
        mFragment = fragment;
    }

    @Override
    protected void refreshConversations() {
        // Throws if the adapter was built with a null fragment.
        mFragment.refresh();
    }
}
