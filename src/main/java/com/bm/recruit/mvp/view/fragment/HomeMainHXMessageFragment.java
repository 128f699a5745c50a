/*
 * Shows the user's chat conversations in a RecyclerView under a header row. That row holds the
 * conversation with one fixed user name, showing its last message, time and unread count apart
 * from the list. onLazyInitView builds the header and adapter and registers for chat events. Each
 * time the fragment becomes visible, and on each new-message event, refresh rebuilds
 * conversationList from the chat manager. loadConversationsWithRecentChat snapshots the
 * conversations, sorts them newest first and moves the fixed one into the header. Tapping that row
 * opens ChatActivity when logged in, or the login screen otherwise.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeUserMessageAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.applib.controller.HXSDKHelper;
import com.bm.recruit.witgets.EasyDialog;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class HomeMainHXMessageFragment extends BaseFragment implements View.OnClickListener, EMEventListener {

    @Bind(R.id.rec_user_message)
    RecyclerView recUserMessage;
    private EasyDialog dialog;
    private HomeUserMessageAdapter homeUserMessageAdapter;
    /**
     * The adapter is built on this list instance, and refresh clears and refills it in place
     * instead of assigning a new list.
     */
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private RelativeLayout rl_message_list;
    private RelativeLayout rl_system_message_list;
    private View headView;
    private RelativeLayout rl_more_detail;
    private TextView mTvTimeOne;
    private RelativeLayout rl_notice_message;
    private RelativeLayout mRlMeKF;
    private TextView mImgMeKfPoint;
    private TextView mTvKfContent;
    private boolean isHasKf = false;
    @Bind(R.id.lin_emppty_message)
    LinearLayout linEmpptyMessage;

    private TextView tv_notify_message;

    public static HomeMainHXMessageFragment newInstance() {
        Bundle args = new Bundle();

        HomeMainHXMessageFragment fragment = new HomeMainHXMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The header views are looked up once and kept in fields, because
        // loadConversationsWithRecentChat writes to mTvKfContent, mTvTimeOne and mImgMeKfPoint on
        // every refresh.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.head_user_message, null);
        rl_message_list = (RelativeLayout) headView.findViewById(R.id.rl_message_list);
        rl_system_message_list = (RelativeLayout) headView.findViewById(R.id.rl_system_message_list);
        tv_notify_message = (TextView) headView.findViewById(R.id.tv_notify_message);
        mTvTimeOne = (TextView) headView.findViewById(R.id.tv_time_befoe_onew);
        mRlMeKF = (RelativeLayout) headView.findViewById(R.id.rl_me_kf);
        mImgMeKfPoint = (TextView) headView.findViewById(R.id.img_mefk_porint);
        mTvKfContent = (TextView) headView.findViewById(R.id.tv_mekf__content);
        rl_notice_message = (RelativeLayout) headView.findViewById(R.id.rl_notice_message);
        getPhoneData();
        homeUserMessageAdapter = new HomeUserMessageAdapter(_mActivity, conversationList, liteOrm, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recUserMessage.setLayoutManager(linearLayoutManager);
        rl_system_message_list.setOnClickListener(this);
        rl_message_list.setOnClickListener(this);
        mRlMeKF.setOnClickListener(this);
        rl_notice_message.setOnClickListener(this);
        homeUserMessageAdapter.addHeader(headView);
        // The listener registered next covers four event types, though onEvent reacts only to new
        // messages; it stays registered until onDestroy, not onDestroyView.
        recUserMessage.setAdapter(homeUserMessageAdapter);
        //注册消息事件的listener
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebuilds the list each time the fragment becomes visible, picking up conversation
        // changes made while it was hidden.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the two bound fields; the header views and adapter stay referenced by their own
        // fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onLazyInitView; unregistering before super.onDestroy
        // stops further onEvent calls reaching a fragment being destroyed.
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the rl_me_kf header row is handled; clicks from the other three header rows
        // registered in onLazyInitView reach default and do nothing.
        switch (v.getId()) {
            case R.id.rl_me_kf:
                if (!CommonUtils.isFastDoubleClick()) {
                    // A non-empty stored token counts as logged in: the unread badge is hidden at
                    // once, and the chat opens with the fixed user name under all three id keys.
                    // The logo extra is added only when a stored image path exists. Otherwise
                    // login opens with MessageActivity.mToLoginYL.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                        mImgMeKfPoint.setVisibility(View.GONE);
                        MobclickAgent.onEvent(_mActivity, "home_index_qiuzhiguwen");
                        Intent intent = new Intent(_mActivity, ChatActivity.class);
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                        intent.putExtra("userId", "kefuchannelimid_917132");
                        intent.putExtra("userid", "kefuchannelimid_917132");
                        intent.putExtra("fromUserid", "kefuchannelimid_917132");
                        intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                            intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
                        }
                        intent.putExtra("toUserLogo", "");
                        startActivity(intent);
                    } else {
                        LoginWithThirdActivity.newIntent(_mActivity, MessageActivity.mToLoginYL);
                    }
                }
                break;
            default:
                break;
        }
    }


    // 刷新用户消息,或者是接受到消息的时候
    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only EventNewMessage is handled; the other registered types fall out of the switch. In
        // the background the message also goes to the notifier. The refresh is posted with
        // runOnUiThread because it touches views, and this callback is not assumed to run on the
        // main thread.
        switch (event.getEvent()) {
            case EventNewMessage:
                final EMMessage message = (EMMessage) event.getData();
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
        }
    }

    public void refresh() {
        // Clearing and refilling the same list, then calling notifyDatasetChanged, keeps the
        // adapter in step; the null check covers a call made before onLazyInitView has built the
        // adapter.
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (homeUserMessageAdapter != null) {
            homeUserMessageAdapter.notifyDatasetChanged();
        }
    }

    /**
     * 获取所有会话
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免lastMsgTime会发生变化导致异常
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Hashtable methods lock the table itself, so holding that lock keeps other threads from
        // adding or removing conversations while values() is iterated. Each pair captures the last
        // message time once, so the sort key cannot change mid-sort; conversations with no
        // messages are left out.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // A failing sort is only printed, leaving sortList partly or wholly unsorted.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: last-message times A=1000, B=3000, C=2000 plus an empty D yield the list B, C,
        // A.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        try {
            // 客服会话显示在头部，从列表中移除
            for (int a = 0; a < list.size(); a++) {
                // The conversation with the fixed user name fills the header row and is removed
                // from the list, so it never appears as an ordinary row. An unread count of 3
                // shows "3" on the badge, while zero hides it. Any exception stops the loop and is
                // ignored, and the list is returned as it stands.
                if (list.get(a).getUserName().equals("kefuchannelimid_917132")) {
                    isHasKf = true;
                    getMessageDigest(list.get(a).getLastMessage(), _mActivity);
                    mTvKfContent.setText(getMessageDigest(list.get(a).getLastMessage(), _mActivity));
                    mTvTimeOne.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(list.get(a).getLastMessage().getMsgTime() + ""));
                    if (list.get(a).getUnreadMsgCount() != 0) {
                        mImgMeKfPoint.setVisibility(View.VISIBLE);
                        mImgMeKfPoint.setText(list.get(a).getUnreadMsgCount() + "");
                    } else {
                        mImgMeKfPoint.setVisibility(View.GONE);
                    }
                    list.remove(a);
                }
            }
        } catch (Exception e) {//防止由于正在不停刷新，导致的崩溃还是处理下
        }
        Log.d("listsize=====", list.size() + "");
        return list;
    }

    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        // Image and voice messages become a localized label, and text messages their body text,
        // unless is_voice_call is true, which leaves the digest empty; any other type is reported
        // to standard error and yields an empty string.
        switch (message.getType()) {
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getStrng(context, R.string.picture);
                break;
            case VOICE: // 语音消息
                digest = getStrng(context, R.string.voice);
                break;
            case TXT: // 文本消息
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }
        return digest;
    }

    String getStrng(Context context, int resId) {
        // Resolves the string through the given context's resources, not the fragment's own.
        return context.getResources().getString(resId);
    }

    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                // Orders newest first: compare(1000, 3000) returns 1, placing the 3000 pair ahead;
                // equal times return 0 and keep their relative order, since Collections.sort is
                // stable.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }
}
