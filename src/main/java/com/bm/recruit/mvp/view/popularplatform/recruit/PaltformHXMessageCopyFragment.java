/*
 * Shows the user's chat conversations from the Easemob SDK in a RecyclerView, newest first, with
 * pull-to-refresh and a button that opens the blacklist screen. Setup happens lazily in
 * onLazyInitView: the header is labelled, the adapter is attached to conversationList, the refresh
 * layout is configured and asked to start a first load, and the fragment registers for SDK events.
 * Pull-to-refresh and incoming messages both rebuild conversationList from the SDK's conversations
 * sorted by last message time, then switch the loading layout between its empty and content
 * states. The event listener is removed in onDestroyView before the bound views are released.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.activity.UserBlackListActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.PlatformHXMessageCopyAdapter;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.applib.controller.HXSDKHelper;
import com.bm.recruit.witgets.LoadingLayout;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * <pre>
 *
 *     des  :招聘庄家 的聊天列表
 * </pre>
 */

public class PaltformHXMessageCopyFragment extends BaseFragment implements EMEventListener {

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.recycler)
    RecyclerView recUserMessage;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_save)
    TextView tv_save;
    private PlatformHXMessageCopyAdapter homeUserMessageAdapter;
    /**
     * This list object is handed to the adapter and is always refilled in place with clear and
     * addAll, never reassigned.
     */
    private List<EMConversation> conversationList=new ArrayList<EMConversation>();


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static PaltformHXMessageCopyFragment newInstance() {
        Bundle args = new Bundle();
        PaltformHXMessageCopyFragment fragment = new PaltformHXMessageCopyFragment();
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
        View inflate = inflater.inflate(R.layout.fragment_platform_hx_friend_message, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    /**
     * The order matters: the RecyclerView and adapter must exist before initRefresh, whose
     * startRefresh leads to refresh(), which fills the list and notifies the adapter.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLiteOrm();
        initView();
        initRecycleView();
        initRefresh();
        initHXListener();
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.hx_friend_message));
        tv_save.setText(Res.getString(R.string.black_item));
        tv_save.setTextColor(Res.getColor(R.color.color_999999));
        tv_save.setVisibility(View.VISIBLE);

    }

    /**
     * VdsAgent.onClick reports the click to GrowingIO analytics before the id decides the action.
     */
    @OnClick({R.id.fl_close, R.id.fl_save})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.fl_save:
                startActivity(new Intent(_mActivity, UserBlackListActivity.class));
                break;
        }
    }

    /**
     * 初始化环信数据
     */
    private void initHXListener() {
        // Four event types are registered, but onEvent acts only on EventNewMessage.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{
                        EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventDeliveryAck,
                        EMNotifierEvent.Event.EventReadAck});
    }

    private void initRecycleView() {
        //初始化聊天信息的数据
        homeUserMessageAdapter = new PlatformHXMessageCopyAdapter(_mActivity,
                conversationList, liteOrm, this);
        LinearLayoutManager layoutmanger = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recUserMessage.setLayoutManager(layoutmanger);
        //设置Adpter数据
        recUserMessage.setAdapter(homeUserMessageAdapter);
    }

    /**
     * Load-more is disabled, so the bottom height settings have no visible effect; only the
     * pull-down header triggers work.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(headerView);
        //是否悬浮
        mRefresh.setFloatRefresh(true);
        //是否开启加载更多
        mRefresh.setEnableLoadmore(false);
        //越界回弹
        mRefresh.setEnableOverScroll(false);
        //头部刷新View
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        //底部刷新View
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        // The refresh layout drives the RecyclerView as its scroll target, and the listener below
        // maps a pull-down to refresh().
        mRefresh.setTargetView(recUserMessage);
        //事件监听
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //刷新具体业务代码
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });
        //第一次进来刷新
        mRefresh.startRefresh();
    }

    private void initLiteOrm() {
        getPhoneData();
    }

    @Override
    public void onEvent(final EMNotifierEvent event) {
        // Offline messages, delivery acks and read acks fall through to default and are ignored.
        switch (event.getEvent()) {

            case EventNewMessage: // 普通消息
                //判断是否在后台  如果在后台 则发消息通知
                EMMessage message = (EMMessage) event.getData();
                // While the app is in the background, the SDK notifier raises a notification for
                // the message; the list is reloaded either way.
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                LogJoneUtil.d("theade<>" + Thread.currentThread().getName());
                // The reload touches views and the adapter's list, so it is posted to the main
                // thread; runOnUiThread runs it at once if this is already the main thread.
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshOnListenter();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 重新加载会话列表（收到新消息时）
     */
    public void refreshOnListenter() {
        // The view fields are null-checked because a message can arrive after ButterKnife.unbind
        // has cleared them. With no conversations the adapter is not notified; only the loading
        // layout changes.
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (conversationList.isEmpty()) {
            if (null != loading_layout) {
                // 1: 空数据状态
                loading_layout.setStatus(1);
            }
        } else {
            if (null != loading_layout) {
                // 0: 成功状态
                loading_layout.setStatus(0);
            }
            if (null != homeUserMessageAdapter) {
                homeUserMessageAdapter.notifyDatasetChanged();
            }
        }
        if (null != mRefresh) {
            //结束刷新
            mRefresh.finishRefreshing();
        }
    }


    /**
     * 重新加载会话列表（下拉刷新时）
     */
    public void refresh() {
        // Called from the pull-to-refresh listener, so mRefresh is bound here; otherwise it does
        // the same work as refreshOnListenter.
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (conversationList.isEmpty()) {
            if (null != loading_layout) {
                // 1: 空数据状态
                loading_layout.setStatus(1);
            }

        } else {
            if (null != loading_layout) {
                // 0: 成功状态
                loading_layout.setStatus(0);
            }
            if (null != homeUserMessageAdapter) {
                homeUserMessageAdapter.notifyDatasetChanged();
            }
        }
        //结束刷新
        mRefresh.finishRefreshing();
    }

    /**
     * 获取所有会话
     *
     * @return 数据结果
     */
    private List<EMConversation> loadConversationsWithRecentChat() {

        // The SDK's conversation table is read directly. Each conversation is paired with its last
        // message time so that sorting uses a fixed key.
        Hashtable<String, EMConversation> conversions = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> list = new ArrayList<Pair<Long, EMConversation>>();
        // Holding the Hashtable's own lock blocks other synchronized Hashtable calls while its
        // values are iterated.
        synchronized (conversions) {
            for (EMConversation conversation : conversions.values()) {
                // Conversations with no messages are skipped, because getLastMessage would have
                // nothing to return.
                if (conversation.getAllMessages().size() != 0) {
                    list.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the stack trace is printed and the list is returned in whatever order
        // it then has.
        try {
            sortConversationByLastChatTime(list);
        } catch (Exception e) {
            e.printStackTrace();

        }
        List<EMConversation> listdata = new ArrayList<>();
        for (Pair<Long, EMConversation> item : list) {
            listdata.add(item.second);
        }
        Log.d("listsize=====", listdata.size() + "");
        return listdata;
    }

    /**
     * Returns a localized label for image and voice messages and the body text for text messages.
     * A text message flagged is_voice_call yields "", as does any other message type.
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = Res.getString(R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = Res.getString(R.string.voice);
                break;
            case TXT: // 文本消息
                boolean aBoolean = message.getBooleanAttribute("is_voice_call", false);
                if (!aBoolean) {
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

    /**
     * 根据最后一条消息的时间排序
     *
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts in descending order of time, newest first. For example, with times 100 and 200,
        // comparing (100, 200) returns 1, so 100 sorts after 200; equal times return 0 and keep
        // their relative order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbind, so no new message event is dispatched to this
        // fragment once its views are gone.
        EMChatManager.getInstance().unregisterEventListener(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same key, so Umeng measures time
        // on screen between them.
        MobclickAgent.onPageStart(MobEventConstant.shequ_haoyou);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_haoyou);
    }
}
